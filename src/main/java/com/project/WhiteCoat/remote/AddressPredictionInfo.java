/*
 * Holds one address-search hit as Gson reads it: the detail address and coordinates sit behind
 * getters, while postal code, country code, city and state are public fields read directly.
 */
package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;

/**
 * A place found by the address search.
 */
public class AddressPredictionInfo {
    @SerializedName("detail_address")
    private String detailAddress;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    /**
     * Public and without a getter, like the three fields after it; null when the JSON omits it.
     */
    @SerializedName("postal_code")
    public String postalCode;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("city")
    public String city;

    @SerializedName("state")
    public String state;

    public String getDetailAddress() {
        return detailAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
