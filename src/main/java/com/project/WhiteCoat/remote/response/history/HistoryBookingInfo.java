package com.project.WhiteCoat.remote.response.history;

import java.io.Serializable;

/**
 * A booking as the consultation history lists it.
 */
public class HistoryBookingInfo implements Serializable {
}
