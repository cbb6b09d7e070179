package com.project.WhiteCoat.remote.response.booking_info;

import com.google.gson.annotations.SerializedName;

/**
 * A CDMP package's detail: its terms and conditions.
 */
public class CdmpTermCondition {
    @SerializedName("terms_conditions")
    private String termsConditions;

    public String getTermsConditions() {
        return termsConditions;
    }
}
