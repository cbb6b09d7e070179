/*
 * Holds one saved payment method as read and written by Gson. It may be a card, a PayPal entry or
 * a Zalopay entry, and it carries a selection flag set through setSelected. The four constructors
 * each fill a different subset of fields and leave the rest at null or false. getPaymentMethodType
 * turns the raw type string into one of three categories.
 */
package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardInfo implements Serializable {

    @SerializedName("expiry_date")
    private String expireDate;

    /**
     * Starts as false and changes only through setSelected. It has no SerializedName annotation.
     */
    private boolean isSelected = false;

    @SerializedName("type")
    private String type;

    @SerializedName("created_on")
    private String createdOn;

    @SerializedName("id")
    private String id;

    /**
     * Maps to masked_card, so it holds whatever masked string the server sends rather than only
     * four digits.
     */
    @SerializedName("masked_card")
    private String last4Digit;

    @SerializedName("is_default")
    private boolean isDefault;

    @SerializedName("is_from_paypal")
    private boolean isFromPaypal;

    @SerializedName("is_from_zalopay")
    private boolean isFromZalopay;

    @SerializedName("email")
    private String email;

    /**
     * Only the id is set, and type stays null, so getPaymentMethodType would throw on an object
     * built this way.
     */
    public CardInfo(String id) {
        this.id = id;
    }

    public CardInfo(String id, String last4Digit, String type) {
        this.id = id;
        this.last4Digit = last4Digit;
        this.type = type;
    }

    public CardInfo(String id, String last4Digit, String createdOn, boolean isDefault, String type, String expireDate) {
        this.id = id;
        this.type = type;
        this.expireDate = expireDate;
        this.last4Digit = last4Digit;
        this.createdOn = createdOn;
        this.isDefault = isDefault;
    }

    /**
     * Used for wallet-style entries: the flags say which provider the entry comes from, and email
     * is stored with it.
     */
    public CardInfo(String id, String last4Digit, String type, boolean isFromPaypal,
                    boolean isFromZalopay, String email) {
        this.id = id;
        this.last4Digit = last4Digit;
        this.type = type;
        this.isFromPaypal = isFromPaypal;
        this.isFromZalopay = isFromZalopay;
        this.email = email;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getType() {
        return type;
    }

    /**
     * Acme or Card or PayPal
     *
     * @return "Acme", "Card" or "Paypal"
     */

    public String getPaymentMethodType() {
        // Anything unrecognised falls through to "Card". For example, type "Amex" returns "Card".
        String result = "Card";
        // type must be non-null, because equalsIgnoreCase is called on it. Matching ignores case,
        // so "paynow" returns "Acme".
        if (this.type.equalsIgnoreCase("PAYNOW") ||
                this.type.equalsIgnoreCase("Acme")) {
            result = "Acme";
        } else if (this.type.equalsIgnoreCase("Master") ||
                this.type.equalsIgnoreCase("MasterCard") ||
                this.type.equalsIgnoreCase("Visa")) {
            // This branch gives the same result as the default. Only the PAYNOW/Acme and PayPal
            // branches change the outcome.
            result = ("Card");
        } else if (this.type.equalsIgnoreCase("PayPal")) {
            // Any casing of "paypal" in the input returns exactly "Paypal".
            result = "Paypal";
        }

        return result;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLast4Digit() {
        return last4Digit;
    }

    public void setLast4Digit(String last4Digit) {
        this.last4Digit = last4Digit;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getEmail() {
        return email;
    }

    public boolean isFromPaypal() {
        return isFromPaypal;
    }

    public boolean isFromZalopay() {
        return isFromZalopay;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
