/*
 * Binds sixteen views of CdmpPackageFragment from the source view by id and clears them on unbind,
 * after which the binding cannot be used again. Several fields have names that differ from their
 * ids, so a rename in the layout or in the fragment has to be matched here.
 */
package com.project.WhiteCoat.presentation.fragment.cdmp_package;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryButtonNew;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CdmpPackageFragment_ViewBinding implements Unbinder {
  private CdmpPackageFragment target;

  @UiThread
  public CdmpPackageFragment_ViewBinding(CdmpPackageFragment target, View source) {
    this.target = target;

    // Each lookup is required and type-checked. A missing id, or a layout view that is not the
    // declared class (including the custom PrimaryButtonNew, PrimaryText and ExpandableLayout),
    // fails during binding.
    target.btnExpand = Utils.findRequiredViewAsType(source, R.id.btnExpand, "field 'btnExpand'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", PrimaryButtonNew.class);
    target.countDownlayout = Utils.findRequiredViewAsType(source, R.id.countDownlayout, "field 'countDownlayout'", RelativeLayout.class);
    // coverContentLayout is bound as a plain View, with no type check.
    target.coverContentLayout = Utils.findRequiredView(source, R.id.coverContentLayout, "field 'coverContentLayout'");
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.imgTick, "field 'imgTick'", ImageView.class);
    target.itemExpandLayout = Utils.findRequiredViewAsType(source, R.id.itemExpandLayout, "field 'itemExpandLayout'", ExpandableLayout.class);
    target.lblCDMPName = Utils.findRequiredViewAsType(source, R.id.lblCDMPName, "field 'lblCDMPName'", TextView.class);
    target.lblCountDownTime = Utils.findRequiredViewAsType(source, R.id.lblCountDownTime, "field 'lblCountDownTime'", TextView.class);
    // From here on, field names differ from their ids: tvAnnualFee reads lblPurchaseDetailAnnual,
    // tvCdmpAmount lblPrice, tvCdmpDesc lblCoverageContent, tvCdmpNote lblPurchaseDetailNote and
    // tvCondition lblCoverageCondition.
    target.tvAnnualFee = Utils.findRequiredViewAsType(source, R.id.lblPurchaseDetailAnnual, "field 'tvAnnualFee'", TextView.class);
    target.tvCdmpAmount = Utils.findRequiredViewAsType(source, R.id.lblPrice, "field 'tvCdmpAmount'", TextView.class);
    target.tvCdmpDesc = Utils.findRequiredViewAsType(source, R.id.lblCoverageContent, "field 'tvCdmpDesc'", TextView.class);
    target.tvCdmpNote = Utils.findRequiredViewAsType(source, R.id.lblPurchaseDetailNote, "field 'tvCdmpNote'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.lblCoverageCondition, "field 'tvCondition'", TextView.class);
    // The id is tv_doctor_recommened exactly as written, and the field name does not follow it.
    target.tvDoctorRecommended = Utils.findRequiredViewAsType(source, R.id.tv_doctor_recommened, "field 'tvDoctorRecommended'", TextView.class);
    target.tvNoMedications = Utils.findRequiredViewAsType(source, R.id.tv_no_medications, "field 'tvNoMedications'", TextView.class);
    target.tvShowTerms = Utils.findRequiredViewAsType(source, R.id.tv_show_terms, "field 'tvShowTerms'", PrimaryText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CdmpPackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any further unbind hits the
    // IllegalStateException above.
    this.target = null;

    target.btnExpand = null;
    target.btnNext = null;
    target.countDownlayout = null;
    target.coverContentLayout = null;
    target.imgTick = null;
    target.itemExpandLayout = null;
    target.lblCDMPName = null;
    target.lblCountDownTime = null;
    target.tvAnnualFee = null;
    target.tvCdmpAmount = null;
    target.tvCdmpDesc = null;
    target.tvCdmpNote = null;
    target.tvCondition = null;
    target.tvDoctorRecommended = null;
    target.tvNoMedications = null;
    target.tvShowTerms = null;
  }
}
