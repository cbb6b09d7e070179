package com.project.WhiteCoat.remote;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * A server answer read for its status: the error code (0 = success) and message, with its data as it came.
 */
public class StatusInfo {
    @SerializedName("error_code")
    private int errorCode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private JsonElement data;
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

    public JsonElement getData() {
        return data;
    }
}
