/*
 * Connects thirteen view fields of a SelectEmergencyView to the views with matching ids in a
 * source view, and unbind sets every one of them back to null. The constructor fails fast when any
 * id is missing, and unbind may run only once per binding.
 */
package com.project.WhiteCoat.presentation.activities.booking.get_started.form_component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.CountryPostalCode;
import com.project.WhiteCoat.presentation.custom_view.CustomInputText;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

public class SelectEmergencyView_ViewBinding implements Unbinder {
  private SelectEmergencyView target;

  @UiThread
  public SelectEmergencyView_ViewBinding(SelectEmergencyView target) {
    // With no separate source, the view's own children are searched.
    this(target, target);
  }

  @UiThread
  public SelectEmergencyView_ViewBinding(SelectEmergencyView target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field when the id is absent or the view is
    // not of the given class, so the layout and the fields must stay in step.
    target.countryStateView = Utils.findRequiredViewAsType(source, R.id.country_state, "field 'countryStateView'", CountryPostalCode.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", PrimaryText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", CustomInputText.class);
    target.edtState = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edtState'", CustomInputText.class);
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLayoutAddress'", LinearLayout.class);
    target.mTvSelectedAddress = Utils.findRequiredViewAsType(source, R.id.tv_selected_address, "field 'mTvSelectedAddress'", PrimaryText.class);
    target.mSelectedAddressLayout = Utils.findRequiredViewAsType(source, R.id.rl_selected_address, "field 'mSelectedAddressLayout'", RelativeLayout.class);
    target.pinIcon = Utils.findRequiredViewAsType(source, R.id.iv_mapIcon, "field 'pinIcon'", ImageView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mEdit'", AppCompatImageView.class);
    target.edtUnitNumber = Utils.findRequiredViewAsType(source, R.id.edt_unit_number, "field 'edtUnitNumber'", CustomInputText.class);
    target.llCityState = Utils.findRequiredViewAsType(source, R.id.ll_city_state, "field 'llCityState'", LinearLayout.class);
    target.tvUseCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tvUseCurrentLocation, "field 'tvUseCurrentLocation'", PrimaryText.class);
    target.tvPowerBy = Utils.findRequiredViewAsType(source, R.id.tv_power_by_google, "field 'tvPowerBy'", TextView.class);
  }

  /**
   * An overriding unbind must call this one so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectEmergencyView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binding no longer refers to the view after it is released.
    this.target = null;

    // Clearing every field lets the released views be garbage-collected. Any later use of these
    // fields then fails with NullPointerException instead of touching a stale layout.
    target.countryStateView = null;
    target.tvAddress = null;
    target.edtCity = null;
    target.edtState = null;
    target.mLayoutAddress = null;
    target.mTvSelectedAddress = null;
    target.mSelectedAddressLayout = null;
    target.pinIcon = null;
    target.mEdit = null;
    target.edtUnitNumber = null;
    target.llCityState = null;
    target.tvUseCurrentLocation = null;
    target.tvPowerBy = null;
  }
}
