/*
 * Wraps the view tree of R.layout.dispense_medication and exposes the root plus twenty typed
 * views. Nineteen of them are found by id under the root; mainLayout is the root itself. Both
 * inflate overloads build the tree and pass it to bind. bind walks the ids in a fixed order and
 * either returns a complete binding or throws, naming the first id it could not find. The private
 * constructor only stores what bind found, so every public field of a returned binding is
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryButtonNew;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

public final class DispenseMedicationBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it, and mainLayout refers to
   * the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout borderLayout;

  /**
   * Typed as a custom button class. The lookup therefore expects exactly that class or a subclass
   * under btn_next.
   */
  @NonNull
  public final PrimaryButtonNew btnNext;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RelativeLayout countDownlayout;

  @NonNull
  public final RelativeLayout groupPrescriptionTotalPrice;

  /**
   * Typed as AppCompatImageView, so a plain ImageView under iv_info would fail the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final RelativeLayout layoutBphPharmacyNote;

  @NonNull
  public final PrimaryText lblCountDownTime;

  @NonNull
  public final PrimaryText lblDispensedTitle;

  @NonNull
  public final PrimaryText lblNoMedicine;

  @NonNull
  public final PrimaryText lblTextToSelect;

  @NonNull
  public final PrimaryText lblTotalPrice;

  /**
   * Identical to rootView and getRoot(). bind takes it from the root directly instead of resolving
   * an id.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout medicalServicesLayout;

  @NonNull
  public final LinearLayout medicineViewLayout;

  @NonNull
  public final LinearLayout packageMedicalServicesLayout;

  @NonNull
  public final LinearLayout packagePrescriptionsLayout;

  @NonNull
  public final PrimaryText tvBphPharmacyNote;

  @NonNull
  public final PrimaryText tvGrandTotalTitle;

  @NonNull
  public final RelativeLayout wholePaymentLayout;

  /**
   * Private: bind is the only caller and passes the root twice, once as rootView and once as
   * mainLayout.
   */
  private DispenseMedicationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout borderLayout, @NonNull PrimaryButtonNew btnNext,
      @NonNull LinearLayout buttonLayout, @NonNull RelativeLayout countDownlayout,
      @NonNull RelativeLayout groupPrescriptionTotalPrice, @NonNull AppCompatImageView ivInfo,
      @NonNull RelativeLayout layoutBphPharmacyNote, @NonNull PrimaryText lblCountDownTime,
      @NonNull PrimaryText lblDispensedTitle, @NonNull PrimaryText lblNoMedicine,
      @NonNull PrimaryText lblTextToSelect, @NonNull PrimaryText lblTotalPrice,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout medicalServicesLayout,
      @NonNull LinearLayout medicineViewLayout, @NonNull LinearLayout packageMedicalServicesLayout,
      @NonNull LinearLayout packagePrescriptionsLayout, @NonNull PrimaryText tvBphPharmacyNote,
      @NonNull PrimaryText tvGrandTotalTitle, @NonNull RelativeLayout wholePaymentLayout) {
    this.rootView = rootView;
    this.borderLayout = borderLayout;
    this.btnNext = btnNext;
    this.buttonLayout = buttonLayout;
    this.countDownlayout = countDownlayout;
    this.groupPrescriptionTotalPrice = groupPrescriptionTotalPrice;
    this.ivInfo = ivInfo;
    this.layoutBphPharmacyNote = layoutBphPharmacyNote;
    this.lblCountDownTime = lblCountDownTime;
    this.lblDispensedTitle = lblDispensedTitle;
    this.lblNoMedicine = lblNoMedicine;
    this.lblTextToSelect = lblTextToSelect;
    this.lblTotalPrice = lblTotalPrice;
    this.mainLayout = mainLayout;
    this.medicalServicesLayout = medicalServicesLayout;
    this.medicineViewLayout = medicineViewLayout;
    this.packageMedicalServicesLayout = packageMedicalServicesLayout;
    this.packagePrescriptionsLayout = packagePrescriptionsLayout;
    this.tvBphPharmacyNote = tvBphPharmacyNote;
    this.tvGrandTotalTitle = tvGrandTotalTitle;
    this.wholePaymentLayout = wholePaymentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispenseMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispenseMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater create matching layout params. The false flag leaves
    // attaching to the step below.
    View root = inflater.inflate(R.layout.dispense_medication, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails at addView, so callers asking to attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispenseMedicationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // A missing view breaks out of this block to the throw after it; the constructor is reached
    // only if all nineteen lookups succeed.
    missingId: {
      // Lookups go in this fixed order. If both borderLayout and lblTotalPrice are absent, only
      // borderLayout is reported, because the block is left at the first failure.
      id = R.id.borderLayout;
      LinearLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      // findChildViewById returns a generic type. A view under this id that is not the expected
      // class throws ClassCastException here instead of returning null.
      PrimaryButtonNew btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.countDownlayout;
      RelativeLayout countDownlayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownlayout == null) {
        break missingId;
      }

      id = R.id.groupPrescriptionTotalPrice;
      RelativeLayout groupPrescriptionTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrescriptionTotalPrice == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.layoutBphPharmacyNote;
      RelativeLayout layoutBphPharmacyNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutBphPharmacyNote == null) {
        break missingId;
      }

      id = R.id.lblCountDownTime;
      PrimaryText lblCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (lblCountDownTime == null) {
        break missingId;
      }

      id = R.id.lblDispensedTitle;
      PrimaryText lblDispensedTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblDispensedTitle == null) {
        break missingId;
      }

      id = R.id.lblNoMedicine;
      PrimaryText lblNoMedicine = ViewBindings.findChildViewById(rootView, id);
      if (lblNoMedicine == null) {
        break missingId;
      }

      id = R.id.lblTextToSelect;
      PrimaryText lblTextToSelect = ViewBindings.findChildViewById(rootView, id);
      if (lblTextToSelect == null) {
        break missingId;
      }

      id = R.id.lblTotalPrice;
      PrimaryText lblTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalPrice == null) {
        break missingId;
      }

      // No lookup and no change to id here. The cast throws ClassCastException before the
      // remaining lookups if the root is not a RelativeLayout. id still names lblTotalPrice at
      // this point, but it is reassigned before any later lookup can fail.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // From here on, each id is reassigned before its lookup, so a failure still reports the
      // right name despite the root step above.
      id = R.id.medicalServicesLayout;
      LinearLayout medicalServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicalServicesLayout == null) {
        break missingId;
      }

      id = R.id.medicineViewLayout;
      LinearLayout medicineViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicineViewLayout == null) {
        break missingId;
      }

      id = R.id.packageMedicalServicesLayout;
      LinearLayout packageMedicalServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageMedicalServicesLayout == null) {
        break missingId;
      }

      id = R.id.packagePrescriptionsLayout;
      LinearLayout packagePrescriptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (packagePrescriptionsLayout == null) {
        break missingId;
      }

      id = R.id.tvBphPharmacyNote;
      PrimaryText tvBphPharmacyNote = ViewBindings.findChildViewById(rootView, id);
      if (tvBphPharmacyNote == null) {
        break missingId;
      }

      id = R.id.tv_grand_total_title;
      PrimaryText tvGrandTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotalTitle == null) {
        break missingId;
      }

      // Last lookup: passing it means every required id was present in the tree.
      id = R.id.wholePaymentLayout;
      RelativeLayout wholePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (wholePaymentLayout == null) {
        break missingId;
      }

      // The root is cast again for rootView, making rootView and mainLayout the same object.
      return new DispenseMedicationBinding((RelativeLayout) rootView, borderLayout, btnNext,
          buttonLayout, countDownlayout, groupPrescriptionTotalPrice, ivInfo, layoutBphPharmacyNote,
          lblCountDownTime, lblDispensedTitle, lblNoMedicine, lblTextToSelect, lblTotalPrice,
          mainLayout, medicalServicesLayout, medicineViewLayout, packageMedicalServicesLayout,
          packagePrescriptionsLayout, tvBphPharmacyNote, tvGrandTotalTitle, wholePaymentLayout);
    }
    // For a missing wholePaymentLayout the message reads "Missing required view with ID:
    // <package>:id/wholePaymentLayout", in the package:type/entry form of getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
