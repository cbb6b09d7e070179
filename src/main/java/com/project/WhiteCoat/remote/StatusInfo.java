package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;

/**
 * A server answer read for its status only: the error code (0 = success) and message.
 */
public class StatusInfo {
    @SerializedName("error_code")
    private int errorCode;

    @SerializedName("message")
    private String message;

    public StatusInfo(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
