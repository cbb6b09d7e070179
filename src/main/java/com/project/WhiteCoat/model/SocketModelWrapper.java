/*
 * Carries a socket event together with either a booking or an int viewer value. Each of the three
 * constructors sets the event, and whichever of booking or viewer it does not take is left null or
 * 0. The fields are final, so none can be reassigned after construction.
 */
package com.project.WhiteCoat.model;

import com.project.WhiteCoat.constant.SocketEvent;
import com.project.WhiteCoat.remote.BookingInfo;

public class SocketModelWrapper {

    private final BookingInfo bookingInfo;
    private final int viewer;
    private final SocketEvent socketEvent;

    public SocketModelWrapper(BookingInfo bookingInfo, SocketEvent socketEvent) {
        this.bookingInfo = bookingInfo;
        this.viewer = 0;
        this.socketEvent = socketEvent;
    }

    public SocketModelWrapper(SocketEvent socketEvent) {
        this.bookingInfo = null;
        this.viewer = 0;
        this.socketEvent = socketEvent;
    }

    public SocketModelWrapper(SocketEvent socketEvent, int viewer) {
        this.bookingInfo = null;
        this.viewer = viewer;
        this.socketEvent = socketEvent;
    }

    /**
     * Null for wrappers built by the two constructors that take no booking.
     */
    public BookingInfo getBookingInfo() {
        return bookingInfo;
    }

    public SocketEvent getSocketEvent() {
        return socketEvent;
    }

    public int getViewer() {
        return viewer;
    }
}
