/*
 * Lists the booking's prescribed medicines and services as checkboxes, keeps a running total of
 * the selection, and on Next prices the selection and opens ConfirmOrderFragment. Ticking a box
 * writes isSelected straight into the booking's items, so the total, the cost request and the next
 * page all read the same state. Pricing needs the pharmacy address, fetched once through
 * CdmpPackagePresenter and then kept. The cost reply either shows a server message or updates the
 * booking and pushes the confirmation page. Indonesian users with a delivery booking go to
 * DeliveryPayment3rdActivity instead.
 */
package com.project.WhiteCoat.presentation.fragment.dispensed_medicine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.databinding.DispenseMedicationBinding;
import com.project.WhiteCoat.helpers.ConsultationCountDownHelper;
import com.project.WhiteCoat.presentation.activities.deliveryPayment3rd.DeliveryPayment3rdActivity;
import com.project.WhiteCoat.presentation.fragment.BaseFragment;
import com.project.WhiteCoat.presentation.fragment.cdmp_package.CdmpPackageContact;
import com.project.WhiteCoat.presentation.fragment.cdmp_package.CdmpPackagePresenter;
import com.project.WhiteCoat.presentation.fragment.confirm_order_payment.ConfirmOrderFragment;
import com.project.WhiteCoat.remote.AddressInfo;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.MedicalService;
import com.project.WhiteCoat.remote.MedicineInfo;
import com.project.WhiteCoat.remote.StatusInfo;
import com.project.WhiteCoat.remote.request.CalculationCostRequest;
import com.project.WhiteCoat.remote.response.booking_info.CdmpPackage;
import com.project.WhiteCoat.remote.response.booking_info.CdmpTermCondition;
import com.project.WhiteCoat.remote.response.history.HistoryBookingInfo;
import com.project.WhiteCoat.utils.MasterDataUtils;
import com.project.WhiteCoat.utils.Utility;

/**
 * The medicines and medical services the doctor prescribed with a booking, each ticked to be
 * dispensed; Next prices the selection and opens the payment confirmation. Coming from the CDMP
 * offer, that page runs the payment countdown; otherwise this one does. An Indonesian user's
 * delivered order goes on in DeliveryPayment3rdActivity instead, which may send the user back here.
 */
public class DispensedMedicineFragment extends BaseFragment implements CdmpPackageContact.View {
    /**
     * Request code for DeliveryPayment3rdActivity, checked in onActivityResult.
     */
    private static final int REQUEST_DELIVERY_PAYMENT = 1020;

    private DispenseMedicationBinding binding;
    /**
     * The booking given to newInstance; the checkboxes and the countdown change its items'
     * selection in place.
     */
    private BookingInfo bookingInfo;
    /**
     * When true, this page starts no countdown and the confirmation page allows going back.
     */
    private boolean isFromCdmp;
    /**
     * Null unless onSetupCountDown ran; onDestroy disposes it only when it is set.
     */
    private ConsultationCountDownHelper countDownHelper;
    private CdmpPackagePresenter mPresenter;
    /**
     * The pharmacy address from the first successful lookup; later Next presses reuse it instead
     * of asking the presenter again.
     */
    private AddressInfo whiteCoatAddress;

    public static DispensedMedicineFragment newInstance(String layerId, BookingInfo bookingInfo, boolean isFromCdmp,
                                                        HistoryBookingInfo historyInfo) {
        DispensedMedicineFragment fragment = new DispensedMedicineFragment();
        fragment.bookingInfo = bookingInfo;
        fragment.isFromCdmp = isFromCdmp;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragmentActivity(getActivity());
        binding = DispenseMedicationBinding.inflate(inflater, container, false);
        mPresenter = new CdmpPackagePresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The countdown stays hidden until its first tick makes it visible.
        binding.countDownlayout.setVisibility(View.GONE);
        binding.layoutBphPharmacyNote.setVisibility(View.GONE);
        // The no-medicine label shows only when the list is empty.
        binding.lblNoMedicine.setVisibility(bookingInfo.getMedsAndServices().isEmpty() ? View.VISIBLE : View.GONE);
        for (MedicalService item : bookingInfo.getMedsAndServices()) {
            // Medicines go to the medicine list, and every other service goes to the services
            // list.
            LinearLayout list = item instanceof MedicineInfo ? binding.medicineViewLayout : binding.medicalServicesLayout;
            CheckBox row = new CheckBox(getContext());
            row.setText(item.getName() + "  " + Utility.getMoneyFormatted(item.getPrice()));
            row.setChecked(item.isSelected);
            // Each change writes the item's selection and recomputes the total, so the total keeps
            // matching the ticks.
            row.setOnCheckedChangeListener((button, checked) -> {
                item.isSelected = checked;
                showTotal();
            });
            list.addView(row);
        }
        showTotal();
        binding.btnNext.setOnClickListener(v -> onCalculationGoToConfirmPage());
        // Medication-reset bookings also get no countdown.
        if (!isFromCdmp && !bookingInfo.isResetMedication) onSetupCountDown();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTabVisibility(false);
        setMenuVisibility(true, 0, getString(R.string.medication_service), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownHelper != null) countDownHelper.onDispose();
    }

    private void onSetupCountDown() {
        countDownHelper = new ConsultationCountDownHelper();
        countDownHelper.onStartCountDown(requireContext(), bookingInfo, new ConsultationCountDownHelper.OnCountDownListener() {
            @Override
            public void onTick(String time) {
                binding.lblCountDownTime.setText(Html.fromHtml(time));
                // Made visible on each tick; onCalculateCostSuccess later reads this visibility to
                // decide whether the confirmation page allows going back.
                binding.countDownlayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCountEnded() {
                binding.countDownlayout.setVisibility(View.GONE);
                // When time runs out, every item and package is unselected, and that empty
                // selection is priced and confirmed without Next being pressed. The countdown runs
                // only when isFromCdmp and isResetMedication are both false, and its layout was
                // just hidden, so the confirmation page gets ALLOW_GO_BACK false.
                bookingInfo.unselectAllMedsAndPackages();
                onCalculationGoToConfirmPage();
            }
        });
    }

    /** The selected items' prices, with the CDMP package when it was taken. */
    private void showTotal() {
        // For example, selected items at 10 and 25 plus a selected package at 40 show 75; with
        // nothing selected the total is 0.
        double total = 0;
        for (MedicalService item : bookingInfo.getMedsAndServices()) {
            if (item.isSelected) total += item.getPrice();
        }
        CdmpPackage cdmpPackage = bookingInfo.getCdmpPackage();
        if (cdmpPackage != null && cdmpPackage.isSelected()) total += cdmpPackage.getTotalAmount();
        binding.lblTotalPrice.setText(Utility.getMoneyFormatted(total));
    }

    private void onCalculationGoToConfirmPage() {
        // Indonesian users with a delivery booking skip the pricing here; everyone else reuses or
        // fetches the pharmacy address, and the success callback continues the pricing.
        if (MasterDataUtils.getInstance().isIndonesianUser() && bookingInfo.bookingIsDelivery()) {
            startActivityForResult(DeliveryPayment3rdActivity.getCallingIntent(requireContext(), bookingInfo,
                    bookingInfo.getBookingId(), DeliveryPayment3rdActivity.TYPE_SHOW_NORMAL), REQUEST_DELIVERY_PAYMENT);
        } else if (whiteCoatAddress != null) {
            onGetPharmacySuccess(whiteCoatAddress);
        } else {
            mPresenter.onGetPharmacy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result clears the stack, and not when the activity sets back_select_med,
        // which keeps this selection page open; a null intent counts as the flag being unset.
        if (requestCode == REQUEST_DELIVERY_PAYMENT && resultCode == Activity.RESULT_OK
                && (data == null || !data.getBooleanExtra("back_select_med", false))) {
            popupAllFragments();
        }
    }

    @Override
    public void onGetPharmacySuccess(AddressInfo whiteCoatAddress) {
        // Kept so that later Next presses skip the lookup.
        this.whiteCoatAddress = whiteCoatAddress;
        // Prices the selected items and packages against the pharmacy's address id, with the card
        // id set to an empty string.
        CalculationCostRequest request = new CalculationCostRequest(bookingInfo.getBookingId(),
                bookingInfo.getSelectedMedsAndPackages2(), whiteCoatAddress.getAddressID());
        request.setCardId("");
        mPresenter.onCalculateCost(request);
    }

    @Override
    public void onCalculateCostSuccess(Object costBookingResponse) {
        // A StatusInfo reply is a server message shown as an alert; a BookingInfo reply carries
        // the costs.
        if (costBookingResponse instanceof StatusInfo) {
            showMessage(getString(R.string.alert), ((StatusInfo) costBookingResponse).getMessage());
        } else if (costBookingResponse instanceof BookingInfo) {
            // The costs are written into the same booking object this page holds, and that object
            // is what the confirmation page receives.
            bookingInfo.updateBookingInfo((BookingInfo) costBookingResponse);
            // Going back is allowed while the countdown shows, or for CDMP or reset bookings;
            // after the countdown has ended it is not, and Back there clears the stack.
            pushFragment(ConfirmOrderFragment.newInstance(bookingInfo, binding.countDownlayout.getVisibility() == View.VISIBLE
                    || isFromCdmp || bookingInfo.isResetMedication), "Payment Details", 0, true, false);
        }
    }

    @Override
    public void onGetCdmpDetailSuccess(CdmpTermCondition cdmpTermCondition) {
    }
}
