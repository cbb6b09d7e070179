/*
 * Fills the booking home once its view exists. After the base sets up the presenter, onViewCreated
 * shows the login-benefit row to logged-out users and starts four presenter requests, whose
 * replies come back through the callbacks here. The services reply feeds both grids and the master
 * service list. A tile tap is routed by service id to a ThinkWell, nutritionist, GP, specialist or
 * plain pre-consult path, and checkedService remembers the tile for onCheckProfileValid. The other
 * callbacks show or hide the guide, rebuy and health-screening banners.
 */
package com.project.WhiteCoat.presentation.fragment.booking;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.model.ServicesItem;
import com.project.WhiteCoat.presentation.activities.Navigator;
import com.project.WhiteCoat.presentation.fragment.cdmp_package.CdmpPackageFragment;
import com.project.WhiteCoat.presentation.fragment.test.AllServiceAdapter;
import com.project.WhiteCoat.presentation.fragment.test.PopularServiceAdapter;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.OnAppServicesResponse;
import com.project.WhiteCoat.remote.model.NetworkException;
import com.project.WhiteCoat.remote.response.CdmpRebuyResponse;
import com.project.WhiteCoat.remote.response.CheckProfileForPHQResponse;
import com.project.WhiteCoat.remote.response.demain_time.OnDemandResponse;
import com.project.WhiteCoat.remote.response.guide.GuideResponse;
import com.project.WhiteCoat.remote.response.health_screening_banner.BannerHealthScreen;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.utils.MasterDataUtils;
import com.project.WhiteCoat.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * The booking home, root of the "LAYER_BOOKING" layer: the upcoming appointment, the popular and all-services grids,
 * and the CDMP re-buy and health-screening banners.
 */
public class BookingSingFragment extends BookingFragment implements PopularServiceAdapter.PopularServiceAdapterListener,
        AllServiceAdapter.AllServiceListener {

    /**
     * Package-private, unlike the other ids, so other classes in this package can compare against
     * it.
     */
    static final int THINK_WELL_SERVICE_ID = 8;
    private static final int EAT_WELL_SERVICE_ID = 17;
    private static final int GP_SERVICE_ID = 1;
    /** The specialists (urology to endocrinology), whose consults take PageItemNew's SP_EXPANSION pages. */
    private static final int FIRST_SPECIALIST_SERVICE_ID = 9;
    /**
     * Inclusive upper bound: ids from FIRST_SPECIALIST_SERVICE_ID through this one, 9 to 16, take
     * the specialist timeslot check, while 17 is already caught as Eat Well.
     */
    private static final int LAST_SPECIALIST_SERVICE_ID = 16;

    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.imv_tooltip)
    AppCompatImageView imvTooltip;
    @BindView(R.id.imv_guide)
    AppCompatImageView imvGuide;
    @BindView(R.id.ln_cdmp_banner)
    LinearLayout lnCdmpBanner;
    @BindView(R.id.tv_cdmp_desc)
    TextView tvCdmpDesc;
    @BindView(R.id.ln_loginBenefit)
    LinearLayout mLayoutLoginAction;
    @BindView(R.id.ll_itemView)
    LinearLayout mLayoutItemView;
    @BindView(R.id.ll_horizontalView)
    LinearLayout mLayoutHorizontalView;
    @BindView(R.id.imv_banner)
    AppCompatImageView imvBanner;
    @BindView(R.id.gridview_all_service)
    HorizontalGridView gridViewAllService;
    @BindView(R.id.gridView)
    RecyclerView gridView;
    @BindView(R.id.ll_ourService)
    LinearLayout ourService;
    @BindView(R.id.ll_bannerSP)
    LinearLayout bannerSP;
    @BindView(R.id.ll_all_services)
    LinearLayout allServices;
    @BindView(R.id.iv_bannerSP)
    AppCompatImageView ivBannerSP;
    @BindView(R.id.tv_popular_service)
    TextView tvPopularService;

    /** The tile whose consult starts once its check passes. */
    private ServicesItem checkedService;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.booking_sing_new;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The login-benefit row shows only while the user is not logged in, and this is decided
        // once per view creation.
        mLayoutLoginAction.setVisibility(MasterDataUtils.getInstance().isNotLoggedIn() ? View.VISIBLE : View.GONE);
        // The four requests are started one after another without waiting; each reply updates its
        // own section through a callback below.
        presenter.onGetAppServicesUI(true);
        presenter.onCallSingInit();
        presenter.onGetHealthScreening();
        presenter.onGetOnDemandHours();
    }

    @Override
    public void onGetAppServicesUISuccess(OnAppServicesResponse onAppServicesResponse) {
        // A null list from the server is treated as empty, so the adapters, the visibility checks
        // and the master list never see null.
        List<ServicesItem> popular = onAppServicesResponse.getPopularServices() != null
                ? onAppServicesResponse.getPopularServices() : new ArrayList<>();
        List<ServicesItem> all = onAppServicesResponse.getServicesItem() != null
                ? onAppServicesResponse.getServicesItem() : new ArrayList<>();
        // The master list holds the popular services first, then all services, with no repeats
        // removed: 3 popular and 10 others give 13 entries, and a service in both lists appears
        // twice.
        List<ServicesItem> services = new ArrayList<>(popular);
        services.addAll(all);
        MasterDataUtils.getInstance().setServicesItemsList(services);

        ourService.setVisibility(popular.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter gets the screen width and half of it; on a screen 1080 pixels wide that is
        // 1080 and 540.
        int width = getResources().getDisplayMetrics().widthPixels;
        PopularServiceAdapter popularServiceAdapter = new PopularServiceAdapter(getContext(), popular, width, width / 2);
        popularServiceAdapter.setTestAdapterListener(this);
        gridView.setAdapter(popularServiceAdapter);

        allServices.setVisibility(all.isEmpty() ? View.GONE : View.VISIBLE);
        AllServiceAdapter allServiceAdapter = new AllServiceAdapter(getContext(), all);
        allServiceAdapter.setAllServiceAdapterListener(this);
        gridViewAllService.setAdapter(allServiceAdapter);
    }

    @Override
    public void onGetAppServicesUIFailed() {
        // On failure both sections are hidden, and the master service list keeps whatever it held
        // before.
        ourService.setVisibility(View.GONE);
        allServices.setVisibility(View.GONE);
    }

    @Override
    public void onServiceClicked(ServicesItem item, int position, boolean isDashBoard) {
        ProfileInfo profile = MasterDataUtils.getInstance().getProfileInfo();
        // Stored before branching, so onCheckProfileValid uses the tile just tapped, whether it is
        // reached here or later as a view callback.
        checkedService = item;
        // Branch order matters. An id of 1 goes to the Indonesian check only for Indonesian users
        // and to onCheckDoctorWorking otherwise, 12 falls in the specialist range, 17 opens the
        // nutritionist screen, and an id outside every rule, such as 5, goes straight to
        // onCheckProfileValid.
        if (item.getServiceId() == THINK_WELL_SERVICE_ID) {
            presenter.checkAndNavigateToThinkWell();
        } else if (item.getServiceId() == EAT_WELL_SERVICE_ID) {
            // The nutritionist screen gets the fixed Eat Well id, the stored profile and the
            // tile's redirect URL, with no presenter check first.
            Navigator.showNutritionistPreConsultNewScreen(requireActivity(), EAT_WELL_SERVICE_ID, profile, item.getRedirectUrl());
        } else if (item.getServiceId() == GP_SERVICE_ID && MasterDataUtils.getInstance().isIndonesianUser()) {
            presenter.onCheckDoctorIndoWorking();
        } else if (item.getServiceId() == GP_SERVICE_ID) {
            presenter.onCheckDoctorWorking();
        } else if (item.getServiceId() >= FIRST_SPECIALIST_SERVICE_ID && item.getServiceId() <= LAST_SPECIALIST_SERVICE_ID) {
            // Only this tile's specialisation id is sent, wrapped in a one-element array.
            presenter.onCheckSpecialistHaveTimeslot(new String[]{item.getSpecialisationId()});
        } else {
            onCheckProfileValid();
        }
    }

    @Override
    public void onGetProfileGuideSuccess(GuideResponse guideResponse) {
        // The guide shows only when the guide list is non-empty, and only the first guide's image
        // is loaded; tapping the guide hides it until the next reply.
        boolean hasGuide = guideResponse != null && Utility.isNotEmpty(guideResponse.guides);
        rlGuide.setVisibility(hasGuide ? View.VISIBLE : View.GONE);
        if (hasGuide) {
            Glide.with(this).load(guideResponse.guides.get(0).imageUrl).into(imvGuide);
            rlGuide.setOnClickListener(v -> rlGuide.setVisibility(View.GONE));
        }
    }

    @Override
    public void onGetBookingCdmpRebuySuccess(CdmpRebuyResponse cdmpRebuyResponse) {
        // The rebuy banner needs a non-empty booking id; tapping it asks the presenter to load
        // that booking by id.
        boolean hasRebuy = cdmpRebuyResponse != null && Utility.isNotEmpty(cdmpRebuyResponse.bookingId);
        lnCdmpBanner.setVisibility(hasRebuy ? View.VISIBLE : View.GONE);
        if (hasRebuy) {
            tvCdmpDesc.setText(cdmpRebuyResponse.description);
            lnCdmpBanner.setOnClickListener(v -> presenter.onLoadBookingRebuy(cdmpRebuyResponse.bookingId));
        }
    }

    @Override
    public void onGetBannerHealthSuccess(BannerHealthScreen bannerHealthScreen) {
        // The isShow flag alone decides visibility; tapping the banner sends its screening and
        // supplier ids.
        boolean hasBanner = bannerHealthScreen != null && bannerHealthScreen.isShow;
        bannerSP.setVisibility(hasBanner ? View.VISIBLE : View.GONE);
        if (hasBanner) {
            Glide.with(this).load(bannerHealthScreen.imageUrl).into(ivBannerSP);
            ivBannerSP.setOnClickListener(v -> presenter.onAddConsultProfileHealthScreening(
                    bannerHealthScreen.screeningId, bannerHealthScreen.supplierId));
        }
    }

    @Override
    public void onAddProfileHealthSuccess(String message) {
        onShowDialogOK(getString(R.string.health_screening), message);
    }

    @Override
    public void onAddProfileHealthFailed(NetworkException exception) {
        onShowDialogOK(getString(R.string.alert), exception.getMessage());
    }

    @Override
    public void onGetOnDemandHoursSuccess(OnDemandResponse onDemandResponse) {
    }

    @Override
    public void onLoadBookingRebuySuccess(BookingInfo bookingInfo) {
        // Only a booking that carries a CDMP package opens the package page; any other reply
        // leaves the home as it is.
        if (bookingInfo.getCdmpPackage() != null) {
            pushFragment(CdmpPackageFragment.newInstance(bookingInfo), CdmpPackageFragment.class.getName(), 0, true, false);
        }
    }

    @Override
    public void onProfileUpdate(ProfileInfo profileInfo) {
        // Stored in master data so later reads, such as the profile passed on a tile tap or in the
        // ThinkWell dialog, see the update.
        MasterDataUtils.getInstance().setProfileInfo(profileInfo);
    }

    @Override
    public void onCheckProfileValid() {
        // Opens the pre-consult screen for checkedService's id with the stored profile. A tile
        // must have been tapped first, since checkedService is set only in onServiceClicked.
        Navigator.showPreConsultNewScreen(requireActivity(), checkedService.getServiceId(),
                MasterDataUtils.getInstance().getProfileInfo(), null, false);
    }

    @Override
    public void onShowDoctorUnavailableDialog() {
        onShowDialogOK(getString(R.string.alert), getString(R.string.doctor_unavailable));
    }

    @Override
    public void onGetUserProfileSuccessART(ProfileInfo profileInfo) {
    }

    @Override
    public void onShowPaedPromptSuccess() {
    }

    @Override
    public void onProceedIndoSPSuccess() {
    }

    @Override
    public void onCheckedTextBasedEnable(CheckProfileForPHQResponse response) {
    }
}
