/*
 * Declares four event constants with no fields, so each is told apart only by its name and its
 * order.
 */
package com.project.WhiteCoat.constant;

public enum SocketEvent {
    updateBooking,
    requestUploadFile,
    sendFirstTbtcMessage,
    getTextBasedAppointmentSchedule
}
