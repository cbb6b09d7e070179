/*
 * Connects the views of the symptom selection page to the matching fields of a
 * SelectSymptomsFragment and later releases them. The constructor looks up each view by id in the
 * given root view and stores it on the fragment. unbind clears every one of those fields and
 * forgets the fragment. The calls must come in order, bind once and then unbind once; a second
 * unbind throws.
 */
package com.project.WhiteCoat.presentation.activities.booking.pre_consult;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.SymptomItemNewView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release the bindings through
 * unbind.
 */
public class SelectSymptomsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private SelectSymptomsFragment target;

  @UiThread
  public SelectSymptomsFragment_ViewBinding(SelectSymptomsFragment target, View source) {
    this.target = target;

    // Eight symptom item views, sv_symptom1 to sv_symptom8.
    target.svSymptom1 = Utils.findRequiredViewAsType(source, R.id.sv_symptom1, "field 'svSymptom1'", SymptomItemNewView.class);
    target.svSymptom2 = Utils.findRequiredViewAsType(source, R.id.sv_symptom2, "field 'svSymptom2'", SymptomItemNewView.class);
    target.svSymptom3 = Utils.findRequiredViewAsType(source, R.id.sv_symptom3, "field 'svSymptom3'", SymptomItemNewView.class);
    target.svSymptom4 = Utils.findRequiredViewAsType(source, R.id.sv_symptom4, "field 'svSymptom4'", SymptomItemNewView.class);
    target.svSymptom5 = Utils.findRequiredViewAsType(source, R.id.sv_symptom5, "field 'svSymptom5'", SymptomItemNewView.class);
    target.svSymptom6 = Utils.findRequiredViewAsType(source, R.id.sv_symptom6, "field 'svSymptom6'", SymptomItemNewView.class);
    target.svSymptom7 = Utils.findRequiredViewAsType(source, R.id.sv_symptom7, "field 'svSymptom7'", SymptomItemNewView.class);
    target.svSymptom8 = Utils.findRequiredViewAsType(source, R.id.sv_symptom8, "field 'svSymptom8'", SymptomItemNewView.class);
    // Only seven frames follow, rl_frame1 to rl_frame7, against the eight symptom views above.
    target.rlFrame1 = Utils.findRequiredViewAsType(source, R.id.rl_frame1, "field 'rlFrame1'", RelativeLayout.class);
    target.rlFrame2 = Utils.findRequiredViewAsType(source, R.id.rl_frame2, "field 'rlFrame2'", RelativeLayout.class);
    target.rlFrame3 = Utils.findRequiredViewAsType(source, R.id.rl_frame3, "field 'rlFrame3'", RelativeLayout.class);
    target.rlFrame4 = Utils.findRequiredViewAsType(source, R.id.rl_frame4, "field 'rlFrame4'", RelativeLayout.class);
    target.rlFrame5 = Utils.findRequiredViewAsType(source, R.id.rl_frame5, "field 'rlFrame5'", RelativeLayout.class);
    target.rlFrame6 = Utils.findRequiredViewAsType(source, R.id.rl_frame6, "field 'rlFrame6'", RelativeLayout.class);
    target.rlFrame7 = Utils.findRequiredViewAsType(source, R.id.rl_frame7, "field 'rlFrame7'", RelativeLayout.class);
    target.symptomLayout4 = Utils.findRequiredViewAsType(source, R.id.ll_symptomLayout4, "field 'symptomLayout4'", LinearLayout.class);
    target.symptomLayoutBorder4 = Utils.findRequiredViewAsType(source, R.id.ll_symptomLayoutBorder4, "field 'symptomLayoutBorder4'", LinearLayout.class);
    // Two toggle rows with their descriptions, then four labels and four SwitchCompat switches.
    target.rlToggle = Utils.findRequiredViewAsType(source, R.id.rl_toggle, "field 'rlToggle'", LinearLayout.class);
    target.rlToggle2 = Utils.findRequiredViewAsType(source, R.id.rl_toggle2, "field 'rlToggle2'", LinearLayout.class);
    target.tvDescToggle1 = Utils.findRequiredViewAsType(source, R.id.tv_desc_toggle1, "field 'tvDescToggle1'", TextView.class);
    target.tvDescToggle2 = Utils.findRequiredViewAsType(source, R.id.tv_desc_toggle2, "field 'tvDescToggle2'", TextView.class);
    target.tvToggle1 = Utils.findRequiredViewAsType(source, R.id.tv_toggle1, "field 'tvToggle1'", TextView.class);
    target.tvToggle2 = Utils.findRequiredViewAsType(source, R.id.tv_toggle2, "field 'tvToggle2'", TextView.class);
    target.tvToggle3 = Utils.findRequiredViewAsType(source, R.id.tv_toggle3, "field 'tvToggle3'", TextView.class);
    target.tvToggle4 = Utils.findRequiredViewAsType(source, R.id.tv_toggle4, "field 'tvToggle4'", TextView.class);
    target.toggle1 = Utils.findRequiredViewAsType(source, R.id.toggle1, "field 'toggle1'", SwitchCompat.class);
    target.toggle2 = Utils.findRequiredViewAsType(source, R.id.toggle2, "field 'toggle2'", SwitchCompat.class);
    target.toggle3 = Utils.findRequiredViewAsType(source, R.id.toggle3, "field 'toggle3'", SwitchCompat.class);
    target.toggle4 = Utils.findRequiredViewAsType(source, R.id.toggle4, "field 'toggle4'", SwitchCompat.class);
    // The navigation controls use the same ids as the services page layout: btn_next, lblSkip and
    // btn_back.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.lblSkip, "field 'tvSkip'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.uploadPhotoLayout = Utils.findRequiredViewAsType(source, R.id.rl_uploadLayout, "field 'uploadPhotoLayout'", RelativeLayout.class);
    // contentView is looked up without a type check, so the field receives a plain View of
    // whatever class the layout declares.
    target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.mChipGroup = Utils.findRequiredViewAsType(source, R.id.chipGroup, "field 'mChipGroup'", ChipGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rlOthersLayouts = Utils.findRequiredViewAsType(source, R.id.rl_others, "field 'rlOthersLayouts'", RelativeLayout.class);
    target.edtOther = Utils.findRequiredViewAsType(source, R.id.edt_other, "field 'edtOther'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSymptomsFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so this binding stops referencing the fragment; the local copy is used to null
    // its fields.
    this.target = null;

    // All 38 fields are nulled in the same order they were bound, so the fragment holds no view
    // references after unbind.
    target.svSymptom1 = null;
    target.svSymptom2 = null;
    target.svSymptom3 = null;
    target.svSymptom4 = null;
    target.svSymptom5 = null;
    target.svSymptom6 = null;
    target.svSymptom7 = null;
    target.svSymptom8 = null;
    target.rlFrame1 = null;
    target.rlFrame2 = null;
    target.rlFrame3 = null;
    target.rlFrame4 = null;
    target.rlFrame5 = null;
    target.rlFrame6 = null;
    target.rlFrame7 = null;
    target.symptomLayout4 = null;
    target.symptomLayoutBorder4 = null;
    target.rlToggle = null;
    target.rlToggle2 = null;
    target.tvDescToggle1 = null;
    target.tvDescToggle2 = null;
    target.tvToggle1 = null;
    target.tvToggle2 = null;
    target.tvToggle3 = null;
    target.tvToggle4 = null;
    target.toggle1 = null;
    target.toggle2 = null;
    target.toggle3 = null;
    target.toggle4 = null;
    target.btnNext = null;
    target.tvSkip = null;
    target.btnBack = null;
    target.uploadPhotoLayout = null;
    target.contentView = null;
    target.mChipGroup = null;
    target.scrollView = null;
    target.rlOthersLayouts = null;
    // Last binding cleared; any fragment code that reads these fields after unbind gets null.
    target.edtOther = null;
  }
}
