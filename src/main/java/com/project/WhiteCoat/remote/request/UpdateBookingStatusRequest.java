package com.project.WhiteCoat.remote.request;

import com.google.gson.annotations.SerializedName;

/**
 * The new status of the user's booking in consultation.
 */
public class UpdateBookingStatusRequest {
    @SerializedName("status")
    private final String status;

    public UpdateBookingStatusRequest(String status) {
        this.status = status;
    }
}
