/*
 * Request body pairing a booking id with a free-text cancellation reason; both fields are final
 * and set once by the constructor, with no getters.
 */
package com.project.WhiteCoat.remote.request;

import com.google.gson.annotations.SerializedName;

public class BookingCancellationReasonRequest {
    @SerializedName("booking_id")
    private final String bookingId;

    @SerializedName("reason")
    private final String reason;

    public BookingCancellationReasonRequest(String bookingId, String reason) {
        this.bookingId = bookingId;
        this.reason = reason;
    }
}
