/*
 * Holds the contact's details, with a getter and setter for each field except the last name. The
 * last name has a getter but no setter, so it only gets a value through reflection-based
 * deserialization such as Gson's. The class is Serializable so it can be carried along with the
 * booking data.
 */
package com.project.WhiteCoat.remote.request.update_booking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The consult's emergency contact. The first name starts as "", never null.
 */
public class EmergencyContact implements Serializable {
    @SerializedName("first_name")
    private String firstName = "";

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("phone")
    private String phone;

    /**
     * A primitive int, so a country that was never set reads as 0 rather than null.
     */
    @SerializedName("phone_country_id")
    private int phoneCountry;

    @SerializedName("relationship")
    private String relationship;

    public String getFirstName() {
        return firstName;
    }

    /**
     * CreateBookingRequest includes this contact only when the first name is non-empty, so this
     * setter decides whether the contact is sent at all.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPhoneCountry() {
        return phoneCountry;
    }

    public void setPhoneCountry(int phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }
}
