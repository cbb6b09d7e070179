package com.project.WhiteCoat.remote.model;

/**
 * A failure reported by the server: its error code (ErrorCode) and message.
 */
public class NetworkException extends RuntimeException {
    private final int errorCode;

    public NetworkException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
