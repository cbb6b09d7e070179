package com.project.WhiteCoat.model;

import com.google.gson.annotations.SerializedName;

/**
 * One app service (a tile of the booking home's grids): id, texts (HTML) and, for web services
 * such as ThinkWell (8) and eat-well (17), the page to open.
 */
public class ServicesItem {
    @SerializedName("service_id")
    private int serviceId;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("redirect_url")
    private String redirectUrl;

    @SerializedName("specialisation_id")
    private String specialisationId;

    public int getServiceId() {
        return serviceId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    /** The specialisation of the service's doctors. */
    public String getSpecialisationId() {
        return specialisationId;
    }
}
