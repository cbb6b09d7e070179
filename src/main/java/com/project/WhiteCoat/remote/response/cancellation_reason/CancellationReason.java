package com.project.WhiteCoat.remote.response.cancellation_reason;

import com.google.gson.annotations.SerializedName;

/**
 * A reason for cancelling an appointment. optionType 2 asks for free text; optionType 1 offers a
 * call to the clinic instead. selected and reasonCancel (the free text, never null) are set on the
 * device.
 */
public class CancellationReason {
    @SerializedName("reason_id")
    private int reasonId;

    @SerializedName("reason_text")
    private String reasonText;

    @SerializedName("option_type")
    private int optionType;

    private transient boolean selected;

    private transient String reasonCancel = "";

    public int getReasonId() {
        return reasonId;
    }

    public String getReasonText() {
        return reasonText;
    }

    public int getOptionType() {
        return optionType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getReasonCancel() {
        return reasonCancel;
    }

    public void setReasonCancel(String reasonCancel) {
        this.reasonCancel = reasonCancel == null ? "" : reasonCancel;
    }
}
