package com.project.WhiteCoat.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {

    private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /** Parses a server time ("yyyy-MM-dd'T'HH:mm:ss") given in the named time zone; null when it can't. */
    public static Date getDateFromStringTimeZone(String value, String timeZone) {
        if (Utility.isEmpty(value)) return null;
        SimpleDateFormat format = new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH);
        if (Utility.isNotEmpty(timeZone)) format.setTimeZone(TimeZone.getTimeZone(timeZone));
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date getDateFromString(String value, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Parses the value in the pattern, read in the named time zone; null when it can't. */
    public static Date getDateFromString(String value, String timeZone, String pattern) {
        if (Utility.isEmpty(value)) return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        if (Utility.isNotEmpty(timeZone)) format.setTimeZone(TimeZone.getTimeZone(timeZone));
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whether both fall on the same day of the device's calendar. */
    public static boolean isSameDate(Date first, Date second) {
        return getDateTimeString(first, "yyyyMMdd").equals(getDateTimeString(second, "yyyyMMdd"));
    }

    public static String getDateTimeString(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** The date pattern the app shows dates in. */
    public static String getPreferredDateTimeFormat(Context context) {
        return "EEE, d MMM yyyy";
    }

    /** The time of day in the device's 12- or 24-hour setting. */
    public static String getTimeString(Context context, Date date) {
        return getDateTimeString(date, DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm aa");
    }

    /** e.g. "14 Sep 2026"; "" for null. */
    public static String getDate3String(Date date) {
        return getDateTimeString(date, "d MMM yyyy");
    }
}
