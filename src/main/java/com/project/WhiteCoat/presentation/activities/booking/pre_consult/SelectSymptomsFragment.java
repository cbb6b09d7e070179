/*
 * Shows up to eight symptom tiles and two toggles from the host's SymptomListener lists, lets the
 * user flip them in place, and forwards next, skip and back taps to the host. Tiles and toggles
 * write straight into the host's SymptomModel objects, and the other-symptom text goes to
 * setOtherSymptom on every edit, so the choices outlive this fragment when the user comes back to
 * it. checkToShowButton runs after each tile tap so that Next is enabled only when a symptom is
 * chosen or the service has none.
 */
package com.project.WhiteCoat.presentation.activities.booking.pre_consult;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.chip.ChipGroup;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.base.WCTextWatcher;
import com.project.WhiteCoat.model.SymptomModel;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.custom_view.SymptomItemNewView;

import java.util.List;

import butterknife.BindView;

/**
 * Pre-consult page: the service's symptom tiles (several may be chosen), its intensity or
 * progress toggles and a free-text box for other symptoms. The choices stay in the host's models.
 */
public class SelectSymptomsFragment extends BaseFragmentNew {

    @BindView(R.id.sv_symptom1)
    SymptomItemNewView svSymptom1;
    @BindView(R.id.sv_symptom2)
    SymptomItemNewView svSymptom2;
    @BindView(R.id.sv_symptom3)
    SymptomItemNewView svSymptom3;
    @BindView(R.id.sv_symptom4)
    SymptomItemNewView svSymptom4;
    @BindView(R.id.sv_symptom5)
    SymptomItemNewView svSymptom5;
    @BindView(R.id.sv_symptom6)
    SymptomItemNewView svSymptom6;
    @BindView(R.id.sv_symptom7)
    SymptomItemNewView svSymptom7;
    @BindView(R.id.sv_symptom8)
    SymptomItemNewView svSymptom8;
    @BindView(R.id.rl_frame1)
    RelativeLayout rlFrame1;
    @BindView(R.id.rl_frame2)
    RelativeLayout rlFrame2;
    @BindView(R.id.rl_frame3)
    RelativeLayout rlFrame3;
    @BindView(R.id.rl_frame4)
    RelativeLayout rlFrame4;
    @BindView(R.id.rl_frame5)
    RelativeLayout rlFrame5;
    @BindView(R.id.rl_frame6)
    RelativeLayout rlFrame6;
    @BindView(R.id.rl_frame7)
    RelativeLayout rlFrame7;
    @BindView(R.id.ll_symptomLayout4)
    LinearLayout symptomLayout4;
    @BindView(R.id.ll_symptomLayoutBorder4)
    LinearLayout symptomLayoutBorder4;
    @BindView(R.id.rl_toggle)
    LinearLayout rlToggle;
    @BindView(R.id.rl_toggle2)
    LinearLayout rlToggle2;
    @BindView(R.id.tv_desc_toggle1)
    TextView tvDescToggle1;
    @BindView(R.id.tv_desc_toggle2)
    TextView tvDescToggle2;
    @BindView(R.id.tv_toggle1)
    TextView tvToggle1;
    @BindView(R.id.tv_toggle2)
    TextView tvToggle2;
    @BindView(R.id.tv_toggle3)
    TextView tvToggle3;
    @BindView(R.id.tv_toggle4)
    TextView tvToggle4;
    @BindView(R.id.toggle1)
    SwitchCompat toggle1;
    @BindView(R.id.toggle2)
    SwitchCompat toggle2;
    @BindView(R.id.toggle3)
    SwitchCompat toggle3;
    @BindView(R.id.toggle4)
    SwitchCompat toggle4;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.lblSkip)
    TextView tvSkip;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.rl_uploadLayout)
    RelativeLayout uploadPhotoLayout;
    @BindView(R.id.contentView)
    View contentView;
    @BindView(R.id.chipGroup)
    ChipGroup mChipGroup;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rl_others)
    RelativeLayout rlOthersLayouts;
    @BindView(R.id.edt_other)
    EditText edtOther;

    PreConsultNewContact.SymptomListener symptomListener;
    /**
     * The same list object the host holds, so switching a model here changes the host's state.
     */
    private List<SymptomModel> symptomInfos;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.frag_symptom1;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host must implement SymptomListener, or this cast throws ClassCastException; it is
        // set before super so the listener is ready for any later callback.
        symptomListener = (PreConsultNewContact.SymptomListener) context;
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        symptomInfos = symptomListener.getSymptomModel();
        // Model i fills tile i; with 5 symptoms, for example, tiles 6 to 8 are hidden, and models
        // past the eighth get no tile.
        SymptomItemNewView[] tiles = {svSymptom1, svSymptom2, svSymptom3, svSymptom4, svSymptom5, svSymptom6, svSymptom7, svSymptom8};
        for (int i = 0; i < tiles.length; i++) {
            if (i < symptomInfos.size()) {
                SymptomModel model = symptomInfos.get(i);
                SymptomItemNewView tile = tiles[i];
                tile.setText(model.getTitle());
                showState(tile, model);
                ((View) tile.getParent()).setOnClickListener(v -> {
                    model.switchSelected();
                    showState(tile, model);
                    checkToShowButton();
                });
            } else {
                ((View) tiles[i].getParent()).setVisibility(View.INVISIBLE);
            }
        }
        // The fourth row shows only with more than six symptoms, that is 7 or 8 models.
        symptomLayout4.setVisibility(symptomInfos.size() > 6 ? View.VISIBLE : View.GONE);

        List<SymptomModel> toggles = symptomListener.getSymptomToggleModel();
        // Toggles need at least two models, and only the first two are shown; services whose
        // toggle list is empty hide the row.
        rlToggle.setVisibility(toggles.size() >= 2 ? View.VISIBLE : View.GONE);
        if (toggles.size() >= 2) {
            setToggle(tvToggle1, toggle1, toggles.get(0));
            setToggle(tvToggle2, toggle2, toggles.get(1));
        }
        tvDescToggle1.setVisibility(View.GONE);
        tvDescToggle2.setVisibility(View.GONE);
        rlToggle2.setVisibility(View.GONE);
        mChipGroup.setVisibility(View.GONE);
        uploadPhotoLayout.setVisibility(View.GONE);

        // The text is prefilled before the watcher is added, so restoring it does not call
        // setOtherSymptom back.
        edtOther.setText(symptomListener.getOtherSymptom());
        edtOther.addTextChangedListener(new WCTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                symptomListener.setOtherSymptom(text.toString().trim());
            }
        });
        btnNext.setOnClickListener(v -> symptomListener.onGoNextPage());
        tvSkip.setOnClickListener(v -> symptomListener.onSkipAll());
        btnBack.setOnClickListener(v -> symptomListener.onGoPreviousPage());
        checkToShowButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title and close icon are reapplied each time the page returns to the front, for
        // example after back from a later page.
        setToolbarTitle(getString(R.string.lbl_preConsult));
        setButtonRightDrawable(R.drawable.icon_close_white);
    }

    private void setToggle(TextView title, SwitchCompat toggle, SymptomModel model) {
        title.setText(model.getTitle());
        // The checked state is set before the listener is attached, so showing the stored value
        // does not write it back.
        toggle.setChecked(model.isSelected());
        toggle.setOnCheckedChangeListener((button, checked) -> model.setSelected(checked));
    }

    private void showState(SymptomItemNewView tile, SymptomModel model) {
        tile.setSelected(model.isSelected());
        // The top drawable swaps between the selected and plain icon; 0 means no drawable on the
        // other sides.
        tile.setCompoundDrawablesWithIntrinsicBounds(0, model.isSelected() ? model.getSelectedIcon() : model.getIcon(), 0, 0);
    }

    private void checkToShowButton() {
        // Next is enabled when any symptom is selected, or when the list is empty (such as a
        // service type with no symptom list) so the page never blocks; the background follows the
        // enabled state.
        btnNext.setEnabled(SymptomModel.checkExistSelected(symptomInfos) || symptomInfos.isEmpty());
        btnNext.setBackgroundResource(btnNext.isEnabled() ? R.drawable.rounded_corner_thin_solid : R.drawable.rounded_corner_thin_grey);
    }
}
