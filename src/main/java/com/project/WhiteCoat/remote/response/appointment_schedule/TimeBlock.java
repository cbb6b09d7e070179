package com.project.WhiteCoat.remote.response.appointment_schedule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bookable time slot (a server time "yyyy-MM-dd'T'HH:mm:ss" in its time zone).
 */
public class TimeBlock implements Serializable {
    @SerializedName("start_time")
    private String startTime;

    @SerializedName("timezone")
    private String timezone;

    public String getStartTime() {
        return startTime;
    }

    public String getTimezone() {
        return timezone;
    }
}
