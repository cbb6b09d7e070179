/*
 * Looks up a saved card row's five views by id and stores them on
 * CardRecyclerViewAdapter2.CustomViewHolder, then clears them again on unbind. A lookup fails with
 * an exception naming the field when an id is absent or its view has another class.
 */
package com.project.WhiteCoat.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;

public class CardRecyclerViewAdapter2$CustomViewHolder_ViewBinding implements Unbinder {
  private CardRecyclerViewAdapter2.CustomViewHolder target;

  /**
   * Marked to run on the main thread, where views may be touched.
   */
  @UiThread
  public CardRecyclerViewAdapter2$CustomViewHolder_ViewBinding(CardRecyclerViewAdapter2.CustomViewHolder target, View source) {
    this.target = target;

    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
    target.cardInfoLayout = Utils.findRequiredViewAsType(source, R.id.cardInfoLayout, "field 'cardInfoLayout'", RelativeLayout.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.imgCard, "field 'imgCard'", ImageView.class);
    target.lblCardNo = Utils.findRequiredViewAsType(source, R.id.lblCardNo, "field 'lblCardNo'", TextView.class);
    target.makeDefaultLayout = Utils.findRequiredViewAsType(source, R.id.makeDefaultLayout, "field 'makeDefaultLayout'", RelativeLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this one, so the five fields
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CardRecyclerViewAdapter2.CustomViewHolder target = this.target;
    // A repeat call throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultLayout = null;
    target.cardInfoLayout = null;
    target.imgCard = null;
    target.lblCardNo = null;
    target.makeDefaultLayout = null;
  }
}
