package com.project.WhiteCoat.remote.response;

import com.google.gson.annotations.SerializedName;

/**
 * The CDMP re-buy banner: the past booking whose package can be bought again, and its text.
 */
public class CdmpRebuyResponse {
    @SerializedName("booking_id")
    public String bookingId;

    @SerializedName("description")
    public String description;
}
