package com.project.WhiteCoat.remote.response.profile;

import com.google.gson.annotations.SerializedName;
import com.project.WhiteCoat.remote.LocationAddress;

import org.joda.time.LocalDate;

import java.io.Serializable;

/** The signed-in user's profile. */
public class ProfileInfo implements Serializable {

    @SerializedName("member_id")
    private String memberId;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("country_id")
    private int countryId;

    @SerializedName("language_code")
    private String languageCode;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("child_id")
    private String childId;

    @SerializedName("profile_id")
    private int profileId;

    @SerializedName("patient_id")
    private String patientId;

    @SerializedName("date_of_birth")
    private String dateOfBirth;
    @SerializedName("consult_address")
    private LocationAddress consultAddress;

    public String getMemberId() {
        return memberId;
    }

    public String getFullName() {
        return fullName;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getChildId() {
        return childId;
    }

    public int getProfileId() {
        return profileId;
    }

    public String getPatientId() {
        return patientId;
    }

    /** The address of the user's consults, or null. */
    public LocationAddress getConsultAddress() {
        return consultAddress;
    }

    /** The account holder's own profile, not a child's. */
    public boolean isParent() {
        return childId == null || childId.isEmpty();
    }

    /**
     * Whether the patient is at least fromYear years and fromDay days old: always with no such
     * age, never with an unknown date of birth ("yyyy-MM-dd").
     */
    public boolean showPromptAIAForChild(int fromYear, int fromDay) {
        if (fromYear <= 0 && fromDay <= 0) return true;
        if (dateOfBirth == null || dateOfBirth.isEmpty()) return false;
        return !LocalDate.parse(dateOfBirth).plusYears(fromYear).plusDays(fromDay).isAfter(LocalDate.now());
    }
}
