package com.project.WhiteCoat.presentation.fragment.payment_method;

import com.project.WhiteCoat.base.BasePresenter;
import com.project.WhiteCoat.base.BaseView;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.CardInfo;

import java.util.List;

/**
 * Contract between the pages that use saved payment methods (the payment methods list, the order
 * payment) and their presenter: the saved cards, the default card, adding a ZaloPay card, and
 * paying an order by card or through a gateway page.
 */
public interface PaymentMethodContact {
    interface View extends BaseView {
        void onGetCardsSuccess(List<CardInfo> cards);

        /** The ZaloPay page where a card is linked. */
        void onGetAddCardLinkSuccess(String url);

        default void onPaySuccess(BookingInfo bookingInfo) {
        }

        /** The gateway page where the order is paid: Acme's, or ZaloPay's for a ZaloPay card. */
        default void onGetGatewaySuccess(String url, boolean isAcme) {
        }

        /** The order, still shown, has been paid meanwhile (on a gateway's page). */
        default void onOrderPaid() {
        }
    }

    interface Presenter extends BasePresenter {
        void onGetCards();

        void onSetDefaultCard(CardInfo cardInfo);

        void onAddCard();

        /** A ZaloPay card pays on ZaloPay's page; any other card is charged by the server. */
        void onPayByCard(String bookingId, CardInfo cardInfo);

        void onGetAcmeGateway(String bookingId);

        void onCheckPendingPayment(String bookingId);
    }
}
