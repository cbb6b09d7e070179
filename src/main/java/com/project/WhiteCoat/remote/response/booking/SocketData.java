/*
 * Parses a socket event by hand from a raw JSON string in its constructor, even though the Gson
 * annotations name the same keys. Room id, event name and action come from the top level. The
 * event_data object then gives either a viewer count or booking details, and the getters only read
 * the result.
 */
package com.project.WhiteCoat.remote.response.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.ParserHelper;

import org.json.JSONObject;

public class SocketData {
    @SerializedName("room_id")
    @Expose
    private String roomId;
    @SerializedName("event_name")
    @Expose
    private String eventName;
    @SerializedName("event_action")
    @Expose
    private String eventAction;
    @SerializedName("number_of_viewers")
    @Expose
    private int viewer;
    @SerializedName("event_data")
    @Expose
    private BookingInfo bookingInfo;

    /**
     * Any parse error is printed and swallowed, so a bad string gives an object whose fields keep
     * their defaults: null strings, zero viewers and null booking info.
     */
    public SocketData(String rawData) {
        try {
            JSONObject data = new JSONObject(rawData);
            this.roomId = ParserHelper.getJsonInfo("room_id", data);
            this.eventName = ParserHelper.getJsonInfo("event_name", data);
            this.eventAction = ParserHelper.getJsonInfo("event_action", data);
            JSONObject eventData = ParserHelper.getJsonObj("event_data", data);
            if(eventData != null) {
                // A present number_of_viewers key marks a viewer update and leaves bookingInfo
                // null; without that key the object is parsed as booking data and viewer stays 0.
                if(eventData.has("number_of_viewers")) {
                    this.viewer = ParserHelper.getJsonInfoInt("number_of_viewers", eventData);
                }
                else {
                    this.bookingInfo = ParserHelper.parseBookingInfo(eventData);
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public String getRoomId() {
        return roomId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventAction() {
        return eventAction;
    }

    public BookingInfo getBookingInfo() {
        return bookingInfo;
    }

    public int getViewer() {
        return viewer;
    }
}
