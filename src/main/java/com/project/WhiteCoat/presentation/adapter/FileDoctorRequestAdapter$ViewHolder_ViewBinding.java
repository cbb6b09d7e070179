/*
 * Binds a file row's name text and delete icon to FileDoctorRequestAdapter.ViewHolder and clears
 * both on unbind. Each lookup fails with an exception naming the field if its id is missing or its
 * view has another class.
 */
package com.project.WhiteCoat.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;

public class FileDoctorRequestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FileDoctorRequestAdapter.ViewHolder target;

  @UiThread
  public FileDoctorRequestAdapter$ViewHolder_ViewBinding(FileDoctorRequestAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDoctorRequestAdapter.ViewHolder target = this.target;
    // unbind works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.ivDelete = null;
  }
}
