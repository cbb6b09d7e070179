package com.project.WhiteCoat.remote.response.appointment;

import com.google.gson.annotations.SerializedName;

/**
 * The ThinkWell campaign popup of the booking home, until the user hides it.
 */
public class ThinkWellCampaign {
    @SerializedName("campaign_id")
    public String campaignId;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;
}
