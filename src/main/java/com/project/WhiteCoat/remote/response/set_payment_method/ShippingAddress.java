/*
 * Holds one shipping address read from a JSON response: Gson fills the private fields by their
 * serialized names, and callers read them only through the getters, since the class has no setters
 * or constructor logic. It is Serializable, so an instance can go through Java serialization,
 * which works here because every field is a String or Integer. Any key missing from the JSON
 * leaves its field null.
 */
package com.project.WhiteCoat.remote.response.set_payment_method;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShippingAddress implements Serializable {
    @Expose
    @SerializedName("address_firstname")
    private String addressFirstname;

    /**
     * Latitude and longitude stay as the raw strings from the response; no conversion to a number
     * happens here.
     */
    @Expose
    @SerializedName("address_gmap_lat")
    private String addressGmapLat;

    @Expose
    @SerializedName("address_gmap_lng")
    private String addressGmapLng;

    @Expose
    @SerializedName("address_lastname")
    private String addressLastname;

    @Expose
    @SerializedName("address_phone")
    private String addressPhone;

    @Expose
    @SerializedName("address_profile_name")
    private String addressProfileName;

    @Expose
    @SerializedName("address_street")
    private String addressStreet;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("country_name")
    private String countryName;

    @Expose
    @SerializedName("district_name")
    private String districtName;

    /**
     * Boxed so a missing postcode stays null instead of becoming 0; code that unboxes it must
     * check for null first.
     */
    @Expose
    @SerializedName("postcode")
    private Integer postcode;

    @Expose
    @SerializedName("province_name")
    private String provinceName;

    @Expose
    @SerializedName("regency_name")
    private String regencyName;

    @Expose
    @SerializedName("village_name")
    private String villageName;

    public String getAddressFirstname() {
        return addressFirstname;
    }

    public String getAddressGmapLat() {
        return addressGmapLat;
    }

    public String getAddressGmapLng() {
        return addressGmapLng;
    }

    public String getAddressLastname() {
        return addressLastname;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public String getAddressProfileName() {
        return addressProfileName;
    }

    /**
     * Only this getter turns null into an empty string, so the street can be joined into display
     * text without a null check, while every other getter can still return null.
     */
    public String getAddressStreet() {
        if(this.addressStreet == null){
            return "";
        }
        return addressStreet;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public Integer getPostcode() {
        return postcode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRegencyName() {
        return regencyName;
    }

    public String getVillageName() {
        return villageName;
    }
}
