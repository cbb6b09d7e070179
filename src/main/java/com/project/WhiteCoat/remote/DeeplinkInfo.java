package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;

/**
 * A deeplink the app was opened with (stored as JSON).
 */
public class DeeplinkInfo {
    @SerializedName("deeplink_id")
    public String deeplinkId;
}
