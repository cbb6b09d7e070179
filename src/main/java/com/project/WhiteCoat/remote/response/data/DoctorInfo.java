package com.project.WhiteCoat.remote.response.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoctorInfo implements Serializable {
    @SerializedName("full_name")
    private String fullName;

    public String getFullName() {
        return fullName;
    }
}
