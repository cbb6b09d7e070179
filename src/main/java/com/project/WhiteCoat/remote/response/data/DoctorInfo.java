package com.project.WhiteCoat.remote.response.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A doctor as the server describes one.
 */
public class DoctorInfo implements Serializable {
    @SerializedName("license_no")
    private String licenseNo;

    public String getLicenseNo() {
        return licenseNo;
    }
}
