package com.project.WhiteCoat.remote.response.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A doctor of the doctor list.
 */
public class DoctorInfo implements Serializable {
    @SerializedName("doctor_id")
    private String doctorId;

    @SerializedName("full_name")
    private String fullName;

    public String getDoctorId() {
        return doctorId;
    }

    public String getFullName() {
        return fullName;
    }
}
