package com.project.WhiteCoat.utils;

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

    public static int dpToPx(int dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    public static float convertDpToPixel(float dp, android.content.Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
