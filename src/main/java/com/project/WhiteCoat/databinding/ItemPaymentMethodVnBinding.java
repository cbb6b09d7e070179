/*
 * Holds typed references to the views of the item_payment_method_vn layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. Bind finds each required child by ID and passes them all to the private constructor.
 * Bind can also be called directly on a view that was inflated elsewhere. The binding keeps no
 * state beyond these final references, all set once when it is built.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.CardDropdownInputView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemPaymentMethodVnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final View divider;

  @NonNull
  public final ExpandableLayout itemExpandPaymentMethodDetail;

  @NonNull
  public final AppCompatImageView ivPaymentMethod;

  @NonNull
  public final LinearLayout layoutItemPaymentMethodContent;

  @NonNull
  public final TextView lblPaymentMethodTitle;

  @NonNull
  public final ConstraintLayout paymentMethodInstructionLayout;

  @NonNull
  public final CardDropdownInputView viewZaloCardList;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked to be non-null by the time it arrives here.
   */
  private ItemPaymentMethodVnBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnExpand,
      @NonNull View divider, @NonNull ExpandableLayout itemExpandPaymentMethodDetail,
      @NonNull AppCompatImageView ivPaymentMethod,
      @NonNull LinearLayout layoutItemPaymentMethodContent, @NonNull TextView lblPaymentMethodTitle,
      @NonNull ConstraintLayout paymentMethodInstructionLayout,
      @NonNull CardDropdownInputView viewZaloCardList) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.divider = divider;
    this.itemExpandPaymentMethodDetail = itemExpandPaymentMethodDetail;
    this.ivPaymentMethod = ivPaymentMethod;
    this.layoutItemPaymentMethodContent = layoutItemPaymentMethodContent;
    this.lblPaymentMethodTitle = lblPaymentMethodTitle;
    this.paymentMethodInstructionLayout = paymentMethodInstructionLayout;
    this.viewZaloCardList = viewZaloCardList;
  }

  /**
   * Returns the LinearLayout that was inflated or passed to bind; callers attach or show this
   * view, and the fields below are its descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodVnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodVnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so the inflater uses parent only to build
    // layout parameters. Attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_payment_method_vn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodVnBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so breaking out of this labeled block
    // leaves id holding the first missing view's ID. For example, if divider is absent, btnExpand
    // has already been found and the error names divider.
    missingId: {
      id = R.id.btnExpand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemExpandPaymentMethodDetail;
      ExpandableLayout itemExpandPaymentMethodDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemExpandPaymentMethodDetail == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethod;
      AppCompatImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layoutItemPaymentMethodContent;
      LinearLayout layoutItemPaymentMethodContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemPaymentMethodContent == null) {
        break missingId;
      }

      id = R.id.lblPaymentMethodTitle;
      TextView lblPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.paymentMethodInstructionLayout;
      ConstraintLayout paymentMethodInstructionLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodInstructionLayout == null) {
        break missingId;
      }

      id = R.id.view_zalo_card_list;
      CardDropdownInputView viewZaloCardList = ViewBindings.findChildViewById(rootView, id);
      if (viewZaloCardList == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new ItemPaymentMethodVnBinding((LinearLayout) rootView, btnExpand, divider,
          itemExpandPaymentMethodDetail, ivPaymentMethod, layoutItemPaymentMethodContent,
          lblPaymentMethodTitle, paymentMethodInstructionLayout, viewZaloCardList);
    }
    // Reached only through a break; the resource name turns the numeric ID into a readable entry
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
