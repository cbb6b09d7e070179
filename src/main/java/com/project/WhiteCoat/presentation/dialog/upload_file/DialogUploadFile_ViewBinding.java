/*
 * Binds DialogUploadFile's file list and its cancel, OK and upload-more texts from a view tree,
 * and clears them again. ButterKnife calls the constructor when the dialog binds and calls unbind
 * when it is torn down.
 */
package com.project.WhiteCoat.presentation.dialog.upload_file;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;

public class DialogUploadFile_ViewBinding implements Unbinder {
  private DialogUploadFile target;

  @UiThread
  public DialogUploadFile_ViewBinding(DialogUploadFile target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view has another type,
    // so a layout lacking any of these four fails at bind time.
    target.rcvFiles = Utils.findRequiredViewAsType(source, R.id.rcv_files, "field 'rcvFiles'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvUploadMore = Utils.findRequiredViewAsType(source, R.id.tv_upload_more, "field 'tvUploadMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogUploadFile target = this.target;
    // A second unbind throws rather than passing quietly, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFiles = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.tvUploadMore = null;
  }
}
