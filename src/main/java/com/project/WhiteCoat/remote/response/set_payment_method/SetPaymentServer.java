package com.project.WhiteCoat.remote.response.set_payment_method;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The payment of an Indonesian delivery order at the payment gateway: its status (7: cancelled),
 * the payment method and where the order goes.
 */
public class SetPaymentServer implements Serializable {
    @SerializedName("status")
    private int statusValue;

    @SerializedName("payment_method_code")
    private String paymentMethodCode;

    @SerializedName("shipping_address")
    private ShippingAddress shippingAddress;

    public int getStatusValue() {
        return statusValue;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }
}
