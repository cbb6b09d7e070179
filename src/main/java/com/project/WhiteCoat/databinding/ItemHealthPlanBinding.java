/*
 * Binds the item_health_plan layout, a ConstraintLayout root holding five TextViews, to typed
 * fields. inflate creates the layout and passes its root to bind. bind looks up the five ids in
 * field order and builds the instance only when all of them exist. Otherwise the first missing id
 * becomes a NullPointerException naming it.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;

public final class ItemHealthPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five fields are final plain TextViews; the binding only stores references and writes no
   * text, so their contents depend entirely on the code that fills each item.
   */
  @NonNull
  public final TextView tvHealthPlan;

  @NonNull
  public final TextView tvHealthPlanDate;

  @NonNull
  public final TextView tvHealthPlanDoctor;

  @NonNull
  public final TextView tvHealthPlanPatientName;

  @NonNull
  public final TextView tvHealthPlanStatus;

  private ItemHealthPlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHealthPlan,
      @NonNull TextView tvHealthPlanDate, @NonNull TextView tvHealthPlanDoctor,
      @NonNull TextView tvHealthPlanPatientName, @NonNull TextView tvHealthPlanStatus) {
    this.rootView = rootView;
    this.tvHealthPlan = tvHealthPlan;
    this.tvHealthPlanDate = tvHealthPlanDate;
    this.tvHealthPlanDoctor = tvHealthPlanDoctor;
    this.tvHealthPlanPatientName = tvHealthPlanPatientName;
    this.tvHealthPlanStatus = tvHealthPlanStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and with attachToParent true the root is added to parent
    // afterwards, so a null parent then throws from addView.
    View root = inflater.inflate(R.layout.item_health_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: if both tv_health_plan_date and tv_health_plan_status
      // are absent, bind reports tv_health_plan_date because it is checked first.
      id = R.id.tv_health_plan;
      TextView tvHealthPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthPlan == null) {
        break missingId;
      }

      id = R.id.tv_health_plan_date;
      TextView tvHealthPlanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthPlanDate == null) {
        break missingId;
      }

      id = R.id.tv_health_plan_doctor;
      TextView tvHealthPlanDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthPlanDoctor == null) {
        break missingId;
      }

      id = R.id.tv_health_plan_patient_name;
      TextView tvHealthPlanPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthPlanPatientName == null) {
        break missingId;
      }

      id = R.id.tv_health_plan_status;
      TextView tvHealthPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthPlanStatus == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked last, so a wrong root type throws ClassCastException
      // only after all five lookups succeed.
      return new ItemHealthPlanBinding((ConstraintLayout) rootView, tvHealthPlan, tvHealthPlanDate,
          tvHealthPlanDoctor, tvHealthPlanPatientName, tvHealthPlanStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
