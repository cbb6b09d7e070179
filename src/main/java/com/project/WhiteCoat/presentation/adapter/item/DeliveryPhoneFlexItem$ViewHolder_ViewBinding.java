/*
 * Fills DeliveryPhoneFlexItem.ViewHolder with its country code text and phone input from the row,
 * and clears both on unbind. Each lookup must find its id with the right class, or it fails with
 * an exception naming the field.
 */
package com.project.WhiteCoat.presentation.adapter.item;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;

public class DeliveryPhoneFlexItem$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryPhoneFlexItem.ViewHolder target;

  @UiThread
  public DeliveryPhoneFlexItem$ViewHolder_ViewBinding(DeliveryPhoneFlexItem.ViewHolder target, View source) {
    this.target = target;

    target.tvUpdateCountryCode = Utils.findRequiredViewAsType(source, R.id.tvUpdateCountryCode, "field 'tvUpdateCountryCode'", TextView.class);
    target.etUpdatePhone = Utils.findRequiredViewAsType(source, R.id.etUpdatePhone, "field 'etUpdatePhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryPhoneFlexItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeat unbind throws, since target is null.
    this.target = null;

    target.tvUpdateCountryCode = null;
    target.etUpdatePhone = null;
  }
}
