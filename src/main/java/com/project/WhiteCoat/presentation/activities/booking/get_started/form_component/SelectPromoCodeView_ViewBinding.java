package com.project.WhiteCoat.presentation.activities.booking.get_started.form_component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.CustomEditView;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

public class SelectPromoCodeView_ViewBinding implements Unbinder {
  private SelectPromoCodeView target;

  @UiThread
  public SelectPromoCodeView_ViewBinding(SelectPromoCodeView target) {
    this(target, target);
  }

  @UiThread
  public SelectPromoCodeView_ViewBinding(SelectPromoCodeView target, View source) {
    this.target = target;

    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
    target.mTvSelectedPromoCode = Utils.findRequiredViewAsType(source, R.id.tv_selected_promo_code, "field 'mTvSelectedPromoCode'", PrimaryText.class);
    target.layoutDetails = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'layoutDetails'", RelativeLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mEdit'", AppCompatImageView.class);
    target.mSwitchLayout = Utils.findRequiredViewAsType(source, R.id.rl_switch_layout, "field 'mSwitchLayout'", RelativeLayout.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.sw_promo_code, "field 'mSwitch'", SwitchCompat.class);
    target.mInfoBenefit = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'mInfoBenefit'", AppCompatImageView.class);
    target.mTvSelectedVisitBalance = Utils.findRequiredViewAsType(source, R.id.tv_selected_visit_balance, "field 'mTvSelectedVisitBalance'", PrimaryText.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.txtPromoCode = Utils.findRequiredViewAsType(source, R.id.txt_promo_code, "field 'txtPromoCode'", CustomEditView.class);
    target.btnApplyPromoCode = Utils.findRequiredViewAsType(source, R.id.btn_apply_promo_code, "field 'btnApplyPromoCode'", PrimaryText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPromoCodeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEdit = null;
    target.mTvSelectedPromoCode = null;
    target.layoutDetails = null;
    target.mEdit = null;
    target.mSwitchLayout = null;
    target.mSwitch = null;
    target.mInfoBenefit = null;
    target.mTvSelectedVisitBalance = null;
    target.icon = null;
    target.txtPromoCode = null;
    target.btnApplyPromoCode = null;
  }
}
