package com.project.WhiteCoat.tracking;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The properties of an analytics event, put in a chain.
 */
public class EventProperty {
    private final JSONObject properties = new JSONObject();

    public EventProperty put(String key, Object value) {
        try {
            properties.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException ignored) {
            // a key is never null here
        }
        return this;
    }

    public JSONObject toJSONObject() {
        return properties;
    }
}
