/*
 * Shared base for the booking home screens. onViewCreated builds a BookingPresenter with this
 * fragment as its view, makes the fragment the appointment tab's listener and asks for the latest
 * appointment for ThinkWell, and each onResume asks again for the latest appointment. The
 * presenter answers through the BookingContact.View callbacks here, which show or hide the
 * appointment card, the marketing row and the campaign dialog, or push the next page. Subclasses
 * use the same presenter through the protected field, so they must call super.onViewCreated before
 * touching it.
 */
package com.project.WhiteCoat.presentation.fragment.booking;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.custom_view.AppointmentTab;
import com.project.WhiteCoat.presentation.dialog.ThinkWellAlertDialog;
import com.project.WhiteCoat.presentation.fragment.booking_status.BookingStatusFragment;
import com.project.WhiteCoat.presentation.fragment.tbtc.ThinkWellFragment;
import com.project.WhiteCoat.remote.response.appointment.AppointmentInfo;
import com.project.WhiteCoat.remote.response.appointment.HomeNotification;
import com.project.WhiteCoat.remote.response.appointment.ThinkWellCampaign;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.utils.MasterDataUtils;

import butterknife.BindView;

/**
 * The part of a booking home that every country's home shares: the upcoming-appointment card, the marketing banner,
 * the ThinkWell campaign and the ThinkWell page.
 */
public abstract class BookingFragment extends BaseFragmentNew implements BookingContact.View, AppointmentTab.OnAppointmentListener {

    /**
     * Package-private so BookingFragment_ViewBinding can assign these three views and null them
     * again on unbind.
     */
    @BindView(R.id.at_appointment)
    AppointmentTab atAppointment;
    @BindView(R.id.ll_marketing)
    LinearLayout llMarketing;
    @BindView(R.id.imv_marketing)
    AppCompatImageView imvMarketing;

    /**
     * Null until onViewCreated runs; subclasses and the tab callbacks below all go through this
     * one instance.
     */
    protected BookingPresenter presenter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created only after super.onViewCreated, since the listener and the request below need
        // the bound views and this presenter in place.
        presenter = new BookingPresenter(getContext(), this);
        atAppointment.setListener(this);
        presenter.onGetLatestAppointmentForThinkWell();
    }

    /** Also on coming back to the app, so an appointment booked meanwhile shows. */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onGetLatestAppointment();
    }

    @Override
    public void onDestroyView() {
        // The tab is disposed before super tears the view down, while atAppointment is still set.
        atAppointment.disposed();
        super.onDestroyView();
    }

    @Override
    public void onGetLatestAppointment(AppointmentInfo appointmentInfo) {
        // A null reply means there is no upcoming appointment, so the card is hidden rather than
        // left showing an older one.
        if (appointmentInfo != null) {
            atAppointment.onShowAppointment(getContext(), appointmentInfo);
        } else {
            atAppointment.onHideAppointment();
        }
    }

    @Override
    public void onShowMarketingBanner(HomeNotification homeNotification) {
        // Both the notification and its image URL are needed; a notification whose imageUrl is
        // null hides the row just as no notification does.
        boolean hasBanner = homeNotification != null && homeNotification.imageUrl != null;
        llMarketing.setVisibility(hasBanner ? View.VISIBLE : View.GONE);
        if (hasBanner) Glide.with(this).load(homeNotification.imageUrl).into(imvMarketing);
    }

    @Override
    public void onGetThinkWellCampaign(ThinkWellCampaign thinkWellCampaign) {
        if (thinkWellCampaign == null) return;
        // Read once when the dialog is built and captured by the negative action; without a
        // profile, 0 is sent as the profile id.
        ProfileInfo profileInfo = MasterDataUtils.getInstance().getProfileInfo();
        // Accepting runs the same check as goStartThinkWell; declining sends the campaign id with
        // that profile id; dismissing does nothing.
        new ThinkWellAlertDialog.Builder(getContext())
                .setTitle(thinkWellCampaign.title)
                .setContent(thinkWellCampaign.content)
                .setPositive(getString(R.string.access_think_well), () -> presenter.checkAndNavigateToThinkWell())
                .setNegative(getString(R.string.do_not_show_again), () -> presenter.hideThinkWellCampaignPopup(
                        thinkWellCampaign.campaignId, profileInfo == null ? 0 : profileInfo.getProfileId()))
                .setOnDismiss(() -> { })
                .show();
    }

    @Override
    public void navigateToThinkWell(String url) {
        pushFragment(ThinkWellFragment.newInstance(url), ThinkWellFragment.class.getName(), 0, true, false);
    }

    @Override
    public void onToggleLoading(boolean show) {
        toggleLoading(show);
    }

    @Override
    public void onShowMoreInfo() {
        // The booking id comes from the appointment currently shown on the tab.
        presenter.onCheckClinicAppointment(atAppointment.getBookingId());
    }

    @Override
    public void onStartConsult() {
        pushFragment(BookingStatusFragment.newInstance(atAppointment.getBookingId()), BookingStatusFragment.class.getName(), 0, true, false);
    }

    @Override
    public void onClickArtAppointment() {
    }

    @Override
    public void goStartThinkWell() {
        presenter.checkAndNavigateToThinkWell();
    }
}
