/*
 * Holds typed references to the child views of the personal_info_new_layout resource, so screen
 * code reads them as fields instead of looking each one up itself. Control runs from inflate to
 * bind to the private constructor: inflate builds the view tree from the layout, bind looks up
 * each required child by its R.id in a fixed order, and the constructor stores the found views in
 * final public fields. The lookup either finds every view and returns a complete binding, or stops
 * at the first absent one and throws a NullPointerException naming that ID. getRoot returns the
 * RelativeLayout the tree was bound from, which callers place on screen.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.CustomEditView;
import com.project.WhiteCoat.presentation.custom_view.DropdownInputView;
import com.project.WhiteCoat.presentation.custom_view.IdentificationView;
import com.project.WhiteCoat.presentation.custom_view.PrimaryButtonNew;

public final class PersonalInfoNewLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot; it is the same object
   * bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and is set exactly once, in the constructor. bind calls that
   * constructor only after each lookup has returned non-null, so code holding a binding never
   * needs to null-check these fields.
   */
  @NonNull
  public final PrimaryButtonNew btnUpdate;

  @NonNull
  public final DropdownInputView countryPicker;

  /**
   * Layout containers such as this one are bound just like the inputs inside them. Callers can
   * therefore show, hide or rearrange a whole group through one field.
   */
  @NonNull
  public final RelativeLayout coverNRICLayout;

  @NonNull
  public final DropdownInputView dependantRelationshipView;

  @NonNull
  public final RelativeLayout dobLayout;

  @NonNull
  public final RelativeLayout dobwholeLayout;

  @NonNull
  public final RelativeLayout emergencyContactRelationshipLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout homeAddressLayout;

  @NonNull
  public final IdentificationView identificationView;

  @NonNull
  public final ImageView imgCountryFlag;

  @NonNull
  public final ImageView imgDOB;

  @NonNull
  public final ImageView imgECountryFlag;

  @NonNull
  public final DropdownInputView languagePicker;

  @NonNull
  public final TextView lblChooseFemale;

  @NonNull
  public final TextView lblChooseMale;

  @NonNull
  public final TextView lblCountryCode;

  @NonNull
  public final TextView lblDOB;

  @NonNull
  public final TextView lblECountryCode;

  @NonNull
  public final TextView lblHomeAddress;

  @NonNull
  public final TextView lblOfficeAddress;

  @NonNull
  public final TextView lblTextAddress;

  @NonNull
  public final TextView lblTextDOB;

  @NonNull
  public final TextView lblTextEFirstName;

  @NonNull
  public final TextView lblTextEPhoneNo;

  @NonNull
  public final TextView lblTextEmail;

  @NonNull
  public final TextView lblTextFirstName;

  @NonNull
  public final TextView lblTextNRIC;

  @NonNull
  public final TextView lblTextOfficeAddress;

  @NonNull
  public final TextView lblTextPhoneNo;

  @NonNull
  public final TextView lblTextRelationship;

  @NonNull
  public final TextView lblVerifyNRIC;

  @NonNull
  public final RelativeLayout officeAddressLayout;

  @NonNull
  public final LinearLayout phoneELayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final RelativeLayout rlPhoneLayout;

  @NonNull
  public final RelativeLayout rlPhoneNumber;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The tv…Required text views and the view… views further down are stored like every other field.
   * Nothing in this class sets their text or visibility, so any change to them is made by the code
   * that holds the binding.
   */
  @NonNull
  public final TextView tvDobRequired;

  @NonNull
  public final TextView tvEmergencyFirstNameRequired;

  @NonNull
  public final TextView tvEmergencyPhRequired;

  @NonNull
  public final TextView tvNameRequired;

  @NonNull
  public final TextView tvNricRequired;

  @NonNull
  public final TextView tvPatientEmailRequired;

  @NonNull
  public final TextView tvPhoneRequired;

  /**
   * The CustomEditView fields are typed to that class, and bind casts each lookup result to it. A
   * view of another class placed under one of these IDs makes bind throw rather than storing it.
   */
  @NonNull
  public final CustomEditView txtEmergencyFirstName;

  @NonNull
  public final CustomEditView txtEmergencyPhone;

  @NonNull
  public final CustomEditView txtFirstName;

  @NonNull
  public final CustomEditView txtNRIC;

  @NonNull
  public final CustomEditView txtPatientEmail;

  @NonNull
  public final CustomEditView txtPhone;

  @NonNull
  public final View viewDob;

  @NonNull
  public final View viewEmail;

  @NonNull
  public final View viewEmergencyName;

  @NonNull
  public final View viewEmergencyPhone;

  @NonNull
  public final View viewMobile;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewNric;

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional and many share
   * a type, such as the TextViews. Swapping two of them at the call in bind still compiles but
   * silently binds the wrong views, so the parameter order here and the argument order there must
   * stay in step.
   */
  private PersonalInfoNewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PrimaryButtonNew btnUpdate, @NonNull DropdownInputView countryPicker,
      @NonNull RelativeLayout coverNRICLayout, @NonNull DropdownInputView dependantRelationshipView,
      @NonNull RelativeLayout dobLayout, @NonNull RelativeLayout dobwholeLayout,
      @NonNull RelativeLayout emergencyContactRelationshipLayout,
      @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout homeAddressLayout,
      @NonNull IdentificationView identificationView, @NonNull ImageView imgCountryFlag,
      @NonNull ImageView imgDOB, @NonNull ImageView imgECountryFlag,
      @NonNull DropdownInputView languagePicker, @NonNull TextView lblChooseFemale,
      @NonNull TextView lblChooseMale, @NonNull TextView lblCountryCode, @NonNull TextView lblDOB,
      @NonNull TextView lblECountryCode, @NonNull TextView lblHomeAddress,
      @NonNull TextView lblOfficeAddress, @NonNull TextView lblTextAddress,
      @NonNull TextView lblTextDOB, @NonNull TextView lblTextEFirstName,
      @NonNull TextView lblTextEPhoneNo, @NonNull TextView lblTextEmail,
      @NonNull TextView lblTextFirstName, @NonNull TextView lblTextNRIC,
      @NonNull TextView lblTextOfficeAddress, @NonNull TextView lblTextPhoneNo,
      @NonNull TextView lblTextRelationship, @NonNull TextView lblVerifyNRIC,
      @NonNull RelativeLayout officeAddressLayout, @NonNull LinearLayout phoneELayout,
      @NonNull LinearLayout phoneLayout, @NonNull RelativeLayout rlPhoneLayout,
      @NonNull RelativeLayout rlPhoneNumber, @NonNull ScrollView scrollView,
      @NonNull TextView tvDobRequired, @NonNull TextView tvEmergencyFirstNameRequired,
      @NonNull TextView tvEmergencyPhRequired, @NonNull TextView tvNameRequired,
      @NonNull TextView tvNricRequired, @NonNull TextView tvPatientEmailRequired,
      @NonNull TextView tvPhoneRequired, @NonNull CustomEditView txtEmergencyFirstName,
      @NonNull CustomEditView txtEmergencyPhone, @NonNull CustomEditView txtFirstName,
      @NonNull CustomEditView txtNRIC, @NonNull CustomEditView txtPatientEmail,
      @NonNull CustomEditView txtPhone, @NonNull View viewDob, @NonNull View viewEmail,
      @NonNull View viewEmergencyName, @NonNull View viewEmergencyPhone, @NonNull View viewMobile,
      @NonNull View viewName, @NonNull View viewNric) {
    // Plain assignments with no checks. The non-null promise on each field rests entirely on bind
    // having rejected null lookups before it calls here.
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.countryPicker = countryPicker;
    this.coverNRICLayout = coverNRICLayout;
    this.dependantRelationshipView = dependantRelationshipView;
    this.dobLayout = dobLayout;
    this.dobwholeLayout = dobwholeLayout;
    this.emergencyContactRelationshipLayout = emergencyContactRelationshipLayout;
    this.footerLayout = footerLayout;
    this.homeAddressLayout = homeAddressLayout;
    this.identificationView = identificationView;
    this.imgCountryFlag = imgCountryFlag;
    this.imgDOB = imgDOB;
    this.imgECountryFlag = imgECountryFlag;
    this.languagePicker = languagePicker;
    this.lblChooseFemale = lblChooseFemale;
    this.lblChooseMale = lblChooseMale;
    this.lblCountryCode = lblCountryCode;
    this.lblDOB = lblDOB;
    this.lblECountryCode = lblECountryCode;
    this.lblHomeAddress = lblHomeAddress;
    this.lblOfficeAddress = lblOfficeAddress;
    this.lblTextAddress = lblTextAddress;
    this.lblTextDOB = lblTextDOB;
    this.lblTextEFirstName = lblTextEFirstName;
    this.lblTextEPhoneNo = lblTextEPhoneNo;
    this.lblTextEmail = lblTextEmail;
    this.lblTextFirstName = lblTextFirstName;
    this.lblTextNRIC = lblTextNRIC;
    this.lblTextOfficeAddress = lblTextOfficeAddress;
    this.lblTextPhoneNo = lblTextPhoneNo;
    this.lblTextRelationship = lblTextRelationship;
    this.lblVerifyNRIC = lblVerifyNRIC;
    this.officeAddressLayout = officeAddressLayout;
    this.phoneELayout = phoneELayout;
    this.phoneLayout = phoneLayout;
    this.rlPhoneLayout = rlPhoneLayout;
    this.rlPhoneNumber = rlPhoneNumber;
    this.scrollView = scrollView;
    this.tvDobRequired = tvDobRequired;
    this.tvEmergencyFirstNameRequired = tvEmergencyFirstNameRequired;
    this.tvEmergencyPhRequired = tvEmergencyPhRequired;
    this.tvNameRequired = tvNameRequired;
    this.tvNricRequired = tvNricRequired;
    this.tvPatientEmailRequired = tvPatientEmailRequired;
    this.tvPhoneRequired = tvPhoneRequired;
    this.txtEmergencyFirstName = txtEmergencyFirstName;
    this.txtEmergencyPhone = txtEmergencyPhone;
    this.txtFirstName = txtFirstName;
    this.txtNRIC = txtNRIC;
    this.txtPatientEmail = txtPatientEmail;
    this.txtPhone = txtPhone;
    this.viewDob = viewDob;
    this.viewEmail = viewEmail;
    this.viewEmergencyName = viewEmergencyName;
    this.viewEmergencyPhone = viewEmergencyPhone;
    this.viewMobile = viewMobile;
    this.viewName = viewName;
    this.viewNric = viewNric;
  }

  /**
   * Returns the view that was passed to bind. On the inflate path that is the freshly inflated
   * root; when bind is called directly, it is the caller's view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. The root then gets no layout params from a
   * parent, and the caller decides where getRoot() goes.
   */
  @NonNull
  public static PersonalInfoNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent and attachToParent follow LayoutInflater's meaning, but attaching happens here in a
   * separate step instead of inside the inflater call.
   */
  @NonNull
  public static PersonalInfoNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent. The call then returns the inflated root itself rather than parent. That matters
    // because bind needs the layout's own root: given the parent, it would search the wrong tree
    // and the RelativeLayout cast could fail.
    View root = inflater.inflate(R.layout.personal_info_new_layout, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root whether or not it was added to parent, so the returned fields
    // are valid in both cases.
    return bind(root);
  }

  /**
   * Also usable on its own for a view tree that was inflated elsewhere. rootView must be a
   * RelativeLayout holding a descendant of the right class for every ID below. Otherwise this
   * method throws: NullPointerException for an absent ID, or ClassCastException for a view of the
   * wrong class.
   */
  @NonNull
  public static PersonalInfoNewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any break leaves it, skips the return at its end, and falls through to the
    // throw below. At that point id still holds the last ID assigned, which is the ID of the
    // lookup that failed.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      // For example, if btn_update is present but country_picker is absent, id equals
      // R.id.country_picker when the break happens, and the message names that resource.
      id = R.id.btn_update;
      // findChildViewById searches beneath rootView. Its generic result is cast to the type of the
      // local variable, so a view of a different class under this ID fails at the assignment with
      // ClassCastException instead of yielding null.
      PrimaryButtonNew btnUpdate = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the whole lookup, so no partly filled binding is ever built or
      // returned.
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.country_picker;
      DropdownInputView countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.coverNRICLayout;
      RelativeLayout coverNRICLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverNRICLayout == null) {
        break missingId;
      }

      id = R.id.dependant_relationshipView;
      DropdownInputView dependantRelationshipView = ViewBindings.findChildViewById(rootView, id);
      if (dependantRelationshipView == null) {
        break missingId;
      }

      id = R.id.dobLayout;
      RelativeLayout dobLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobLayout == null) {
        break missingId;
      }

      id = R.id.dobwholeLayout;
      RelativeLayout dobwholeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobwholeLayout == null) {
        break missingId;
      }

      id = R.id.emergencyContactRelationshipLayout;
      RelativeLayout emergencyContactRelationshipLayout = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactRelationshipLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.homeAddressLayout;
      RelativeLayout homeAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressLayout == null) {
        break missingId;
      }

      id = R.id.identificationView;
      IdentificationView identificationView = ViewBindings.findChildViewById(rootView, id);
      if (identificationView == null) {
        break missingId;
      }

      id = R.id.imgCountryFlag;
      ImageView imgCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryFlag == null) {
        break missingId;
      }

      id = R.id.imgDOB;
      ImageView imgDOB = ViewBindings.findChildViewById(rootView, id);
      if (imgDOB == null) {
        break missingId;
      }

      id = R.id.imgECountryFlag;
      ImageView imgECountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgECountryFlag == null) {
        break missingId;
      }

      id = R.id.language_picker;
      DropdownInputView languagePicker = ViewBindings.findChildViewById(rootView, id);
      if (languagePicker == null) {
        break missingId;
      }

      id = R.id.lblChooseFemale;
      TextView lblChooseFemale = ViewBindings.findChildViewById(rootView, id);
      if (lblChooseFemale == null) {
        break missingId;
      }

      id = R.id.lblChooseMale;
      TextView lblChooseMale = ViewBindings.findChildViewById(rootView, id);
      if (lblChooseMale == null) {
        break missingId;
      }

      id = R.id.lblCountryCode;
      TextView lblCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCountryCode == null) {
        break missingId;
      }

      id = R.id.lblDOB;
      TextView lblDOB = ViewBindings.findChildViewById(rootView, id);
      if (lblDOB == null) {
        break missingId;
      }

      id = R.id.lblECountryCode;
      TextView lblECountryCode = ViewBindings.findChildViewById(rootView, id);
      if (lblECountryCode == null) {
        break missingId;
      }

      id = R.id.lblHomeAddress;
      TextView lblHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblHomeAddress == null) {
        break missingId;
      }

      id = R.id.lblOfficeAddress;
      TextView lblOfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblOfficeAddress == null) {
        break missingId;
      }

      id = R.id.lblTextAddress;
      TextView lblTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblTextAddress == null) {
        break missingId;
      }

      id = R.id.lblTextDOB;
      TextView lblTextDOB = ViewBindings.findChildViewById(rootView, id);
      if (lblTextDOB == null) {
        break missingId;
      }

      id = R.id.lblTextEFirstName;
      TextView lblTextEFirstName = ViewBindings.findChildViewById(rootView, id);
      if (lblTextEFirstName == null) {
        break missingId;
      }

      id = R.id.lblTextEPhoneNo;
      TextView lblTextEPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (lblTextEPhoneNo == null) {
        break missingId;
      }

      id = R.id.lblTextEmail;
      TextView lblTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblTextEmail == null) {
        break missingId;
      }

      id = R.id.lblTextFirstName;
      TextView lblTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (lblTextFirstName == null) {
        break missingId;
      }

      id = R.id.lblTextNRIC;
      TextView lblTextNRIC = ViewBindings.findChildViewById(rootView, id);
      if (lblTextNRIC == null) {
        break missingId;
      }

      id = R.id.lblTextOfficeAddress;
      TextView lblTextOfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblTextOfficeAddress == null) {
        break missingId;
      }

      id = R.id.lblTextPhoneNo;
      TextView lblTextPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (lblTextPhoneNo == null) {
        break missingId;
      }

      id = R.id.lblTextRelationship;
      TextView lblTextRelationship = ViewBindings.findChildViewById(rootView, id);
      if (lblTextRelationship == null) {
        break missingId;
      }

      id = R.id.lblVerifyNRIC;
      TextView lblVerifyNRIC = ViewBindings.findChildViewById(rootView, id);
      if (lblVerifyNRIC == null) {
        break missingId;
      }

      id = R.id.officeAddressLayout;
      RelativeLayout officeAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (officeAddressLayout == null) {
        break missingId;
      }

      id = R.id.phoneELayout;
      LinearLayout phoneELayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneELayout == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.rl_phoneLayout;
      RelativeLayout rlPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneLayout == null) {
        break missingId;
      }

      id = R.id.rl_phone_number;
      RelativeLayout rlPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneNumber == null) {
        break missingId;
      }

      // scrollView is looked up as a descendant, and it cannot be the root itself, because the
      // root is cast to RelativeLayout and a ScrollView is not one.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_dob_required;
      TextView tvDobRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvDobRequired == null) {
        break missingId;
      }

      id = R.id.tv_emergency_firstName_required;
      TextView tvEmergencyFirstNameRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyFirstNameRequired == null) {
        break missingId;
      }

      id = R.id.tv_emergency_ph_required;
      TextView tvEmergencyPhRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyPhRequired == null) {
        break missingId;
      }

      id = R.id.tv_name_required;
      TextView tvNameRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRequired == null) {
        break missingId;
      }

      id = R.id.tv_nric_required;
      TextView tvNricRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvNricRequired == null) {
        break missingId;
      }

      id = R.id.tv_patientEmail_required;
      TextView tvPatientEmailRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientEmailRequired == null) {
        break missingId;
      }

      // The check order decides only which ID is reported when several are absent. If both
      // tv_phone_required and txtPhone were missing, the message would name tv_phone_required,
      // because it is checked first.
      id = R.id.tv_phone_required;
      TextView tvPhoneRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneRequired == null) {
        break missingId;
      }

      id = R.id.txtEmergencyFirstName;
      CustomEditView txtEmergencyFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmergencyFirstName == null) {
        break missingId;
      }

      id = R.id.txtEmergencyPhone;
      CustomEditView txtEmergencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtEmergencyPhone == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      CustomEditView txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtNRIC;
      CustomEditView txtNRIC = ViewBindings.findChildViewById(rootView, id);
      if (txtNRIC == null) {
        break missingId;
      }

      id = R.id.txtPatientEmail;
      CustomEditView txtPatientEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientEmail == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      CustomEditView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.view_dob;
      View viewDob = ViewBindings.findChildViewById(rootView, id);
      if (viewDob == null) {
        break missingId;
      }

      id = R.id.view_email;
      View viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.view_emergency_name;
      View viewEmergencyName = ViewBindings.findChildViewById(rootView, id);
      if (viewEmergencyName == null) {
        break missingId;
      }

      id = R.id.view_emergency_phone;
      View viewEmergencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewEmergencyPhone == null) {
        break missingId;
      }

      id = R.id.view_mobile;
      View viewMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // Last lookup. Getting past it means every required view was found, so the return below
      // always receives non-null arguments.
      id = R.id.view_nric;
      View viewNric = ViewBindings.findChildViewById(rootView, id);
      if (viewNric == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout is the only check on the root's own type. A root of
      // another class passes every lookup above and only fails here, with ClassCastException.
      return new PersonalInfoNewLayoutBinding((RelativeLayout) rootView, btnUpdate, countryPicker,
          coverNRICLayout, dependantRelationshipView, dobLayout, dobwholeLayout,
          emergencyContactRelationshipLayout, footerLayout, homeAddressLayout, identificationView,
          imgCountryFlag, imgDOB, imgECountryFlag, languagePicker, lblChooseFemale, lblChooseMale,
          lblCountryCode, lblDOB, lblECountryCode, lblHomeAddress, lblOfficeAddress,
          lblTextAddress, lblTextDOB, lblTextEFirstName, lblTextEPhoneNo, lblTextEmail,
          lblTextFirstName, lblTextNRIC, lblTextOfficeAddress, lblTextPhoneNo, lblTextRelationship,
          lblVerifyNRIC, officeAddressLayout, phoneELayout, phoneLayout, rlPhoneLayout,
          rlPhoneNumber, scrollView, tvDobRequired, tvEmergencyFirstNameRequired,
          tvEmergencyPhRequired, tvNameRequired, tvNricRequired, tvPatientEmailRequired,
          tvPhoneRequired, txtEmergencyFirstName, txtEmergencyPhone, txtFirstName, txtNRIC,
          txtPatientEmail, txtPhone, viewDob, viewEmail, viewEmergencyName, viewEmergencyPhone,
          viewMobile, viewName, viewNric);
    }
    // Turns the numeric ID that failed into its full resource name, in Android's
    // package:type/entry form, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers are not forced to catch it. A layout missing a
    // view fails at the first bind rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
