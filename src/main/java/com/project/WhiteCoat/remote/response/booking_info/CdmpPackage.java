package com.project.WhiteCoat.remote.response.booking_info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The chronic disease management programme (CDMP) package offered with a medication order. A
 * pro-rated offer tops up a running plan until its end date; otherwise price x quantity is a full
 * year.
 */
public class CdmpPackage implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("cdmp_program_benefit_name")
    private String cdmpProgramBenefitName;

    @SerializedName("price")
    private double price;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("total_amount")
    private double totalAmount;

    @SerializedName("is_pro_rated")
    private boolean isProRated;

    @SerializedName("plan_end_date")
    private String planEndDate;

    /** Days after expiry during which the package can be bought again. */
    @SerializedName("allow_reactivate_purchase_for")
    private int allowReactivatePurchaseFor;

    @SerializedName("conditions")
    private List<String> conditions;

    @SerializedName("is_selected")
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public String getCdmpProgramBenefitName() {
        return cdmpProgramBenefitName;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public boolean isProRated() {
        return isProRated;
    }

    public String getPlanEndDate() {
        return planEndDate;
    }

    public int getAllowReactivatePurchaseFor() {
        return allowReactivatePurchaseFor;
    }

    /** One line per condition, each as prefix + "• " + condition. */
    public String getConditionWithDot(String prefix) {
        StringBuilder text = new StringBuilder();
        if (conditions != null) {
            for (String condition : conditions) {
                if (text.length() > 0) text.append('\n');
                text.append(prefix).append("• ").append(condition);
            }
        }
        return text.toString();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
