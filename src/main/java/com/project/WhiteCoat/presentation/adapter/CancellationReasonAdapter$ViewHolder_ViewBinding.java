/*
 * Connects a cancellation reason row's radio, text, free-text box and call-the-clinic link to the
 * four fields of CancellationReasonAdapter.ViewHolder, and clears them again on unbind.
 */
package com.project.WhiteCoat.presentation.adapter;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.presentation.custom_view.RadioView;

public class CancellationReasonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancellationReasonAdapter.ViewHolder target;

  /**
   * Each view must exist under its id with the stated class, or the lookup fails with an exception
   * naming the field.
   */
  public CancellationReasonAdapter$ViewHolder_ViewBinding(CancellationReasonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.radio = Utils.findRequiredViewAsType(source, R.id.rd_item, "field 'radio'", RadioView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", PrimaryText.class);
    target.edtOther = Utils.findRequiredViewAsType(source, R.id.edt_other, "field 'edtOther'", EditText.class);
    target.tvCallClinic = Utils.findRequiredViewAsType(source, R.id.tv_call_clinic, "field 'tvCallClinic'", PrimaryText.class);
  }

  @Override
  public void unbind() {
    CancellationReasonAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio = null;
    target.tvContent = null;
    target.edtOther = null;
    target.tvCallClinic = null;
  }
}
