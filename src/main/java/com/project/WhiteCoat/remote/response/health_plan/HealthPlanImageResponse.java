/*
 * Gson fills an image answer that carries a URL string and a base64 string.
 */
package com.project.WhiteCoat.remote.response.health_plan;

import com.google.gson.annotations.SerializedName;

public class HealthPlanImageResponse {
    @SerializedName("url")
    public String url;
    @SerializedName("base64_string")
    public String base64String;

}
