/*
 * Connects the fragment's annotated view fields to the views with matching ids in an inflated
 * layout, and sets them back to null on unbind.
 */
package com.project.WhiteCoat.presentation.fragment.booking_status;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryButtonNew;

public class BookingCancelReasonFragment_ViewBinding implements Unbinder {
  private BookingCancelReasonFragment target;

  @UiThread
  public BookingCancelReasonFragment_ViewBinding(BookingCancelReasonFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", PrimaryButtonNew.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.rcvReason = Utils.findRequiredViewAsType(source, R.id.rcv_reason, "field 'rcvReason'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookingCancelReasonFragment target = this.target;
    // A second unbind fails immediately because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so a repeated call reaches the throw
    // above.
    this.target = null;

    target.btnSubmit = null;
    target.btnClose = null;
    target.rcvReason = null;
  }
}
