package com.project.WhiteCoat.presentation.activities.booking.pre_consult;

import com.project.WhiteCoat.model.SymptomModel;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.request.update_booking.EmergencyContact;
import com.project.WhiteCoat.remote.response.appointment_schedule.TimeBlock;
import com.project.WhiteCoat.remote.response.consult_profile.ConsultProfile;
import com.project.WhiteCoat.remote.response.data.DoctorInfo;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;

import java.util.List;

/**
 * Contract between the pre-consult activity and its pages.
 */
public interface PreConsultNewContact {

    /**
     * Implemented by the activity: what the pages read and fill, and the moves between them.
     */
    interface SymptomListener {
        int getServiceType();

        ProfileInfo getProfile();

        /** Who the consult is for, as the booking form chose. */
        void setProfile(ProfileInfo profile);

        ConsultProfile getConsultProfile();

        /** The benefit covering the consult, or null. */
        void setConsultProfile(ConsultProfile consultProfile);

        BookingInfo getDraftBookingInfo();

        /** The chosen doctor, or null for the next available one. */
        DoctorInfo getDoctor();

        void setDoctor(DoctorInfo doctor);

        List<SymptomModel> getSymptomModel();

        List<SymptomModel> getSymptomToggleModel();

        String getOtherSymptom();

        void setOtherSymptom(String otherSymptom);

        List<SymptomModel> getServiceModel();

        int getPreSelectServiceIndex();

        void setPreSelectServiceIndex(int index);

        void setSymptomTimestamp(long timestamp);

        void setMedicationTimestamp(long timestamp);

        EmergencyContact getEmergencyRequest();

        void setTimeSlot(TimeBlock timeBlock);

        void onGoNextPage();

        void onGoPreviousPage();

        /** Leaves the optional pages for the consult or appointment. */
        void onSkipAll();

        /** The time-slot page when the flow has one ahead (an appointment), else the consult. */
        void onGoConsultOrAppointment();
    }
}
