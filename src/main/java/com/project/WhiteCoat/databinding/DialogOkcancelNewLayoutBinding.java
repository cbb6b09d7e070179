/*
 * Wraps the view tree of R.layout.dialog_okcancel_new_layout and holds direct references to the
 * root plus fourteen of its descendants. Either inflate overload builds the tree and hands it to
 * bind. bind can also take a tree inflated elsewhere. bind looks up every id in a fixed order and
 * builds the object only when all of them were found; otherwise it throws, naming the first absent
 * id. All fields are final and set once, so a binding stays tied to the tree it was built from.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

public final class DialogOkcancelNewLayoutBinding implements ViewBinding {
  /**
   * The same object that was passed to bind and is returned by getRoot. It is never looked up by
   * id, so the top element of the layout needs no id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSuccessError;

  @NonNull
  public final TextView lblCancel;

  @NonNull
  public final TextView lblMessage;

  @NonNull
  public final PrimaryText lblMessage1;

  @NonNull
  public final TextView lblOK;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final TextView showMoreLink;

  /**
   * Typed as plain View, so whatever widget class carries this id is accepted without a class
   * mismatch.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private, so instances only come from bind, and bind calls this only after every lookup
   * returned non-null.
   */
  private DialogOkcancelNewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSuccessError, @NonNull TextView lblCancel, @NonNull TextView lblMessage,
      @NonNull PrimaryText lblMessage1, @NonNull TextView lblOK, @NonNull TextView lblTitle,
      @NonNull LinearLayout listLayout, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTopLayout, @NonNull RelativeLayout rlDialog,
      @NonNull TextView showMoreLink, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSuccessError = ivSuccessError;
    this.lblCancel = lblCancel;
    this.lblMessage = lblMessage;
    this.lblMessage1 = lblMessage1;
    this.lblOK = lblOK;
    this.lblTitle = lblTitle;
    this.listLayout = listLayout;
    this.llBottom = llBottom;
    this.llTopLayout = llTopLayout;
    this.rlDialog = rlDialog;
    this.showMoreLink = showMoreLink;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkcancelNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkcancelNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to its type.
    // Attaching is always refused here and is done separately below.
    View root = inflater.inflate(R.layout.dialog_okcancel_new_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkcancelNewLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below and skips the constructor,
    // while success leaves through the return at its end.
    missingId: {
      // The order is fixed, so if several views are absent only the first is reported. For
      // example, with lblCancel and lblTitle both missing, id ends as R.id.lblCancel.
      id = R.id.iv_close;
      // findChildViewById returns a generic type. A view with this id but an incompatible class
      // therefore fails with ClassCastException on assignment rather than yielding null.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_SuccessError;
      ImageView ivSuccessError = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessError == null) {
        break missingId;
      }

      id = R.id.lblCancel;
      TextView lblCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblCancel == null) {
        break missingId;
      }

      id = R.id.lblMessage;
      TextView lblMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.lblMessage1;
      PrimaryText lblMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage1 == null) {
        break missingId;
      }

      id = R.id.lblOK;
      TextView lblOK = ViewBindings.findChildViewById(rootView, id);
      if (lblOK == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_topLayout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.rl_dialog;
      RelativeLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.show_more_link;
      TextView showMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLink == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException even after every child was found.
      return new DialogOkcancelNewLayoutBinding((RelativeLayout) rootView, ivClose,
          ivSuccessError, lblCancel, lblMessage, lblMessage1, lblOK, lblTitle, listLayout,
          llBottom, llTopLayout, rlDialog, showMoreLink, view, view1);
    }
    // getResourceName returns the package:type/entry form. A missing lblCancel thus yields
    // "Missing required view with ID: <package>:id/lblCancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
