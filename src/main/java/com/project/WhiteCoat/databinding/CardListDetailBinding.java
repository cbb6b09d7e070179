/*
 * Holds typed references to the five child views of the card_list_detail layout, whose root is a
 * LinearLayout. The inflate overloads create the layout and pass its root to bind. bind looks up
 * the children by ID in a fixed order and hands them to the private constructor. The first missing
 * ID stops binding with a NullPointerException that names it.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;

public final class CardListDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnSelect;

  @NonNull
  public final AppCompatImageView imgCard;

  @NonNull
  public final TextView lblText;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rowLayout;

  /**
   * Private; bind is its only caller and has already checked each view for null.
   */
  private CardListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnSelect, @NonNull AppCompatImageView imgCard,
      @NonNull TextView lblText, @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rowLayout) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.imgCard = imgCard;
    this.lblText = lblText;
    this.rlAdd = rlAdd;
    this.rowLayout = rowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout_* attributes get that parent's LayoutParams.
    // Attaching happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, if btn_select and imgCard are present but lblText is not, the message names
    // R.id.lblText.
    missingId: {
      id = R.id.btn_select;
      AppCompatImageView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.imgCard;
      AppCompatImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.lblText;
      TextView lblText = ViewBindings.findChildViewById(rootView, id);
      if (lblText == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rowLayout;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here, after all five children were found.
      return new CardListDetailBinding((LinearLayout) rootView, btnSelect, imgCard, lblText,
          rlAdd, rowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
