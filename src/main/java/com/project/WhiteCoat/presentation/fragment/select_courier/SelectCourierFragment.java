/*
 * Fetches the couriers available for a checkout and lists each with its fee as a tappable row;
 * tapping one records it on the checkout and moves on to order confirmation. The checkout travels
 * in the fragment's arguments, the host activity supplies navigation and the back menu, and the
 * request is added to the base class's subscription.
 */
package com.project.WhiteCoat.presentation.fragment.select_courier;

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
import com.project.WhiteCoat.presentation.dialog.DialogOutOfDeli;
import com.project.WhiteCoat.presentation.fragment.confirm_indo_order.ConfirmIndoOrderFragment;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.request.CheckoutRequest;
import com.project.WhiteCoat.remote.response.courier.Courier;
import com.project.WhiteCoat.remote.response.courier.CourierResponse;
import com.project.WhiteCoat.utils.Utility;

/**
 * The couriers that deliver the order to its address, with their fees: the one tapped takes the
 * order to its confirmation. An address outside delivery is told in DialogOutOfDeli.
 */
public class SelectCourierFragment extends BaseFragmentNew {
    private static final String CHECKOUT_REQUEST = "CHECKOUT_REQUEST";

    private OnDeliveryPayment3rdContact mContact;

    /**
     * The request goes into the arguments under CHECKOUT_REQUEST, where onViewCreated reads it
     * back.
     */
    public static SelectCourierFragment newInstance(CheckoutRequest checkoutRequest) {
        SelectCourierFragment fragment = new SelectCourierFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CHECKOUT_REQUEST, checkoutRequest);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnDeliveryPayment3rdContact; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        mContact = (OnDeliveryPayment3rdContact) context;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_select_courier;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CheckoutRequest checkoutRequest = (CheckoutRequest) requireArguments().getSerializable(CHECKOUT_REQUEST);
        subscription.add(NetworkService.getCouriers(checkoutRequest)
                .doOnSubscribe(() -> toggleLoading(true))
                .doOnTerminate(() -> toggleLoading(false))
                .subscribe(new SubscriberImpl<CourierResponse>() {
                    @Override
                    public void onNext(CourierResponse response) {
                        // An out-of-delivery description only adds the dialog; couriers in the
                        // same response are still listed below it.
                        if (Utility.isNotEmpty(response.outOfDeliveryDescription)) {
                            new DialogOutOfDeli(requireContext(), response.outOfDeliveryDescription).show();
                        }
                        for (Courier courier : response.couriers) {
                            // Each courier becomes a plain TextView with 12 dp above and below,
                            // reading name, two spaces, formatted fee, appended to the root view,
                            // which must therefore be a LinearLayout.
                            TextView row = new TextView(getContext());
                            row.setPadding(0, Utility.dpToPx(12), 0, Utility.dpToPx(12));
                            row.setText(courier.getName() + "  " + Utility.getMoneyFormatted(courier.getFee()));
                            // All rows share the one checkoutRequest, so each tap overwrites
                            // courierId with its own courier's id before confirmation is pushed
                            // with that request.
                            row.setOnClickListener(v -> {
                                checkoutRequest.setCourierId(courier.getCourierId());
                                mContact.pushFragment(ConfirmIndoOrderFragment.newInstance(checkoutRequest, null), TransitionType.NONE);
                            });
                            ((LinearLayout) view).addView(row);
                        }
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.select_courier));
        mContact.checkShowBackMenu();
    }
}
