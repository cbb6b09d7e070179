/*
 * Shows one message telling the user that a booking's order has been paid, under the consultation
 * history title with the tab bar hidden. newInstance hands the booking straight to the fragment,
 * and onCreateView builds the whole view with messageView from that booking.
 */
package com.project.WhiteCoat.presentation.fragment.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.fragment.BaseFragment;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.utils.Utility;

/**
 * The consultation history, open at the booking whose order was just paid.
 */
public class HistoryFragment extends BaseFragment {

    private BookingInfo bookingInfo;

    public static HistoryFragment newInstance(String layer, boolean isOpenConsultingFlow, BookingInfo bookingInfo) {
        HistoryFragment fragment = new HistoryFragment();
        fragment.bookingInfo = bookingInfo;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The history_order_paid_ string is filled with the booking id, then the total cost as
        // Utility formats money, so the booking given to newInstance must be present here.
        return messageView(getString(R.string.history_order_paid_, bookingInfo.getBookingId(), Utility.getMoneyFormatted(bookingInfo.getTotalCost())));
    }

    @Override
    public void onResume() {
        super.onResume();
        setTabVisibility(false);
        setMenuVisibility(true, 0, getString(R.string.consultation_history), 0);
    }
}
