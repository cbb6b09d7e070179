/*
 * Finds the dialog's two labels and its close icon by resource id and fails at once if either
 * label or the icon is missing. unbind reverses these links. A binding holds its target until
 * unbind clears that reference and the view fields, so a second unbind throws.
 */
package com.project.WhiteCoat.presentation.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;

/**
 * Connects DialogOutOfDeli to its views and to the close click.
 */
public class DialogOutOfDeli_ViewBinding implements Unbinder {
  private DialogOutOfDeli target;

  private View closeButtonView;

  @UiThread
  public DialogOutOfDeli_ViewBinding(DialogOutOfDeli target) {
    // Searches the dialog window's decor view, so the content view must already be set when this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogOutOfDeli_ViewBinding(final DialogOutOfDeli target, View source) {
    this.target = target;

    View view;
    target.lblClinicDetail = Utils.findRequiredViewAsType(source, R.id.lblClinicDetail, "field 'lblClinicDetail'", TextView.class);
    target.lblDescriptionDetail = Utils.findRequiredViewAsType(source, R.id.lblDescriptionDetail, "field 'lblDescriptionDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseButtonClick'");
    closeButtonView = view;
    // A debouncing listener keeps rapid repeated taps from calling onCloseButtonClick more than
    // once in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogOutOfDeli target = this.target;
    // unbind nulls target first, which makes the call work only once; a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblClinicDetail = null;
    target.lblDescriptionDetail = null;

    // Removing the listener drops the anonymous listener's reference to the dialog.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
