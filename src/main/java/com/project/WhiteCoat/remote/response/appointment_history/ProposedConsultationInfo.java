/*
 * Immutable result of AppointmentHistoryInfo.toProposedConsultationInfo. It pairs a status, a
 * consultation label resource id and a consult-button state. The status is an enum that bundles a
 * label with text and background colours. The appointment-type label is fixed, so every instance
 * reports the same proposed-consultation string.
 */
package com.project.WhiteCoat.remote.response.appointment_history;

import com.project.WhiteCoat.R;

/**
 * How an appointment row shows a doctor's proposed consultation. The status is null for a plain
 * appointment.
 */
public class ProposedConsultationInfo {

    /**
     * Each constant bundles the Android resource ids a row needs to draw its status badge; both
     * use white text and differ only in label and background colour.
     */
    public enum AppointmentStatus {
        RECOMMENDED(R.string.recommended, R.color.white, R.color.blue18),
        EXPIRED(R.string.expired, R.color.white, R.color.et_text_hint_color);

        private final int statusResId;
        private final int textColorResId;
        private final int backgroundColorResId;

        AppointmentStatus(int statusResId, int textColorResId, int backgroundColorResId) {
            this.statusResId = statusResId;
            this.textColorResId = textColorResId;
            this.backgroundColorResId = backgroundColorResId;
        }

        public int getStatusResId() {
            return statusResId;
        }

        public int getTextColorResId() {
            return textColorResId;
        }

        public int getBackgroundColorResId() {
            return backgroundColorResId;
        }
    }

    /**
     * The two flags are independent here, but toProposedConsultationInfo only builds enabled as
     * true when visible is also true.
     */
    public static class ConsultButton {
        private final boolean visible;
        private final boolean enabled;

        public ConsultButton(boolean visible, boolean enabled) {
            this.visible = visible;
            this.enabled = enabled;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    private final AppointmentStatus appointmentStatus;
    /**
     * Zero when there is no label of its own, as for a follow-up or a plain appointment.
     */
    private final int consultationTypeResId;
    private final ConsultButton consultButton;

    public ProposedConsultationInfo(AppointmentStatus appointmentStatus, int consultationTypeResId, ConsultButton consultButton) {
        this.appointmentStatus = appointmentStatus;
        this.consultationTypeResId = consultationTypeResId;
        this.consultButton = consultButton;
    }

    public AppointmentStatus getAppointmentStatus() {
        return appointmentStatus;
    }

    public int getConsultationTypeResId() {
        return consultationTypeResId;
    }

    /**
     * Returns the same string resource whatever the status or type of this instance.
     */
    public int getAppointmentTypeResId() {
        return R.string.proposed_consultation;
    }

    public ConsultButton getConsultButton() {
        return consultButton;
    }
}
