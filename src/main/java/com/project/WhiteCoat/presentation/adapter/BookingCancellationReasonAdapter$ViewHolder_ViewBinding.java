/*
 * Assigns the four view fields of BookingCancellationReasonAdapter.ViewHolder by looking up their
 * ids in the row view. Utils.findRequiredViewAsType fails if a view is missing or of another type.
 * unbind nulls the same fields and may run only once.
 */
package com.project.WhiteCoat.presentation.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.presentation.custom_view.RadioView;

public class BookingCancellationReasonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookingCancellationReasonAdapter.ViewHolder target;

  public BookingCancellationReasonAdapter$ViewHolder_ViewBinding(
      BookingCancellationReasonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.radio = Utils.findRequiredViewAsType(source, R.id.rd_item, "field 'radio'", RadioView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", PrimaryText.class);
    target.edtOther = Utils.findRequiredViewAsType(source, R.id.edt_other, "field 'edtOther'", EditText.class);
    target.lnEdtOther = Utils.findRequiredViewAsType(source, R.id.ln_edt_other, "field 'lnEdtOther'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookingCancellationReasonAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio = null;
    target.tvContent = null;
    target.edtOther = null;
    target.lnEdtOther = null;
  }
}
