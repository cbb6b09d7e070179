package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A medical service of a booking: one the doctor prescribed (isSelected is whether the user takes it), or one
 * already taken (statusValue 2 and 3).
 */
public class MedicalService implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private double price;

    @SerializedName("is_selected")
    public boolean isSelected;

    @SerializedName("status")
    public int statusValue;

    @SerializedName("service_type")
    private int serviceType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getServiceType() {
        return serviceType;
    }
}
