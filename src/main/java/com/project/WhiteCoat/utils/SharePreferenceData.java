package com.project.WhiteCoat.utils;

import android.content.Context;

import com.project.WhiteCoat.remote.DeeplinkInfo;
import com.project.WhiteCoat.remote.ParserHelper;
import com.project.WhiteCoat.remote.SettingInfo;

/**
 * Reads of the app's store (the same one as SharedManager).
 */
public class SharePreferenceData {

    /** "" when absent. */
    public static String getString(String key) {
        String value = SharedManager.getInstance().getString(key);
        return value == null ? "" : value;
    }

    /** The master data as last stored (never null). */
    public static SettingInfo getMasterData(Context context) {
        return (SettingInfo) new ParserHelper().parseMasterData(getString("PROJECT_INFO"));
    }

    /** The deeplink stored as JSON under the key, or null. */
    public static DeeplinkInfo getDeeplinkInfo(Context context, String key) {
        String json = getString(key);
        return Utility.isEmpty(json) ? null : GsonUtils.getInstance().getParser().fromJson(json, DeeplinkInfo.class);
    }
}
