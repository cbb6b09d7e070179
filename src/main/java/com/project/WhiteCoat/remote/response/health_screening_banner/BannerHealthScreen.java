package com.project.WhiteCoat.remote.response.health_screening_banner;

import com.google.gson.annotations.SerializedName;

/**
 * The health-screening banner: the screening the user can enrol in, with its supplier.
 */
public class BannerHealthScreen {
    @SerializedName("is_show")
    public boolean isShow;

    @SerializedName("screening_id")
    public int screeningId;

    @SerializedName("supplier_id")
    public String supplierId;

    @SerializedName("title")
    public String title;

    @SerializedName("image_url")
    public String imageUrl;
}
