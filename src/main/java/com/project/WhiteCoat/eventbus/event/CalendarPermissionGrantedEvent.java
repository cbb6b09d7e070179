package com.project.WhiteCoat.eventbus.event;

/**
 * The calendar permission was granted.
 */
public class CalendarPermissionGrantedEvent {
}
