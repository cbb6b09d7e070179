package com.project.WhiteCoat.presentation.activities.booking.get_started.form_component;

import com.project.WhiteCoat.base.BasePresenter;
import com.project.WhiteCoat.remote.AddressInfo;
import com.project.WhiteCoat.remote.LocationAddress;

/**
 * Contract of the booking form's address block.
 */
public interface SelectEmergencyContact {

    interface View {
        void onUpdateSuccess(LocationAddress locationAddress);

        void onGetDefaultAddressSuccess(AddressInfo address);
    }

    interface Presenter extends BasePresenter {
        /** The user's default saved address, when there is one. */
        void onGetAddressDefault();
    }
}
