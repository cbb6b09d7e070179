/*
 * Builds the More tab with view binding. It shows the full name of the profile held by
 * MasterDataUtils, if there is one, and wires each row to its destination. Contact us opens the
 * emergency-call dialog, and the subscription row starts its own activity. Health plan,
 * appointments and payment method are pushed as pages through BaseFragment, so they enter
 * MainActivity's stack when it is the host.
 */
package com.project.WhiteCoat.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.WhiteCoat.databinding.FragmentMoreLayoutBinding;
import com.project.WhiteCoat.presentation.dialog.phone_call_emergency.DialogPhoneCallEmergencyNew;
import com.project.WhiteCoat.presentation.activities.citi_family_programme.CitiSubscriptionActivity;
import com.project.WhiteCoat.presentation.fragment.healthPlan.HealthPlanFragment;
import com.project.WhiteCoat.presentation.fragment.appointment.AppointmentFragment;
import com.project.WhiteCoat.presentation.fragment.payment_method.PaymentMethodFragment;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.utils.MasterDataUtils;

/**
 * The More tab: the signed-in user's name and the rows that open the account's pages.
 */
public class MoreFragment extends BaseFragment {

    private FragmentMoreLayoutBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMoreLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProfileInfo profileInfo = MasterDataUtils.getInstance().getProfileInfo();
        // Without a stored profile, the name label keeps the text from its layout.
        if (profileInfo != null) binding.lblRecipientName.setText(profileInfo.getFullName());
        binding.pfContactUs.setOnClickListener(v -> new DialogPhoneCallEmergencyNew(requireContext()).show());
        // Each page is pushed with animation 0, added to the back stack and not replacing the
        // current page. The health plan uses the tag "Health Plan", while the other pages use
        // their class names.
        binding.pfHealthPlan.setOnClickListener(v -> pushFragment(HealthPlanFragment.newInstance(), "Health Plan", 0, true, false));
        binding.pfCitiFamilyProgramme.setOnClickListener(v -> startActivity(CitiSubscriptionActivity.getCallingIntent(requireContext())));
        binding.pfAppointment.setOnClickListener(v -> pushFragment(AppointmentFragment.newInstance(), AppointmentFragment.class.getName(), 0, true, false));
        binding.pfPaymentMethod.setOnClickListener(v -> pushFragment(new PaymentMethodFragment(), PaymentMethodFragment.class.getName(), 0, true, false));
    }
}
