/*
 * Describes a consult profile that Gson fills from JSON and that implements Serializable. Most
 * fee, balance and limit values are held as strings. Callers set index and serviceType through
 * setters after parsing. The dependant limit check parses maxDependant to an int and compares it
 * with the count of dependants not marked removed. toJson writes the whole object back out through
 * the app's shared Gson instance.
 */
package com.project.WhiteCoat.remote.response.consult_profile;

import com.google.gson.annotations.SerializedName;
import com.project.WhiteCoat.WCApp;
import com.project.WhiteCoat.model.DependantItem;
import com.project.WhiteCoat.remote.PromoCode;
import com.project.WhiteCoat.utils.ConvertUtils;

import java.io.Serializable;
import java.util.List;

public class ConsultProfile implements Serializable {

    /**
     * Starts as UNKNOWN, and the enum's SerializedName values decide which JSON values map to each
     * constant.
     */
    public ConsultProfileStatus status = ConsultProfileStatus.UNKNOWN;

    @SerializedName("profile_type_id")
    public int profileTypeId;

    @SerializedName("is_aia_health_screening")
    private boolean isAiaHealthScreening;

    @SerializedName("max_amount_visit_label")
    public String maxAmountVisitLabel;

    @SerializedName("is_expired")
    public boolean isExpired;

    @SerializedName("is_pim_benefit")
    public boolean isPimBenefit;

    public String id;
    public String name;
    public String description;
    public String instruction;

    @SerializedName("active_code")
    private String activeCode;

    @SerializedName("bencode")
    private String benCode;

    @SerializedName("is_subscription")
    public boolean isSubscription;

    @SerializedName("disable_editing_dependant")
    private boolean disableEditingDependant;

    @SerializedName("rl_required_from_year")
    private int rlRequiredFromYear;
    @SerializedName("rl_required_from_day")
    private int rlRequiredFromDay;
    @SerializedName("rl_required")
    private boolean rlRequired;

    @SerializedName("max_dependant")
    public String maxDependant;

    /**
     * Returns an empty string instead of null, so callers can compare or show the code without a
     * null check.
     */
    public String getActiveCode() {
        if(activeCode == null) {
            return "";
        }
        return activeCode;
    }

    /**
     * Starts at -1 until setIndex is called. It is package-private, so code in the same package
     * can also read or change it directly.
     */
    int index = -1;
    public void setIndex(int i) {
        this.index = i;
    }
    public int getIndex() {
        return index;
    }

    /**
     * For example, maxDependant "3" with three non-removed dependants gives 3 >= 3, which is true.
     * With no dependants list the count is 0, so the result is true only when the parsed limit is
     * 0 or less.
     */
    public boolean isReachedMaxDependant() {
        int maxDependants = ConvertUtils.getInstance().convertStringToInt(maxDependant);
        int count = getDependantCountValid();
        return count >= maxDependants;
    }

    /**
     * Dependants marked removed are skipped. They stay in the list but do not count toward the
     * limit. A profile without a dependants list has none.
     */
    public int getDependantCountValid() {
        int count = 0;
        if(dependants == null) return count;
        for(DependantItem dependant : dependants) {
            if(dependant.isRemoved()) continue;
            count++;
        }
        return count;
    }

    public boolean getDisableEditingDependant() {
        return disableEditingDependant;
    }

    public boolean isAiaHealthScreening() {
        return isAiaHealthScreening;
    }

    @SerializedName("consultation_fee")
    public String consultationFee;

    @SerializedName("co_payment_percent")
    public String coPaymentPercent;

    @SerializedName("visit_balance")
    public String visitBalance;

    @SerializedName("consult_cap")
    public String consultCap;

    @SerializedName("allow_add_dependant")
    public boolean allowAddDependant;

    @SerializedName("dependants")
    public List<DependantItem> dependants;

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("is_main_subscriber")
    public boolean isMainSubscriber;

    @SerializedName("annual_limit")
    public String annualLimit;

    @SerializedName("claim_balance")
    public String claimBalance;

    @SerializedName("co_payment")
    public String coPayment;

    @SerializedName("co_payment_amount_label")
    public String coPaymentAmountLabel;

    @SerializedName("benefit_consult_fee")
    public String benefitConsultFee;

    @SerializedName("benefits")
    public String otherBenefits;

    @SerializedName("promo_code")
    public PromoCode promoCode;

    @SerializedName("policy_end_date")
    public String policyEndDate;

    /**
     * Read as a double and left at 0.0 when the key is absent.
     */
    @SerializedName("surcharge_fee")
    public double surchargeFee;

    @SerializedName("continue_preferred_consult_fee")
    public boolean isContinuePreferredConsultFee;

    /**
     * Reached through the snake_case getter and setter below. It starts null until Gson or a
     * caller sets it.
     */
    @SerializedName("upfront_promo_code_info")
    private PromoCode upfront_promo_code_info = null;

    public boolean disabled;

    /**
     * Package-private with a default of 0, and changed through setServiceType below.
     */
    int serviceType;

    public ConsultProfile(String id) {
        this.id = id;
    }

    /**
     * Serializes through the app-wide Gson held in WCApp. Any exception is printed and an empty
     * string is returned instead of being thrown.
     */
    public String toJson(){
        String json = "";
        try {
            json = WCApp.GSON.toJson(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setServiceType(int i) {
        this.serviceType = i;
    }

    public int getServiceType() {
        return serviceType;
    }

    public boolean isRlRequired() {
        return rlRequired;
    }

    public int getRlRequiredFromYear() {
        return rlRequiredFromYear;
    }

    public int getRlRequiredFromDay() {
        return rlRequiredFromDay;
    }

    /**
     * Profile type ids 1 and 8 both return true, and any other id returns false.
     */
    public boolean isAIAProfile() {
        return profileTypeId == 1 || profileTypeId == 8;
    }

    public PromoCode getUpfront_promo_code_info() {
        return upfront_promo_code_info;
    }

    public void setUpfront_promo_code_info(PromoCode upfront_promo_code_info) {
        this.upfront_promo_code_info = upfront_promo_code_info;
    }

    public boolean isPimBenefit() {
        return isPimBenefit;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Gson reads and writes these constants as the strings -1, 0 and 1 rather than by their names.
     */
    public enum ConsultProfileStatus {
        @SerializedName("-1")
        UNKNOWN,

        @SerializedName("0")
        PENDING_EMAIL_VERIFICATION,

        @SerializedName("1")
        VERIFIED
    }
}
