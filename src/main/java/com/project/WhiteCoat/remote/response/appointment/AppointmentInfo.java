/*
 * Read-only model that Gson fills, for example as HomeResponse's appointment. Every field has only
 * a getter, so values come solely from deserialization. Type and status stay raw ints, and the
 * caller reads them against the codes listed above.
 */
package com.project.WhiteCoat.remote.response.appointment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An appointment. appointmentTime is "yyyy-MM-dd'T'HH:mm:ss" in the appointment's time zone.
 * appointmentType: 2 online, 3 text-based, other in clinic. appointmentStatus: 2 confirmed,
 * 3 cancelled, other pending.
 */
public class AppointmentInfo {
    @SerializedName("booking_id")
    private String bookingId;

    /**
     * Meaningful only together with timezone, since the string itself carries no offset; compare
     * or format it only after applying that zone.
     */
    @SerializedName("appointment_time")
    private String appointmentTime;

    @SerializedName("timezone")
    private String timezone;

    @SerializedName("appointment_type")
    private int appointmentType;

    @SerializedName("appointment_status")
    private int appointmentStatus;

    @SerializedName("service_type")
    private int serviceType;

    @SerializedName("consult_type")
    private int consultType;

    @SerializedName("doctor_name")
    private String doctorName;

    @SerializedName("specialisation_name")
    private String specialisationName;

    @SerializedName("child_name")
    private String childName;

    @SerializedName("clinic_name")
    private String clinicName;

    /**
     * Can be null when the server leaves the key out, because Gson leaves absent fields at their
     * Java default.
     */
    @SerializedName("documents_required")
    private List<String> documentsRequired;

    public String getBookingId() {
        return bookingId;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getAppointmentType() {
        return appointmentType;
    }

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getConsultType() {
        return consultType;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getSpecialisationName() {
        return specialisationName;
    }

    public String getChildName() {
        return childName;
    }

    public String getClinicName() {
        return clinicName;
    }

    public List<String> getDocumentsRequired() {
        return documentsRequired;
    }
}
