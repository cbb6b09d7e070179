/*
 * Contract for the health plan details screen: the presenter fetches one plan's image and the app
 * services, and each result comes back through its own view callback.
 */
package com.project.WhiteCoat.presentation.fragment.healthPlan;

import com.project.WhiteCoat.base.BasePresenter;
import com.project.WhiteCoat.base.BaseView;
import com.project.WhiteCoat.remote.response.health_plan.HealthPlanImageResponse;

public interface HealthPlanDetailsContact {
    interface View extends BaseView {
        void onGetHealthPlanImage(HealthPlanImageResponse healthPlanImage);

        /**
         * present is false when no eat-well service was found, and the URL is then empty.
         */
        void isEatWellPresent(boolean present, String redirectUrl);
    }

    interface Presenter extends BasePresenter {
        void getHealthPlanImage(int healthPlanId);

        void onGetAppServices();
    }
}
