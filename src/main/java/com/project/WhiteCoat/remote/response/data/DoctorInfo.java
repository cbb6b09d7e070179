/*
 * Serializable doctor record filled by Gson. Only the id can change after parsing, through
 * setDoctorId, while the name, image URL and licence number stay read-only.
 */
package com.project.WhiteCoat.remote.response.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A doctor as the server describes one.
 */
public class DoctorInfo implements Serializable {
    @SerializedName("doctor_id")
    private String doctorId;

    @SerializedName("full_name")
    private String fullName;

    /**
     * Kept as the URL string the server sent; nothing here checks it or loads the image.
     */
    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("license_no")
    private String licenseNo;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLicenseNo() {
        return licenseNo;
    }
}
