/*
 * Builds the body of an add-address request by copying each part of a LocationAddress into a field
 * that Gson writes under the snake_case JSON key named on it.
 */
package com.project.WhiteCoat.remote.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.project.WhiteCoat.remote.LocationAddress;

/**
 * A new delivery address, made from the user's location address (the country by name).
 */
public class AddAddressRequest {
    @SerializedName("address")
    String address;

    @SerializedName("detail_address")
    String detailAddress;

    @SerializedName("floor_number")
    String floorNumber;

    @SerializedName("postal_code")
    String postalCode;

    @SerializedName("country")
    String country;

    /**
     * Latitude and longitude travel as text, exactly as the LocationAddress getters return them,
     * not as numbers.
     */
    @SerializedName("latitude")
    String latitude;

    @SerializedName("longitude")
    String longitude;

    @SerializedName("city")
    String city;

    @SerializedName("state")
    String state;

    /**
     * locationAddress must not be null, since every field is read from it at once; values are
     * copied as they are, without checks or trimming.
     */
    public AddAddressRequest(Context context, LocationAddress locationAddress) {
        this.address = locationAddress.getLocationAddress();
        this.detailAddress = locationAddress.getLocationDetailAddress();
        this.floorNumber = locationAddress.getLocationFloorNumber();
        this.postalCode = locationAddress.getLocationPostalCode();
        this.latitude = locationAddress.getLocationLatitude();
        this.longitude = locationAddress.getLocationLongitude();
        this.city = locationAddress.getCity();
        this.state = locationAddress.getState();
        this.country = locationAddress.getLocationCountry();
    }
}
