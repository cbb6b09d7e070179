package com.project.WhiteCoat.remote.response.activeBooking;

import com.google.gson.annotations.SerializedName;

/**
 * The member's booking still in progress (the server answers null when there is none).
 */
public class ActiveBookingServer {
    @SerializedName("booking_id")
    public String bookingId;

    @SerializedName("status")
    public int status;

    @SerializedName("service_type")
    public int serviceType;
}
