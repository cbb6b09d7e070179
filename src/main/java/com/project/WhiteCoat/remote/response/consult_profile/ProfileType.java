package com.project.WhiteCoat.remote.response.consult_profile;

import com.google.gson.annotations.SerializedName;

/**
 * A kind of consult profile (the profileTypeId of ConsultProfile) that a user can add.
 */
public class ProfileType {
    @SerializedName("profile_type_id")
    public int profileTypeId;

    public String name;
}
