package com.project.WhiteCoat.eventbus.event;

/**
 * Posted when the booking home's guide should be shown.
 */
public class GuideEvent {
}
