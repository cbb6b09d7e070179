package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A country of the master data: id, name, ISO code and dialling code.
 */
public class Country implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("iso")
    public String iso;

    @SerializedName("dial")
    public String dial;
}
