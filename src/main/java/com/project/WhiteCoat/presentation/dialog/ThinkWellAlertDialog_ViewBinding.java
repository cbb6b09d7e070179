/*
 * Binds ThinkWellAlertDialog's seven view fields to the views with the matching ids, and clears
 * them again. The one-argument constructor searches from the dialog window's decor view.
 * findRequiredViewAsType fails when an id is missing or has the wrong type, and its message names
 * the field. unbind sets every field to null and can run only once.
 */
package com.project.WhiteCoat.presentation.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;

public class ThinkWellAlertDialog_ViewBinding implements Unbinder {
  private ThinkWellAlertDialog target;

  @UiThread
  public ThinkWellAlertDialog_ViewBinding(ThinkWellAlertDialog target) {
    // The decor view holds the whole window, so the dialog's content views are found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThinkWellAlertDialog_ViewBinding(ThinkWellAlertDialog target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.buttonGroup2 = Utils.findRequiredViewAsType(source, R.id.btn_group_2, "field 'buttonGroup2'", ViewGroup.class);
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'btnPositive'", Button.class);
    target.buttonYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'buttonYes'", Button.class);
    target.buttonNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'buttonNo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThinkWellAlertDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.content = null;
    target.buttonGroup2 = null;
    target.btnPositive = null;
    target.buttonYes = null;
    target.buttonNo = null;
  }
}
