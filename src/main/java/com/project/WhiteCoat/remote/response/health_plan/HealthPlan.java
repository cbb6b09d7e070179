/*
 * Holds one health plan entry that Gson fills from JSON: a numeric id, creation date text, member
 * and doctor names and an active flag. Each field is public and is also read through a getter.
 */
package com.project.WhiteCoat.remote.response.health_plan;

import com.google.gson.annotations.SerializedName;

public class HealthPlan {
    @SerializedName("plan_id")
    public int planId;
    /**
     * Kept as the raw string from the JSON, and no date parsing happens here.
     */
    @SerializedName("created_on")
    public String createdOn;
    @SerializedName("member_name")
    public String memberName;
    @SerializedName("doctor_name")
    public String doctorName;
    @SerializedName("is_active")
    public boolean isActive;

    public int getPlanId() {
        return planId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public boolean isActive() {
        return isActive;
    }
}
