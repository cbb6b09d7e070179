/*
 * Wraps the view tree of R.layout.dialog_select_payment_method, keeping the ConstraintLayout root
 * and ten descendants as typed fields. Both inflate overloads end in bind, which resolves each id
 * under the root in a fixed order. It returns a binding only when none is missing; otherwise it
 * throws an exception naming the first missing id. Callers then read the public final fields
 * directly instead of searching the tree again.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;

public final class DialogSelectPaymentMethodBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast rather than looked up, so the root
   * needs no id of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so any widget class with this id matches, unlike the typed fields below.
   */
  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerHorizontal2;

  @NonNull
  public final ImageView ivAcmeIcon;

  @NonNull
  public final ImageView ivImgClose;

  @NonNull
  public final ImageView ivPaypalIcon;

  @NonNull
  public final LinearLayout llAcme;

  @NonNull
  public final LinearLayout llPaypal;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvSelectPaymentMethod;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private DialogSelectPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerHorizontal, @NonNull View dividerHorizontal2,
      @NonNull ImageView ivAcmeIcon, @NonNull ImageView ivImgClose, @NonNull ImageView ivPaypalIcon,
      @NonNull LinearLayout llAcme, @NonNull LinearLayout llPaypal, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView tvSelectPaymentMethod) {
    this.rootView = rootView;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerHorizontal2 = dividerHorizontal2;
    this.ivAcmeIcon = ivAcmeIcon;
    this.ivImgClose = ivImgClose;
    this.ivPaypalIcon = ivPaypalIcon;
    this.llAcme = llAcme;
    this.llPaypal = llPaypal;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvSelectPaymentMethod = tvSelectPaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Passing false keeps the inflater from attaching,
    // so attaching happens in one place below.
    View root = inflater.inflate(R.layout.dialog_select_payment_method, parent, false);
    // parent must be non-null in this case, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPaymentMethodBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks to the exception after the block; only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.divider_horizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.divider_horizontal_2;
      View dividerHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal2 == null) {
        break missingId;
      }

      id = R.id.ivAcmeIcon;
      ImageView ivAcmeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAcmeIcon == null) {
        break missingId;
      }

      // Each id is assigned before its lookup. If iv_ImgClose is absent, the four earlier lookups
      // have succeeded and id still holds R.id.iv_ImgClose when the block is left.
      id = R.id.iv_ImgClose;
      ImageView ivImgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivImgClose == null) {
        break missingId;
      }

      id = R.id.ivPaypalIcon;
      ImageView ivPaypalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaypalIcon == null) {
        break missingId;
      }

      id = R.id.llAcme;
      LinearLayout llAcme = ViewBindings.findChildViewById(rootView, id);
      if (llAcme == null) {
        break missingId;
      }

      id = R.id.llPaypal;
      LinearLayout llPaypal = ViewBindings.findChildViewById(rootView, id);
      if (llPaypal == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvSelectPaymentMethod;
      TextView tvSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPaymentMethod == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, after all ten
      // lookups have already succeeded.
      return new DialogSelectPaymentMethodBinding((ConstraintLayout) rootView, dividerHorizontal,
          dividerHorizontal2, ivAcmeIcon, ivImgClose, ivPaypalIcon, llAcme, llPaypal, textView8,
          textView9, tvSelectPaymentMethod);
    }
    // The reported name has the package:type/entry form, e.g. <package>:id/textView8 when
    // textView8 was the first id missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
