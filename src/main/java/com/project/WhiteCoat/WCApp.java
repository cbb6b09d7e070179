/*
 * Sets up process-wide state when the app starts: a shared Gson, the Mixpanel client built with
 * the token from resources, tracking, and a count of started activities. The count rises on each
 * onActivityStarted and falls on each onActivityStopped. isInForeground is therefore true while at
 * least one activity is between its start and its stop.
 */
package com.project.WhiteCoat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.project.WhiteCoat.tracking.TrackingModuleKt;

public class WCApp extends Application {

    public static final Gson GSON = new Gson();
    public static MixpanelAPI MIXPANEL_API;

    /**
     * Holds the Application itself once onCreate has run, and is null before that.
     */
    private static Context context;
    private static int startedActivities;

    public static Context getContext() {
        return context;
    }

    /**
     * Example: A is started, then B is started, then A is stopped, which leaves 1, so the app is
     * still in the foreground.
     */
    public static boolean isInForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The count starts from zero at process start, and the callbacks registered below keep it
        // in step.
        startedActivities = 0;
        MIXPANEL_API = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token));
        TrackingModuleKt.startTracking();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
