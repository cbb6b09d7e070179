/*
 * Fills CircleDateItem.CircleDateVH with its date text, weekday text and circle image from the
 * row, and clears them on unbind. A lookup fails with an exception naming the field if its id is
 * missing or its view has another class.
 */
package com.project.WhiteCoat.presentation.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;

public class CircleDateItem$CircleDateVH_ViewBinding implements Unbinder {
  private CircleDateItem.CircleDateVH target;

  @UiThread
  public CircleDateItem$CircleDateVH_ViewBinding(CircleDateItem.CircleDateVH target, View source) {
    this.target = target;

    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textWeekDay = Utils.findRequiredViewAsType(source, R.id.text_weekDay, "field 'textWeekDay'", TextView.class);
    // The field imvDailyPending is looked up under the id imv_circle, so the layout id and the
    // field name differ.
    target.imvDailyPending = Utils.findRequiredViewAsType(source, R.id.imv_circle, "field 'imvDailyPending'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDateItem.CircleDateVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.textDate = null;
    target.textWeekDay = null;
    target.imvDailyPending = null;
  }
}
