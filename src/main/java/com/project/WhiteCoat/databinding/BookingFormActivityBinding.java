/*
 * Wraps the booking_form_activity layout, rooted in a RelativeLayout, and exposes ten children: a
 * nested app-bar binding, a continue button, its container, four selection views, two PrimaryText
 * views and a plain View. inflate creates the hierarchy and funnels it through bind, and bind can
 * also wrap a hierarchy created elsewhere. bind resolves every id in turn and throws
 * NullPointerException naming the first missing id, so a returned instance never holds a null
 * field. The app bar is the only child wrapped in a binding of its own rather than stored as a raw
 * view.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.booking.get_started.form_component.SelectCoverageView;
import com.project.WhiteCoat.presentation.activities.booking.get_started.form_component.SelectEmergencyView;
import com.project.WhiteCoat.presentation.activities.booking.get_started.form_component.SelectProfileView;
import com.project.WhiteCoat.presentation.activities.booking.get_started.form_component.SelectPromoCodeView;
import com.project.WhiteCoat.presentation.custom_view.PrimaryButtonNew;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

public final class BookingFormActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding for the included app bar, not the included View itself, so its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutAppBarBinding appBar;

  @NonNull
  public final PrimaryButtonNew btnContinue;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final SelectCoverageView selectCoverageView;

  @NonNull
  public final SelectEmergencyView selectEmergencyView;

  @NonNull
  public final SelectProfileView selectProfileView;

  @NonNull
  public final SelectPromoCodeView selectPromoCodeView;

  @NonNull
  public final PrimaryText tvConsultType;

  @NonNull
  public final PrimaryText tvPlatformType;

  /**
   * Typed only as View, so nothing beyond the base View methods is available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which supplies each argument once its lookup has
   * succeeded.
   */
  private BookingFormActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAppBarBinding appBar, @NonNull PrimaryButtonNew btnContinue,
      @NonNull RelativeLayout buttonLayout, @NonNull SelectCoverageView selectCoverageView,
      @NonNull SelectEmergencyView selectEmergencyView,
      @NonNull SelectProfileView selectProfileView,
      @NonNull SelectPromoCodeView selectPromoCodeView, @NonNull PrimaryText tvConsultType,
      @NonNull PrimaryText tvPlatformType, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnContinue = btnContinue;
    this.buttonLayout = buttonLayout;
    this.selectCoverageView = selectCoverageView;
    this.selectEmergencyView = selectEmergencyView;
    this.selectProfileView = selectProfileView;
    this.selectPromoCodeView = selectPromoCodeView;
    this.tvConsultType = tvConsultType;
    this.tvPlatformType = tvPlatformType;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingFormActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingFormActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and makes it return the inflated root rather than
    // parent; parent still provides layout params.
    View root = inflater.inflate(R.layout.booking_form_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the single-argument inflate passes null with attachToParent
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFormActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Ids are checked in the same order as the constructor parameters; the first lookup that
    // yields null jumps past the return, with id identifying that lookup.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app-bar root is found as a plain View and then wrapped by LayoutAppBarBinding.bind,
      // which runs before the remaining ids are checked.
      LayoutAppBarBinding binding_appBar = LayoutAppBarBinding.bind(appBar);

      id = R.id.btnContinue;
      PrimaryButtonNew btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.selectCoverageView;
      SelectCoverageView selectCoverageView = ViewBindings.findChildViewById(rootView, id);
      if (selectCoverageView == null) {
        break missingId;
      }

      id = R.id.selectEmergencyView;
      SelectEmergencyView selectEmergencyView = ViewBindings.findChildViewById(rootView, id);
      if (selectEmergencyView == null) {
        break missingId;
      }

      id = R.id.selectProfileView;
      SelectProfileView selectProfileView = ViewBindings.findChildViewById(rootView, id);
      if (selectProfileView == null) {
        break missingId;
      }

      id = R.id.selectPromoCodeView;
      SelectPromoCodeView selectPromoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (selectPromoCodeView == null) {
        break missingId;
      }

      id = R.id.tv_consult_type;
      PrimaryText tvConsultType = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultType == null) {
        break missingId;
      }

      id = R.id.tv_platform_type;
      PrimaryText tvPlatformType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // passed to bind is not a RelativeLayout.
      return new BookingFormActivityBinding((RelativeLayout) rootView, binding_appBar, btnContinue,
          buttonLayout, selectCoverageView, selectEmergencyView, selectProfileView,
          selectPromoCodeView, tvConsultType, tvPlatformType, view);
    }
    // Example: with both btnContinue and view missing, id was last set to btnContinue, so the
    // message names that resource and view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
