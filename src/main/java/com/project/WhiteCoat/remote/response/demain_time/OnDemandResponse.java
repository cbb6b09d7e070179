package com.project.WhiteCoat.remote.response.demain_time;

import com.google.gson.annotations.SerializedName;

/**
 * The on-demand consult hours of the user's country ("HH:mm", local time) and whether they are
 * open now.
 */
public class OnDemandResponse {
    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("is_open")
    public boolean isOpen;
}
