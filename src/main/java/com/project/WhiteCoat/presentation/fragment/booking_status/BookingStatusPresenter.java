/*
 * Runs the booking status screen's network calls and forwards their results to the view. Every
 * subscription is registered with RxDisposeManager. Booking detail and cancellation also drive the
 * view's loading indicator, while the advert, token and status calls run without it. Null or empty
 * results are dropped without any view callback, except in updateBookingStatus, which passes on
 * whatever it receives.
 */
package com.project.WhiteCoat.presentation.fragment.booking_status;

import android.util.Pair;

import com.project.WhiteCoat.module.rx.RxDisposeManager;
import com.project.WhiteCoat.remote.AdvertiseInfo;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.StatusInfo;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.model.NetworkResponse;
import com.project.WhiteCoat.remote.request.CancelBookingRequest;
import com.project.WhiteCoat.remote.request.UpdateBookingStatusRequest;
import com.project.WhiteCoat.utils.Utility;

import java.util.List;

import rx.Observable;

public class BookingStatusPresenter implements BookingStatusContract.Presenter {

    BookingStatusContract.View mView;

    public BookingStatusPresenter(BookingStatusContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void onGetBookingDetail(String bookingId) {
        // Loading is switched off on both terminate and unsubscribe, so disposing an in-flight
        // request also hides the indicator.
        RxDisposeManager.instance.add(NetworkService.getBookingDetailInfo(bookingId)
                .doOnSubscribe(() -> mView.onToggleLoading(true))
                .doOnTerminate(() -> mView.onToggleLoading(false))
                .doOnUnsubscribe(() -> mView.onToggleLoading(false))
                .subscribe(new SubscriberImpl<StatusInfo>() {
                    @Override
                    public void onNext(StatusInfo statusInfo) {
                        if (statusInfo != null)
                            mView.onGetBookingDetailSuccess(statusInfo);
                    }
                }));
    }

    @Override
    public void onCancelBooking(String bookingId) {
        RxDisposeManager.instance.add(NetworkService.onCancelBooking(new CancelBookingRequest(bookingId))
                .doOnSubscribe(() -> mView.onToggleLoading(true))
                .doOnTerminate(() -> mView.onToggleLoading(false))
                .doOnUnsubscribe(() -> mView.onToggleLoading(false))
                .subscribe(new SubscriberImpl<NetworkResponse>() {
                    @Override
                    public void onNext(NetworkResponse networkResponse) {
                        if (networkResponse != null) {
                            // The bookingId captured from the method argument is returned
                            // alongside the response.
                            mView.onCancelBookingSuccess(networkResponse, bookingId);
                        }
                    }
                }));
    }

    @Override
    public void onGetAdvertise() {
        RxDisposeManager.instance.add(NetworkService.onGetAdvertise()
                .subscribe(new SubscriberImpl<List<AdvertiseInfo>>() {
                    @Override
                    public void onNext(List<AdvertiseInfo> listAd) {
                        // A list that Utility.isNotEmpty rejects produces no callback, so the view
                        // keeps whatever it already shows.
                        if(Utility.isNotEmpty(listAd)){
                            mView.onGetAdvertiseSuccess(listAd);
                        }
                    }
                }));
    }

    @Override
    public void onGetTwilioToken(String bookingId, String bookingStatus) {
        // Builds the same kind of status request as updateBookingStatus, but here it is paired
        // with the token fetch.
        UpdateBookingStatusRequest request = new UpdateBookingStatusRequest(bookingStatus);
        // zip waits for one item from each call and combines them into a single pair. If either
        // call fails, no pair is emitted.
        RxDisposeManager.instance.add(Observable.zip(NetworkService.getTwilioToken(bookingId),
                NetworkService.updateBookingStatus(request),
                (token, booking) -> new Pair<>(token, booking))
                .subscribe(new SubscriberImpl<Pair<String, BookingInfo>>() {
                    @Override

                    public void onNext(Pair<String, BookingInfo> tokenAndBooking) {
                        // Only the booking half is checked; the token is forwarded as received.
                        if (tokenAndBooking.second != null) {
                            mView.onGetTwilioTokenSuccess(tokenAndBooking.first, tokenAndBooking.second);
                        }
                    }
                }));
    }

    @Override
    public void updateBookingStatus(String status) {
        UpdateBookingStatusRequest request = new UpdateBookingStatusRequest(status);
        RxDisposeManager.instance.add(NetworkService.updateBookingStatus(request)
                .subscribe(new SubscriberImpl<BookingInfo>() {
                    @Override
                    public void onNext(BookingInfo bookingInfo) {
                        // Unlike the other callbacks in this presenter, the result is passed on
                        // without a null check.
                        mView.updateBookingStatusSuccess(bookingInfo);
                    }
                }));
    }

}
