/*
 * Loads the user's default saved address for the booking form's address block and passes it to the
 * view only when the response is not null.
 */
package com.project.WhiteCoat.presentation.activities.booking.get_started.form_component;

import android.content.Context;

import com.project.WhiteCoat.module.rx.RxDisposeManager;
import com.project.WhiteCoat.remote.AddressInfo;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;

public class SelectEmergencyPresenter implements SelectEmergencyContact.Presenter {

    private final SelectEmergencyContact.View mView;

    public SelectEmergencyPresenter(Context context, SelectEmergencyContact.View view) {
        this.mView = view;
    }

    @Override
    public void onGetAddressDefault() {
        // The subscription is held by the app-wide RxDisposeManager, not by this presenter, which
        // keeps no subscription of its own.
        RxDisposeManager.instance.add(NetworkService.getAddressDefault().subscribe(new SubscriberImpl<AddressInfo>() {
            @Override
            public void onNext(AddressInfo addressInfo) {
                if (addressInfo != null) mView.onGetDefaultAddressSuccess(addressInfo);
            }
        }));
    }
}
