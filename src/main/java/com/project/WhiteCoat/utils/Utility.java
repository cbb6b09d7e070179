package com.project.WhiteCoat.utils;

import android.content.Context;

import com.project.WhiteCoat.remote.Country;
import com.project.WhiteCoat.remote.SettingInfo;

import java.util.Collection;

public class Utility {

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isExistToken() {
        return !SharedManager.getInstance().tokenEmpty();
    }

    public static String formatDate(android.content.Context context, java.util.Date date, String pattern) {
        return new java.text.SimpleDateFormat(pattern, MasterDataUtils.getInstance().getLanguageLocale(context)).format(date);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    public static float convertDpToPixel(float dp, android.content.Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The master data's country with this ISO code (case-insensitive), or null.
     */
    public static Country getCountryByCode(Context context, String code) {
        SettingInfo settingInfo = MasterDataUtils.getInstance().getSettingInfo();
        if (code == null || settingInfo.countries == null) return null;
        for (Country country : settingInfo.countries) {
            if (code.equalsIgnoreCase(country.iso)) return country;
        }
        return null;
    }

    /**
     * The master data's country with this id, or null.
     */
    public static Country getCountryById(Context context, int id) {
        SettingInfo settingInfo = MasterDataUtils.getInstance().getSettingInfo();
        if (settingInfo.countries == null) return null;
        for (Country country : settingInfo.countries) {
            if (country.id == id) return country;
        }
        return null;
    }

    /**
     * The flag drawable "flag_<iso>" of the country, or 0 when the app has none.
     */
    public static int getCountryFlag(Context context, String iso) {
        if (iso == null) return 0;
        return context.getResources().getIdentifier("flag_" + iso.toLowerCase(java.util.Locale.ENGLISH), "drawable", context.getPackageName());
    }
}
