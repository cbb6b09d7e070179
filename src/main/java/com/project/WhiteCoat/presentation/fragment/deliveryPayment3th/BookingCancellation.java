/*
 * Tells the user that a delivery order was cancelled and its payment was not received. When the
 * view is created, it hides Back on the host, stops the payment check and starts the reactivation
 * check. The host must implement OnDeliveryPayment3rdContact. Close calls the host's onFinish to
 * leave the order.
 */
package com.project.WhiteCoat.presentation.fragment.deliveryPayment3th;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.activities.deliveryPayment3rd.OnDeliveryPayment3rdContact;

/**
 * The delivery order was cancelled, its payment not received. The payment wait ends and the host
 * awaits a reactivation instead; Close leaves the order.
 */
public class BookingCancellation extends BaseFragmentNew {

    /**
     * The host activity, cast in onAttach; a host without the contact throws ClassCastException.
     */
    private OnDeliveryPayment3rdContact mContact;

    public static BookingCancellation newInstance() {
        return new BookingCancellation();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContact = (OnDeliveryPayment3rdContact) context;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_booking_cancellation;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With Back hidden, Close is the only way out; the stop-then-start order mirrors
        // PaymentDetail3rdFragment, which stops the reactivation check and starts the payment
        // check.
        mContact.onShowBack(false);
        mContact.onStopCheckPayment();
        mContact.onStartCheckReactive();
        view.findViewById(R.id.btn_close).setOnClickListener(v -> mContact.onFinish());
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.order_cancelled));
    }
}
