/*
 * Gives typed access to the views of the emergency contact layout, whose root is a card holding
 * custom input fields, linear and relative layouts, icons and text labels. inflate creates the
 * tree and delegates to bind. bind casts the root and then looks up eighteen child views by id one
 * after another; the first that is absent ends the lookup with a NullPointerException carrying
 * that view's resource name. When every lookup succeeds, the private constructor stores them all
 * in final fields, so a binding never holds a null reference and stays tied to the tree it was
 * built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.CountryPostalCode;
import com.project.WhiteCoat.presentation.custom_view.CustomInputText;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

public final class LayoutEmergencyContactBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same card as cardLayout.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Taken from the root itself rather than found among its children, so it is not a separate view.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final CountryPostalCode countryState;

  @NonNull
  public final CustomInputText edtCity;

  @NonNull
  public final CustomInputText edtState;

  @NonNull
  public final CustomInputText edtUnitNumber;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivMapIcon;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCityState;

  @NonNull
  public final LinearLayout llEdtCity;

  @NonNull
  public final LinearLayout llEdtState;

  @NonNull
  public final RelativeLayout rlSelectedAddress;

  @NonNull
  public final PrimaryText tvAddress;

  @NonNull
  public final PrimaryText tvPowerByGoogle;

  @NonNull
  public final PrimaryText tvSelectedAddress;

  @NonNull
  public final PrimaryText tvTitle;

  @NonNull
  public final PrimaryText tvUseCurrentLocation;

  /**
   * Typed as plain View, so bind accepts a view of any class for this id and cannot fail with a
   * cast error on it.
   */
  @NonNull
  public final View view;

  /**
   * Called only from bind, with every argument already checked non-null. The argument order in
   * bind's call must match these parameters, since several neighbouring parameters share a type,
   * for example edtCity and edtState, and a swap would still compile.
   */
  private LayoutEmergencyContactBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull CountryPostalCode countryState, @NonNull CustomInputText edtCity,
      @NonNull CustomInputText edtState, @NonNull CustomInputText edtUnitNumber,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivMapIcon, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llCityState, @NonNull LinearLayout llEdtCity,
      @NonNull LinearLayout llEdtState, @NonNull RelativeLayout rlSelectedAddress,
      @NonNull PrimaryText tvAddress, @NonNull PrimaryText tvPowerByGoogle,
      @NonNull PrimaryText tvSelectedAddress, @NonNull PrimaryText tvTitle,
      @NonNull PrimaryText tvUseCurrentLocation, @NonNull View view) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.countryState = countryState;
    this.edtCity = edtCity;
    this.edtState = edtState;
    this.edtUnitNumber = edtUnitNumber;
    this.iv = iv;
    this.ivEdit = ivEdit;
    this.ivMapIcon = ivMapIcon;
    this.llAddress = llAddress;
    this.llCityState = llCityState;
    this.llEdtCity = llEdtCity;
    this.llEdtState = llEdtState;
    this.rlSelectedAddress = rlSelectedAddress;
    this.tvAddress = tvAddress;
    this.tvPowerByGoogle = tvPowerByGoogle;
    this.tvSelectedAddress = tvSelectedAddress;
    this.tvTitle = tvTitle;
    this.tvUseCurrentLocation = tvUseCurrentLocation;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching; the caller must place the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the card itself, which bind
    // needs to cast; the parent, when given, only lends layout parameters.
    View root = inflater.inflate(R.layout.layout_emergency_contact, parent, false);
    // Attaching is done by hand here, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmergencyContactBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // A root that is not a CardView fails with ClassCastException before any child is looked up.
      CardView cardLayout = (CardView) rootView;

      // The lookups follow a fixed order with id set just before each, so after a break id
      // identifies the first missing view. For example, if every view through edt_state exists but
      // edt_unit_number does not, id is R.id.edt_unit_number and the later views are never
      // searched.
      id = R.id.country_state;
      // Each result is cast to the declared type on assignment, so a child found under this id but
      // of another class throws ClassCastException rather than the missing-view error.
      CountryPostalCode countryState = ViewBindings.findChildViewById(rootView, id);
      if (countryState == null) {
        break missingId;
      }

      id = R.id.edt_city;
      CustomInputText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_state;
      CustomInputText edtState = ViewBindings.findChildViewById(rootView, id);
      if (edtState == null) {
        break missingId;
      }

      id = R.id.edt_unit_number;
      CustomInputText edtUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtUnitNumber == null) {
        break missingId;
      }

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

      id = R.id.iv_mapIcon;
      AppCompatImageView ivMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMapIcon == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_city_state;
      LinearLayout llCityState = ViewBindings.findChildViewById(rootView, id);
      if (llCityState == null) {
        break missingId;
      }

      id = R.id.ll_edt_city;
      LinearLayout llEdtCity = ViewBindings.findChildViewById(rootView, id);
      if (llEdtCity == null) {
        break missingId;
      }

      id = R.id.ll_edt_state;
      LinearLayout llEdtState = ViewBindings.findChildViewById(rootView, id);
      if (llEdtState == null) {
        break missingId;
      }

      id = R.id.rl_selected_address;
      RelativeLayout rlSelectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      PrimaryText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_power_by_google;
      PrimaryText tvPowerByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerByGoogle == null) {
        break missingId;
      }

      id = R.id.tv_selected_address;
      PrimaryText tvSelectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PrimaryText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUseCurrentLocation;
      PrimaryText tvUseCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCurrentLocation == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new LayoutEmergencyContactBinding((CardView) rootView, cardLayout, countryState,
          edtCity, edtState, edtUnitNumber, iv, ivEdit, ivMapIcon, llAddress, llCityState, llEdtCity,
          llEdtState, rlSelectedAddress, tvAddress, tvPowerByGoogle, tvSelectedAddress, tvTitle,
          tvUseCurrentLocation, view);
    }
    // Resolves the numeric id to its package:type/name string so the exception message names the
    // missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
