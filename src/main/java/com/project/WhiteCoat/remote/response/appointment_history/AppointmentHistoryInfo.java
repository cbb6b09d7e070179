/*
 * Gson fills the fields from one entry of the appointment list, and the getters expose them
 * unchanged, except the doctor name. Three helpers derive display decisions from them. isPassed
 * compares the appointment time, read in its own zone, with the device clock. hasMedications and
 * hasLabId test for refill items and a lab id. toProposedConsultationInfo turns the reminder
 * fields into the status, label and consult-button state held by ProposedConsultationInfo. Both
 * time-based helpers read the current time on every call, so their answers can change between
 * calls on the same instance.
 */
package com.project.WhiteCoat.remote.response.appointment_history;

import com.google.gson.annotations.SerializedName;
import com.project.WhiteCoat.utils.DateTimeUtils;
import com.project.WhiteCoat.utils.Utility;

import java.util.Date;
import java.util.List;

/**
 * One row of the user's appointments: a booked appointment, or a doctor's proposed consultation
 * (a reminder with a recommended date range and no appointment time). Times are
 * "yyyy-MM-dd'T'HH:mm:ss" in the appointment's time zone. appointmentStatus: 2 confirmed,
 * 3 cancelled, other pending.
 */
public class AppointmentHistoryInfo {
    /**
     * Pattern for the recommended start and end dates; it has no zone part, so the timezone field
     * supplies the zone when parsing.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    @SerializedName("booking_id")
    private String bookingId;

    @SerializedName("booking_code")
    private String bookingCode;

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

    @SerializedName("doctor_id")
    private String doctorId;

    @SerializedName("doctor_name")
    private String doctorName;

    @SerializedName("child_name")
    private String childName;

    @SerializedName("clinic_name")
    private String clinicName;

    @SerializedName("clinic_address")
    private String clinicAddress;

    @SerializedName("documents_required")
    private List<String> documentsRequired;

    @SerializedName("booking_reminder_id")
    private String bookingReminderId;

    /**
     * Null for a plain booked appointment, which toProposedConsultationInfo turns into a result
     * with no status.
     */
    @SerializedName("proposed_consultation_type")
    private ProposedConsultationType proposedConsultationType;

    @SerializedName("pre_select_profile_id")
    private String preSelectProfileId;

    @SerializedName("profile_benefit_id")
    private String profileBenefitId;

    @SerializedName("recommended_start_date")
    private String recommendedStartDate;

    @SerializedName("recommended_end_date")
    private String recommendedEndDate;

    @SerializedName("medication_refill")
    private List<String> medicationRefill;

    @SerializedName("lab_id")
    private String labId;

    public String getBookingId() {
        return bookingId;
    }

    public String getBookingCode() {
        return bookingCode;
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

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        // Unlike the other string getters, this never returns null: a missing doctor name reads as
        // an empty string.
        return doctorName == null ? "" : doctorName;
    }

    public String getChildName() {
        return childName;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getClinicAddress() {
        return clinicAddress;
    }

    public List<String> getDocumentsRequired() {
        return documentsRequired;
    }

    public String getBookingReminderId() {
        return bookingReminderId;
    }

    public ProposedConsultationType getProposedConsultationType() {
        return proposedConsultationType;
    }

    public String getPreSelectProfileId() {
        return preSelectProfileId;
    }

    public String getProfileBenefitId() {
        return profileBenefitId;
    }

    public String getRecommendedStartDate() {
        return recommendedStartDate;
    }

    public String getRecommendedEndDate() {
        return recommendedEndDate;
    }

    public List<String> getMedicationRefill() {
        return medicationRefill;
    }

    public boolean hasMedications() {
        return Utility.isNotEmpty(medicationRefill);
    }

    public String getLab_id() {
        return labId;
    }

    public boolean hasLabId() {
        return Utility.isNotEmpty(labId);
    }

    public boolean isPassed() {
        // When DateTimeUtils returns null for the time or zone, the appointment counts as not
        // passed; a parsed time counts as passed only when it is strictly before now.
        Date time = DateTimeUtils.getDateFromStringTimeZone(appointmentTime, timezone);
        return time != null && time.before(new Date());
    }

    /**
     * A proposed consultation is recommended until its range ends, then expired; its consult
     * button is offered until then and works from the range's start.
     */
    public ProposedConsultationInfo toProposedConsultationInfo() {
        // A plain appointment gets a null status, a zero label id and a consult button that is
        // hidden and disabled.
        if (proposedConsultationType == null) {
            return new ProposedConsultationInfo(null, 0, new ProposedConsultationInfo.ConsultButton(false, false));
        }
        Date now = new Date();
        Date start = DateTimeUtils.getDateFromString(recommendedStartDate, timezone, TIME_FORMAT);
        Date end = DateTimeUtils.getDateFromString(recommendedEndDate, timezone, TIME_FORMAT);
        // Expiry needs a parsed end strictly before now; an end that comes back null never
        // expires.
        boolean expired = end != null && end.before(now);
        // A null start, or a start not after now, counts as started. Example: start 10:00, end
        // 12:00. At 09:00 the row is RECOMMENDED with a visible but disabled button. At 11:00 the
        // button is enabled. At 13:00 the row is EXPIRED with the button hidden and disabled.
        boolean started = start == null || !start.after(now);
        // The label id comes from the type, so a follow-up yields 0 while a refill yields its own
        // string.
        return new ProposedConsultationInfo(
                expired ? ProposedConsultationInfo.AppointmentStatus.EXPIRED : ProposedConsultationInfo.AppointmentStatus.RECOMMENDED,
                proposedConsultationType.getConsultationTypeResId(),
                new ProposedConsultationInfo.ConsultButton(!expired, !expired && started));
    }
}
