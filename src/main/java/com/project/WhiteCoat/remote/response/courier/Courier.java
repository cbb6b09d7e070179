/*
 * Read-only courier entry filled by Gson, with getters only. fee is a plain double with no
 * currency attached and reads 0 when the server leaves it out.
 */
package com.project.WhiteCoat.remote.response.courier;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A courier that delivers medication orders, with its fee.
 */
public class Courier implements Serializable {
    @SerializedName("courier_id")
    private String courierId;

    @SerializedName("name")
    private String name;

    @SerializedName("fee")
    private double fee;

    public String getCourierId() {
        return courierId;
    }

    public String getName() {
        return name;
    }

    public double getFee() {
        return fee;
    }
}
