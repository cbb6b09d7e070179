package com.project.WhiteCoat.utils;

import android.content.Context;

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
}
