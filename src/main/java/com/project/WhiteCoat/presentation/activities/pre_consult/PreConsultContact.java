package com.project.WhiteCoat.presentation.activities.pre_consult;

import com.project.WhiteCoat.model.PhotoModel;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.response.consult_profile.ConsultProfile;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;

import java.util.List;

/**
 * Contract between the pre-consult activity and its referral-letter page.
 */
public interface PreConsultContact {

    interface SymptomListener {
        /** The uploaded photos, changed in place by the page. */
        List<PhotoModel> getPhotos();

        ConsultProfile getConsultProfile();

        ProfileInfo getProfile();

        int getServiceType();

        BookingInfo getDraftBookingInfo();

        void onGoNextPage();
    }
}
