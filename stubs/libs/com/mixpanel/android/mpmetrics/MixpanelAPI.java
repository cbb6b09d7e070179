/*
 * Stand-in for Mixpanel's Android SDK (com.mixpanel.android.mpmetrics.MixpanelAPI), an analytics service that is
 * not rebuilt here: it keeps the distinct id and logs each call to android.util.Log; it never opens a connection.
 */
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.UUID;

public class MixpanelAPI {

    private static final String TAG = "MixpanelStandIn";

    private String distinctId = UUID.randomUUID().toString();

    public static MixpanelAPI getInstance(Context context, String token) {
        return new MixpanelAPI();
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void identify(String distinctId) {
        if (distinctId != null) {
            this.distinctId = distinctId;
        }
        Log.d(TAG, "identify " + this.distinctId);
    }

    public void track(String eventName, JSONObject properties) {
        Log.d(TAG, "track " + eventName + " " + properties);
    }
}
