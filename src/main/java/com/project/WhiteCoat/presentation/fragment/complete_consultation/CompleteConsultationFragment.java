/*
 * Shows a completion message for one booking. Either factory stores a BookingInfo or just an id in
 * a field, and onCreateView prefers the BookingInfo's id when one is set. Each resume hides the
 * tabs and sets the menu title.
 */
package com.project.WhiteCoat.presentation.fragment.complete_consultation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.fragment.BaseFragment;
import com.project.WhiteCoat.remote.BookingInfo;

/**
 * The end of a paid consultation (Indonesia): the booking that is complete.
 */
public class CompleteConsultationFragment extends BaseFragment {

    private BookingInfo bookingInfo;
    private String bookingId;

    public static CompleteConsultationFragment newInstance(String layerId, BookingInfo bookingInfo) {
        CompleteConsultationFragment fragment = new CompleteConsultationFragment();
        fragment.bookingInfo = bookingInfo;
        return fragment;
    }

    /** Only the booking's id is known (source: the screen that opens it). */
    public static CompleteConsultationFragment newInstance(String layerId, String source, String bookingId) {
        CompleteConsultationFragment fragment = new CompleteConsultationFragment();
        fragment.bookingId = bookingId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With neither field set, the message is formatted with a null id.
        return messageView(getString(R.string.consultation_complete_, bookingInfo != null ? bookingInfo.getBookingId() : bookingId));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done on every resume, so coming back from another page hides the tabs and restores this
        // title again.
        setTabVisibility(false);
        setMenuVisibility(true, 0, getString(R.string.consultation_complete), 0);
    }
}
