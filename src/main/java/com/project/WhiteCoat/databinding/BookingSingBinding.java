/*
 * Wraps the booking_sing layout, whose root is a ScrollView, and exposes fifteen typed children:
 * an appointment tab, four HomeItemView entries, three image views, three PrimaryText labels, a
 * plain TextView, two LinearLayouts and a RelativeLayout. inflate builds the hierarchy and always
 * ends in bind, and bind may also be called on a hierarchy built elsewhere. bind resolves the
 * fifteen ids one after another and throws NullPointerException naming the first that is absent,
 * so it never returns a binding with a null child.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.AppointmentTab;
import com.project.WhiteCoat.presentation.custom_view.HomeItemView;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

public final class BookingSingBinding implements ViewBinding {
  /**
   * A ScrollView can host only one direct child, so every field below is that child or lies inside
   * it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppointmentTab atAppointment;

  @NonNull
  public final HomeItemView homeGp;

  @NonNull
  public final HomeItemView homePaediatrician;

  @NonNull
  public final HomeItemView homePsychologist;

  @NonNull
  public final HomeItemView homeSupervisedArt;

  @NonNull
  public final AppCompatImageView imvGuide;

  @NonNull
  public final AppCompatImageView imvMarketing;

  @NonNull
  public final AppCompatImageView imvTooltip;

  @NonNull
  public final PrimaryText lblTitle;

  @NonNull
  public final LinearLayout llMarketing;

  @NonNull
  public final LinearLayout lnCdmpBanner;

  @NonNull
  public final RelativeLayout rlGuide;

  /**
   * Typed as a plain TextView, unlike the PrimaryText fields, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final PrimaryText tvBelow;

  @NonNull
  public final PrimaryText tvCdmpDesc;

  /**
   * Private; bind is the only caller and passes the fifteen views in declaration order.
   */
  private BookingSingBinding(@NonNull ScrollView rootView, @NonNull AppointmentTab atAppointment,
      @NonNull HomeItemView homeGp, @NonNull HomeItemView homePaediatrician,
      @NonNull HomeItemView homePsychologist, @NonNull HomeItemView homeSupervisedArt,
      @NonNull AppCompatImageView imvGuide, @NonNull AppCompatImageView imvMarketing,
      @NonNull AppCompatImageView imvTooltip, @NonNull PrimaryText lblTitle,
      @NonNull LinearLayout llMarketing, @NonNull LinearLayout lnCdmpBanner,
      @NonNull RelativeLayout rlGuide, @NonNull TextView tvAccountName,
      @NonNull PrimaryText tvBelow, @NonNull PrimaryText tvCdmpDesc) {
    this.rootView = rootView;
    this.atAppointment = atAppointment;
    this.homeGp = homeGp;
    this.homePaediatrician = homePaediatrician;
    this.homePsychologist = homePsychologist;
    this.homeSupervisedArt = homeSupervisedArt;
    this.imvGuide = imvGuide;
    this.imvMarketing = imvMarketing;
    this.imvTooltip = imvTooltip;
    this.lblTitle = lblTitle;
    this.llMarketing = llMarketing;
    this.lnCdmpBanner = lnCdmpBanner;
    this.rlGuide = rlGuide;
    this.tvAccountName = tvAccountName;
    this.tvBelow = tvBelow;
    this.tvCdmpDesc = tvCdmpDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingSingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingSingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater so it returns the ScrollView root, not
    // parent; parent still shapes the layout params.
    View root = inflater.inflate(R.layout.booking_sing, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingSingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
    // returns null if rootView is not a ViewGroup; in that case the first id checked is reported
    // missing.
    missingId: {
      id = R.id.at_appointment;
      AppointmentTab atAppointment = ViewBindings.findChildViewById(rootView, id);
      if (atAppointment == null) {
        break missingId;
      }

      // The four HomeItemView lookups follow the field order, so a missing home_gp is reported
      // even if later entries are also absent.
      id = R.id.home_gp;
      HomeItemView homeGp = ViewBindings.findChildViewById(rootView, id);
      if (homeGp == null) {
        break missingId;
      }

      id = R.id.home_paediatrician;
      HomeItemView homePaediatrician = ViewBindings.findChildViewById(rootView, id);
      if (homePaediatrician == null) {
        break missingId;
      }

      id = R.id.home_psychologist;
      HomeItemView homePsychologist = ViewBindings.findChildViewById(rootView, id);
      if (homePsychologist == null) {
        break missingId;
      }

      id = R.id.home_supervised_art;
      HomeItemView homeSupervisedArt = ViewBindings.findChildViewById(rootView, id);
      if (homeSupervisedArt == null) {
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

      id = R.id.lblTitle;
      PrimaryText lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.ll_marketing;
      LinearLayout llMarketing = ViewBindings.findChildViewById(rootView, id);
      if (llMarketing == null) {
        break missingId;
      }

      id = R.id.ln_cdmp_banner;
      LinearLayout lnCdmpBanner = ViewBindings.findChildViewById(rootView, id);
      if (lnCdmpBanner == null) {
        break missingId;
      }

      id = R.id.rl_guide;
      RelativeLayout rlGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_below;
      PrimaryText tvBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvBelow == null) {
        break missingId;
      }

      id = R.id.tv_cdmp_desc;
      PrimaryText tvCdmpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCdmpDesc == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null; the cast fails with ClassCastException
      // unless the root is a ScrollView.
      return new BookingSingBinding((ScrollView) rootView, atAppointment, homeGp, homePaediatrician,
          homePsychologist, homeSupervisedArt, imvGuide, imvMarketing, imvTooltip, lblTitle,
          llMarketing, lnCdmpBanner, rlGuide, tvAccountName, tvBelow, tvCdmpDesc);
    }
    // Example: if imv_tooltip is the only missing view, the seven ids before it resolve, id is set
    // to imv_tooltip, and getResourceName turns it into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
