package com.project.WhiteCoat.remote.response.guide;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The guide pages shown on the booking home, in the user's language.
 */
public class GuideResponse {
    @SerializedName("guides")
    public List<Guide> guides;

    public static class Guide {
        @SerializedName("guide_id")
        public int guideId;

        @SerializedName("title")
        public String title;

        @SerializedName("content")
        public String content;

        @SerializedName("image_url")
        public String imageUrl;
    }
}
