/*
 * Contract for the health plan list screen: the presenter fetches plans for a given page and hands
 * the resulting list to the view callback.
 */
package com.project.WhiteCoat.presentation.fragment.healthPlan;

import com.project.WhiteCoat.base.BasePresenter;
import com.project.WhiteCoat.base.BaseView;
import com.project.WhiteCoat.remote.response.health_plan.HealthPlan;

import java.util.List;

public interface HealthPlanContact {
    interface View extends BaseView {
        void onGetHealthPlanList(List<HealthPlan> healthPlanList);
    }

    interface Presenter extends BasePresenter {
        void getHealthPlanList(int page);
    }
}
