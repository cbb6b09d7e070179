package com.project.WhiteCoat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A dependant of a consult profile; a removed one stays listed but does not count.
 */
public class DependantItem implements Serializable {
    @SerializedName("is_removed")
    private boolean isRemoved;

    public boolean isRemoved() {
        return isRemoved;
    }
}
