package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;

/**
 * A service of a booking; statusValue 2 and 3 are services already taken.
 */
public class MedicalService {
    public boolean isSelected;

    @SerializedName("status")
    public int statusValue;

    @SerializedName("service_type")
    private int serviceType;

    public int getServiceType() {
        return serviceType;
    }
}
