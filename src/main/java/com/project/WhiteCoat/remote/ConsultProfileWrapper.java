/*
 * Holds a consult-profile list plus account flags and a message text, parsed by Gson from the JSON
 * keys shown.
 */
package com.project.WhiteCoat.remote;

import com.google.gson.annotations.SerializedName;
import com.project.WhiteCoat.remote.response.consult_profile.ConsultProfile;

import java.util.List;

public class ConsultProfileWrapper {
    public List<ConsultProfile> profiles;

    @SerializedName("is_pim_user")
    public boolean isPimUser;

    @SerializedName("can_show_tooltip")
    public boolean canShowTooltip;

    @SerializedName("think_well_msg_consult_above_16_age")
    public String thinkWellMsgAbove16Age;
}
