package com.project.WhiteCoat.tracking;

/**
 * The properties sent with an analytics event.
 */
public class EventProperty {
}
