/*
 * Collects the phone number and its country for paying a delivery order, then asks the server to
 * set the given payment method. The arguments supply the method code, the phone and the country
 * id. The view shows one phone row whose callbacks keep the typed phone when the row loses focus
 * and open CountryPickerActivity for the code. The picked country comes back as an EventBus
 * SelectedCountryEvent, which updates the country id and the row. When the view is created, the
 * host swaps its reactivation check for the payment check. Pay sends the host's booking id with
 * the current phone and country id, then shows the returned payment status.
 */
package com.project.WhiteCoat.presentation.fragment.deliveryPayment3th;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.eventbus.SelectedCountryEvent;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.activities.CountryPickerActivity;
import com.project.WhiteCoat.presentation.activities.deliveryPayment3rd.OnDeliveryPayment3rdContact;
import com.project.WhiteCoat.presentation.adapter.item.DeliveryPhoneFlexItem;
import com.project.WhiteCoat.remote.Country;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.response.set_payment_method.SetPaymentServer;
import com.project.WhiteCoat.utils.Utility;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * Paying the delivery order by its payment method from the user's phone: the phone row (its
 * country code from CountryPickerActivity, request 1013) and Pay, which asks the gateway for the
 * payment. Back is blocked; the host awaits the payment on the booking socket.
 */
public class PaymentDetail3rdFragment extends BaseFragmentNew implements DeliveryPhoneFlexItem.OnDeliPhoneListener {
    private static final String PAYMENT_METHOD_CODE = "PAYMENT_METHOD_CODE";
    private static final String PHONE = "PHONE";
    private static final String PHONE_COUNTRY_ID = "PHONE_COUNTRY_ID";
    /**
     * Request code for the country picker; events carrying any other code are ignored.
     */
    private static final int REQUEST_COUNTRY = 1013;

    private OnDeliveryPayment3rdContact mContact;
    /**
     * Starts from the argument and is replaced each time the phone row loses focus; onPay sends
     * the current value.
     */
    private String phone;
    /**
     * Starts from the argument and changes when a country is picked.
     */
    private int phoneCountryId;
    /**
     * Set when the row asks for the picker; the event handler updates that row and ignores events
     * while this is still null.
     */
    private DeliveryPhoneFlexItem.ChangePhoneCountryCodeCallback countryCodeCallback;

    public static PaymentDetail3rdFragment newInstance(String paymentMethodCode, String phone, int phoneCountryId) {
        PaymentDetail3rdFragment fragment = new PaymentDetail3rdFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PAYMENT_METHOD_CODE, paymentMethodCode);
        bundle.putString(PHONE, phone);
        bundle.putInt(PHONE_COUNTRY_ID, phoneCountryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContact = (OnDeliveryPayment3rdContact) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy rather than with the view, so a country picked
        // while CountryPickerActivity covers this page is still received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_payment_detail_3rd;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String paymentMethodCode = requireArguments().getString(PAYMENT_METHOD_CODE);
        phone = requireArguments().getString(PHONE);
        phoneCountryId = requireArguments().getInt(PHONE_COUNTRY_ID);
        // Back is hidden, and the host swaps the reactivation check for the payment check, the
        // reverse of BookingCancellation.
        mContact.onShowBack(false);
        mContact.onStopCheckReactive();
        mContact.onStartCheckPayment();
        ((TextView) view.findViewById(R.id.tv_payment_method)).setText(getString(R.string.pay_with_, paymentMethodCode));
        RecyclerView rvPhone = view.findViewById(R.id.rv_phone);
        List<IFlexible> items = new ArrayList<>();
        // If no country is found for the id, countryCode's null case gives the row an empty code.
        items.add(new DeliveryPhoneFlexItem(this, phone, countryCode(Utility.getCountryById(getContext(), phoneCountryId))));
        rvPhone.setAdapter(new FlexibleAdapter<>(items));
        view.findViewById(R.id.btn_pay).setOnClickListener(v -> {
            // The phone row reports the typed number when it loses focus.
            if (rvPhone.findFocus() != null) rvPhone.findFocus().clearFocus();
            // Must follow the focus clearing above; otherwise onPay would send the phone as it was
            // before the latest typing.
            onPay(paymentMethodCode);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.payment_details));
    }

    /**
     * Prefixes the dial code with a plus, for example dial 65 gives +65; a null country gives an
     * empty string.
     */
    private static String countryCode(Country country) {
        return country == null ? "" : "+" + country.dial;
    }

    private void onPay(String paymentMethodCode) {
        // Loading shows for the call's lifetime; only onNext is handled, and it writes the status
        // text from the returned method code and shipping street.
        subscription.add(NetworkService.setPaymentMethod(mContact.getBookingId(), paymentMethodCode, phone, phoneCountryId)
                .doOnSubscribe(() -> toggleLoading(true))
                .doOnTerminate(() -> toggleLoading(false))
                .subscribe(new SubscriberImpl<SetPaymentServer>() {
                    @Override
                    public void onNext(SetPaymentServer payment) {
                        ((TextView) requireView().findViewById(R.id.tv_payment_status)).setText(getString(R.string.complete_payment_in_,
                                payment.getPaymentMethodCode(), payment.getShippingAddress().getAddressStreet()));
                    }
                }));
    }

    @Override
    public void onTvUpdateCountryCodeClick(DeliveryPhoneFlexItem.ChangePhoneCountryCodeCallback callback) {
        countryCodeCallback = callback;
        // Started from the activity, so the result reaches the activity; the choice comes back
        // here as a SelectedCountryEvent, matched by this request code.
        requireActivity().startActivityForResult(new Intent(getContext(), CountryPickerActivity.class), REQUEST_COUNTRY);
    }

    @Override
    public void onLostFocusDeliPhone(String phone) {
        // Called when the row loses focus, which Pay forces by clearing focus before sending.
        this.phone = phone;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedCountryEvent(SelectedCountryEvent event) {
        // Ignores other pickers' results, and any event that arrives before a row has asked for a
        // country.
        if (event.requestCode != REQUEST_COUNTRY || countryCodeCallback == null) return;
        phoneCountryId = event.country.id;
        // A flag id of 0 means there is no flag, so the row gets null instead of a lookup of
        // resource 0.
        int flag = Utility.getCountryFlag(requireContext(), event.country.iso);
        countryCodeCallback.onChange(countryCode(event.country), flag == 0 ? null : ContextCompat.getDrawable(requireContext(), flag));
    }
}
