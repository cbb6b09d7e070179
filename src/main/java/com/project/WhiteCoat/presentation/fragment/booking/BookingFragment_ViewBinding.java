/*
 * Fills BookingFragment's three view fields from the source view by id and type. unbind clears
 * them along with its own target, so a second unbind throws IllegalStateException.
 */
package com.project.WhiteCoat.presentation.fragment.booking;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.AppointmentTab;

public class BookingFragment_ViewBinding implements Unbinder {
    private BookingFragment target;

    @UiThread
    public BookingFragment_ViewBinding(BookingFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another class fails here, during
        // binding.
        target.atAppointment = Utils.findRequiredViewAsType(source, R.id.at_appointment, "field 'atAppointment'", AppointmentTab.class);
        target.llMarketing = Utils.findRequiredViewAsType(source, R.id.ll_marketing, "field 'llMarketing'", LinearLayout.class);
        target.imvMarketing = Utils.findRequiredViewAsType(source, R.id.imv_marketing, "field 'imvMarketing'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the check above catches any later call.
        this.target = null;

        target.atAppointment = null;
        target.llMarketing = null;
        target.imvMarketing = null;
    }
}
