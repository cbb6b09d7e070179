/*
 * Gson fills a page of health plans from items, with total_count kept as a string.
 */
package com.project.WhiteCoat.remote.response.health_plan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthPlanListResponse {
    @SerializedName("total_count")
    public String count;
    @SerializedName("items")
    public List<HealthPlan> healthPlanList;
}
