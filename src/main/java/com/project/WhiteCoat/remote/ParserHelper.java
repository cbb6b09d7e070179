package com.project.WhiteCoat.remote;

import com.project.WhiteCoat.utils.GsonUtils;
import com.project.WhiteCoat.utils.Utility;

import org.json.JSONObject;

import java.util.Hashtable;

/**
 * Parses the master data and the medication list stored as JSON. Empty or missing JSON gives an
 * empty result, never null.
 */
public class ParserHelper {

    public Object parseMasterData(String json) {
        SettingInfo settingInfo = null;
        if (Utility.isNotEmpty(json)) {
            settingInfo = GsonUtils.getInstance().getParser().fromJson(json, SettingInfo.class);
        }
        return settingInfo != null ? settingInfo : new SettingInfo();
    }

    /**
     * The medication list is a JSON object keyed by medication id.
     */
    public Object parseMedicationList(String json) {
        Hashtable medications = null;
        if (Utility.isNotEmpty(json)) {
            medications = GsonUtils.getInstance().getParser().fromJson(json, Hashtable.class);
        }
        return medications != null ? medications : new Hashtable();
    }

    /** The value of key as text, or null when absent. */
    public static String getJsonInfo(String key, JSONObject o) {
        return o.has(key) && !o.isNull(key) ? o.optString(key) : null;
    }

    public static JSONObject getJsonObj(String key, JSONObject o) {
        return o.optJSONObject(key);
    }

    public static int getJsonInfoInt(String key, JSONObject o) {
        return o.optInt(key);
    }

    public static BookingInfo parseBookingInfo(JSONObject o) {
        return GsonUtils.getInstance().getParser().fromJson(o.toString(), BookingInfo.class);
    }
}
