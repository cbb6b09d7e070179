/*
 * Wraps the app's private "WhiteCoat" SharedPreferences file in a synchronized singleton that
 * every read and write goes through. getInstance rebuilds that singleton whenever WCApp's context
 * is not the one it was built with. Writes use apply, so they reach memory at once and disk in the
 * background. The country list is read from the master data that MasterDataUtils parses.
 */
package com.project.WhiteCoat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.project.WhiteCoat.WCApp;
import com.project.WhiteCoat.remote.Country;
import com.project.WhiteCoat.remote.SettingInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The app's key-value store (one SharedPreferences file). Absent strings read as "".
 */
public class SharedManager {

    public static final String KEY_TOKEN = "access_token";
    private static final String KEY_COUNTRY_ID = "local_country_id";
    private static final String KEY_LANGUAGE_CODE = "local_language_code";
    private static final String KEY_TEMP_DEVICE_ID = "temp_device_id";

    private static SharedManager instance;

    private final Context context;
    private final SharedPreferences preferences;

    private SharedManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("WhiteCoat", Context.MODE_PRIVATE);
    }

    public static synchronized SharedManager getInstance() {
        Context context = WCApp.getContext();
        // The contexts are compared by identity: a different WCApp context gets a new store bound
        // to it, and the same context reuses the instance.
        if (instance == null || instance.context != context) {
            instance = new SharedManager(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        // With apply, a getString right after this call already sees the new value, even before it
        // is on disk.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // An absent key reads as "", so callers test the result with Utility.isEmpty rather than
        // against null.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // An absent int reads as 0, which a caller cannot tell apart from a stored 0.
        return preferences.getInt(key, 0);
    }

    public boolean tokenEmpty() {
        // Utility.isEmpty trims, so a token made only of whitespace counts as no token.
        return Utility.isEmpty(getString(KEY_TOKEN));
    }

    public void updateLocalCountryLang(int countryId, String languageCode) {
        // Both values go into one editor and one apply, so the country and the language are stored
        // together.
        preferences.edit().putInt(KEY_COUNTRY_ID, countryId).putString(KEY_LANGUAGE_CODE, languageCode).apply();
    }

    public String getTempDeviceId() {
        String deviceId = getString(KEY_TEMP_DEVICE_ID);
        // The UUID is made on the first read and stored, so later calls return the same id until
        // the key is cleared.
        if (Utility.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            putString(KEY_TEMP_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    /** The names of the master data's countries, in its order. */
    public List<String> getCountryNames() {
        List<String> names = new ArrayList<>();
        SettingInfo settingInfo = getMasterData();
        // Missing master data or a missing country list gives an empty list, never null.
        if (settingInfo != null && settingInfo.countries != null) {
            for (Country country : settingInfo.countries) names.add(country.name);
        }
        return names;
    }

    /** The master data ("PROJECT_INFO"), as MasterDataUtils parses it. */
    public SettingInfo getMasterData() {
        return MasterDataUtils.getInstance().getSettingInfo();
    }
}
