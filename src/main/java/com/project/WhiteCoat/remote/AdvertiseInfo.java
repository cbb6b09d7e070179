package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;

/**
 * An advert shown while the user waits for the doctor.
 */
public class AdvertiseInfo {
    @SerializedName("image_url")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
