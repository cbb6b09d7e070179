/*
 * Declares the booking status screen's view and presenter. The presenter loads booking detail and
 * adverts, cancels a booking, updates the booking's status and fetches a Twilio token. The view
 * receives each result through a matching success callback.
 */
package com.project.WhiteCoat.presentation.fragment.booking_status;

import com.project.WhiteCoat.base.BasePresenter;
import com.project.WhiteCoat.base.BaseView;
import com.project.WhiteCoat.remote.AdvertiseInfo;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.StatusInfo;
import com.project.WhiteCoat.remote.model.NetworkResponse;

import java.util.List;

public interface BookingStatusContract {

    interface View extends BaseView {
        void onGetBookingDetailSuccess(StatusInfo statusInfo);

        void onGetAdvertiseSuccess(List<AdvertiseInfo> listAd);

        void onGetTwilioTokenSuccess(String token, BookingInfo bookingInfo);

        /**
         * Receives the raw response together with the id that was cancelled, so the view knows
         * which booking the response refers to.
         */
        void onCancelBookingSuccess(NetworkResponse networkResponse, String bookingID);

        void updateBookingStatusSuccess(BookingInfo bookingInfo);
    }

    interface Presenter extends BasePresenter {
        void onGetBookingDetail(String bookingID);

        void onCancelBooking(String bookingID);

        void onGetAdvertise();

        void onGetTwilioToken(String bookingId, String status);

        void updateBookingStatus(String status);
    }

}
