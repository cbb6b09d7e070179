package com.project.WhiteCoat.tracking;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The properties of one analytics event.
 */
public class EventProperty {

    private final Map<String, Object> properties = new LinkedHashMap<>();

    public EventProperty put(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
