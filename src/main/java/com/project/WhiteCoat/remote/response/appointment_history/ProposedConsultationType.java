package com.project.WhiteCoat.remote.response.appointment_history;

import com.google.gson.annotations.SerializedName;

import com.project.WhiteCoat.R;

/**
 * What a doctor's proposed consultation is for; a refill has its own consultation label.
 */
public enum ProposedConsultationType {
    @SerializedName("follow_up")
    FOLLOW_UP(0),
    @SerializedName("medication_refill")
    MEDICATION_REFILL(R.string.medication_refill);

    private final int consultationTypeResId;

    ProposedConsultationType(int consultationTypeResId) {
        this.consultationTypeResId = consultationTypeResId;
    }

    public int getConsultationTypeResId() {
        return consultationTypeResId;
    }
}
