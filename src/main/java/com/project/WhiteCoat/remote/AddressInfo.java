/*
 * Carries one saved address as Gson builds it from the server's snake_case JSON, one field per
 * @SerializedName key. Callers read it through getters, and the default flag is the only value
 * that can change afterwards, through setDefault. Being Serializable, the whole object can go
 * through Java serialization.
 */
package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A delivery address saved on the server.
 */
public class AddressInfo implements Serializable {
    @SerializedName("address_id")
    private String addressID;

    @SerializedName("address")
    private String address;

    @SerializedName("detail_address")
    private String detailAddress;

    @SerializedName("floor_number")
    private String floorNumber;

    @SerializedName("postal_code")
    private String postalCode;

    /**
     * Primitive, so a response without country_id leaves 0 rather than null; phoneCountryId
     * behaves the same way.
     */
    @SerializedName("country_id")
    private int countryId;

    /**
     * Absent coordinates read as 0.0, like any unset double.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("is_default")
    private boolean isDefault;

    @SerializedName("phone")
    private String phone;

    @SerializedName("phone_country_id")
    private int phoneCountryId;

    public String getAddressID() {
        return addressID;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public int getPhoneCountryId() {
        return phoneCountryId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Changes only this object; nothing here tells the server.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
