/*
 * Holds an address as a Gson-serialised, Serializable model. It is filled by initEmpty, from a
 * PlaceModel, or from an AddressInfo. The getters for the location fields return "" for a missing
 * text value and "0" for a missing coordinate, while getState, getCity and getAddressInfo return
 * the raw field. getFullAddress prefers the stored AddressInfo when it has a postal code.
 * getMixPanelAddressFormat joins the raw fields with " | ".
 */
package com.project.WhiteCoat.remote;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.project.WhiteCoat.module.location.model.PlaceModel;
import com.project.WhiteCoat.utils.Utility;

import java.io.Serializable;

public class LocationAddress implements Serializable {
    @SerializedName("location_address")
    String locationAddress;

    @SerializedName("location_floor_number")
    String locationFloorNumber;

    @SerializedName("location_postal_code")
    String locationPostalCode;

    @SerializedName("location_country")
    String locationCountry;

    @SerializedName("location_longitude")
    String locationLongitude;

    @SerializedName("location_latitude")
    String locationLatitude;

    @SerializedName("location_state")
    String state;

    @SerializedName("location_city")
    String city;

    @SerializedName("location_detail_address")
    String locationDetailAddress;

    /**
     * Set only by the AddressInfo constructor. getFullAddress relies on it being present.
     */
    private AddressInfo addressInfo;

    public LocationAddress() {
    }

    /**
     * The coordinates are set to "0", the same default their getters use. City and state are left
     * untouched.
     */
    public void initEmpty() {
        this.locationAddress = "";
        this.locationFloorNumber = "";
        this.locationPostalCode = "";
        this.locationCountry = "";
        this.locationLatitude = "0";
        this.locationLongitude = "0";
        this.locationDetailAddress = "";
    }

    /**
     * Floor number and detail address are not set here, so their getters return "".
     */
    public LocationAddress(Context context, PlaceModel placeModel) {
        this.locationAddress = placeModel.getAddress();
        this.locationLongitude = placeModel.getLongitude();
        this.locationLatitude = placeModel.getLatitude();
        this.locationPostalCode = placeModel.getPostalCode();
        Country country = Utility.getCountryByCode(context,placeModel.getCountryCode());
        // Country is filled only when the code resolves to a country. City and state are filled
        // only when non-empty.
        if(country!=null)
            this.locationCountry = country.name;
        if(Utility.isNotEmpty(placeModel.getCity()))
            setCity(placeModel.getCity());

        if(Utility.isNotEmpty(placeModel.getState()))
            setState(placeModel.getState());
    }

    public LocationAddress(Context context, AddressInfo ai) {
        this.addressInfo = ai;
        this.locationAddress = ai.getAddress();
        this.locationDetailAddress = ai.getDetailAddress();
        // Joining with "" turns the coordinate into a String.
        this.locationLatitude = "" + ai.getLatitude();
        this.locationLongitude = "" + ai.getLongitude();
        this.locationPostalCode = ai.getPostalCode();
        this.locationFloorNumber = ai.getFloorNumber();
        // Here the country is found by id, while the PlaceModel constructor looks it up by code.
        // City and state are not set on this path.
        Country country = Utility.getCountryById(context,ai.getCountryId());
        if(country!=null)
            this.locationCountry = country.name;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public void setLocationFloorNumber(String locationFloorNumber) {
        this.locationFloorNumber = locationFloorNumber;
    }

    public void setLocationPostalCode(String locationPostalCode) {
        this.locationPostalCode = locationPostalCode;
    }

    public void setLocationCountry(String locationCountry) {
        this.locationCountry = locationCountry;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public void setLocationLatitude(String locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(String locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setLocationDetailAddress(String locationDetailAddress) {
        this.locationDetailAddress = locationDetailAddress;
    }

    public String getLocationAddress() {
        // The location getters never return null: text fields default to "" and coordinates to
        // "0".
        return locationAddress == null ? "" : locationAddress;
    }

    public String getLocationFloorNumber() {
        return locationFloorNumber == null ? "" : locationFloorNumber;
    }

    public String getLocationPostalCode() {
        return locationPostalCode == null ? "" : locationPostalCode;
    }

    public String getLocationCountry() {
        return locationCountry == null ? "" : locationCountry;
    }

    public String getLocationLatitude() {
        return locationLatitude == null ? "0" : locationLatitude;
    }

    public String getLocationLongitude() {
        return locationLongitude == null ? "0" : locationLongitude;
    }

    public String getLocationDetailAddress() {
        return locationDetailAddress == null ? "" : locationDetailAddress;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public String getFullAddress() {
        // For example, address "1 Main St" with postal "123456" gives "1 Main St, 123456".
        // Otherwise the raw locationAddress is returned, which may be null because no default is
        // applied.
        if (addressInfo != null && Utility.isNotEmpty(addressInfo.getPostalCode())) {
            return addressInfo.getAddress() + ", " + addressInfo.getPostalCode();
        }
        return locationAddress;
    }

    public String getMixPanelAddressFormat() {
        // Starts from the raw field, so locationAddress must be non-null for the concat calls
        // below.
        String address = locationAddress;
        if (!Utility.isEmpty(locationFloorNumber))
            address = address.concat(" | " + locationFloorNumber);
        if (!Utility.isEmpty(locationPostalCode))
            address = address.concat(" | " + locationPostalCode);

        // Country is always appended, even when empty or null. For example, floor "#02-03", postal
        // "" and country "Singapore" give "1 Main St | #02-03 | Singapore".
        address = address.concat(" | " + locationCountry);
        return address;
    }
}
