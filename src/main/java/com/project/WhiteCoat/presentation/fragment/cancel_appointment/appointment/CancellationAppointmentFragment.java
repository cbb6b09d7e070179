/*
 * Shows the cancellation reasons for one booking, keeps track of the reason the user picked, and
 * sends a cancel request through the presenter once the confirm button is enabled. onViewCreated
 * restores the booking and reasons from the arguments when the fields are empty. It then runs
 * setup in a fixed order: presenter and empty adapter first, then the views and listeners that use
 * them, then loading the reasons, which triggers the first enable check. The adapter reports
 * selection and text changes back, and checkCancelable recomputes the button state from the chosen
 * reason. On success a dialog confirms, then logs the event, notifies the listener and pops the
 * fragment.
 */
package com.project.WhiteCoat.presentation.fragment.cancel_appointment.appointment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.activities.Navigator;
import com.project.WhiteCoat.presentation.adapter.CancellationReasonAdapter;
import com.project.WhiteCoat.presentation.custom_view.PrimaryBorderButton;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.presentation.dialog.DialogOK2;
import com.project.WhiteCoat.remote.request.CancelAppointmentRequest;
import com.project.WhiteCoat.remote.response.appointment_history.AppointmentHistoryInfo;
import com.project.WhiteCoat.remote.response.cancellation_reason.CancellationReason;
import com.project.WhiteCoat.tracking.EventProperty;
import com.project.WhiteCoat.tracking.TrackingService;
import com.project.WhiteCoat.utils.GsonUtils;
import com.project.WhiteCoat.utils.MasterDataUtils;
import com.project.WhiteCoat.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a cancellation reason and confirm the cancellation. The confirm button stays
 * disabled until checkCancelable allows it.
 */
public class CancellationAppointmentFragment extends BaseFragmentNew implements CancellationAppointmentContact.View {
  /**
   * Argument keys for the JSON strings of the booking and the reasons; newInstance writes them and
   * onViewCreated reads them back with the same keys.
   */
  private static final String APPOINTMENT_INFO_KEY = "APPOINTMENT_INFO_KEY";
  private static final String REASONS_KEY = "REASONS_KEY";
  @BindView(R.id.btn_confirm)
  PrimaryBorderButton btnConfirm;
  @BindView(R.id.rcv_reason)
  RecyclerView rcvReason;
  @BindView(R.id.tv_clinic_description)
  PrimaryText tvClinicDescription;
  @BindView(R.id.tv_reschedule_appointment)
  PrimaryText tvRescheduleAppointment;

  /**
   * Handed to the adapter in onLoadData; set either directly by newInstance or parsed from the
   * arguments.
   */
  List<CancellationReason> reasons;


  AppointmentHistoryInfo appointmentInfo;
  /**
   * The reason last reported by the adapter's onSelect; it stays null until the user picks one,
   * and checkCancelable keeps the button disabled while it is null.
   */
  CancellationReason cancellationReason;

  CancellationReasonAdapter mAdapter;
  CancellationAppointmentPresenter mPresenter;

  OnCancellationListener listener;

  /**
   * The booking, reasons and listener are held in fields set here. The booking and reasons are also
   * put into the fragment's arguments, so the fragment recreated by the system reads them back; its
   * listener is then null.
   */
  public static CancellationAppointmentFragment newInstance(AppointmentHistoryInfo appointmentInfo, List<CancellationReason> reasons, OnCancellationListener listener) {
    CancellationAppointmentFragment fragment = new CancellationAppointmentFragment();
    fragment.reasons = reasons;
    fragment.appointmentInfo = appointmentInfo;
    fragment.listener = listener;
    Bundle args = new Bundle();
    // Both values are stored as JSON strings so the same Gson parser can rebuild them in
    // onViewCreated.
    args.putString(APPOINTMENT_INFO_KEY, GsonUtils.getInstance().getParser().toJson(appointmentInfo));
    args.putString(REASONS_KEY, GsonUtils.getInstance().getParser().toJson(reasons));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A null booking means the fragment did not get its fields from newInstance, so both values
    // are parsed from the arguments; the TypeToken gives Gson the element type of the list.
    if (appointmentInfo == null) {
      appointmentInfo = GsonUtils.getInstance().getParser().fromJson(requireArguments().getString(APPOINTMENT_INFO_KEY), AppointmentHistoryInfo.class);
      reasons = GsonUtils.getInstance().getParser().fromJson(requireArguments().getString(REASONS_KEY), new TypeToken<List<CancellationReason>>() {}.getType());
    }
    // The order matters: onInitData creates the adapter and presenter that onEventSetup and
    // onLoadData use, and onLoadData runs last so its enable check comes after onUISetup disabled
    // the button.
    onInitData();
    onUISetup();
    onEventSetup();
    onLoadData();
  }

  private void onInitData() {
    mPresenter = new CancellationAppointmentPresenter(this);
    // The adapter starts with an empty list; the reasons are set in onLoadData, after its listener
    // is attached.
    mAdapter = new CancellationReasonAdapter(getContext(), new ArrayList<>());
    rcvReason.setAdapter(mAdapter);
  }

  private void onUISetup() {
    btnConfirm.setOnClickListener(v -> {
      // The click handler is always attached, so it ignores clicks unless checkCancelable has
      // enabled the button.
      if (btnConfirm.getPrimaryEnable()) {
        // Free text longer than 140 characters is rejected with an error dialog and no request is
        // sent; exactly 140 characters passes.
        if (cancellationReason.getReasonCancel().length() > 140) {
          DialogOK2.showError(getContext(), getString(R.string.reason_does_not_exceed));
        } else {
          CancelAppointmentRequest request = new CancelAppointmentRequest(appointmentInfo.getBookingId(),
                  cancellationReason.getReasonId(),
                  cancellationReason.getReasonCancel());
          mPresenter.onCancelAppointment(request);
        }
      }
    });

    // The clinic sentence is only set when the clinic name is non-empty; otherwise the view keeps
    // its layout text.
    if (Utility.isNotEmpty(appointmentInfo.getClinicName())) {
      tvClinicDescription.setText(
              getString(R.string.would_appreciate_if_you_share_,
                      appointmentInfo.getClinicName()));
    }

    // Starts disabled; the checkCancelable call in onLoadData then decides the real state.
    btnConfirm.setEnable(false);
    btnConfirm.setPositiveTheme(true);
    btnConfirm.setColorTheme(true);
  }

  public void onEventSetup() {
    tvRescheduleAppointment.setOnClickListener((v) -> {
      // The reschedule link and the adapter's call-clinic action open the same reschedule screen
      // with the current profile and this booking's type, id and doctor.
      Navigator.showRescheduleAppointmentNewScreen(requireActivity(), MasterDataUtils.getInstance().getProfileInfo(), appointmentInfo.getAppointmentType(), appointmentInfo.getBookingId(), appointmentInfo.getDoctorId());
    });
    mAdapter.setListener(new CancellationReasonAdapter.OnCancellationReasonListener() {
      @Override
      public void onSelect(CancellationReason cancellationReason) {
        // Only stores the reason; the button state changes when the adapter calls onCancelUpdate.
        CancellationAppointmentFragment.this.cancellationReason = cancellationReason;
      }

      @Override
      public void onCallClinic() {
        Navigator.showRescheduleAppointmentNewScreen(requireActivity(), MasterDataUtils.getInstance().getProfileInfo(), appointmentInfo.getAppointmentType(), appointmentInfo.getBookingId(), appointmentInfo.getDoctorId());
      }

      @Override
      public void onCancelUpdate() {
        checkCancelable();
      }
    });
  }


  public void onLoadData() {
    mAdapter.setItems(reasons);
    checkCancelable();
  }

  @Override
  public void onCancelAppointmentSuccessfully() {
    DialogOK2.DialogBuilder dialogBuilder  = new DialogOK2.DialogBuilder(requireActivity(), 0);
    dialogBuilder.setTitle(getString(R.string.text_appointments_cancelled));
    dialogBuilder.setDialogListener(() -> {
      // Tracking and onCancelled only run when a listener exists, which holds for a fragment built
      // by newInstance but not for one restored from arguments; popupFragment runs in both cases.
      if(listener != null){
        TrackingService.logAnalyticsToMixpanel(
                "Confirmed Appointment Cancellation",
                new EventProperty().put("Consult Number", appointmentInfo.getBookingCode()).put("Cancellation Reason", cancellationReason.getReasonText()).put("Reason Free Text", cancellationReason.getReasonCancel())
        );
        listener.onCancelled();
      }
      popupFragment();
    });
    dialogBuilder.setShowIcon(true);
    dialogBuilder.show();
  }


  /**
   * Enabled only for a selected reason, and for a reason whose option type is 2 the free text must
   * also be non-empty. Example: selected, type 2, empty text gives disabled; selected, type 1,
   * empty text gives enabled; nothing selected gives disabled.
   */
  private void checkCancelable(){
    if(cancellationReason != null && cancellationReason.isSelected()){
      btnConfirm.setEnable(cancellationReason.getOptionType() != 2 || !Utility.isEmpty(cancellationReason.getReasonCancel()));
    } else {
      btnConfirm.setEnable(false);
    }
  }

  @Override
  protected int getFragmentLayoutId() {
    return R.layout.fragment_cancellation_fragment;
  }

  /**
   * Called on the host once the user dismisses the success dialog, so it can react to the
   * cancelled booking.
   */
  public interface OnCancellationListener{
    void onCancelled();
  }
}
