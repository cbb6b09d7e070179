package com.project.WhiteCoat.remote.response.appointment;

import com.google.gson.annotations.SerializedName;

/**
 * The marketing banner of the booking home: its picture and the page it opens.
 */
public class HomeNotification {
    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("redirect_url")
    public String redirectUrl;
}
