/*
 * Loads the profile types for the service type given in the fragment's arguments and adds a text
 * row with each type's name to ll_items. The request starts in onViewCreated and is held in a
 * CompositeSubscription that onDestroyView clears. A reply that arrives after the view is gone
 * therefore adds no rows.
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
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.response.consult_profile.ProfileType;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * The kinds of consult profile the user can add for a service type, by name.
 */
public class SelectProfileTypeFragment extends BaseFragment {

    private static final String ARG_SERVICE_TYPE = "service_type";

    private final CompositeSubscription subscription = new CompositeSubscription();

    public static SelectProfileTypeFragment newInstanceSubs(int serviceType) {
        // The service type is kept in the arguments so that requireArguments can read it later. A
        // fragment built without newInstanceSubs has no arguments, and requireArguments throws.
        Bundle args = new Bundle();
        args.putInt(ARG_SERVICE_TYPE, serviceType);
        SelectProfileTypeFragment fragment = new SelectProfileTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_profile_type, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout llItems = view.findViewById(R.id.ll_items);
        subscription.add(NetworkService.getProfileTypes(requireArguments().getInt(ARG_SERVICE_TYPE))
                .subscribe(new SubscriberImpl<List<ProfileType>>() {
                    @Override
                    public void onNext(List<ProfileType> profileTypes) {
                        // Rows are appended, not replaced. Each time the view is created, the
                        // container is freshly inflated and empty, so rows do not repeat.
                        for (ProfileType profileType : profileTypes) {
                            TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, llItems, false);
                            row.setText(profileType.name);
                            llItems.addView(row);
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // clear is used instead of unsubscribe because the same CompositeSubscription is reused
        // when the view is created again. An unsubscribed composite would cancel every later add
        // at once.
        subscription.clear();
        super.onDestroyView();
    }
}
