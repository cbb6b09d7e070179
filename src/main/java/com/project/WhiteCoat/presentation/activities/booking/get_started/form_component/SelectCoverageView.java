/*
 * Dropdown block that lists a profile's benefits, keeps the picked one in selected and reports
 * each pick to its listener. The description of the picked benefit is shown below the field and
 * hidden when nothing is picked. setProfiles replaces the list and the adapter, clears the pick,
 * and reselects the given benefit by id.
 */
package com.project.WhiteCoat.presentation.activities.booking.get_started.form_component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.databinding.LayoutCoverageProfileBinding;
import com.project.WhiteCoat.presentation.adapter.CoverageListAdapter;
import com.project.WhiteCoat.remote.response.consult_profile.ConsultProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Booking-form block: the benefit (consult profile) that covers the consult, picked from the
 * profile's benefits; none picked means the user pays.
 */
public class SelectCoverageView extends FrameLayout {

    private final LayoutCoverageProfileBinding binding;
    private List<ConsultProfile> profiles = new ArrayList<>();
    private CoverageListAdapter adapter;
    private ConsultProfile selected;
    private OnSelectCoverageListener listener;

    public SelectCoverageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutCoverageProfileBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvCoverageList.setOnClickListener(v -> binding.tvCoverageList.showDropDown());
        // The dropdown position indexes profiles, the same list handed to the adapter.
        binding.tvCoverageList.setOnItemClickListener((parent, view, position, id) -> onSelect(profiles.get(position), position));
    }

    public void setListener(OnSelectCoverageListener listener) {
        this.listener = listener;
    }

    /** The benefits to choose from, with the chosen one (or null). */
    public void setProfiles(List<ConsultProfile> consultProfiles, ConsultProfile chosen) {
        // Copied, so later changes to the caller's list cannot shift the positions.
        profiles = new ArrayList<>(consultProfiles);
        adapter = new CoverageListAdapter(getContext(), profiles, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        binding.tvCoverageList.setAdapter(adapter);
        selected = null;
        showSelected();
        // Each entry whose id equals the chosen id is selected through onSelect, which also
        // notifies the listener. With duplicate ids the last match stays selected, and a null or
        // unmatched choice leaves nothing picked.
        for (int i = 0; chosen != null && i < profiles.size(); i++) {
            if (Objects.equals(profiles.get(i).id, chosen.id)) onSelect(profiles.get(i), i);
        }
    }

    private void onSelect(ConsultProfile profile, int position) {
        // An entry with id "-1" is never stored or reported; the field just redraws the current
        // pick.
        if (!"-1".equals(profile.id)) {
            selected = profile;
            adapter.setProfileList(profiles, position);
            // The listener must be set before the first pick, or this throws NullPointerException.
            listener.onSelectCoverage(profile);
        }
        showSelected();
    }

    private void showSelected() {
        binding.tvCoverageList.setText(selected == null ? "" : selected.getDisplayName(), false);
        binding.tvDesc.setText(selected == null ? null : selected.description);
        binding.tvDesc.setVisibility(selected == null ? GONE : VISIBLE);
    }

    public interface OnSelectCoverageListener {
        void onSelectCoverage(ConsultProfile consultProfile);
    }
}
