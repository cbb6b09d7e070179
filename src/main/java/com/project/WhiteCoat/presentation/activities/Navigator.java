package com.project.WhiteCoat.presentation.activities;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.project.WhiteCoat.presentation.activities.booking.pre_consult.PreConsultNewActivity;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;

/**
 * Starts the app's flows.
 */
public class Navigator {

    /**
     * The pre-consult pages of the service (consultType) for the profile; mwFlow picks the mental
     * wellness flow (null: the default one).
     */
    public static void showPreConsultNewScreen(Activity activity, int consultType, ProfileInfo profileInfo, String mwFlow,
                                               boolean isEvaluationEnable) {
        activity.startActivity(PreConsultNewActivity.newIntent(activity, consultType, profileInfo, mwFlow, isEvaluationEnable, null));
    }

    /**
     * The nutritionist's pre-consult pages, starting from the web page at redirectUrl when there is one.
     */
    public static void showNutritionistPreConsultNewScreen(Activity activity, int consultType, ProfileInfo profileInfo,
                                                           String redirectUrl) {
        activity.startActivity(PreConsultNewActivity.newIntent(activity, consultType, profileInfo, null, false, redirectUrl));
    }

    /**
     * The time slots of the appointment's doctor; the chosen one becomes the appointment's new
     * time. The page lists online and walk-in slots alike, so appointmentType is not needed.
     */
    public static void showRescheduleAppointmentNewScreen(FragmentActivity activity, ProfileInfo profileInfo, int appointmentType,
                                                          String bookingId, String doctorId) {
        activity.startActivity(PreConsultNewActivity.newRescheduleIntent(activity, profileInfo, bookingId, doctorId));
    }
}
