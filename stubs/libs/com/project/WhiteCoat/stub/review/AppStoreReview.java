/*
 * Stand-in for the app store's in-app review flow (Google Play In-App Review), a store service that is not rebuilt
 * here. RateReviewDialog.Callback.launchReviewFlow() of the screen that shows the dialog calls launchReviewFlow: it
 * logs the request and counts it; no store page opens.
 */
package com.project.WhiteCoat.stub.review;

import android.app.Activity;
import android.util.Log;

public final class AppStoreReview {

    private static int launches;

    private AppStoreReview() {
    }

    public static void launchReviewFlow(Activity activity) {
        launches++;
        Log.d("AppStoreReviewStandIn", "review flow launched from " + activity.getClass().getSimpleName());
    }

    /** How many times the flow was launched in this process. */
    public static int launches() {
        return launches;
    }
}
