package com.project.WhiteCoat.remote.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Asks the server to price a medication order: the selected item ids of the booking, collected at
 * the given pharmacy address.
 */
public class CalculationCostRequest {
    @SerializedName("booking_id")
    private String bookingId;

    @SerializedName("items")
    private List<String> items;

    @SerializedName("address_id")
    private String addressId;

    @SerializedName("card_id")
    private String cardId;

    @SerializedName("payment_method")
    private String paymentMethod;

    public CalculationCostRequest(String bookingId, List<String> items, String addressId) {
        this.bookingId = bookingId;
        this.items = items;
        this.addressId = addressId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
