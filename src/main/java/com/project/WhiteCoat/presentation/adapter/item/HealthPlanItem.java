/*
 * Shows one health plan in a FlexibleAdapter list. bindViewHolder copies the plan's creation date,
 * member name and doctor into the ViewHolder's text views, then styles a status label from
 * isActive. Item equality follows HealthPlan.equals.
 */
package com.project.WhiteCoat.presentation.adapter.item;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.remote.response.health_plan.HealthPlan;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class HealthPlanItem extends AbstractFlexibleItem<HealthPlanItem.ViewHolder> {

    private HealthPlan healthPlan;

    public HealthPlanItem(HealthPlan healthPlan) {
        this.healthPlan = healthPlan;
    }

    public HealthPlan getHealthPlanItem() {
        return healthPlan;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof HealthPlanItem) {
            // Equality rests entirely on HealthPlan.equals, so two items wrapping equal plans are
            // treated by the adapter as the same item.
            return ((HealthPlanItem) o).healthPlan.equals(this.healthPlan);
        }
        return false;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_health_plan;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        Resources resources = holder.itemView.getContext().getResources();
        holder.tvDate.setText(healthPlan.getCreatedOn());
        holder.tvName.setText(healthPlan.getMemberName());
        // When set_by resolves to the literal below, the doctor name is placed inside the phrase,
        // between its two parts; for any other value the name is appended after a space, giving
        // setByStr + " " + name.
        String setByStr = resources.getString(R.string.set_by);
        if ("由设置".equals(setByStr)) {
            holder.tvDoctor.setText("由 " + healthPlan.getDoctorName() + " 设置");
        } else {
            holder.tvDoctor.setText(setByStr + " " + healthPlan.getDoctorName());
        }

        // Active plans get the current label on a secondColorPrimary tint; all others get the
        // inactive label on grey. Each tint is a single-color ColorStateList, so it does not
        // change with the view's state.
        if (healthPlan.isActive()) {
            holder.tvStatus.setText(resources.getString(R.string.text_current));
            holder.tvStatus.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.secondColorPrimary)));
        } else {
            holder.tvStatus.setText(resources.getString(R.string.text_inacitve));
            holder.tvStatus.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.grey)));
        }
    }

    static class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.tv_health_plan_patient_name)
        TextView tvName;
        @BindView(R.id.tv_health_plan_date)
        TextView tvDate;
        @BindView(R.id.tv_health_plan_doctor)
        TextView tvDoctor;
        @BindView(R.id.tv_health_plan_status)
        TextView tvStatus;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
