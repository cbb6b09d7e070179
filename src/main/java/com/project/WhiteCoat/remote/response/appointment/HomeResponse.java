package com.project.WhiteCoat.remote.response.appointment;

import com.google.gson.annotations.SerializedName;

/**
 * The booking home's data: the user's next appointment, the marketing banner and the ThinkWell
 * campaign; each null when there is none.
 */
public class HomeResponse {
    @SerializedName("appointment")
    private AppointmentInfo appointment;

    @SerializedName("home_notification")
    private HomeNotification homeNotification;

    @SerializedName("think_well_campaign")
    private ThinkWellCampaign thinkWellCampaign;

    public AppointmentInfo getAppointment() {
        return appointment;
    }

    public HomeNotification getHomeNotification() {
        return homeNotification;
    }

    public ThinkWellCampaign getThinkWellCampaign() {
        return thinkWellCampaign;
    }
}
