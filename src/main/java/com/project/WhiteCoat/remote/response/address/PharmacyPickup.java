package com.project.WhiteCoat.remote.response.address;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order to be collected at a pharmacy, by its deadline ("yyyy-MM-dd'T'HH:mm:ss.SS ZZ").
 */
public class PharmacyPickup implements Serializable {
    @SerializedName("collection_date_time_utc")
    private String collectionDateTimeUtc;

    public String getCollectionDateTimeUtc() {
        return collectionDateTimeUtc;
    }
}
