package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;

/**
 * A medicine the doctor prescribed with a booking; its price is for the whole quantity.
 */
public class MedicineInfo extends MedicalService {
    @SerializedName("quantity")
    private int quantity;

    public int getQuantity() {
        return quantity;
    }
}
