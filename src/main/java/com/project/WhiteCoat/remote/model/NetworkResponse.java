package com.project.WhiteCoat.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope around every answer: errorCode 0 means success, and data holds the answer.
 */
public class NetworkResponse<T> {
    @SerializedName("error_code")
    public int errorCode;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public T data;
}
