/*
 * Wires the four TextView fields of HealthPlanItem.ViewHolder to their views by id and clears them
 * again on unbind. Each lookup requires the view to exist and to be a TextView, and uses the
 * quoted field name in its error message.
 */
package com.project.WhiteCoat.presentation.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;

public class HealthPlanItem$ViewHolder_ViewBinding implements Unbinder {
  private HealthPlanItem.ViewHolder target;

  public HealthPlanItem$ViewHolder_ViewBinding(HealthPlanItem.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_health_plan_patient_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_health_plan_date, "field 'tvDate'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_health_plan_doctor, "field 'tvDoctor'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_health_plan_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthPlanItem.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently; target is nulled first so that any later
    // call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvDoctor = null;
    target.tvStatus = null;
  }
}
