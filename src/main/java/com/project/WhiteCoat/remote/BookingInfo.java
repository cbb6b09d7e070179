package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A booking (consultation).
 */
public class BookingInfo implements Serializable {
    @SerializedName("booking_id")
    private String bookingId;

    @SerializedName("booking_code")
    private String bookingCode;

    @SerializedName("status")
    private int statusValue;

    @SerializedName("create_on")
    private String createOn;

    @SerializedName("consult_end_date")
    private String consultEndDate;

    public String getBookingId() {
        return bookingId;
    }

    public int getStatusValue() {
        return statusValue;
    }

    public String getCreateOn() {
        return createOn;
    }

    public String getConsultEndDate() {
        return consultEndDate;
    }

    public String getBookingCode() {
        return bookingCode;
    }
}
