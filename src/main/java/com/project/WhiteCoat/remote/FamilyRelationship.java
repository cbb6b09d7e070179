package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;

/**
 * A relationship of the master data ("Spouse", "Parent", ...).
 */
public class FamilyRelationship {
    @SerializedName("value")
    public String value;
}
