/*
 * Instances are built either directly or from a BookingInfo through getCheckOutByBooking. After
 * construction the delivery address may still be replaced. The courier id is set separately before
 * sending. Only the booking id can be read back.
 */
package com.project.WhiteCoat.remote.request;

import com.google.gson.annotations.SerializedName;
import com.project.WhiteCoat.remote.BookingInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A medication order to be delivered: the booking's selected item ids, the delivery address and
 * the chosen courier.
 */
public class CheckoutRequest implements Serializable {
    @SerializedName("booking_id")
    private String bookingId;

    @SerializedName("delivery_address_id")
    private String deliveryAddressId;

    @SerializedName("items")
    private List<String> items;

    /**
     * Stays null after construction; only setCourierId gives it a value.
     */
    @SerializedName("courier_id")
    private String courierId;

    public CheckoutRequest(String bookingId, String deliveryAddressId, List<String> items) {
        this.bookingId = bookingId;
        this.deliveryAddressId = deliveryAddressId;
        this.items = items;
    }

    /** The booking's selected items, to its delivery address. */
    public static CheckoutRequest getCheckOutByBooking(BookingInfo bookingInfo) {
        // A booking with no address info gets an empty-string address id instead of null;
        // setDeliveryAddressId can replace it later.
        return new CheckoutRequest(bookingInfo.getBookingId(),
                bookingInfo.getAddressInfo() != null ? bookingInfo.getAddressInfo().getAddressID() : "",
                bookingInfo.getSelectedMedsAndPackages2());
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public void setCourierId(String courierId) {
        this.courierId = courierId;
    }
}
