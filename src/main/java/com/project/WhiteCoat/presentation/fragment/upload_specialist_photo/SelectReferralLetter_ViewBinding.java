/*
 * Binds a SelectReferralLetter's file list, next button, upload image, hint text and divider line
 * to its layout's views, and clears them again in unbind, in the ButterKnife binder form.
 */
package com.project.WhiteCoat.presentation.fragment.upload_specialist_photo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

public class SelectReferralLetter_ViewBinding implements Unbinder {
  private SelectReferralLetter target;

  public SelectReferralLetter_ViewBinding(SelectReferralLetter target, View source) {
    this.target = target;

    target.rcvFile = Utils.findRequiredViewAsType(source, R.id.rcv_file, "field 'rcvFile'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.imvUpFile = Utils.findRequiredViewAsType(source, R.id.imv_upfile, "field 'imvUpFile'", ImageView.class);
    target.tvTextHint = Utils.findRequiredViewAsType(source, R.id.tv_text_hint, "field 'tvTextHint'", PrimaryText.class);
    // viewLine uses findRequiredView with no type check, so any view type is accepted as long as
    // the id exists.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    SelectReferralLetter target = this.target;
    // The target is nulled first; a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFile = null;
    target.btnNext = null;
    target.imvUpFile = null;
    target.tvTextHint = null;
    target.viewLine = null;
  }
}
