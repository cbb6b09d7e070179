/*
 * Turns the three CdmpPackageContact requests into NetworkService calls. Each call is subscribed
 * once, registered with RxDisposeManager and answered by one view callback that gets the value
 * unchanged. The pharmacy lookup and the costing toggle the loading indicator around the call,
 * while the detail fetch runs without it.
 */
package com.project.WhiteCoat.presentation.fragment.cdmp_package;

import com.project.WhiteCoat.module.rx.RxDisposeManager;
import com.project.WhiteCoat.remote.AddressInfo;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.request.CalculationCostRequest;
import com.project.WhiteCoat.remote.response.booking_info.CdmpTermCondition;

public class CdmpPackagePresenter implements CdmpPackageContact.Presenter {
    /**
     * Set once in the constructor; every reply is delivered to this view.
     */
    CdmpPackageContact.View mView;

    public CdmpPackagePresenter(CdmpPackageContact.View view) {
        mView = view;
    }

    @Override
    public void onGetCdmpDetail(String cdmpId) {
        RxDisposeManager.instance.add(NetworkService.getCdmpDetail(cdmpId)
                .subscribe(new SubscriberImpl<CdmpTermCondition>() {
                    @Override
                    public void onNext(CdmpTermCondition cdmpTermCondition) {
                        mView.onGetCdmpDetailSuccess(cdmpTermCondition);
                    }
                }));
    }

    @Override
    public void onGetPharmacy() {
        RxDisposeManager.instance.add(NetworkService.getPharmacy()
                .doOnSubscribe(() -> mView.onToggleLoading(true))
                .doOnTerminate(() -> mView.onToggleLoading(false))
                .subscribe(new SubscriberImpl<AddressInfo>() {
                    @Override
                    public void onNext(AddressInfo addressInfo) {
                        mView.onGetPharmacySuccess(addressInfo);
                    }
                }));
    }

    @Override
    public void onCalculateCost(CalculationCostRequest request) {
        // The cost reply is passed on as received, with no check of its type or error code.
        RxDisposeManager.instance.add(NetworkService.calculateCost(request)
                .doOnSubscribe(() -> mView.onToggleLoading(true))
                .doOnTerminate(() -> mView.onToggleLoading(false))
                .subscribe(new SubscriberImpl<Object>() {
                    @Override
                    public void onNext(Object response) {
                        mView.onCalculateCostSuccess(response);
                    }
                }));
    }
}
