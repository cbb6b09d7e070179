/*
 * Holder of one place: the address line, coordinates kept as text, postal code, country code, city
 * and state, none of them changed after construction. LocationManager fills it from the geocoder's
 * first address, storing latitude and longitude through String.valueOf. Any field taken from the
 * geocoder's address may be null when the address lacks it.
 */
package com.project.WhiteCoat.module.location.model;

/**
 * A place found by the location search or the device's position.
 */
public class PlaceModel {
    private String address;
    private String latitude;
    private String longitude;
    private String postalCode;
    private String countryCode;
    private String city;
    private String state;

    public PlaceModel(String address, String latitude, String longitude, String postalCode,
                      String countryCode, String city, String state) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
        this.city = city;
        this.state = state;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
