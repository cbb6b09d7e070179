/*
 * Finds the list screen's recycler view, empty layout and consult button by id and assigns them to
 * the fragment. unbind clears them, and a second call throws.
 */
package com.project.WhiteCoat.presentation.fragment.healthPlan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryButtonNew;

public class HealthPlanFragment_ViewBinding implements Unbinder {
  private HealthPlanFragment target;

  @UiThread
  public HealthPlanFragment_ViewBinding(HealthPlanFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type; the string
    // describes the field in that failure.
    target.rvHealthPlan = Utils.findRequiredViewAsType(source, R.id.rv_health_plan, "field 'rvHealthPlan'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", ConstraintLayout.class);
    target.btnConsult = Utils.findRequiredViewAsType(source, R.id.btn_consult, "field 'btnConsult'", PrimaryButtonNew.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a repeated unbind hits the check above.
    this.target = null;

    target.rvHealthPlan = null;
    target.layoutEmpty = null;
    target.btnConsult = null;
  }
}
