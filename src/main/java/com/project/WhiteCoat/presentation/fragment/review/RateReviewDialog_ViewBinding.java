/*
 * Connects a RateReviewDialog's view fields to the views of its layout and later disconnects them,
 * in the ButterKnife binder form. The constructor looks up each view by id under the given source
 * view and assigns it to the matching field; unbind clears the same fields so the dialog stops
 * referring to those views.
 */
package com.project.WhiteCoat.presentation.fragment.review;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;

public class RateReviewDialog_ViewBinding implements Unbinder {
  private RateReviewDialog target;

  @UiThread
  public RateReviewDialog_ViewBinding(RateReviewDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The field btnCancel takes the view whose id is lblCancel.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.lblCancel, "field 'btnCancel'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.textReview = Utils.findRequiredViewAsType(source, R.id.review_text, "field 'textReview'", EditText.class);
    target.starsContainer = Utils.findRequiredViewAsType(source, R.id.rating_stars_container, "field 'starsContainer'", LinearLayout.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star_1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star_2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star_3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star_4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star_5, "field 'star5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateReviewDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.textReview = null;
    target.starsContainer = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
  }
}
