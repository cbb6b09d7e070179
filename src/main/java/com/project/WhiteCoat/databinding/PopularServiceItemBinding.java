/*
 * Binds the popular_service_item layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up ten child views by id and passes them, with the root, to the private
 * constructor. The final fields are filled once, so a binding always reflects the tree it was
 * built from. getRoot returns the top ConstraintLayout for the caller to place in a parent or list
 * row.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;

public final class PopularServiceItemBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView gpTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageViewTW;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final AppCompatTextView onlineNow;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final AppCompatTextView title;

  private PopularServiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView desc,
      @NonNull AppCompatTextView gpTitle, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull ImageView imageViewTW, @NonNull ImageView ivFree,
      @NonNull LinearLayout llText, @NonNull AppCompatTextView onlineNow,
      @NonNull RelativeLayout rlCard, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.gpTitle = gpTitle;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageViewTW = imageViewTW;
    this.ivFree = ivFree;
    this.llText = llText;
    this.onlineNow = onlineNow;
    this.rlCard = rlCard;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not applied, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static PopularServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand, so the returned
    // root is the inflated ConstraintLayout, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.popular_service_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularServiceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // For example, if the layout lacks ll_text, the six lookups before it succeed, the break
    // leaves id at R.id.ll_text, and the views after it are never searched.
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.gpTitle;
      AppCompatTextView gpTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageViewTW;
      ImageView imageViewTW = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTW == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.online_now;
      AppCompatTextView onlineNow = ViewBindings.findChildViewById(rootView, id);
      if (onlineNow == null) {
        break missingId;
      }

      id = R.id.rl_card;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast assumes the root is a ConstraintLayout
      // and throws ClassCastException for any other view type.
      return new PopularServiceItemBinding((ConstraintLayout) rootView, desc, gpTitle, imageView,
          imageView1, imageViewTW, ivFree, llText, onlineNow, rlCard, title);
    }
    // The resource name of the missing id goes into the exception message so the absent view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
