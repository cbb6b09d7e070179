/*
 * Gson maps a JSON answer holding two existence flags and a message string onto public fields.
 */
package com.project.WhiteCoat.remote.response;

import com.google.gson.annotations.SerializedName;

public class CheckProfileForPHQResponse {
    @SerializedName("is_exist")
    public boolean isExist;
    @SerializedName("is_existed")
    public boolean isExisted;
    @SerializedName("retail_message")
    public String retailMessage;
}
