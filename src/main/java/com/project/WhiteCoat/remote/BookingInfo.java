package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;
import com.project.WhiteCoat.remote.response.data.DoctorInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A booking (consultation).
 */
public class BookingInfo implements Serializable {
    @SerializedName("booking_id")
    private String bookingId;

    @SerializedName("booking_code")
    private String bookingCode;

    @SerializedName("status")
    private int statusValue;

    @SerializedName("create_on")
    private String createOn;

    @SerializedName("consult_end_date")
    private String consultEndDate;

    @SerializedName("doctor_info")
    private DoctorInfo doctorInfo;

    @SerializedName("service_type")
    private int serviceType;

    @SerializedName("medications")
    private ArrayList<Object> medications;

    @SerializedName("doctor_country_of_resident")
    private int doctorCountryOfResident;

    public String getBookingId() {
        return bookingId;
    }

    public int getStatusValue() {
        return statusValue;
    }

    public String getCreateOn() {
        return createOn;
    }

    public String getConsultEndDate() {
        return consultEndDate;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getNumberOfMeds() {
        return medications == null ? 0 : medications.size();
    }

    public int getDoctorCountryOfResident() {
        return doctorCountryOfResident;
    }

    public String getBookingCode() {
        return bookingCode;
    }
}
