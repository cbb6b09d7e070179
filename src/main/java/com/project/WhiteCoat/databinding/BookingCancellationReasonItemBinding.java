/*
 * Wraps the booking_cancellation_reason_item layout, rooted in a ConstraintLayout, and exposes
 * five typed child views: an EditText, two LinearLayouts, a RadioView and a PrimaryText. inflate
 * creates the views and always passes the root through bind, and bind can also be called directly
 * on an existing root. bind checks the five ids in a fixed order and throws on the first one that
 * is absent, so it never returns a partly filled binding.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.presentation.custom_view.RadioView;

public final class BookingCancellationReasonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtOther;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final LinearLayout lnEdtOther;

  @NonNull
  public final RadioView rdItem;

  @NonNull
  public final PrimaryText tvContent;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private BookingCancellationReasonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtOther, @NonNull LinearLayout lnContent,
      @NonNull LinearLayout lnEdtOther, @NonNull RadioView rdItem,
      @NonNull PrimaryText tvContent) {
    this.rootView = rootView;
    this.edtOther = edtOther;
    this.lnContent = lnContent;
    this.lnEdtOther = lnEdtOther;
    this.rdItem = rdItem;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingCancellationReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingCancellationReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the row itself; parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.booking_cancellation_reason_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument inflate
      // passes a null parent with attachToParent false, so it skips this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingCancellationReasonItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in the order the fields are declared; the first null leaves this block with id
    // still set to that view's id.
    missingId: {
      id = R.id.edt_other;
      EditText edtOther = ViewBindings.findChildViewById(rootView, id);
      if (edtOther == null) {
        break missingId;
      }

      id = R.id.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.ln_edt_other;
      LinearLayout lnEdtOther = ViewBindings.findChildViewById(rootView, id);
      if (lnEdtOther == null) {
        break missingId;
      }

      id = R.id.rd_item;
      RadioView rdItem = ViewBindings.findChildViewById(rootView, id);
      if (rdItem == null) {
        break missingId;
      }

      id = R.id.tv_content;
      PrimaryText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new BookingCancellationReasonItemBinding((ConstraintLayout) rootView, edtOther,
          lnContent, lnEdtOther, rdItem, tvContent);
    }
    // Example: if rd_item and tv_content are both missing, id holds rd_item because it is checked
    // first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
