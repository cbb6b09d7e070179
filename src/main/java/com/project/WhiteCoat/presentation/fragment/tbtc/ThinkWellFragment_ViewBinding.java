/*
 * Binds and later unbinds a ThinkWellFragment's single WebView field, in the ButterKnife binder
 * form: the constructor finds web_view under the source view and assigns it, and unbind clears it.
 */
package com.project.WhiteCoat.presentation.fragment.tbtc;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;

public class ThinkWellFragment_ViewBinding implements Unbinder {
  private ThinkWellFragment target;

  @UiThread
  public ThinkWellFragment_ViewBinding(ThinkWellFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThinkWellFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
