package com.project.WhiteCoat.tracking;

import com.project.WhiteCoat.WCApp;

/**
 * Sends the app's analytics events to Mixpanel.
 */
public class TrackingService {

    public static void logAnalyticsToMixpanel(String event, EventProperty properties) {
        if (WCApp.MIXPANEL_API != null) WCApp.MIXPANEL_API.track(event, properties.toJSONObject());
    }
}
