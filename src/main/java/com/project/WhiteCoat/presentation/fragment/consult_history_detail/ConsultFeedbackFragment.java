/*
 * Thanks the user after a paid consultation, names the booking's doctor and asks for feedback. On
 * first creation it opens the rating and review dialog for the booking. The dialog calls back into
 * launchReviewFlow, which starts the store review flow on the host activity. Each resume hides the
 * tabs and sets the feedback title.
 */
package com.project.WhiteCoat.presentation.fragment.consult_history_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.fragment.BaseFragment;
import com.project.WhiteCoat.presentation.fragment.review.RateReviewDialog;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.stub.review.AppStoreReview;

/**
 * After a paid consultation: asks for feedback on the consultation with its doctor, with the app's
 * rating and review dialog.
 */
public class ConsultFeedbackFragment extends BaseFragment implements RateReviewDialog.Callback {

    private static final String BOOKING_INFO = "BOOKING_INFO";
    /**
     * Read in onCreateView, which runs before onViewCreated needs its booking id.
     */
    private BookingInfo bookingInfo;

    public static ConsultFeedbackFragment newInstance(BookingInfo bookingInfo) {
        ConsultFeedbackFragment fragment = new ConsultFeedbackFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BOOKING_INFO, bookingInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bookingInfo = (BookingInfo) requireArguments().getSerializable(BOOKING_INFO);
        // A booking without doctor info leaves the name empty instead of failing.
        return messageView(getString(R.string.consult_feedback_, bookingInfo.getDoctorInfo() == null ? "" : bookingInfo.getDoctorInfo().getFullName()));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null saved state means first creation, so after a recreation such as a rotation the
        // dialog is not opened a second time.
        if (savedInstanceState == null) {
            RateReviewDialog.show(getChildFragmentManager(), bookingInfo.getBookingId(), this);
        }
    }

    @Override
    public void launchReviewFlow() {
        // Called by the dialog; the review flow runs on the host activity.
        AppStoreReview.launchReviewFlow(requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        setTabVisibility(false);
        setMenuVisibility(true, 0, getString(R.string.feedback), 0);
    }
}
