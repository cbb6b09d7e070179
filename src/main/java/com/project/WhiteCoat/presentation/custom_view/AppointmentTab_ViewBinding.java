/*
 * Binds an AppointmentTab's view fields to views found under a source view and clears them again
 * on unbind. The constructor looks up each view by resource id through ButterKnife's Utils, which
 * throws if a required view is missing or has another type. unbind() may run only once, because
 * the second call finds target already cleared and throws.
 */
package com.project.WhiteCoat.presentation.custom_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;

public class AppointmentTab_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(), and null afterward, which is how unbind detects a
   * repeated call.
   */
  private AppointmentTab target;

  /**
   * Uses the target itself as the root to search, so the AppointmentTab must already hold its
   * inflated layout when this runs.
   */
  public AppointmentTab_ViewBinding(AppointmentTab target) {
    this(target, target);
  }

  public AppointmentTab_ViewBinding(AppointmentTab target, View source) {
    this.target = target;

    // The quoted field names only label the error thrown when a view is missing. The class
    // arguments fix the cast, so the views bound to tvContent and the other text fields must be
    // PrimaryText in the layout.
    target.constraintGroup = Utils.findRequiredViewAsType(source, R.id.constaint_group, "field 'constraintGroup'", ConstraintLayout.class);
    target.viewContent = Utils.findRequiredView(source, R.id.viewContent, "field 'viewContent'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", PrimaryText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", PrimaryText.class);
    target.lnAppointment = Utils.findRequiredViewAsType(source, R.id.ln_appointment, "field 'lnAppointment'", LinearLayout.class);
    target.tvAppointmentStatus = Utils.findRequiredViewAsType(source, R.id.tv_appointment_status, "field 'tvAppointmentStatus'", PrimaryText.class);
    target.lnStatus = Utils.findRequiredViewAsType(source, R.id.ln_status, "field 'lnStatus'", LinearLayout.class);
    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", PrimaryText.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", PrimaryText.class);
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_type_appointment, "field 'tvAppointment'", PrimaryText.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", PrimaryText.class);
    target.imvStart = Utils.findRequiredViewAsType(source, R.id.imv_start, "field 'imvStart'", ImageView.class);
    target.tvDocumentRequired = Utils.findRequiredViewAsType(source, R.id.tv_document_required, "field 'tvDocumentRequired'", PrimaryText.class);
  }

  @Override
  public void unbind() {
    AppointmentTab target = this.target;
    // A second call throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the AppointmentTab itself lives on, so
    // AppointmentTab code that runs after unbind sees null in these fields.
    target.constraintGroup = null;
    target.viewContent = null;
    target.divider = null;
    target.tvContent = null;
    target.tvDate = null;
    target.lnAppointment = null;
    target.tvAppointmentStatus = null;
    target.lnStatus = null;
    target.tvMoreInfo = null;
    target.tvChildName = null;
    target.tvAppointment = null;
    target.tvDoctorName = null;
    target.imvStart = null;
    target.tvDocumentRequired = null;
  }
}
