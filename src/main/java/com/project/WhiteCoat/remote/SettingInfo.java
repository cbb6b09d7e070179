package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;

import java.util.Hashtable;
import java.util.List;

/**
 * The app's master data (stored as JSON under "PROJECT_INFO"), with the medication list attached.
 */
public class SettingInfo {
    @SerializedName("countries")
    public List<Country> countries;

    @SerializedName("family_relationships")
    public List<FamilyRelationship> familyRelationships;

    @SerializedName("verified_otp_code")
    private String verifiedOtpCode;

    private transient Hashtable medicineInfos;

    public String getVerifiedOtpCode() {
        return verifiedOtpCode;
    }

    public void setMedicineInfos(Hashtable medicineInfos) {
        this.medicineInfos = medicineInfos;
    }
}
