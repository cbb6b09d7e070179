/*
 * Shows a member's profiles as a single-choice radio list and reports a tapped profile to the host
 * through OnSelectProfileListener; setProfiles rebuilds the list on each call, so the host decides
 * which profile is current.
 */
package com.project.WhiteCoat.presentation.activities.booking.get_started.form_component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;

import java.util.List;
import java.util.Objects;

/**
 * Booking-form block: who the consult is for, one of the member's profiles (their own or a
 * child's).
 */
public class SelectProfileView extends FrameLayout {

    private final RadioGroup rgProfile;
    private OnSelectProfileListener listener;

    public SelectProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_select_profile, this);
        rgProfile = findViewById(R.id.rg_profile);
    }

    public void setListener(OnSelectProfileListener listener) {
        this.listener = listener;
    }

    /**
     * Builds one radio row per profile and checks the row whose child id equals selected's;
     * Objects.equals also matches when both ids are null. selected must be non-null when profiles
     * has rows, and listener must be set before a row is tapped.
     */
    public void setProfiles(List<ProfileInfo> profiles, ProfileInfo selected) {
        // Clears the rows from an earlier call so repeated calls don't stack up.
        rgProfile.removeAllViews();
        for (ProfileInfo profile : profiles) {
            AppCompatRadioButton button = new AppCompatRadioButton(getContext());
            button.setText(profile.getFullName());
            rgProfile.addView(button);
            button.setChecked(Objects.equals(profile.getChildId(), selected.getChildId()));
            button.setOnClickListener(v -> listener.onSelectProfile(profile));
        }
    }

    public interface OnSelectProfileListener {
        void onSelectProfile(ProfileInfo profile);
    }
}
