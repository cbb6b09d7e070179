/*
 * Holds a doctor search answer from Gson: two timeouts, consult fee strings for two countries, a
 * page count, a doctor list and a display flag. The list can grow after parsing. getDoctors makes
 * sure a non-null list exists, and insertMoreDoctors appends further results to that same list, so
 * one response object can collect results from more than one call.
 */
package com.project.WhiteCoat.remote.response.doctor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.project.WhiteCoat.remote.response.data.DoctorInfo;

import java.util.ArrayList;
import java.util.List;

public class DoctorInfoResponse {

    @SerializedName("time_out_search_doctor")
    @Expose
    private int timeOutSearchDoctor;

    /**
     * Read as a double, unlike the int search timeout above.
     */
    @SerializedName("time_out_patient_watting_doctor")
    @Expose
    private double timeOutPatientWaitingDoctor;

    @SerializedName("consult_fee_doctor_indonesia")
    @Expose
    private String consultFeeDoctorIndonesia;

    @SerializedName("consult_fee_doctor_singapore")
    @Expose
    private String consultFeeDoctorSingapore;

    @SerializedName("total_page")
    @Expose
    private int totalPage;

    @SerializedName("doctors")
    @Expose
    private List<DoctorInfo> doctors = new ArrayList<>();

    /**
     * Defaults to true when the key is absent, because the initializer runs before Gson sets any
     * present keys.
     */
    @SerializedName("is_show_available_doctor")
    @Expose
    private boolean isShowAvailableDoctor = true;

    public int getTimeOutSearchDoctor() {
        return timeOutSearchDoctor;
    }

    public double getTimeOutPatientWaitingDoctor() {
        return timeOutPatientWaitingDoctor;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * When doctors is null (an answer whose doctors key is null), an empty list is kept and
     * returned, so items added to it stay.
     */
    public List<DoctorInfo> getDoctors() {
        if(doctors == null) {
            doctors = new ArrayList<>();
        }
        return doctors;
    }

    /**
     * Appends the new doctors in order after the existing ones without removing duplicates, and a
     * null argument throws a NullPointerException from addAll.
     */
    public void insertMoreDoctors(List<DoctorInfo> moreDoctors) {
        getDoctors().addAll(moreDoctors);
    }

    public String getConsultFeeDoctorIndonesia() {
        return consultFeeDoctorIndonesia;
    }

    public String getConsultFeeDoctorSingapore() {
        return consultFeeDoctorSingapore;
    }

    public boolean getIsShowAvailableDoctor() {
        return isShowAvailableDoctor;
    }
}
