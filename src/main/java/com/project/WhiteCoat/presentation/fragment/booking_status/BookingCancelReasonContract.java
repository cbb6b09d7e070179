/*
 * Declares both sides of the cancellation-reason screen. The presenter loads the reason list and
 * submits the chosen reason, and the view receives the loaded list and is told when a submission
 * succeeded.
 */
package com.project.WhiteCoat.presentation.fragment.booking_status;

import com.project.WhiteCoat.base.BasePresenter;
import com.project.WhiteCoat.base.BaseView;
import com.project.WhiteCoat.remote.request.BookingCancellationReasonRequest;
import com.project.WhiteCoat.remote.response.cancellation_reason.BookingCancellationReasonResponse;

public interface BookingCancelReasonContract  {
    interface View extends BaseView {

        void onGetBookingCancellationReason(BookingCancellationReasonResponse bookingCancellationReasonResponse);

        /**
         * Called only after the server answers a submission with a success code.
         */
        void onSubmitReasonSuccess();

    }

    interface Presenter extends BasePresenter {

        void getBookingCancellationReason();

        void submitCancelBookingReason( BookingCancellationReasonRequest bookingCancellationReasonRequest);

    }
}
