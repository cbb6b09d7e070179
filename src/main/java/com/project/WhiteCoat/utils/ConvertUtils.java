package com.project.WhiteCoat.utils;

/**
 * Lenient conversions of server strings.
 */
public class ConvertUtils {

    private static final ConvertUtils INSTANCE = new ConvertUtils();

    public static ConvertUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 0 for null, empty or non-numeric text.
     */
    public int convertStringToInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
