/*
 * Finds the title, the picker container, both buttons and the close icon of a DialogPickers by
 * resource id. The negative button and the close icon both call onNegativeButtonClick, and the
 * positive button calls onPositiveButtonClick. Each clickable view is kept in its own field so
 * that unbind can remove its listener. unbind also clears the target's view fields and can run
 * only once.
 */
package com.project.WhiteCoat.presentation.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;

public class DialogPickers_ViewBinding implements Unbinder {
  private DialogPickers target;

  private View negativeButtonView;

  private View positiveButtonView;

  private View closeButtonView;

  @UiThread
  public DialogPickers_ViewBinding(DialogPickers target) {
    // Searches the dialog window's decor view, so the dialog's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogPickers_ViewBinding(final DialogPickers target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'contentView'", LinearLayout.class);
    // The button is looked up once and then cast, so a missing view or a view of the wrong type
    // fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.button_negative, "field 'buttonNegative' and method 'onNegativeButtonClick'");
    target.buttonNegative = Utils.castView(view, R.id.button_negative, "field 'buttonNegative'", TextView.class);
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_positive, "field 'buttonPositive' and method 'onPositiveButtonClick'");
    target.buttonPositive = Utils.castView(view, R.id.button_positive, "field 'buttonPositive'", TextView.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonClick();
      }
    });
    // The close icon is routed to the same negative handler as the negative button, so both
    // dismiss the sheet and notify the listener alike.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'buttonClose' and method 'onNegativeButtonClick'");
    target.buttonClose = Utils.castView(view, R.id.iv_close, "field 'buttonClose'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPickers target = this.target;
    // Clearing target first makes unbind work only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.contentView = null;
    target.buttonNegative = null;
    target.buttonPositive = null;
    target.buttonClose = null;

    // Each stored listener holds a reference to the dialog, so every listener is removed before
    // its view field is cleared.
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
