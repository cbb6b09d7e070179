/*
 * Binds the layout_booking_cancel_reason layout: a RelativeLayout root holding a toolbar with a
 * close button and title, a content title and description, a RecyclerView of reasons and a footer
 * with a submit button. The inflate overloads create the tree and delegate to bind. Bind resolves
 * each required view by ID and throws if any is missing, so a returned binding has every field
 * set.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryButtonNew;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

public final class LayoutBookingCancelReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final PrimaryButtonNew btnSubmit;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Only the view reference is held here; no adapter or layout manager is set in this class, so
   * the caller must supply them before any reasons appear.
   */
  @NonNull
  public final RecyclerView rcvReason;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final PrimaryText tvContentDesc;

  @NonNull
  public final PrimaryText tvContentTitle;

  @NonNull
  public final PrimaryText tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller, after every view has been found non-null.
   */
  private LayoutBookingCancelReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull PrimaryButtonNew btnSubmit,
      @NonNull RelativeLayout footerLayout, @NonNull RecyclerView rcvReason,
      @NonNull RelativeLayout rlToolbar, @NonNull PrimaryText tvContentDesc,
      @NonNull PrimaryText tvContentTitle, @NonNull PrimaryText tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.footerLayout = footerLayout;
    this.rcvReason = rcvReason;
    this.rlToolbar = rlToolbar;
    this.tvContentDesc = tvContentDesc;
    this.tvContentTitle = tvContentTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root rather than any child, matching the cast performed in bind.
    return rootView;
  }

  @NonNull
  public static LayoutBookingCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's root. The manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_booking_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingCancelReasonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each writes its ID to id first, so a break leaves id
    // at the first view not found. With rcv_reason missing, for instance, the close button, submit
    // button and footer have been found, and rcv_reason is the ID reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      PrimaryButtonNew btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.rcv_reason;
      RecyclerView rcvReason = ViewBindings.findChildViewById(rootView, id);
      if (rcvReason == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_content_desc;
      PrimaryText tvContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      PrimaryText tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PrimaryText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; otherwise it throws a
      // ClassCastException.
      return new LayoutBookingCancelReasonBinding((RelativeLayout) rootView, btnClose, btnSubmit,
          footerLayout, rcvReason, rlToolbar, tvContentDesc, tvContentTitle, tvTitle, viewLine);
    }
    // Reached only via break; converts the saved ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
