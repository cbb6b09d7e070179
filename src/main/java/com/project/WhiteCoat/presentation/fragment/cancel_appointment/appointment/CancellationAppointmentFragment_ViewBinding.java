/*
 * Assigns the fragment's four view fields from views looked up by id in the inflated layout, and
 * clears them again on unbind. findRequiredViewAsType fails when an id is missing or the view has
 * another type, and puts the field name in its message.
 */
package com.project.WhiteCoat.presentation.fragment.cancel_appointment.appointment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryBorderButton;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

public class CancellationAppointmentFragment_ViewBinding implements Unbinder {
  private CancellationAppointmentFragment target;

  public CancellationAppointmentFragment_ViewBinding(CancellationAppointmentFragment target, View source) {
    this.target = target;

    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", PrimaryBorderButton.class);
    target.rcvReason = Utils.findRequiredViewAsType(source, R.id.rcv_reason, "field 'rcvReason'", RecyclerView.class);
    target.tvClinicDescription = Utils.findRequiredViewAsType(source, R.id.tv_clinic_description, "field 'tvClinicDescription'", PrimaryText.class);
    target.tvRescheduleAppointment = Utils.findRequiredViewAsType(source, R.id.tv_reschedule_appointment, "field 'tvRescheduleAppointment'", PrimaryText.class);
  }

  @Override
  public void unbind() {
    CancellationAppointmentFragment target = this.target;
    // unbind works once: the first call clears target, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.rcvReason = null;
    target.tvClinicDescription = null;
    target.tvRescheduleAppointment = null;
  }
}
