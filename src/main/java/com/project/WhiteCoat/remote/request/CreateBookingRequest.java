/*
 * The constructor reads every field from the pre-consult listener in one pass. The listener's
 * profile, draft booking info, symptom, toggle and service lists, and emergency request must all
 * be non-null, or a NullPointerException is thrown. Only the consult profile and the doctor may be
 * null, and they map to null ids. Symptom and toggle selections are merged into one title list,
 * and services are filtered the same way, both through the private selected helper.
 */
package com.project.WhiteCoat.remote.request;

import com.google.gson.annotations.SerializedName;
import com.project.WhiteCoat.model.SymptomModel;
import com.project.WhiteCoat.presentation.activities.booking.pre_consult.PreConsultNewContact;
import com.project.WhiteCoat.remote.LocationAddress;
import com.project.WhiteCoat.remote.request.update_booking.EmergencyContact;
import com.project.WhiteCoat.remote.response.appointment_schedule.TimeBlock;
import com.project.WhiteCoat.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * A new booking, from what the pre-consult pages gathered: with a time slot it is an appointment,
 * without one an on-demand consult.
 */
public class CreateBookingRequest {
    @SerializedName("service_type")
    int serviceType;

    @SerializedName("child_id")
    String childId;

    @SerializedName("consult_profile_id")
    String consultProfileId;

    @SerializedName("consult_address")
    LocationAddress consultAddress;

    @SerializedName("promo_code")
    String promoCode;

    @SerializedName("symptoms")
    List<String> symptoms;

    @SerializedName("other_symptom")
    String otherSymptom;

    @SerializedName("services")
    List<String> services;

    @SerializedName("emergency_contact")
    EmergencyContact emergencyContact;

    @SerializedName("doctor_id")
    String doctorId;

    @SerializedName("appointment_time")
    String appointmentTime;

    public CreateBookingRequest(PreConsultNewContact.SymptomListener pages, String otherSymptom, TimeBlock timeSlot) {
        serviceType = pages.getServiceType();
        childId = pages.getProfile().getChildId();
        consultProfileId = pages.getConsultProfile() != null ? pages.getConsultProfile().id : null;
        consultAddress = pages.getDraftBookingInfo().getConsultAddress();
        promoCode = pages.getDraftBookingInfo().getPromoCode();
        symptoms = selected(pages.getSymptomModel());
        // selected returns a fresh ArrayList, so appending here leaves the listener's models
        // untouched; e.g. symptoms with Fever selected and toggles with Cough selected give
        // [Fever, Cough].
        symptoms.addAll(selected(pages.getSymptomToggleModel()));
        this.otherSymptom = otherSymptom;
        services = selected(pages.getServiceModel());
        // The contact is sent only when Utility.isNotEmpty accepts its first name, otherwise null;
        // since EmergencyContact starts its first name as "", a contact nobody filled in is
        // dropped.
        emergencyContact = Utility.isNotEmpty(pages.getEmergencyRequest().getFirstName()) ? pages.getEmergencyRequest() : null;
        doctorId = pages.getDoctor() != null ? pages.getDoctor().getDoctorId() : null;
        // Only the slot's start time is copied; the slot's time zone is not sent.
        appointmentTime = timeSlot != null ? timeSlot.getStartTime() : null;
    }

    /**
     * Collects, in list order, the titles of models whose isSelected is true; an empty input gives
     * an empty but mutable list.
     */
    private static List<String> selected(List<SymptomModel> models) {
        List<String> titles = new ArrayList<>();
        for (SymptomModel model : models) {
            if (model.isSelected()) titles.add(model.getTitle());
        }
        return titles;
    }
}
