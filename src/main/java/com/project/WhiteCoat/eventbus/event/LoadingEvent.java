/*
 * Asks for the loading indicator to be shown (isShow true) or hidden.
 */
package com.project.WhiteCoat.eventbus.event;

public class LoadingEvent {

    public final boolean isShow;

    public LoadingEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
