/*
 * Lists consult profiles by name, one simple text row each, inside the ll_items container. The
 * list can be set before or after the view exists. setConsultProfileList redraws only while the
 * container is alive, and onCreateView draws whatever list is held at that point.
 */
package com.project.WhiteCoat.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.citi_family_programme.CitiSubscriptionContact;
import com.project.WhiteCoat.remote.response.consult_profile.ConsultProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's consult profiles by name. Marked for reload, it asks its host to load them again the next time it
 * resumes.
 */
public class ManageProfileFragment extends BaseFragment {

    private List<ConsultProfile> consultProfileList = new ArrayList<>();
    private boolean reloadProfile;
    private LinearLayout llItems;

    public static ManageProfileFragment newInstanceSubs(boolean isSubscription) {
        return new ManageProfileFragment();
    }

    public void setConsultProfileList(List<ConsultProfile> consultProfileList) {
        this.consultProfileList = consultProfileList;
        // llItems is null before onCreateView and after onDestroyView. In those states the list is
        // only stored, and onCreateView draws it later.
        if (llItems != null) showProfiles();
    }

    public void setReloadProfile(boolean reloadProfile) {
        this.reloadProfile = reloadProfile;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_profile, container, false);
        llItems = view.findViewById(R.id.ll_items);
        showProfiles();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reloadProfile && host() instanceof CitiSubscriptionContact) {
            // The flag is cleared before the call, so one mark causes one reload. A host that is
            // not a CitiSubscriptionContact leaves the flag set for a later resume.
            reloadProfile = false;
            ((CitiSubscriptionContact) host()).onCheckSubscriptionProfile();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        llItems = null;
    }

    private void showProfiles() {
        // Rows are rebuilt from scratch on each call, so setting a new list replaces the old rows
        // instead of adding to them.
        llItems.removeAllViews();
        for (ConsultProfile profile : consultProfileList) {
            TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, llItems, false);
            row.setText(profile.name);
            llItems.addView(row);
        }
    }
}
