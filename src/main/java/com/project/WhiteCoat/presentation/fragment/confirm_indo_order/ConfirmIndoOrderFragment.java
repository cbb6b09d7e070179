/*
 * Shows a delivery order and lets the user pay for it. The view first draws the booking passed in,
 * if there is one. It then sends the stored checkout request and redraws the page with the priced
 * booking the server returns, which it keeps in order. Pay works only once that priced booking has
 * arrived and carries a payment response. It then tells the host to start checking for the payment
 * and pushes the payment-details page with the payment method code and the address's phone. The
 * host activity must implement OnDeliveryPayment3rdContact.
 */
package com.project.WhiteCoat.presentation.fragment.confirm_indo_order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.constant.TransitionType;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.activities.deliveryPayment3rd.OnDeliveryPayment3rdContact;
import com.project.WhiteCoat.presentation.fragment.confirm_order_payment.ConfirmOrderFragment;
import com.project.WhiteCoat.presentation.fragment.deliveryPayment3th.PaymentDetail3rdFragment;
import com.project.WhiteCoat.remote.AddressInfo;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.request.CheckoutRequest;
import com.project.WhiteCoat.utils.Utility;

/**
 * The delivery order as the server prices it (checkout): the items, the courier and its fee, the
 * address and the total. Pay confirms it: the host awaits the payment, and its details open.
 */
public class ConfirmIndoOrderFragment extends BaseFragmentNew {
    /**
     * Argument keys; both values travel through the Bundle as Serializable objects.
     */
    private static final String CHECKOUT_REQUEST = "CHECKOUT_REQUEST";
    private static final String BOOKING_INFO = "BOOKING_INFO";

    /**
     * The host activity, cast in onAttach; the cast throws ClassCastException when the host does
     * not implement the contact.
     */
    private OnDeliveryPayment3rdContact mContact;
    /**
     * The booking as priced by checkout; it stays null until the checkout call's onNext, and
     * onConfirm does nothing while it is null.
     */
    private BookingInfo order;

    public static ConfirmIndoOrderFragment newInstance(CheckoutRequest checkoutRequest, BookingInfo bookingInfo) {
        ConfirmIndoOrderFragment fragment = new ConfirmIndoOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CHECKOUT_REQUEST, checkoutRequest);
        bundle.putSerializable(BOOKING_INFO, bookingInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContact = (OnDeliveryPayment3rdContact) context;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_confirm_order;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BookingInfo bookingInfo = (BookingInfo) requireArguments().getSerializable(BOOKING_INFO);
        // The booking passed in is drawn at once so the page is not empty while checkout runs, but
        // it is not stored in order, so Pay stays inert until the priced booking replaces it.
        if (bookingInfo != null) showOrder(bookingInfo);
        view.findViewById(R.id.btn_pay).setOnClickListener(v -> onConfirm());
        // The call is added to the base class's subscription holder, and the loading view shows
        // from subscribe until the call completes or fails; only onNext is overridden, so errors
        // go to SubscriberImpl's own handling.
        subscription.add(NetworkService.checkout((CheckoutRequest) requireArguments().getSerializable(CHECKOUT_REQUEST))
                .doOnSubscribe(() -> toggleLoading(true))
                .doOnTerminate(() -> toggleLoading(false))
                .subscribe(new SubscriberImpl<BookingInfo>() {
                    @Override
                    public void onNext(BookingInfo priced) {
                        order = priced;
                        showOrder(priced);
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.confirm_order));
        mContact.checkShowBackMenu();
    }

    /**
     * Clears the list first, so drawing the passed booking and then the priced one leaves a single
     * set of lines: items, then courier name and fee, then the delivery address, each only when
     * present.
     */
    private void showOrder(BookingInfo bookingInfo) {
        LinearLayout items = requireView().findViewById(R.id.ll_order_items);
        items.removeAllViews();
        ConfirmOrderFragment.addItemLines(items, bookingInfo);
        if (bookingInfo.getCourier() != null) {
            ConfirmOrderFragment.addLine(items, bookingInfo.getCourier().getName() + "  " + Utility.getMoneyFormatted(bookingInfo.getCourier().getFee()));
        }
        if (bookingInfo.getAddressInfo() != null) {
            ConfirmOrderFragment.addLine(items, getString(R.string.delivering_to_, bookingInfo.getAddressInfo().getAddress()));
        }
        ((TextView) requireView().findViewById(R.id.tv_total)).setText(getString(R.string.total_, Utility.getMoneyFormatted(bookingInfo.getTotalCost())));
    }

    private void onConfirm() {
        // Both the priced booking and its payment response are needed, because the payment method
        // code passed on comes from the response.
        if (order == null || order.getIndoSetPaymentResponse() == null) return;
        mContact.onStartCheckPayment();
        // Without an address, the phone defaults to an empty string and the country id to 106;
        // PaymentDetail3rdFragment looks up the dial code from that id.
        AddressInfo address = order.getAddressInfo();
        mContact.pushFragment(PaymentDetail3rdFragment.newInstance(order.getIndoSetPaymentResponse().getPaymentMethodCode(),
                address != null ? address.getPhone() : "", address != null ? address.getPhoneCountryId() : 106), TransitionType.NONE);
    }
}
