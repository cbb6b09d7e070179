/*
 * Binds the views of the fragment_more_layout layout to typed fields so callers reach them without
 * repeated lookups. Both inflate methods inflate that layout and hand its root to bind. bind looks
 * up each required id under the root in a fixed order and builds an instance through the private
 * constructor only when every one is found. The first absent id stops the search and is thrown as
 * a NullPointerException naming that id's resource name. Instances hold plain view references and
 * no other state, so the fields reflect whatever callers later do to those views.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.presentation.custom_view.ProfileItemView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and non-null once an instance exists, because bind is the only
 * caller of the private constructor and it never constructs while any lookup returned null.
 */
public final class FragmentMoreLayoutBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and reached only through getRoot; bind casts it to
   * ScrollView, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PrimaryText accountSetting;

  @NonNull
  public final View dividerAbout;

  /**
   * CircleImageView comes from the de.hdodenhof library; typing the field with it lets callers use
   * that class's API without a cast.
   */
  @NonNull
  public final CircleImageView imgPhoto;

  @NonNull
  public final RelativeLayout imgPhotoLayout;

  @NonNull
  public final PrimaryText lblRecipientName;

  /**
   * This is the only field typed as a plain TextView, while the text fields around it are
   * PrimaryText, so calls specific to PrimaryText are not available on this one.
   */
  @NonNull
  public final TextView lblVersion;

  @NonNull
  public final PrimaryText legal;

  /**
   * The four line_pf_* views and the other plain View fields are held only as View, so only base
   * View calls such as setVisibility apply without a cast.
   */
  @NonNull
  public final View linePfAppointment;

  @NonNull
  public final View linePfHealthPlan;

  @NonNull
  public final View linePfLabResult;

  @NonNull
  public final View linePfPaymentMethod;

  @NonNull
  public final LinearLayout llProfileView;

  @NonNull
  public final LinearLayout llayoutAccountSetting;

  @NonNull
  public final LinearLayout llayoutMedicalInfo;

  @NonNull
  public final PrimaryText medicalInfoTitle;

  @NonNull
  public final ProfileItemView pfAbout;

  @NonNull
  public final ProfileItemView pfAddressBooks;

  @NonNull
  public final ProfileItemView pfAppointment;

  @NonNull
  public final ProfileItemView pfCitiFamilyProgramme;

  @NonNull
  public final ProfileItemView pfContactUs;

  @NonNull
  public final ProfileItemView pfDrugAllergies;

  @NonNull
  public final ProfileItemView pfEmailPassword;

  @NonNull
  public final ProfileItemView pfFamilyInfo;

  @NonNull
  public final ProfileItemView pfHealthPlan;

  @NonNull
  public final ProfileItemView pfLabResult;

  /**
   * The pf prefix does not decide the type: pfLogin and pfLogout are PrimaryText, while the other
   * sixteen pf fields are ProfileItemView.
   */
  @NonNull
  public final PrimaryText pfLogin;

  @NonNull
  public final PrimaryText pfLogout;

  @NonNull
  public final ProfileItemView pfPaymentMethod;

  @NonNull
  public final ProfileItemView pfPersonalInfo;

  @NonNull
  public final ProfileItemView pfPrivacy;

  @NonNull
  public final ProfileItemView pfReminders;

  @NonNull
  public final ProfileItemView pfTermService;

  @NonNull
  public final ProfileItemView pfTextAboutUs;

  @NonNull
  public final LinearLayout profileLinearlayout;

  @NonNull
  public final RelativeLayout rlStayLoginSwitchLayout;

  @NonNull
  public final RelativeLayout rlSwitchLayout;

  @NonNull
  public final PrimaryText support;

  /**
   * Both switches are exposed as SwitchCompat so callers can read checked state and set listeners
   * directly; the binding itself sets no listener or state.
   */
  @NonNull
  public final SwitchCompat swOnOff;

  @NonNull
  public final SwitchCompat swStayLoginOnOff;

  @NonNull
  public final PrimaryText tvFinger;

  @NonNull
  public final PrimaryText tvStayLogin;

  @NonNull
  public final PrimaryText tvViewECard;

  @NonNull
  public final View viewCityFamily;

  @NonNull
  public final View viewPaymentLine;

  /**
   * The constructor is private, so instances come only from bind; it stores each reference as
   * given and does no checking of its own, relying on bind to pass non-null views.
   */
  private FragmentMoreLayoutBinding(@NonNull ScrollView rootView,
      @NonNull PrimaryText accountSetting, @NonNull View dividerAbout,
      @NonNull CircleImageView imgPhoto, @NonNull RelativeLayout imgPhotoLayout,
      @NonNull PrimaryText lblRecipientName, @NonNull TextView lblVersion, @NonNull PrimaryText legal,
      @NonNull View linePfAppointment, @NonNull View linePfHealthPlan,
      @NonNull View linePfLabResult, @NonNull View linePfPaymentMethod,
      @NonNull LinearLayout llProfileView, @NonNull LinearLayout llayoutAccountSetting,
      @NonNull LinearLayout llayoutMedicalInfo, @NonNull PrimaryText medicalInfoTitle,
      @NonNull ProfileItemView pfAbout, @NonNull ProfileItemView pfAddressBooks,
      @NonNull ProfileItemView pfAppointment, @NonNull ProfileItemView pfCitiFamilyProgramme,
      @NonNull ProfileItemView pfContactUs, @NonNull ProfileItemView pfDrugAllergies,
      @NonNull ProfileItemView pfEmailPassword, @NonNull ProfileItemView pfFamilyInfo,
      @NonNull ProfileItemView pfHealthPlan, @NonNull ProfileItemView pfLabResult,
      @NonNull PrimaryText pfLogin, @NonNull PrimaryText pfLogout,
      @NonNull ProfileItemView pfPaymentMethod, @NonNull ProfileItemView pfPersonalInfo,
      @NonNull ProfileItemView pfPrivacy, @NonNull ProfileItemView pfReminders,
      @NonNull ProfileItemView pfTermService, @NonNull ProfileItemView pfTextAboutUs,
      @NonNull LinearLayout profileLinearlayout,
      @NonNull RelativeLayout rlStayLoginSwitchLayout, @NonNull RelativeLayout rlSwitchLayout,
      @NonNull PrimaryText support, @NonNull SwitchCompat swOnOff,
      @NonNull SwitchCompat swStayLoginOnOff, @NonNull PrimaryText tvFinger,
      @NonNull PrimaryText tvStayLogin, @NonNull PrimaryText tvViewECard,
      @NonNull View viewCityFamily, @NonNull View viewPaymentLine) {
    this.rootView = rootView;
    this.accountSetting = accountSetting;
    this.dividerAbout = dividerAbout;
    this.imgPhoto = imgPhoto;
    this.imgPhotoLayout = imgPhotoLayout;
    this.lblRecipientName = lblRecipientName;
    this.lblVersion = lblVersion;
    this.legal = legal;
    this.linePfAppointment = linePfAppointment;
    this.linePfHealthPlan = linePfHealthPlan;
    this.linePfLabResult = linePfLabResult;
    this.linePfPaymentMethod = linePfPaymentMethod;
    this.llProfileView = llProfileView;
    this.llayoutAccountSetting = llayoutAccountSetting;
    this.llayoutMedicalInfo = llayoutMedicalInfo;
    this.medicalInfoTitle = medicalInfoTitle;
    this.pfAbout = pfAbout;
    this.pfAddressBooks = pfAddressBooks;
    this.pfAppointment = pfAppointment;
    this.pfCitiFamilyProgramme = pfCitiFamilyProgramme;
    this.pfContactUs = pfContactUs;
    this.pfDrugAllergies = pfDrugAllergies;
    this.pfEmailPassword = pfEmailPassword;
    this.pfFamilyInfo = pfFamilyInfo;
    this.pfHealthPlan = pfHealthPlan;
    this.pfLabResult = pfLabResult;
    this.pfLogin = pfLogin;
    this.pfLogout = pfLogout;
    this.pfPaymentMethod = pfPaymentMethod;
    this.pfPersonalInfo = pfPersonalInfo;
    this.pfPrivacy = pfPrivacy;
    this.pfReminders = pfReminders;
    this.pfTermService = pfTermService;
    this.pfTextAboutUs = pfTextAboutUs;
    this.profileLinearlayout = profileLinearlayout;
    this.rlStayLoginSwitchLayout = rlStayLoginSwitchLayout;
    this.rlSwitchLayout = rlSwitchLayout;
    this.support = support;
    this.swOnOff = swOnOff;
    this.swStayLoginOnOff = swStayLoginOnOff;
    this.tvFinger = tvFinger;
    this.tvStayLogin = tvStayLogin;
    this.tvViewECard = tvViewECard;
    this.viewCityFamily = viewCityFamily;
    this.viewPaymentLine = viewPaymentLine;
  }

  /**
   * Returns the same view that was passed to bind, narrowed from the View return type of the
   * ViewBinding interface so callers get a ScrollView without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without layout params from any container and is not
   * attached, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. Passing parent still lets
    // the inflater build the root's layout params from it. Attaching is done separately below so
    // that the view handed to bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_more_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; when it is false,
    // parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws for a missing view, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * bind works on any already-inflated ScrollView holding every required id, not only one from
   * inflate. Lookups run in field order and stop at the first miss, so if both imgPhoto and legal
   * are absent, only imgPhoto is reported.
   */
  @NonNull
  public static FragmentMoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup because the error path below reads it after the break;
      // setting it after a lookup would report the previous id instead of the missing one.
      id = R.id.accountSetting;
      // findChildViewById searches the views beneath rootView and returns its result through a
      // generic type, so a view with this id but a different class fails here with
      // ClassCastException rather than NullPointerException.
      PrimaryText accountSetting = ViewBindings.findChildViewById(rootView, id);
      if (accountSetting == null) {
        break missingId;
      }

      // Field names come from ids by dropping each underscore and capitalising the letter after
      // it, so divider_about becomes dividerAbout, and an id already in camel case such as
      // imgPhoto stays unchanged.
      id = R.id.divider_about;
      View dividerAbout = ViewBindings.findChildViewById(rootView, id);
      if (dividerAbout == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      CircleImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.imgPhotoLayout;
      RelativeLayout imgPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoLayout == null) {
        break missingId;
      }

      id = R.id.lblRecipientName;
      PrimaryText lblRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (lblRecipientName == null) {
        break missingId;
      }

      id = R.id.lblVersion;
      TextView lblVersion = ViewBindings.findChildViewById(rootView, id);
      if (lblVersion == null) {
        break missingId;
      }

      id = R.id.legal;
      PrimaryText legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.line_pf_appointment;
      View linePfAppointment = ViewBindings.findChildViewById(rootView, id);
      if (linePfAppointment == null) {
        break missingId;
      }

      id = R.id.line_pf_health_plan;
      View linePfHealthPlan = ViewBindings.findChildViewById(rootView, id);
      if (linePfHealthPlan == null) {
        break missingId;
      }

      id = R.id.line_pf_lab_result;
      View linePfLabResult = ViewBindings.findChildViewById(rootView, id);
      if (linePfLabResult == null) {
        break missingId;
      }

      id = R.id.line_pf_payment_method;
      View linePfPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (linePfPaymentMethod == null) {
        break missingId;
      }

      // Mixed ids follow the same rule: ll_profileView gives llProfileView, and
      // llayout_medicalInfo below gives llayoutMedicalInfo.
      id = R.id.ll_profileView;
      LinearLayout llProfileView = ViewBindings.findChildViewById(rootView, id);
      if (llProfileView == null) {
        break missingId;
      }

      id = R.id.llayout_accountSetting;
      LinearLayout llayoutAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (llayoutAccountSetting == null) {
        break missingId;
      }

      id = R.id.llayout_medicalInfo;
      LinearLayout llayoutMedicalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llayoutMedicalInfo == null) {
        break missingId;
      }

      id = R.id.medicalInfoTitle;
      PrimaryText medicalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicalInfoTitle == null) {
        break missingId;
      }

      id = R.id.pf_about;
      ProfileItemView pfAbout = ViewBindings.findChildViewById(rootView, id);
      if (pfAbout == null) {
        break missingId;
      }

      id = R.id.pf_address_books;
      ProfileItemView pfAddressBooks = ViewBindings.findChildViewById(rootView, id);
      if (pfAddressBooks == null) {
        break missingId;
      }

      id = R.id.pf_appointment;
      ProfileItemView pfAppointment = ViewBindings.findChildViewById(rootView, id);
      if (pfAppointment == null) {
        break missingId;
      }

      id = R.id.pf_citi_family_programme;
      ProfileItemView pfCitiFamilyProgramme = ViewBindings.findChildViewById(rootView, id);
      if (pfCitiFamilyProgramme == null) {
        break missingId;
      }

      id = R.id.pf_contactUs;
      ProfileItemView pfContactUs = ViewBindings.findChildViewById(rootView, id);
      if (pfContactUs == null) {
        break missingId;
      }

      id = R.id.pf_drug_allergies;
      ProfileItemView pfDrugAllergies = ViewBindings.findChildViewById(rootView, id);
      if (pfDrugAllergies == null) {
        break missingId;
      }

      id = R.id.pf_email_password;
      ProfileItemView pfEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (pfEmailPassword == null) {
        break missingId;
      }

      id = R.id.pf_family_info;
      ProfileItemView pfFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (pfFamilyInfo == null) {
        break missingId;
      }

      id = R.id.pf_health_plan;
      ProfileItemView pfHealthPlan = ViewBindings.findChildViewById(rootView, id);
      if (pfHealthPlan == null) {
        break missingId;
      }

      id = R.id.pf_lab_result;
      ProfileItemView pfLabResult = ViewBindings.findChildViewById(rootView, id);
      if (pfLabResult == null) {
        break missingId;
      }

      id = R.id.pf_login;
      PrimaryText pfLogin = ViewBindings.findChildViewById(rootView, id);
      if (pfLogin == null) {
        break missingId;
      }

      id = R.id.pf_logout;
      PrimaryText pfLogout = ViewBindings.findChildViewById(rootView, id);
      if (pfLogout == null) {
        break missingId;
      }

      id = R.id.pf_payment_method;
      ProfileItemView pfPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (pfPaymentMethod == null) {
        break missingId;
      }

      id = R.id.pf_personal_info;
      ProfileItemView pfPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (pfPersonalInfo == null) {
        break missingId;
      }

      id = R.id.pf_privacy;
      ProfileItemView pfPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (pfPrivacy == null) {
        break missingId;
      }

      id = R.id.pf_reminders;
      ProfileItemView pfReminders = ViewBindings.findChildViewById(rootView, id);
      if (pfReminders == null) {
        break missingId;
      }

      id = R.id.pf_termService;
      ProfileItemView pfTermService = ViewBindings.findChildViewById(rootView, id);
      if (pfTermService == null) {
        break missingId;
      }

      id = R.id.pf_text_about_us;
      ProfileItemView pfTextAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (pfTextAboutUs == null) {
        break missingId;
      }

      id = R.id.profile_linearlayout;
      LinearLayout profileLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLinearlayout == null) {
        break missingId;
      }

      id = R.id.rl_stay_login_switch_layout;
      RelativeLayout rlStayLoginSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlStayLoginSwitchLayout == null) {
        break missingId;
      }

      id = R.id.rl_switch_layout;
      RelativeLayout rlSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchLayout == null) {
        break missingId;
      }

      id = R.id.support;
      PrimaryText support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      // Each switch is required, so a layout that lacks either one cannot be bound at all, instead
      // of leaving that field null.
      id = R.id.sw_on_off;
      SwitchCompat swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.sw_stay_login_on_off;
      SwitchCompat swStayLoginOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swStayLoginOnOff == null) {
        break missingId;
      }

      id = R.id.tv_finger;
      PrimaryText tvFinger = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger == null) {
        break missingId;
      }

      id = R.id.tv_stay_login;
      PrimaryText tvStayLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvStayLogin == null) {
        break missingId;
      }

      id = R.id.tv_view_e_card;
      PrimaryText tvViewECard = ViewBindings.findChildViewById(rootView, id);
      if (tvViewECard == null) {
        break missingId;
      }

      id = R.id.view_city_family;
      View viewCityFamily = ViewBindings.findChildViewById(rootView, id);
      if (viewCityFamily == null) {
        break missingId;
      }

      // This is the last of 44 lookups; reaching the return below means all of them found a view.
      id = R.id.viewPaymentLine;
      View viewPaymentLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentLine == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup, so when ids are also missing, the
      // missing id is reported before any wrong root type.
      return new FragmentMoreLayoutBinding((ScrollView) rootView, accountSetting, dividerAbout,
          imgPhoto, imgPhotoLayout, lblRecipientName, lblVersion, legal, linePfAppointment,
          linePfHealthPlan, linePfLabResult, linePfPaymentMethod, llProfileView,
          llayoutAccountSetting, llayoutMedicalInfo, medicalInfoTitle, pfAbout, pfAddressBooks,
          pfAppointment, pfCitiFamilyProgramme, pfContactUs, pfDrugAllergies, pfEmailPassword,
          pfFamilyInfo, pfHealthPlan, pfLabResult, pfLogin, pfLogout, pfPaymentMethod,
          pfPersonalInfo, pfPrivacy, pfReminders, pfTermService, pfTextAboutUs, profileLinearlayout,
          rlStayLoginSwitchLayout, rlSwitchLayout, support, swOnOff, swStayLoginOnOff, tvFinger,
          tvStayLogin, tvViewECard, viewCityFamily, viewPaymentLine);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the view by its XML id, for example ending in id/accountSetting.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
