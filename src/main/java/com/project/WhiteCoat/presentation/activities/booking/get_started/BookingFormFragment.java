/*
 * Form page of the pre-consult flow, hosted by an activity that implements
 * PreConsultNewContact.SymptomListener and owns the draft booking. onViewCreated copies the host's
 * profile, benefit and promo code into local fields, wires the four block views to this page as
 * their listener, and starts loading the selectable profiles and the current profile's benefits.
 * The blocks report choices back through the listener methods, which update only the local fields.
 * Nothing is written to the host until the address block confirms the address after Continue;
 * onAddressVerified then stores the address, promo code, profile and benefit and advances to the
 * next page.
 */
package com.project.WhiteCoat.presentation.activities.booking.get_started;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.databinding.BookingFormActivityBinding;
import com.project.WhiteCoat.model.ServicesItem;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.activities.booking.get_started.form_component.SelectCoverageView;
import com.project.WhiteCoat.presentation.activities.booking.get_started.form_component.SelectEmergencyView;
import com.project.WhiteCoat.presentation.activities.booking.get_started.form_component.SelectProfileView;
import com.project.WhiteCoat.presentation.activities.booking.get_started.form_component.SelectPromoCodeView;
import com.project.WhiteCoat.presentation.activities.booking.pre_consult.PreConsultNewContact;
import com.project.WhiteCoat.remote.AddressInfo;
import com.project.WhiteCoat.remote.ConsultProfileWrapper;
import com.project.WhiteCoat.remote.LocationAddress;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.PromoCode;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.response.consult_profile.ConsultProfile;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.utils.MasterDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pre-consult page: who the consult is for, the benefit covering it, the consult address and a
 * promo code. Continue, enabled once the address is complete, hands the choices to the host and
 * moves on.
 */
public class BookingFormFragment extends BaseFragmentNew implements SelectProfileView.OnSelectProfileListener,
        SelectCoverageView.OnSelectCoverageListener, SelectEmergencyView.onSelectEmergencyViewListener,
        SelectPromoCodeView.onSelectPromoCodeViewListener {

    /**
     * Consult type sent when loading benefits; the page is fixed to video consults, matching the
     * platform label set in onViewCreated.
     */
    private static final int CONSULT_TYPE_VIDEO = 2;

    private BookingFormActivityBinding binding;
    private PreConsultNewContact.SymptomListener symptomListener;
    private ProfileInfo profile;
    private ConsultProfile consultProfile;
    private LocationAddress address;
    private String promoCode;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.booking_form_activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host activity must implement SymptomListener, or attaching throws
        // ClassCastException.
        symptomListener = (PreConsultNewContact.SymptomListener) context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with view binding instead of the base class's layout inflation, so no
        // ButterKnife bindings are made for this page.
        binding = BookingFormActivityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        profile = symptomListener.getProfile();
        consultProfile = symptomListener.getConsultProfile();
        promoCode = symptomListener.getDraftBookingInfo().getPromoCode();
        binding.tvConsultType.setText(serviceTitle());
        binding.tvPlatformType.setText(R.string.video_consultation);
        binding.selectProfileView.setListener(this);
        binding.selectCoverageView.setListener(this);
        binding.selectEmergencyView.setListener(this);
        binding.selectPromoCodeView.setListener(this);
        // Seeds the address block with the draft's consult address, so a returning user sees it
        // again.
        binding.selectEmergencyView.onSetupEmergencyView(getContext(), requireActivity(), profile,
                symptomListener.getDraftBookingInfo().getConsultAddress());
        // A promo code kept in the draft is wrapped so the promo block shows it as already
        // applied; with no code the block starts empty.
        PromoCode applied = null;
        if (promoCode != null) {
            applied = new PromoCode();
            applied.promoCode = promoCode;
        }
        binding.selectPromoCodeView.onSetupPromoCode(getContext(), applied, symptomListener.getServiceType(), false);
        // Continue does not advance by itself: the address block checks the address and, when it
        // passes, calls onAddressVerified.
        binding.btnContinue.setOnClickListener(v -> binding.selectEmergencyView.clickContinueButton());
        // Starts disabled, since no address has been reported yet.
        onUpdateContinue();
        onLoadProfiles();
        onLoadCoverage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set here rather than at creation, so the toolbar is restored whenever the page comes
        // back to the foreground.
        setToolbarTitle(getString(R.string.lbl_preConsult));
        setButtonRightDrawable(R.drawable.icon_close_white);
    }

    private CharSequence serviceTitle() {
        // Returns the HTML-rendered title of the service whose id equals the host's service type.
        // When no service matches it returns null, which leaves the label empty.
        for (ServicesItem item : MasterDataUtils.getInstance().getServicesItemsList()) {
            if (item.getServiceId() == symptomListener.getServiceType()) {
                return HtmlCompat.fromHtml(item.getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY);
            }
        }
        return null;
    }

    private void onLoadProfiles() {
        // The caller's own profile comes first, then the children in server order. The children
        // are also cached in MasterDataUtils, and the block gets the current profile to preselect.
        subscription.add(NetworkService.getChildProfiles().subscribe(new SubscriberImpl<List<ProfileInfo>>() {
            @Override
            public void onNext(List<ProfileInfo> children) {
                MasterDataUtils.getInstance().setChildProfileInfo(new ArrayList<>(children));
                List<ProfileInfo> profiles = new ArrayList<>();
                profiles.add(MasterDataUtils.getInstance().getProfileInfo());
                profiles.addAll(children);
                binding.selectProfileView.setProfiles(profiles, profile);
            }
        }));
    }

    private void onLoadCoverage() {
        // Benefits depend on the profile, so they load for its child id, the host's service type
        // and video consults. They are then shown with the current benefit preselected if it is
        // among them.
        subscription.add(NetworkService.getConsultProfile(getContext(), profile.getChildId(), symptomListener.getServiceType(),
                CONSULT_TYPE_VIDEO, false).subscribe(new SubscriberImpl<ConsultProfileWrapper>() {
            @Override
            public void onNext(ConsultProfileWrapper wrapper) {
                binding.selectCoverageView.setProfiles(wrapper.profiles, consultProfile);
            }
        }));
    }

    private void onUpdateContinue() {
        binding.btnContinue.setEnable(address != null);
    }

    @Override
    public void onSelectProfile(ProfileInfo profileInfo) {
        profile = profileInfo;
        // The old benefit belongs to the previous profile, so it is cleared before the new
        // profile's benefits load.
        consultProfile = null;
        onLoadCoverage();
    }

    @Override
    public void onSelectCoverage(ConsultProfile profile) {
        consultProfile = profile;
    }

    @Override
    public void onNext(LocationAddress locationAddress, boolean insertNewAddress, AddressInfo addressInfo) {
        // An address reported by the block enables Continue; onDisableContinueButton clears it
        // again.
        address = locationAddress;
        onUpdateContinue();
    }

    @Override
    public void onDisableContinueButton() {
        address = null;
        onUpdateContinue();
    }

    @Override
    public void onAddressVerified(LocationAddress locationAddress, boolean insertNewAddress, AddressInfo addressInfo) {
        // The choices are written only here, after Continue and address validation. The address
        // also goes to MasterDataUtils, and the host then moves to the next page.
        MasterDataUtils.getInstance().setLocationAddress(locationAddress);
        symptomListener.getDraftBookingInfo().setConsultAddress(locationAddress);
        symptomListener.getDraftBookingInfo().setPromoCode(promoCode);
        symptomListener.setProfile(profile);
        symptomListener.setConsultProfile(consultProfile);
        symptomListener.onGoNextPage();
    }

    @Override
    public void onNext() {
        onUpdateContinue();
    }

    @Override
    public void onApplyPromoCode(String code) {
        subscription.add(NetworkService.applyPromoCode(code, symptomListener.getServiceType()).subscribe(new SubscriberImpl<PromoCode>() {
            @Override
            public void onNext(PromoCode applied) {
                // Keeps the code the server returned rather than the typed text, then locks the
                // field and switches the button to its applied state.
                promoCode = applied.promoCode;
                binding.selectPromoCodeView.setAppliedPromoCodeSuccess(promoCode);
                binding.selectPromoCodeView.onChangeApplyButton(true);
                binding.selectPromoCodeView.setTextFieldEnabled(false);
            }

            @Override
            public void onError(Throwable e) {
                // A rejected code is cleared from the block and the server's message is shown.
                binding.selectPromoCodeView.clearPromoCode();
                binding.selectPromoCodeView.resetApplyButton();
                onShowDialogOK(getString(R.string.alert), e.getMessage());
            }
        }));
    }

    @Override
    public void onRemovePromoCode(String code) {
        // With no code applied there is nothing to remove. The stored code, not the argument, is
        // what gets sent to the server.
        if (promoCode == null) return;
        subscription.add(NetworkService.removePromoCode(promoCode).subscribe(new SubscriberImpl<Object>() {
            @Override
            public void onNext(Object o) {
                promoCode = null;
                binding.selectPromoCodeView.clearPromoCode();
                binding.selectPromoCodeView.resetApplyButton();
            }

            @Override
            public void onError(Throwable e) {
                onShowDialogOK(getString(R.string.alert), e.getMessage());
            }
        }));
    }

    @Override
    public void onBenefitProfileDetail() {
        // Shows the chosen benefit's name and description; without a chosen benefit the tap does
        // nothing.
        if (consultProfile != null) onShowDialogOK(consultProfile.getDisplayName(), consultProfile.description);
    }
}
