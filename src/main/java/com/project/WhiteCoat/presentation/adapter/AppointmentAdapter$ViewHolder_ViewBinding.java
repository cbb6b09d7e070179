/*
 * Connects an appointment row's views to the fields of AppointmentAdapter.ViewHolder, and later
 * lets go of them. The constructor looks each view up by id inside the row view and stores it on
 * the holder. unbind clears the same fields again, so the holder drops its references to the row's
 * views once the row is no longer used. The two calls pair up: one constructor call first, then at
 * most one unbind.
 */
package com.project.WhiteCoat.presentation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

public class AppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AppointmentAdapter.ViewHolder target;

  /**
   * Every lookup is required. An id missing from source, or a view of the wrong class, fails with
   * an exception whose message holds the quoted field name, so the row layout must contain all
   * twenty ids.
   */
  public AppointmentAdapter$ViewHolder_ViewBinding(AppointmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // vDivider and viewContent are taken as plain View, so no cast is made for them. Every other
    // field is cast to the class passed as the last argument.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_type_appointment, "field 'tvAppointment'", PrimaryText.class);
    target.tvConsultationType = Utils.findRequiredViewAsType(source, R.id.tv_consult_type, "field 'tvConsultationType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", PrimaryText.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", PrimaryText.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", PrimaryText.class);
    target.tvAppointmentStatus = Utils.findRequiredViewAsType(source, R.id.tv_appointment_status, "field 'tvAppointmentStatus'", PrimaryText.class);
    target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", PrimaryText.class);
    target.tvClinic = Utils.findRequiredViewAsType(source, R.id.tv_clinic, "field 'tvClinic'", PrimaryText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", PrimaryText.class);
    target.btnRescheduleCancel = Utils.findRequiredViewAsType(source, R.id.btn_reschedule_cancel, "field 'btnRescheduleCancel'", PrimaryText.class);
    target.cnsDocumentRequire = Utils.findRequiredViewAsType(source, R.id.cns_document_require, "field 'cnsDocumentRequire'", ConstraintLayout.class);
    target.tvDocsRequired = Utils.findRequiredViewAsType(source, R.id.tv_docs_required, "field 'tvDocsRequired'", PrimaryText.class);
    target.lnClinicDetail = Utils.findRequiredViewAsType(source, R.id.ln_clinic_detail, "field 'lnClinicDetail'", LinearLayout.class);
    target.viewContent = Utils.findRequiredView(source, R.id.viewContent, "field 'viewContent'");
    target.btnConsult = Utils.findRequiredViewAsType(source, R.id.btn_consult, "field 'btnConsult'", PrimaryText.class);
    target.layoutConsult = Utils.findRequiredViewAsType(source, R.id.layout_consult, "field 'layoutConsult'", ConstraintLayout.class);
    target.tvRecommendConsultDate = Utils.findRequiredViewAsType(source, R.id.tv_recommend_consul_date, "field 'tvRecommendConsultDate'", PrimaryText.class);
    // The medications entry is a ConstraintLayout Group, which bundles other views of the layout
    // so their visibility can be set together.
    target.groupMedications = Utils.findRequiredViewAsType(source, R.id.group_medications, "field 'groupMedications'", Group.class);
    target.tvMedications = Utils.findRequiredViewAsType(source, R.id.tv_medications, "field 'tvMedications'", PrimaryText.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the field can be cleared before the views are released.
    AppointmentAdapter.ViewHolder target = this.target;
    // A second unbind finds the field already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, twenty in all. A field added to one of
    // the two lists must also be added to the other.
    target.vDivider = null;
    target.tvAppointment = null;
    target.tvConsultationType = null;
    target.tvDate = null;
    target.tvChildName = null;
    target.tvDoctorName = null;
    target.tvAppointmentStatus = null;
    target.tvClinicAddress = null;
    target.tvClinic = null;
    target.btnCancel = null;
    target.btnRescheduleCancel = null;
    target.cnsDocumentRequire = null;
    target.tvDocsRequired = null;
    target.lnClinicDetail = null;
    target.viewContent = null;
    target.btnConsult = null;
    target.layoutConsult = null;
    target.tvRecommendConsultDate = null;
    target.groupMedications = null;
    target.tvMedications = null;
  }
}
