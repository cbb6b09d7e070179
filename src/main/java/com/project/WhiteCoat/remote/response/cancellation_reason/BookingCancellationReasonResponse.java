/*
 * Gson fills the cancellation reasons from the cancellation_reasons key, and getReasons returns
 * that list as is, which is null when the key is absent.
 */
package com.project.WhiteCoat.remote.response.cancellation_reason;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingCancellationReasonResponse {

    @SerializedName("cancellation_reasons")
    private List<BookingCancellationReason> reasons;

    public List<BookingCancellationReason> getReasons() {
        return reasons;
    }
}
