/*
 * Carries out the payment-method requests for a PaymentMethodContact.View and hands each result
 * back to one of its callbacks. Every request goes through load, which shows the view's loading
 * state while the request runs and registers the subscription with RxDisposeManager. Setting a
 * default card answers with the refreshed card list, so it reuses onGetCardsSuccess.
 */
package com.project.WhiteCoat.presentation.fragment.payment_method;

import com.project.WhiteCoat.module.rx.RxDisposeManager;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.CardInfo;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.response.payment.AcmeGatewayResponse;
import com.project.WhiteCoat.remote.response.payment.CheckPendingPaymentResponse;
import com.project.WhiteCoat.remote.response.payment.ZaloPayGatewayAddCardResponse;
import com.project.WhiteCoat.remote.response.payment.ZaloPayGatewayPaymentResponse;

import java.util.List;

import rx.Observable;

public class PaymentMethodPresenter implements PaymentMethodContact.Presenter {
    /**
     * Package-private; the view passed to the constructor receives every callback.
     */
    PaymentMethodContact.View mView;

    public PaymentMethodPresenter(PaymentMethodContact.View view) {
        mView = view;
    }

    /**
     * Loading turns on when the request is subscribed and off when it completes or fails, so the
     * indicator spans one request.
     */
    private <T> void load(Observable<T> observable, SubscriberImpl<T> subscriber) {
        RxDisposeManager.instance.add(observable
                .doOnSubscribe(() -> mView.onToggleLoading(true))
                .doOnTerminate(() -> mView.onToggleLoading(false))
                .subscribe(subscriber));
    }

    @Override
    public void onGetCards() {
        load(NetworkService.getCardList(), new SubscriberImpl<List<CardInfo>>() {
            @Override
            public void onNext(List<CardInfo> cards) {
                mView.onGetCardsSuccess(cards);
            }
        });
    }

    @Override
    public void onSetDefaultCard(CardInfo cardInfo) {
        // The server replies with the whole card list after the change, which is rendered exactly
        // as onGetCards renders it.
        load(NetworkService.setDefaultCard(cardInfo.getId()), new SubscriberImpl<List<CardInfo>>() {
            @Override
            public void onNext(List<CardInfo> cards) {
                mView.onGetCardsSuccess(cards);
            }
        });
    }

    @Override
    public void onAddCard() {
        load(NetworkService.addZaloPayCard(), new SubscriberImpl<ZaloPayGatewayAddCardResponse>() {
            @Override
            public void onNext(ZaloPayGatewayAddCardResponse response) {
                mView.onGetAddCardLinkSuccess(response.getZaloPaymentGatewayUrl());
            }
        });
    }

    @Override
    public void onPayByCard(String bookingId, CardInfo cardInfo) {
        // A ZaloPay card yields a payment page URL passed with isAcme false; the view must open
        // it, and the booking is paid on that page, not by this call. Any other card is charged
        // directly and the updated booking arrives in onPaySuccess.
        if (cardInfo.isFromZalopay()) {
            load(NetworkService.getZaloPayGateway(bookingId, cardInfo.getId()), new SubscriberImpl<ZaloPayGatewayPaymentResponse>() {
                @Override
                public void onNext(ZaloPayGatewayPaymentResponse response) {
                    mView.onGetGatewaySuccess(response.getPaymentUrl(), false);
                }
            });
        } else {
            load(NetworkService.payByCard(bookingId, cardInfo.getId()), new SubscriberImpl<BookingInfo>() {
                @Override
                public void onNext(BookingInfo bookingInfo) {
                    mView.onPaySuccess(bookingInfo);
                }
            });
        }
    }

    @Override
    public void onGetAcmeGateway(String bookingId) {
        load(NetworkService.getAcmeGateway(bookingId), new SubscriberImpl<AcmeGatewayResponse>() {
            @Override
            public void onNext(AcmeGatewayResponse response) {
                mView.onGetGatewaySuccess(response.getAcmePaymentGatewayUrl(), true);
            }
        });
    }

    @Override
    public void onCheckPendingPayment(String bookingId) {
        load(NetworkService.checkPendingPayment(bookingId), new SubscriberImpl<CheckPendingPaymentResponse>() {
            @Override
            public void onNext(CheckPendingPaymentResponse response) {
                // Only a booking that is no longer pending triggers onOrderPaid; a still-pending
                // one gets no callback, so the view just keeps waiting.
                if (!response.isPendingPayment()) mView.onOrderPaid();
            }
        });
    }
}
