package com.project.WhiteCoat.eventbus.event;

/**
 * Posted by SubscriberImpl when a request fails; the screen on top shows it (an empty title means
 * the default "Alert").
 */
public class CommonNetworkErrorEvent {
    public String title;
    public String message;

    public CommonNetworkErrorEvent(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
