/*
 * Binds the layout_appoinment_tab layout, exposing its title, status row, date, doctor, child
 * name, document-required and content text views as typed fields. Either inflate overload builds
 * the tree without letting the inflater attach it, then passes the root to bind. Bind looks up
 * each required child in a fixed order and stops at the first one that is absent. The root
 * LinearLayout is exposed twice, through getRoot and through the lnAppointment field, because bind
 * reuses the root for that field instead of searching for it.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

public final class LayoutAppoinmentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constaintGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imvStart;

  @NonNull
  public final LinearLayout lnAppointment;

  @NonNull
  public final LinearLayout lnStatus;

  @NonNull
  public final PrimaryText tvAppointmentStatus;

  @NonNull
  public final PrimaryText tvChildName;

  @NonNull
  public final PrimaryText tvContent;

  @NonNull
  public final PrimaryText tvDate;

  @NonNull
  public final PrimaryText tvDoctorName;

  @NonNull
  public final PrimaryText tvDocumentRequired;

  @NonNull
  public final PrimaryText tvMoreInfo;

  @NonNull
  public final PrimaryText tvTitle;

  @NonNull
  public final PrimaryText tvTypeAppointment;

  @NonNull
  public final View viewContent;

  /**
   * Private; instances come only from bind, which supplies every argument after finding it
   * non-null, with rootView and lnAppointment being the same object.
   */
  private LayoutAppoinmentTabBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constaintGroup, @NonNull View divider,
      @NonNull AppCompatImageView imvStart, @NonNull LinearLayout lnAppointment,
      @NonNull LinearLayout lnStatus, @NonNull PrimaryText tvAppointmentStatus,
      @NonNull PrimaryText tvChildName, @NonNull PrimaryText tvContent,
      @NonNull PrimaryText tvDate, @NonNull PrimaryText tvDoctorName,
      @NonNull PrimaryText tvDocumentRequired, @NonNull PrimaryText tvMoreInfo,
      @NonNull PrimaryText tvTitle, @NonNull PrimaryText tvTypeAppointment,
      @NonNull View viewContent) {
    this.rootView = rootView;
    this.constaintGroup = constaintGroup;
    this.divider = divider;
    this.imvStart = imvStart;
    this.lnAppointment = lnAppointment;
    this.lnStatus = lnStatus;
    this.tvAppointmentStatus = tvAppointmentStatus;
    this.tvChildName = tvChildName;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvDocumentRequired = tvDocumentRequired;
    this.tvMoreInfo = tvMoreInfo;
    this.tvTitle = tvTitle;
    this.tvTypeAppointment = tvTypeAppointment;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as lnAppointment, so changes made through either reference affect the same view.
    return rootView;
  }

  @NonNull
  public static LayoutAppoinmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppoinmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. The view is attached manually below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_appoinment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppoinmentTabBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so a break from this labeled block leaves the ID
    // of the first missing view for the error message. For example, with ln_status absent, the
    // three earlier lookups succeed and ln_status is reported.
    missingId: {
      id = R.id.constaint_group;
      ConstraintLayout constaintGroup = ViewBindings.findChildViewById(rootView, id);
      if (constaintGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imv_start;
      AppCompatImageView imvStart = ViewBindings.findChildViewById(rootView, id);
      if (imvStart == null) {
        break missingId;
      }

      // No lookup here: the appointment container is the root itself, so id is not changed and
      // this step cannot trigger the missing-view error. The cast throws a ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout lnAppointment = (LinearLayout) rootView;

      id = R.id.ln_status;
      LinearLayout lnStatus = ViewBindings.findChildViewById(rootView, id);
      if (lnStatus == null) {
        break missingId;
      }

      id = R.id.tv_appointment_status;
      PrimaryText tvAppointmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentStatus == null) {
        break missingId;
      }

      id = R.id.tv_child_name;
      PrimaryText tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      PrimaryText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      PrimaryText tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      PrimaryText tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_document_required;
      PrimaryText tvDocumentRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentRequired == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      PrimaryText tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PrimaryText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_appointment;
      PrimaryText tvTypeAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAppointment == null) {
        break missingId;
      }

      id = R.id.viewContent;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have returned views; the root is cast again for the
      // rootView field, giving the same instance as lnAppointment.
      return new LayoutAppoinmentTabBinding((LinearLayout) rootView, constaintGroup, divider,
          imvStart, lnAppointment, lnStatus, tvAppointmentStatus, tvChildName, tvContent, tvDate,
          tvDoctorName, tvDocumentRequired, tvMoreInfo, tvTitle, tvTypeAppointment, viewContent);
    }
    // The resource name of the failing ID makes the message readable instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
