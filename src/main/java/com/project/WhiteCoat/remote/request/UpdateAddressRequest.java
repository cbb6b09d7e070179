/*
 * Copies every field of an AddressInfo into a flat request body at construction time. Later
 * changes to that AddressInfo do not reach the request, because its values are read only once.
 */
package com.project.WhiteCoat.remote.request;

import com.google.gson.annotations.SerializedName;
import com.project.WhiteCoat.remote.AddressInfo;

/**
 * A saved delivery address, changed.
 */
public class UpdateAddressRequest {
    @SerializedName("address_id")
    String addressId;

    @SerializedName("address")
    String address;

    @SerializedName("detail_address")
    String detailAddress;

    @SerializedName("floor_number")
    String floorNumber;

    @SerializedName("postal_code")
    String postalCode;

    /**
     * Primitive fields are always written by Gson, so an unset country, coordinates or default
     * flag go out as 0, 0.0 or false rather than being left out.
     */
    @SerializedName("country_id")
    int countryId;

    @SerializedName("latitude")
    double latitude;

    @SerializedName("longitude")
    double longitude;

    @SerializedName("is_default")
    boolean isDefault;

    /**
     * addressInfo must be non-null; all nine values, the address id included, are taken as they
     * stand, with no checks or defaults.
     */
    public UpdateAddressRequest(AddressInfo addressInfo) {
        this.addressId = addressInfo.getAddressID();
        this.address = addressInfo.getAddress();
        this.detailAddress = addressInfo.getDetailAddress();
        this.floorNumber = addressInfo.getFloorNumber();
        this.postalCode = addressInfo.getPostalCode();
        this.countryId = addressInfo.getCountryId();
        this.latitude = addressInfo.getLatitude();
        this.longitude = addressInfo.getLongitude();
        this.isDefault = addressInfo.isDefault();
    }
}
