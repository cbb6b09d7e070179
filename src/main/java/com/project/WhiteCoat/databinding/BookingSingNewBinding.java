/*
 * Holds typed references to the views of the booking_sing_new layout, so callers can reach them
 * without their own lookups. Either inflate overload creates the layout from
 * R.layout.booking_sing_new and hands its root to bind. bind looks up twenty-five child views by
 * ID in a fixed order and passes them, with the root, to the private constructor. Every reference
 * is required: the first ID not found ends binding with a NullPointerException naming that ID, so
 * a partly filled binding is never returned. The root must be a FrameLayout, which getRoot then
 * exposes with that type.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.AppointmentTab;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

/**
 * Implements ViewBinding so code written against that interface can call getRoot. Every field is
 * final and set once in the constructor, so a binding always points at the view tree it was built
 * from.
 */
public final class BookingSingNewBinding implements ViewBinding {
  /**
   * The outer view of the inflated layout; it stays private and is exposed through getRoot with
   * its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppointmentTab atAppointment;

  @NonNull
  public final CardView cardView;

  /**
   * Despite its name this is a RecyclerView, so it shows nothing until the caller gives it an
   * adapter and a LayoutManager.
   */
  @NonNull
  public final RecyclerView gridView;

  /**
   * A leanback HorizontalGridView, which is a RecyclerView subclass that lays its items out in a
   * single row.
   */
  @NonNull
  public final HorizontalGridView gridviewAllService;

  @NonNull
  public final AppCompatImageView imvBanner;

  @NonNull
  public final AppCompatImageView imvGuide;

  @NonNull
  public final AppCompatImageView imvMarketing;

  @NonNull
  public final AppCompatImageView imvTooltip;

  @NonNull
  public final AppCompatImageView ivBannerSP;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final LinearLayout llAllServices;

  @NonNull
  public final LinearLayout llBannerSP;

  @NonNull
  public final LinearLayout llHorizontalView;

  @NonNull
  public final LinearLayout llItemView;

  @NonNull
  public final LinearLayout llMarketing;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final LinearLayout llOurService;

  @NonNull
  public final LinearLayout lnCdmpBanner;

  @NonNull
  public final LinearLayout lnLoginBenefit;

  @NonNull
  public final LinearLayout overlayMask;

  @NonNull
  public final RelativeLayout rlGuide;

  /**
   * tvCdmpDesc, tvLoginBenefit and tvNew have the project's PrimaryText type, while
   * tvPopularService is a plain TextView, so only the first three expose PrimaryText's own
   * methods.
   */
  @NonNull
  public final PrimaryText tvCdmpDesc;

  @NonNull
  public final PrimaryText tvLoginBenefit;

  @NonNull
  public final PrimaryText tvNew;

  @NonNull
  public final TextView tvPopularService;

  /**
   * Private, so bind is the only way to build an instance; it just stores views that bind has
   * already checked for null.
   */
  private BookingSingNewBinding(@NonNull FrameLayout rootView,
      @NonNull AppointmentTab atAppointment, @NonNull CardView cardView,
      @NonNull RecyclerView gridView, @NonNull HorizontalGridView gridviewAllService,
      @NonNull AppCompatImageView imvBanner, @NonNull AppCompatImageView imvGuide,
      @NonNull AppCompatImageView imvMarketing, @NonNull AppCompatImageView imvTooltip,
      @NonNull AppCompatImageView ivBannerSP, @NonNull RelativeLayout layout1,
      @NonNull LinearLayout llAllServices, @NonNull LinearLayout llBannerSP,
      @NonNull LinearLayout llHorizontalView, @NonNull LinearLayout llItemView,
      @NonNull LinearLayout llMarketing, @NonNull LinearLayout llNew,
      @NonNull LinearLayout llOurService, @NonNull LinearLayout lnCdmpBanner,
      @NonNull LinearLayout lnLoginBenefit, @NonNull LinearLayout overlayMask,
      @NonNull RelativeLayout rlGuide, @NonNull PrimaryText tvCdmpDesc,
      @NonNull PrimaryText tvLoginBenefit, @NonNull PrimaryText tvNew,
      @NonNull TextView tvPopularService) {
    this.rootView = rootView;
    this.atAppointment = atAppointment;
    this.cardView = cardView;
    this.gridView = gridView;
    this.gridviewAllService = gridviewAllService;
    this.imvBanner = imvBanner;
    this.imvGuide = imvGuide;
    this.imvMarketing = imvMarketing;
    this.imvTooltip = imvTooltip;
    this.ivBannerSP = ivBannerSP;
    this.layout1 = layout1;
    this.llAllServices = llAllServices;
    this.llBannerSP = llBannerSP;
    this.llHorizontalView = llHorizontalView;
    this.llItemView = llItemView;
    this.llMarketing = llMarketing;
    this.llNew = llNew;
    this.llOurService = llOurService;
    this.lnCdmpBanner = lnCdmpBanner;
    this.lnLoginBenefit = lnLoginBenefit;
    this.overlayMask = overlayMask;
    this.rlGuide = rlGuide;
    this.tvCdmpDesc = tvCdmpDesc;
    this.tvLoginBenefit = tvLoginBenefit;
    this.tvNew = tvNew;
    this.tvPopularService = tvPopularService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingSingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingSingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so its LayoutParams type is used for the
    // root's layout_* attributes while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.booking_sing_new, parent, false);
    if (attachToParent) {
      // addView places the root after the parent's existing children, and bind then runs on the
      // attached root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingSingNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up. When a lookup returns null and break leaves this
    // labelled block, the code after the block therefore knows which view was missing.
    missingId: {
      id = R.id.at_appointment;
      // findChildViewById searches the views inside rootView, and a null result means no view
      // there has this ID. A view that has the ID but a different type would fail with
      // ClassCastException at this assignment instead.
      AppointmentTab atAppointment = ViewBindings.findChildViewById(rootView, id);
      if (atAppointment == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.gridView;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.gridview_all_service;
      HorizontalGridView gridviewAllService = ViewBindings.findChildViewById(rootView, id);
      if (gridviewAllService == null) {
        break missingId;
      }

      id = R.id.imv_banner;
      AppCompatImageView imvBanner = ViewBindings.findChildViewById(rootView, id);
      if (imvBanner == null) {
        break missingId;
      }

      id = R.id.imv_guide;
      AppCompatImageView imvGuide = ViewBindings.findChildViewById(rootView, id);
      if (imvGuide == null) {
        break missingId;
      }

      id = R.id.imv_marketing;
      AppCompatImageView imvMarketing = ViewBindings.findChildViewById(rootView, id);
      if (imvMarketing == null) {
        break missingId;
      }

      id = R.id.imv_tooltip;
      AppCompatImageView imvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (imvTooltip == null) {
        break missingId;
      }

      id = R.id.iv_bannerSP;
      AppCompatImageView ivBannerSP = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerSP == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.ll_all_services;
      LinearLayout llAllServices = ViewBindings.findChildViewById(rootView, id);
      if (llAllServices == null) {
        break missingId;
      }

      id = R.id.ll_bannerSP;
      LinearLayout llBannerSP = ViewBindings.findChildViewById(rootView, id);
      if (llBannerSP == null) {
        break missingId;
      }

      id = R.id.ll_horizontalView;
      LinearLayout llHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalView == null) {
        break missingId;
      }

      id = R.id.ll_itemView;
      LinearLayout llItemView = ViewBindings.findChildViewById(rootView, id);
      if (llItemView == null) {
        break missingId;
      }

      id = R.id.ll_marketing;
      LinearLayout llMarketing = ViewBindings.findChildViewById(rootView, id);
      if (llMarketing == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_ourService;
      LinearLayout llOurService = ViewBindings.findChildViewById(rootView, id);
      if (llOurService == null) {
        break missingId;
      }

      id = R.id.ln_cdmp_banner;
      LinearLayout lnCdmpBanner = ViewBindings.findChildViewById(rootView, id);
      if (lnCdmpBanner == null) {
        break missingId;
      }

      id = R.id.ln_loginBenefit;
      LinearLayout lnLoginBenefit = ViewBindings.findChildViewById(rootView, id);
      if (lnLoginBenefit == null) {
        break missingId;
      }

      id = R.id.overlay_mask;
      LinearLayout overlayMask = ViewBindings.findChildViewById(rootView, id);
      if (overlayMask == null) {
        break missingId;
      }

      id = R.id.rl_guide;
      RelativeLayout rlGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.tv_cdmp_desc;
      PrimaryText tvCdmpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCdmpDesc == null) {
        break missingId;
      }

      id = R.id.tv_loginBenefit;
      PrimaryText tvLoginBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBenefit == null) {
        break missingId;
      }

      id = R.id.tv_New;
      PrimaryText tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_popular_service;
      TextView tvPopularService = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularService == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. rootView is cast only here, so a root
      // that is not a FrameLayout fails with ClassCastException even after every child was found.
      return new BookingSingNewBinding((FrameLayout) rootView, atAppointment, cardView, gridView,
          gridviewAllService, imvBanner, imvGuide, imvMarketing, imvTooltip, ivBannerSP, layout1,
          llAllServices, llBannerSP, llHorizontalView, llItemView, llMarketing, llNew,
          llOurService, lnCdmpBanner, lnLoginBenefit, overlayMask, rlGuide, tvCdmpDesc,
          tvLoginBenefit, tvNew, tvPopularService);
    }
    // Example: if every view up to ll_itemView is found but ll_marketing is not, id still holds
    // R.id.ll_marketing, and the message ends with its full resource name, of the form
    // package:id/ll_marketing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull return type true; a view from a
    // different layout gets this exception rather than a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
