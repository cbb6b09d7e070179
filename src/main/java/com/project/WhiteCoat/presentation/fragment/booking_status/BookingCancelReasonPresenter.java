/*
 * Performs the two network calls behind the cancellation-reason screen and reports the results to
 * its view. Each subscription is added to the shared RxDisposeManager. The view's loading
 * indicator is turned on at subscribe and turned off on either termination or unsubscribe, so it
 * is cleared whether the call finishes or is disposed.
 */
package com.project.WhiteCoat.presentation.fragment.booking_status;

import com.project.WhiteCoat.module.rx.RxDisposeManager;
import com.project.WhiteCoat.remote.ErrorCode;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.StatusInfo;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.model.NetworkResponse;
import com.project.WhiteCoat.remote.request.BookingCancellationReasonRequest;
import com.project.WhiteCoat.remote.response.cancellation_reason.BookingCancellationReasonResponse;

public class BookingCancelReasonPresenter implements BookingCancelReasonContract.Presenter {

    BookingCancelReasonContract.View mView;

    public BookingCancelReasonPresenter(BookingCancelReasonContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getBookingCancellationReason() {
        // Passes the response's data field straight to the view. This subscriber does not override
        // onError.
        RxDisposeManager.instance.add(NetworkService.getBookingCancellationReason()
                .doOnSubscribe(() -> mView.onToggleLoading(true))
                .doOnTerminate(() -> mView.onToggleLoading(false))
                .doOnUnsubscribe(() -> mView.onToggleLoading(false))
                .subscribe(new SubscriberImpl<NetworkResponse<BookingCancellationReasonResponse>>() {
                    @Override
                    public void onNext(NetworkResponse<BookingCancellationReasonResponse> bookingCancellationReasonResponseNetworkResponse) {
                        mView.onGetBookingCancellationReason(bookingCancellationReasonResponseNetworkResponse.data);
                    }
                }));

    }

    @Override
    public void submitCancelBookingReason(BookingCancellationReasonRequest bookingCancellationReasonRequest) {
        RxDisposeManager.instance.add(NetworkService.updateBookingCancellationReason(bookingCancellationReasonRequest)
                .doOnSubscribe(() -> mView.onToggleLoading(true))
                .doOnTerminate(() -> mView.onToggleLoading(false))
                .doOnUnsubscribe(() -> mView.onToggleLoading(false))
                .subscribe(new SubscriberImpl<StatusInfo>() {
                    @Override
                    public void onNext(StatusInfo statusInfo) {
                        // SUCCESS closes the screen and BAD_REQUEST shows the server message in an
                        // OK dialog. Any other code leads to no view call from this method.
                        if (statusInfo.getErrorCode() == ErrorCode.SUCCESS) {
                            mView.onSubmitReasonSuccess();
                        } else if (statusInfo.getErrorCode() == ErrorCode.BAD_REQUEST) {
                            mView.onShowDialogOK(null, statusInfo.getMessage());
                        }
                    }
                }));

    }
}
