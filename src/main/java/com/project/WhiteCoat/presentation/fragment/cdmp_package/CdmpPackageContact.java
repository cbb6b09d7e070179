package com.project.WhiteCoat.presentation.fragment.cdmp_package;

import com.project.WhiteCoat.base.BasePresenter;
import com.project.WhiteCoat.base.BaseView;
import com.project.WhiteCoat.remote.AddressInfo;
import com.project.WhiteCoat.remote.request.CalculationCostRequest;
import com.project.WhiteCoat.remote.response.booking_info.CdmpTermCondition;

/**
 * Contract between the medication-order pages (CDMP offer, dispensed medicines) and their
 * presenter: the package's terms, the collecting pharmacy and the order's costing.
 */
public interface CdmpPackageContact {
    interface View extends BaseView {
        void onGetPharmacySuccess(AddressInfo whiteCoatAddress);

        /** A BookingInfo with the costs, or a StatusInfo whose message explains a refusal. */
        void onCalculateCostSuccess(Object costBookingResponse);

        void onGetCdmpDetailSuccess(CdmpTermCondition cdmpTermCondition);
    }

    interface Presenter extends BasePresenter {
        void onGetCdmpDetail(String cdmpId);

        void onGetPharmacy();

        void onCalculateCost(CalculationCostRequest request);
    }
}
