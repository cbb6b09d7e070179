/*
 * Declares a view–presenter pair. Presenter holds the requests the screen can make, such as
 * loading the latest appointment, service lists, banners, profiles and delivery addresses. View
 * holds the callbacks through which most of the results come back. The active-booking and
 * child-lock checks answer instead through listener types nested in BookingPresenter, and the two
 * delivery-address writes take a Context from the caller.
 */
package com.project.WhiteCoat.presentation.fragment.booking;

import android.content.Context;

import com.project.WhiteCoat.base.BasePresenter;
import com.project.WhiteCoat.base.BaseView;
import com.project.WhiteCoat.remote.AddressInfo;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.LocationAddress;
import com.project.WhiteCoat.remote.OnAppServicesResponse;
import com.project.WhiteCoat.remote.model.NetworkException;
import com.project.WhiteCoat.remote.response.CdmpRebuyResponse;
import com.project.WhiteCoat.remote.response.CheckProfileForPHQResponse;
import com.project.WhiteCoat.remote.response.appointment.AppointmentInfo;
import com.project.WhiteCoat.remote.response.appointment.HomeNotification;
import com.project.WhiteCoat.remote.response.appointment.ThinkWellCampaign;
import com.project.WhiteCoat.remote.response.demain_time.OnDemandResponse;
import com.project.WhiteCoat.remote.response.guide.GuideResponse;
import com.project.WhiteCoat.remote.response.health_screening_banner.BannerHealthScreen;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;

public interface BookingContact {

    /**
     * Extends BaseView, so every implementation also provides BaseView's methods alongside these
     * callbacks.
     */
    interface View extends BaseView {

        void onGetLatestAppointment(AppointmentInfo appointmentInfo);

        void onShowMarketingBanner(HomeNotification homeNotification);

        void onGetThinkWellCampaign(ThinkWellCampaign thinkWellCampaign);

        void onProfileUpdate(ProfileInfo profileInfo);

        void onGetOnDemandHoursSuccess(OnDemandResponse onDemandResponse);

        void onGetAppServicesUISuccess(OnAppServicesResponse onAppServicesResponse);

        /**
         * The app-services request has a failure callback with no payload, so the view learns that
         * the request failed but not why.
         */
        void onGetAppServicesUIFailed();

        void onGetProfileGuideSuccess(GuideResponse guideResponse);

        void onGetBookingCdmpRebuySuccess(CdmpRebuyResponse cdmpRebuyResponse);

        void onGetBannerHealthSuccess(BannerHealthScreen bannerHealthScreen);

        void onLoadBookingRebuySuccess(BookingInfo bookingInfo);

        void onAddProfileHealthSuccess(String message);

        /**
         * The failure callback for adding a health-screening profile carries the NetworkException,
         * so the view receives the error itself.
         */
        void onAddProfileHealthFailed(NetworkException exception);

        void onCheckProfileValid();

        void onShowDoctorUnavailableDialog();

        void onGetUserProfileSuccessART(ProfileInfo profileInfo);

        void onShowPaedPromptSuccess();

        void onProceedIndoSPSuccess();

        void onCheckedTextBasedEnable(CheckProfileForPHQResponse response);

        void navigateToThinkWell(String url);
    }

    /**
     * Extends BasePresenter, so every implementation also provides BasePresenter's methods
     * alongside these requests.
     */
    interface Presenter extends BasePresenter {

        void onCheckClinicAppointment(String appointmentId);

        void onGetLatestAppointment();

        void onGetLatestAppointmentForThinkWell();

        void onUpdateProfileWithLanguage(int profileId, String language);

        /**
         * The result goes to the listener passed here rather than to View, so each caller decides
         * where it is delivered.
         */
        void onGetActiveBooking(String memberId, BookingPresenter.OnGetDataFromServerListener onGetDataFromServerListener);

        /**
         * Like onGetActiveBooking, this answers through the listener passed in, here a
         * BookingPresenter.OnGetChildLockListener.
         */
        void onCheckChildLock(String supplierId, BookingPresenter.OnGetChildLockListener listener);

        void onGetOnDemandHours();

        void onGetAppServicesUI(boolean isDefault);

        void onGetProfileGuide();

        void onGetBookingCdmpRebuy();

        void onGetHealthScreening();

        void onLoadBookingRebuy(String bookingId);

        void onAddConsultProfileHealthScreening(int screeningId, String supplierId);

        void onCancelReactivePush();

        /**
         * The caller supplies the Context along with the address; both delivery-address writes
         * take one.
         */
        void onInsertDeliveryAddress(Context context, LocationAddress locationAddress);

        void onUpdateDeliveryAddress(Context context, AddressInfo addressInfo);

        void onUpdateDoctorAvailableTime();

        void onCheckDoctorWorking();

        void onCheckSpecialistHaveTimeslot(String[] specialistIds);

        void onCheckDoctorIndoWorking();

        void onGetUserProfileART();

        void onShowPaedPrompt();

        void onProceedIndoSP();

        void checkProfileForTextBased();

        void checkAndNavigateToThinkWell();

        void hideThinkWellCampaignPopup(String campaignId, int profileId);
    }
}
