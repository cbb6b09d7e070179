/*
 * Finds the appointment RecyclerView in the fragment's layout, assigns it to rcvAppointment, and
 * clears it on unbind. A missing or wrongly typed rcv_appointment view throws, and a second unbind
 * throws because target is already null.
 */
package com.project.WhiteCoat.presentation.fragment.appointment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;

public class AppointmentFragment_ViewBinding implements Unbinder {
  private AppointmentFragment target;

  public AppointmentFragment_ViewBinding(AppointmentFragment target, View source) {
    this.target = target;

    target.rcvAppointment = Utils.findRequiredViewAsType(source, R.id.rcv_appointment, "field 'rcvAppointment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppointmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAppointment = null;
  }
}
