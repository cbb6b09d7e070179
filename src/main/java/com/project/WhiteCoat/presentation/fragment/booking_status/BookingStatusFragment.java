/*
 * Follows one booking by id. newInstance stores the id in the arguments; onViewCreated reads it,
 * builds the presenter, wires the views, asks for the booking detail and adverts, and subscribes
 * to socket updates for that id. Presenter replies and socket pushes both end in showBooking, the
 * single place that maps a status value to the status text and sets the doctor's name. A push with
 * STATUS_IN_CONSULT starts the token request, whose reply pushes the video call page. The socket
 * subscription is dropped in onDestroyView.
 */
package com.project.WhiteCoat.presentation.fragment.booking_status;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.dialog.upload_file.RequestUploadFileHelper;
import com.project.WhiteCoat.presentation.fragment.video_call.VideoFragment1;
import com.project.WhiteCoat.presentation.services.AppServices;
import com.project.WhiteCoat.remote.AdvertiseInfo;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.ErrorCode;
import com.project.WhiteCoat.remote.StatusInfo;
import com.project.WhiteCoat.remote.model.NetworkResponse;
import com.project.WhiteCoat.utils.GsonUtils;
import com.project.WhiteCoat.utils.Utility;

import java.util.List;

/**
 * The waiting screen: the booking, the adverts, and the booking's status as the socket pushes it.
 * When the doctor takes the booking it gets the video token and the call takes its place; Cancel
 * cancels the booking and asks for the reason. The doctor's request for files opens the upload
 * dialog.
 */
public class BookingStatusFragment extends BaseFragmentNew implements BookingStatusContract.View {
    /**
     * Kept in the fragment arguments, which Android restores when the fragment is recreated, so
     * the id survives a rebuild.
     */
    private static final String BOOKING_ID_KEY = "BOOKING_ID_KEY";
    /**
     * Status values are compared against getStatusValue; any value other than these two shows the
     * waiting text.
     */
    private static final int STATUS_IN_CONSULT = 3;
    private static final int STATUS_CANCELLED = 6;

    private String bookingId;
    private BookingStatusPresenter mPresenter;
    private TextView tvStatus;
    private TextView tvDoctorName;
    private LinearLayout lnAdvertise;

    public static BookingStatusFragment newInstance(String bookingId) {
        Bundle args = new Bundle();
        args.putString(BOOKING_ID_KEY, bookingId);
        BookingStatusFragment fragment = new BookingStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_booking_status;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when the fragment was not built through newInstance or given
        // arguments some other way.
        bookingId = requireArguments().getString(BOOKING_ID_KEY);
        mPresenter = new BookingStatusPresenter(this);
        setTabVisibility(false);
        tvStatus = view.findViewById(R.id.tv_status);
        tvDoctorName = view.findViewById(R.id.tv_doctor_name);
        lnAdvertise = view.findViewById(R.id.ln_advertise);
        ((TextView) view.findViewById(R.id.tv_booking_id)).setText(getString(R.string.booking_no, bookingId));
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> mPresenter.onCancelBooking(bookingId));
        mPresenter.onGetBookingDetail(bookingId);
        mPresenter.onGetAdvertise();
        // Every pushed BookingInfo for this id goes to onBookingChanged until unSubscription runs
        // in onDestroyView.
        AppServices.getSm().onSubscribeBooking(bookingId, this::onBookingChanged);
        subscription.add(RequestUploadFileHelper.listen(this, bookingId));
    }

    @Override
    public void onDestroyView() {
        // Unsubscribed before super, so pushes stop before the views are torn down.
        AppServices.getSm().unSubscription();
        super.onDestroyView();
    }

    private void onBookingChanged(BookingInfo bookingInfo) {
        showBooking(bookingInfo);
        // Every push at STATUS_IN_CONSULT asks again, so two such pushes make two token requests.
        // The status is sent as the string "3".
        if (bookingInfo.getStatusValue() == STATUS_IN_CONSULT) {
            mPresenter.onGetTwilioToken(bookingId, String.valueOf(STATUS_IN_CONSULT));
        }
    }

    private void showBooking(BookingInfo bookingInfo) {
        switch (bookingInfo.getStatusValue()) {
            case STATUS_IN_CONSULT:
                tvStatus.setText(R.string.your_doctor_is_ready);
                break;
            case STATUS_CANCELLED:
                tvStatus.setText(R.string.booking_cancelled);
                break;
            default:
                tvStatus.setText(R.string.waiting_for_the_doctor);
        }
        // Without doctor info the name is cleared rather than left over from an earlier update.
        tvDoctorName.setText(bookingInfo.getDoctorInfo() != null ? bookingInfo.getDoctorInfo().getFullName() : null);
    }

    @Override
    public void onGetBookingDetailSuccess(StatusInfo statusInfo) {
        // A refused detail request shows the server's message and leaves the status as it was; on
        // success the raw data is parsed with Gson into a BookingInfo.
        if (statusInfo.getErrorCode() != ErrorCode.SUCCESS) {
            onShowDialogOK(null, statusInfo.getMessage());
            return;
        }
        showBooking(GsonUtils.getInstance().getParser().fromJson(statusInfo.getData(), BookingInfo.class));
    }

    @Override
    public void onGetAdvertiseSuccess(List<AdvertiseInfo> listAd) {
        // Old adverts are removed first, so a second reply replaces them rather than stacking;
        // each advert becomes a full-width image 120 dp tall.
        lnAdvertise.removeAllViews();
        for (AdvertiseInfo advertise : listAd) {
            ImageView imageView = new ImageView(getContext());
            lnAdvertise.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, Utility.dpToPx(120));
            Glide.with(this).load(advertise.getImageUrl()).into(imageView);
        }
    }

    @Override
    public void onGetTwilioTokenSuccess(String token, BookingInfo bookingInfo) {
        pushFragment(VideoFragment1.newInstance(token, bookingInfo), VideoFragment1.class.getName(), 0, false, false);
    }

    @Override
    public void onCancelBookingSuccess(NetworkResponse networkResponse, String bookingID) {
        // A refused cancellation shows the message and stays on this page; only success opens the
        // reason page for the returned id.
        if (networkResponse.errorCode != ErrorCode.SUCCESS) {
            onShowDialogOK(null, networkResponse.message);
            return;
        }
        pushFragment(BookingCancelReasonFragment.newInstance(bookingID), BookingCancelReasonFragment.class.getName(), 0, true, false);
    }

    @Override
    public void updateBookingStatusSuccess(BookingInfo bookingInfo) {
        showBooking(bookingInfo);
    }

    @Override
    public void onToggleLoading(boolean show) {
        toggleLoading(show);
    }
}
