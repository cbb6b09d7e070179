/*
 * Holds typed references to the views of the coverage profile layout, whose root is a card, so
 * callers reach its widgets without repeated lookups. Either inflate overload creates the view
 * tree and hands its root to bind. bind casts the root, finds fifteen child views by id in a fixed
 * order and passes them all to the private constructor. A lookup that comes back null stops bind
 * at once with a NullPointerException naming that resource id, so a returned binding has every
 * field set. The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

public final class LayoutCoverageProfileBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as cardLayout, since bind passes the cast root in both
   * places.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not a child lookup: bind sets it from the root view itself, so it refers to the card that
   * getRoot returns.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivDocIcon;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final RelativeLayout rlCoverageListDropdown;

  @NonNull
  public final RelativeLayout rlSelectedProfile;

  @NonNull
  public final RelativeLayout rlSwitchLayout;

  @NonNull
  public final SwitchCompat swOnOff;

  @NonNull
  public final AutoCompleteTextView tvCoverageList;

  @NonNull
  public final PrimaryText tvDesc;

  @NonNull
  public final PrimaryText tvSelectedCoverageProfile;

  @NonNull
  public final PrimaryText tvSelectedVisitBalance;

  @NonNull
  public final PrimaryText tvTitle;

  @NonNull
  public final PrimaryText tvWithoutBenefit;

  /**
   * Only bind calls this, after each argument has been found non-null; the constructor itself
   * checks nothing and just stores the references.
   */
  private LayoutCoverageProfileBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull AppCompatImageView iv, @NonNull ImageView ivArrow,
      @NonNull AppCompatImageView ivDocIcon, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivInfo, @NonNull RelativeLayout rlCoverageListDropdown,
      @NonNull RelativeLayout rlSelectedProfile, @NonNull RelativeLayout rlSwitchLayout,
      @NonNull SwitchCompat swOnOff, @NonNull AutoCompleteTextView tvCoverageList,
      @NonNull PrimaryText tvDesc, @NonNull PrimaryText tvSelectedCoverageProfile,
      @NonNull PrimaryText tvSelectedVisitBalance, @NonNull PrimaryText tvTitle,
      @NonNull PrimaryText tvWithoutBenefit) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.iv = iv;
    this.ivArrow = ivArrow;
    this.ivDocIcon = ivDocIcon;
    this.ivEdit = ivEdit;
    this.ivInfo = ivInfo;
    this.rlCoverageListDropdown = rlCoverageListDropdown;
    this.rlSelectedProfile = rlSelectedProfile;
    this.rlSwitchLayout = rlSwitchLayout;
    this.swOnOff = swOnOff;
    this.tvCoverageList = tvCoverageList;
    this.tvDesc = tvDesc;
    this.tvSelectedCoverageProfile = tvSelectedCoverageProfile;
    this.tvSelectedVisitBalance = tvSelectedVisitBalance;
    this.tvTitle = tvTitle;
    this.tvWithoutBenefit = tvWithoutBenefit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the new card gets no layout parameters
    // from a container and the caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so bind receives the inflated
    // card rather than the parent that an attaching inflate would return; passing parent still
    // lets the inflater build layout parameters from it.
    View root = inflater.inflate(R.layout.layout_coverage_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverageProfileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Casting the root first means a layout whose top element is not a CardView fails here with
      // ClassCastException before any child lookup.
      CardView cardLayout = (CardView) rootView;

      // id always holds the last id tried, so the error names the first missing view; for example,
      // if iv is found but ivArrow is not, id is R.id.ivArrow when the block exits and no later
      // view is searched.
      id = R.id.iv;
      // findChildViewById searches the views under rootView, and its result is cast to the
      // declared type on assignment, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_docIcon;
      AppCompatImageView ivDocIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDocIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rl_coverage_List_dropdown;
      RelativeLayout rlCoverageListDropdown = ViewBindings.findChildViewById(rootView, id);
      if (rlCoverageListDropdown == null) {
        break missingId;
      }

      id = R.id.rl_selected_profile;
      RelativeLayout rlSelectedProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedProfile == null) {
        break missingId;
      }

      id = R.id.rl_switch_layout;
      RelativeLayout rlSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchLayout == null) {
        break missingId;
      }

      id = R.id.sw_on_off;
      SwitchCompat swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.tv_coverage_list;
      AutoCompleteTextView tvCoverageList = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverageList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      PrimaryText tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_selected_coverage_profile;
      PrimaryText tvSelectedCoverageProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCoverageProfile == null) {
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

      // Reached only when all fifteen lookups succeeded; rootView is cast again to fill both the
      // private root and cardLayout.
      return new LayoutCoverageProfileBinding((CardView) rootView, cardLayout, iv, ivArrow,
          ivDocIcon, ivEdit, ivInfo, rlCoverageListDropdown, rlSelectedProfile, rlSwitchLayout,
          swOnOff, tvCoverageList, tvDesc, tvSelectedCoverageProfile, tvSelectedVisitBalance,
          tvTitle, tvWithoutBenefit);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
