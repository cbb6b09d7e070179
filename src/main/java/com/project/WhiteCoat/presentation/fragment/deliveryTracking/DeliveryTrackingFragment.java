/*
 * Shows one delivery tracking line for a booking: the booking id, the courier's name and the
 * delivery status. The line is a padded TextView built in code. The id and the booking come from
 * the fragment arguments set by newInstance.
 */
package com.project.WhiteCoat.presentation.fragment.deliveryTracking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.fragment.BaseFragment;
import com.project.WhiteCoat.remote.BookingInfo;

/**
 * One delivery of an order: its booking, courier and delivery status.
 */
public class DeliveryTrackingFragment extends BaseFragment {
    private static final String BOOKING_ID = "BOOKING_ID";
    private static final String BOOKING_INFO = "BOOKING_INFO";

    /**
     * The booking id shown is the one passed separately, not one read from the booking.
     */
    public static DeliveryTrackingFragment newInstance(String layerId, String bookingId, BookingInfo bookingInfo) {
        DeliveryTrackingFragment fragment = new DeliveryTrackingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BOOKING_ID, bookingId);
        bundle.putSerializable(BOOKING_INFO, bookingInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BookingInfo bookingInfo = (BookingInfo) requireArguments().getSerializable(BOOKING_INFO);
        TextView delivery = new TextView(getContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_15);
        delivery.setPadding(padding, padding, padding, padding);
        // A missing courier leaves its name empty; the status is shown as the booking reports it.
        delivery.setText(getString(R.string.delivery_tracking_, requireArguments().getString(BOOKING_ID),
                bookingInfo.getCourier() == null ? "" : bookingInfo.getCourier().getName(), bookingInfo.getDeliveryStatus()));
        return delivery;
    }
}
