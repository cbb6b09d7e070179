package com.project.WhiteCoat.presentation.fragment.consult_history_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.fragment.BaseFragment;
import com.project.WhiteCoat.remote.BookingInfo;

/**
 * After a paid consultation: asks for feedback on the consultation with its doctor.
 */
public class ConsultFeedbackFragment extends BaseFragment {

    private BookingInfo bookingInfo;

    public static ConsultFeedbackFragment newInstance(BookingInfo bookingInfo) {
        ConsultFeedbackFragment fragment = new ConsultFeedbackFragment();
        fragment.bookingInfo = bookingInfo;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragmentActivity(getActivity());
        TextView message = new TextView(getContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_15);
        message.setPadding(padding, padding, padding, padding);
        message.setText(getString(R.string.consult_feedback_, bookingInfo.getDoctorInfo() == null ? "" : bookingInfo.getDoctorInfo().getFullName()));
        return message;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTabVisibility(false);
        setMenuVisibility(true, 0, getString(R.string.feedback), 0);
    }
}
