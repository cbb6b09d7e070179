package com.project.WhiteCoat.remote.response.courier;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The couriers that deliver to the order's address; none, with the reason, when it is outside
 * delivery.
 */
public class CourierResponse {
    @SerializedName("couriers")
    public List<Courier> couriers;

    @SerializedName("out_of_delivery_description")
    public String outOfDeliveryDescription;
}
