/*
 * Lists the user's health plans and opens the details screen for an active plan. When the view is
 * created, it sets up an empty adapter and requests page 1. The presenter then calls
 * onGetHealthPlanList, which either replaces the adapter's rows or shows the empty layout for a
 * null or empty list. The consult button opens the pre-consult screen.
 */
package com.project.WhiteCoat.presentation.fragment.healthPlan;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.activities.Navigator;
import com.project.WhiteCoat.presentation.adapter.item.HealthPlanItem;
import com.project.WhiteCoat.presentation.adapter.item.LoadMoreItem;
import com.project.WhiteCoat.presentation.custom_view.PrimaryButtonNew;
import com.project.WhiteCoat.remote.response.health_plan.HealthPlan;
import com.project.WhiteCoat.utils.MasterDataUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

public class HealthPlanFragment extends BaseFragmentNew implements HealthPlanContact.View {
    @BindView(R.id.rv_health_plan)
    RecyclerView rvHealthPlan;

    @BindView(R.id.layout_empty)
    ConstraintLayout layoutEmpty;

    @BindView(R.id.btn_consult)
    PrimaryButtonNew btnConsult;

    private final LoadMoreItem loadMoreItem = new LoadMoreItem();

    private HealthPlanPresenter mPresenter;

    private int page = 1;

    private FlexibleAdapter<AbstractFlexibleItem> adapter;

    public static HealthPlanFragment newInstance() {
        return new HealthPlanFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new HealthPlanPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUI();

        mPresenter.getHealthPlanList(1);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_health_plan;
    }

    private void setupUI() {
        adapter = new FlexibleAdapter<>(new ArrayList<>());
        // Only HealthPlanItem rows react to a tap. Returning false means the click does not
        // activate the row in the adapter's selection mode.
        adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
            AbstractFlexibleItem flexibleItem = adapter.getItem(position);
            if (flexibleItem instanceof HealthPlanItem) {
                HealthPlanItem healthPlanItem = (HealthPlanItem) flexibleItem;
                // Inactive plans are listed but open nothing when tapped.
                if (healthPlanItem.getHealthPlanItem().isActive()) {
                    getBaseActivity().pushFragment(HealthPlanDetailsFragment.newInstance(healthPlanItem.getHealthPlanItem().getPlanId()));
                }
            }
            return false;
        });

        btnConsult.setOnClickListener(v -> {
            Navigator.showPreConsultNewScreen(requireActivity(), 1, MasterDataUtils.getInstance().getProfileInfo(), null, false);
        });

        rvHealthPlan.setAdapter(adapter);
    }

    @Override
    public void onGetHealthPlanList(List<HealthPlan> healthPlanList) {
        // An empty result hides the recycler view but leaves its old rows in the adapter.
        if (healthPlanList == null || healthPlanList.isEmpty()) {
            layoutEmpty.setVisibility(View.VISIBLE);
            rvHealthPlan.setVisibility(View.GONE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
            rvHealthPlan.setVisibility(View.VISIBLE);
            List<AbstractFlexibleItem> items = getItems(healthPlanList);
            // Clearing and then inserting at 0 replaces the whole list, so each call shows only
            // the latest response: receiving 3 plans after 5 leaves 3 rows.
            adapter.clear();
            adapter.addItems(0, items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Wraps each plan in a HealthPlanItem, keeping list order. Returns null for null or empty
     * input, which onGetHealthPlanList never passes because it checks first.
     */
    private List<AbstractFlexibleItem> getItems(List<HealthPlan> healthPlanList) {
        List<AbstractFlexibleItem> list = null;
        if (healthPlanList != null && !healthPlanList.isEmpty()) {
            list = new ArrayList<>();
            for (HealthPlan healthPlan : healthPlanList) {
                list.add(new HealthPlanItem(healthPlan));
            }
        }
        return list;
    }
}
