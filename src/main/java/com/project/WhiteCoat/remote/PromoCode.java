package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promo code attached to a consult profile.
 */
public class PromoCode implements Serializable {
    @SerializedName("promo_code")
    public String promoCode;
}
