package com.project.WhiteCoat.tracking;

import com.project.WhiteCoat.WCApp;

import org.json.JSONObject;

public class TrackingService {

    public static void logAnalyticsToMixpanel(String event, EventProperty property) {
        if (WCApp.MIXPANEL_API != null) {
            WCApp.MIXPANEL_API.track(event, new JSONObject(property.getProperties()));
        }
    }
}
