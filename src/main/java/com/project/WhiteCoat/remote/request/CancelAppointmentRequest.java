package com.project.WhiteCoat.remote.request;

import com.google.gson.annotations.SerializedName;

/**
 * Cancels a booked appointment with the chosen reason and, for a free-text reason, its text.
 */
public class CancelAppointmentRequest {
    @SerializedName("booking_id")
    String bookingId;

    @SerializedName("reason_id")
    int reasonId;

    @SerializedName("reason_cancel")
    String reasonCancel;

    public CancelAppointmentRequest(String bookingId, int reasonId, String reasonCancel) {
        this.bookingId = bookingId;
        this.reasonId = reasonId;
        this.reasonCancel = reasonCancel;
    }
}
