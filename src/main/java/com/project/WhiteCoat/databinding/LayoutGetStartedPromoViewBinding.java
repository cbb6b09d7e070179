/*
 * Collects typed references to the views of the get-started promo layout, whose root is a
 * CardView, so callers can reach each child without looking it up by id again. Both inflate
 * overloads inflate that layout and hand its root to bind. bind finds each required child by id
 * and passes them all to the private constructor. A caller that already holds an inflated root can
 * call bind directly. Every field is final and set once, so an instance keeps pointing at the
 * views of the one tree it was bound from.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.CustomEditView;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

public final class LayoutGetStartedPromoViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the same object into cardLayout, so the two fields refer to
   * one CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PrimaryText btnApplyPromoCode;

  /**
   * Not found by id: bind fills it with the root view itself, so anything done through it acts on
   * the whole card.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final RelativeLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final View promoCodeLineVN;

  @NonNull
  public final RelativeLayout rlSwitchLayout;

  @NonNull
  public final SwitchCompat swPromoCode;

  @NonNull
  public final PrimaryText tvSelectedPromoCode;

  @NonNull
  public final PrimaryText tvSelectedVisitBalance;

  @NonNull
  public final PrimaryText tvTitle;

  @NonNull
  public final PrimaryText tvWithoutBenefit;

  @NonNull
  public final CustomEditView txtPromoCode;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null as
   * its annotation states.
   */
  private LayoutGetStartedPromoViewBinding(@NonNull CardView rootView,
      @NonNull PrimaryText btnApplyPromoCode, @NonNull CardView cardLayout,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivInfo,
      @NonNull RelativeLayout layoutDetails, @NonNull LinearLayout layoutEdit,
      @NonNull View promoCodeLineVN, @NonNull RelativeLayout rlSwitchLayout,
      @NonNull SwitchCompat swPromoCode, @NonNull PrimaryText tvSelectedPromoCode,
      @NonNull PrimaryText tvSelectedVisitBalance, @NonNull PrimaryText tvTitle,
      @NonNull PrimaryText tvWithoutBenefit, @NonNull CustomEditView txtPromoCode) {
    this.rootView = rootView;
    this.btnApplyPromoCode = btnApplyPromoCode;
    this.cardLayout = cardLayout;
    this.iv = iv;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.ivInfo = ivInfo;
    this.layoutDetails = layoutDetails;
    this.layoutEdit = layoutEdit;
    this.promoCodeLineVN = promoCodeLineVN;
    this.rlSwitchLayout = rlSwitchLayout;
    this.swPromoCode = swPromoCode;
    this.tvSelectedPromoCode = tvSelectedPromoCode;
    this.tvSelectedVisitBalance = tvSelectedVisitBalance;
    this.tvTitle = tvTitle;
    this.tvWithoutBenefit = tvWithoutBenefit;
    this.txtPromoCode = txtPromoCode;
  }

  /**
   * Declared to return CardView rather than View, so callers can use card methods on the root
   * without a cast.
   */
  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false: no parent layout params reach the root, and the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutGetStartedPromoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetStartedPromoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_get_started_promo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetStartedPromoViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_apply_promo_code;
      // The result is cast to the local's type on assignment. A view that has this id but another
      // class throws ClassCastException instead of taking the missing-id path.
      PrimaryText btnApplyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPromoCode == null) {
        break missingId;
      }

      // The cast runs before any later lookup, so a layout whose root is not a CardView fails here
      // with ClassCastException, whatever children it has.
      CardView cardLayout = (CardView) rootView;

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.layout_details;
      RelativeLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.promoCodeLineVN;
      View promoCodeLineVN = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLineVN == null) {
        break missingId;
      }

      id = R.id.rl_switch_layout;
      RelativeLayout rlSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchLayout == null) {
        break missingId;
      }

      id = R.id.sw_promo_code;
      SwitchCompat swPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (swPromoCode == null) {
        break missingId;
      }

      id = R.id.tv_selected_promo_code;
      PrimaryText tvSelectedPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPromoCode == null) {
        break missingId;
      }

      id = R.id.tv_selected_visit_balance;
      PrimaryText tvSelectedVisitBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedVisitBalance == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PrimaryText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_without_benefit;
      PrimaryText tvWithoutBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutBenefit == null) {
        break missingId;
      }

      id = R.id.txt_promo_code;
      CustomEditView txtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCode == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The root is cast to CardView once more
      // for the rootView field.
      return new LayoutGetStartedPromoViewBinding((CardView) rootView, btnApplyPromoCode, cardLayout,
          iv, ivEdit, ivIcon, ivInfo, layoutDetails, layoutEdit, promoCodeLineVN, rlSwitchLayout,
          swPromoCode, tvSelectedPromoCode, tvSelectedVisitBalance, tvTitle, tvWithoutBenefit,
          txtPromoCode);
    }
    // Worked case: if btn_apply_promo_code and iv are found but iv_edit is not, id still holds
    // R.id.iv_edit at the break. getResourceName then turns it into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a complete binding or an exception, never a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
