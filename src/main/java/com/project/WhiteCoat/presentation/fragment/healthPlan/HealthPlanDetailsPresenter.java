/*
 * Loads the data for the details screen and passes each result to the view. onGetAppServices
 * merges popular and regular services and reports whether service 17 is among them, together with
 * its redirect URL. getHealthPlanImage forwards the image response's data. Only the services
 * request toggles loading, and only the image request is registered with RxDisposeManager.
 */
package com.project.WhiteCoat.presentation.fragment.healthPlan;

import com.project.WhiteCoat.model.ServicesItem;
import com.project.WhiteCoat.module.rx.RxDisposeManager;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.OnAppServicesResponse;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.model.NetworkResponse;
import com.project.WhiteCoat.remote.response.health_plan.HealthPlanImageResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class HealthPlanDetailsPresenter implements HealthPlanDetailsContact.Presenter {
    HealthPlanDetailsContact.View mView;

    public HealthPlanDetailsPresenter(HealthPlanDetailsContact.View view) {
        this.mView = view;
    }

    @Override
    public void onGetAppServices() {
        NetworkService.onGetAppServices()
                .doOnSubscribe(() -> mView.onToggleLoading(true))
                .doOnUnsubscribe(() -> mView.onToggleLoading(false))
                .doOnTerminate(() -> mView.onToggleLoading(false))
                .subscribe(new SubscriberImpl<OnAppServicesResponse>() {
                    @Override
                    public void onNext(OnAppServicesResponse response) {
                        // Either list may be null. Popular services come first, and findFirst
                        // keeps that order even on a parallel stream; if id 17 is in both lists,
                        // the popular entry's URL is used.
                        List<ServicesItem> itemList = new ArrayList<>();
                        if (response.getPopularServices() != null) {
                            itemList.addAll(response.getPopularServices());
                        }
                        if (response.getServicesItem() != null) {
                            itemList.addAll(response.getServicesItem());
                        }
                        // 17 is the eat-well service id
                        Optional<ServicesItem> first = itemList.stream().parallel().filter(given -> Objects.equals(given.getServiceId(), 17)).findFirst();
                        mView.isEatWellPresent(first.isPresent(), first.isPresent() ? first.get().getRedirectUrl() : "");
                    }
                });
    }

    @Override
    public void getHealthPlanImage(int healthPlanId) {
        // The subscription is handed to RxDisposeManager instead of being kept here.
        RxDisposeManager.instance.add(NetworkService.getHealthPlanImage(healthPlanId)
                .subscribe(new SubscriberImpl<NetworkResponse<HealthPlanImageResponse>>() {
                    @Override
                    public void onNext(NetworkResponse<HealthPlanImageResponse> response) {
                        // response.data is passed unchanged, and the fragment ignores a null
                        // value.
                        mView.onGetHealthPlanImage(response.data);
                    }
                }));
    }
}
