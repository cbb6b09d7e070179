/*
 * Inflates the cancellation layout, or wraps an existing tree, and exposes the ConstraintLayout
 * root with a confirm button, a reasons RecyclerView, six PrimaryText views and a plain View. The
 * inflate overloads feed bind, which looks up each child in a fixed order and alone calls the
 * private constructor. A missing child makes bind throw instead of returning an instance, so the
 * non-null annotations on the public fields hold.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryBorderButton;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;

public final class FragmentCancellationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryBorderButton btnConfirm;

  @NonNull
  public final RecyclerView rcvReason;

  @NonNull
  public final PrimaryText tvClinicDescription;

  @NonNull
  public final PrimaryText tvRescheduleAppointment;

  @NonNull
  public final PrimaryText tvSchedulingConflict;

  @NonNull
  public final PrimaryText tvWeAreSorry;

  @NonNull
  public final PrimaryText tvWeAreSorry2;

  @NonNull
  public final PrimaryText tvWhenYouRescheduleAnAppointment;

  /**
   * Typed as plain View, so any widget class under R.id.view is accepted without a cast failure.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind once all nine lookups have succeeded.
   */
  private FragmentCancellationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryBorderButton btnConfirm, @NonNull RecyclerView rcvReason,
      @NonNull PrimaryText tvClinicDescription, @NonNull PrimaryText tvRescheduleAppointment,
      @NonNull PrimaryText tvSchedulingConflict, @NonNull PrimaryText tvWeAreSorry,
      @NonNull PrimaryText tvWeAreSorry2, @NonNull PrimaryText tvWhenYouRescheduleAnAppointment,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rcvReason = rcvReason;
    this.tvClinicDescription = tvClinicDescription;
    this.tvRescheduleAppointment = tvRescheduleAppointment;
    this.tvSchedulingConflict = tvSchedulingConflict;
    this.tvWeAreSorry = tvWeAreSorry;
    this.tvWeAreSorry2 = tvWeAreSorry2;
    this.tvWhenYouRescheduleAnAppointment = tvWhenYouRescheduleAnAppointment;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the returned root free to be added to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself, which bind needs. The parent, if
    // any, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_cancellation_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order of lookups decides which id is reported when several views are absent, because the
    // block is left at the first miss.
    missingId: {
      id = R.id.btn_confirm;
      PrimaryBorderButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rcv_reason;
      RecyclerView rcvReason = ViewBindings.findChildViewById(rootView, id);
      if (rcvReason == null) {
        break missingId;
      }

      id = R.id.tv_clinic_description;
      PrimaryText tvClinicDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicDescription == null) {
        break missingId;
      }

      id = R.id.tv_reschedule_appointment;
      PrimaryText tvRescheduleAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvRescheduleAppointment == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_conflict;
      PrimaryText tvSchedulingConflict = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingConflict == null) {
        break missingId;
      }

      id = R.id.tv_we_are_sorry;
      PrimaryText tvWeAreSorry = ViewBindings.findChildViewById(rootView, id);
      if (tvWeAreSorry == null) {
        break missingId;
      }

      id = R.id.tv_we_are_sorry_2;
      PrimaryText tvWeAreSorry2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeAreSorry2 == null) {
        break missingId;
      }

      id = R.id.tv_when_you_reschedule_an_appointment_;
      // Lookups look only below rootView, not at rootView itself. A view of the wrong class under
      // this id fails with a ClassCastException on assignment rather than being skipped.
      PrimaryText tvWhenYouRescheduleAnAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvWhenYouRescheduleAnAppointment == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentCancellationFragmentBinding((ConstraintLayout) rootView, btnConfirm,
          rcvReason, tvClinicDescription, tvRescheduleAppointment, tvSchedulingConflict, tvWeAreSorry,
          tvWeAreSorry2, tvWhenYouRescheduleAnAppointment, view);
    }
    // Example: if btn_confirm through tv_we_are_sorry are present but tv_we_are_sorry_2 is
    // missing, id equals R.id.tv_we_are_sorry_2. The exception text then ends in that id's
    // package:id/tv_we_are_sorry_2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
