/*
 * Requests one page of health plans and forwards the list held in the response's data to the view.
 * The subscription is registered with RxDisposeManager, and no loading state is toggled.
 */
package com.project.WhiteCoat.presentation.fragment.healthPlan;

import com.project.WhiteCoat.module.rx.RxDisposeManager;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.model.NetworkResponse;
import com.project.WhiteCoat.remote.response.health_plan.HealthPlanListResponse;

public class HealthPlanPresenter implements HealthPlanContact.Presenter {
    HealthPlanContact.View mView;

    public HealthPlanPresenter(HealthPlanContact.View view) {
        mView = view;
    }

    @Override
    public void getHealthPlanList(int page) {
        RxDisposeManager.instance.add(NetworkService.getHealthPlanList(page)
                .subscribe(new SubscriberImpl<NetworkResponse<HealthPlanListResponse>>() {
                    @Override
                    public void onNext(NetworkResponse<HealthPlanListResponse> response) {
                        // A null healthPlanList is passed through, and the view then shows the
                        // empty layout.
                        mView.onGetHealthPlanList(response.data.healthPlanList);
                    }
                }));
    }
}
