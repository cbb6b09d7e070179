package com.project.WhiteCoat.remote.response.cancellation_reason;

import com.google.gson.annotations.SerializedName;

/**
 * A reason the user may give for cancelling a booking; an empty value stands for "other", whose
 * value is what the user types.
 */
public class BookingCancellationReason {
    @SerializedName("text")
    private String text;

    @SerializedName("value")
    private String value;

    private transient boolean other;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }
}
