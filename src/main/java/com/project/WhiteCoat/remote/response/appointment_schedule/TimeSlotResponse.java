/*
 * Holds a schedule answer that Gson fills from JSON. It carries walk-in and online lists of time
 * blocks, the next open date as text, the block length in minutes, slot and viewer counts, and two
 * flags, each read through a getter with no setters.
 */
package com.project.WhiteCoat.remote.response.appointment_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeSlotResponse {

    /**
     * Stays null when the key is missing, because the initializer sets null, so callers must check
     * it before iterating; the online list behaves the same way.
     */
    @SerializedName("walkin")
    @Expose
    private List<TimeBlock> walkin = null;

    @SerializedName("online")
    @Expose
    private List<TimeBlock> online = null;

    @SerializedName("next_available")
    @Expose
    private String nextAvailableDate;

    /**
     * Keeps 0 when the key is absent, since the implicit constructor runs the field initializers
     * before Gson sets present keys.
     */
    @SerializedName("block_minute")
    @Expose
    private int blockMinute = 0;

    @SerializedName("number_of_bookable_slot")
    @Expose
    private int numberOfBookableSlot = 0;

    /**
     * Filled from the number_of_other_viewers key, not from a key spelled like the field.
     */
    @SerializedName("number_of_other_viewers")
    @Expose
    private int numberOfViewer = 0;

    @SerializedName("is_show_banner")
    @Expose
    private boolean isShowBanner;

    @SerializedName("is_eap_allow_inclinic_consult")
    @Expose
    private boolean isEapAllowInclinicConsult;


    public List<TimeBlock> getWalkin() {
        return walkin;
    }

    public List<TimeBlock> getOnline() {
        return online;
    }

    public String getNextAvailableDate() {
        return nextAvailableDate;
    }

    public boolean isEapAllowInclinicConsult() {
        return isEapAllowInclinicConsult;
    }

    public int getBlockMinute() {
        return blockMinute;
    }

    public int getNumberOfBookableSlot() {
        return numberOfBookableSlot;
    }

    public int getNumberOfViewer() {
        return numberOfViewer;
    }

    public boolean isShowBanner() {
        return isShowBanner;
    }
}
