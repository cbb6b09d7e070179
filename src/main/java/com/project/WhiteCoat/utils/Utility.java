package com.project.WhiteCoat.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.CardInfo;
import com.project.WhiteCoat.remote.Country;
import com.project.WhiteCoat.remote.SettingInfo;

import io.reactivex.rxjava3.core.Completable;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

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

    /** Built for a Huawei device, whose geocoder is Huawei's rather than Google's. */
    public static boolean isHuaweiBuild() {
        return "huawei".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    public static boolean isExistToken() {
        return !SharedManager.getInstance().tokenEmpty();
    }

    public static String formatDate(Context context, Date date, String pattern) {
        return new SimpleDateFormat(pattern, MasterDataUtils.getInstance().getLanguageLocale(context)).format(date);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    public static float convertDpToPixel(float dp, Context context) {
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
        return context.getResources().getIdentifier("flag_" + iso.toLowerCase(Locale.ENGLISH), "drawable", context.getPackageName());
    }

    public static String getMoneyFormatted(double amount) {
        return String.format(Locale.ENGLISH, "$%.2f", amount);
    }

    /** The card the booking was paid with, offered first for its medication order. */
    public static CardInfo getCardInfo(BookingInfo bookingInfo) {
        return bookingInfo.getCardInfo();
    }

    /** The value parsed in the device's time zone, or null. */
    public static Date getDateFromRaw(String pattern, String value) {
        if (isEmpty(value)) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Now as Singapore's wall-clock time read in the device's time zone, comparable with getDateFromRaw's server times. */
    public static Date getCurrentDateSG() {
        SimpleDateFormat singapore = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        singapore.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));
        return getDateFromRaw("yyyy-MM-dd'T'HH:mm:ss", singapore.format(new Date()));
    }

    public static Date getCurrentDateSG2() {
        return getCurrentDateSG();
    }

    /** When the booking's medication payment window opened, or null. */
    public static Date getStartupCountDownDate(BookingInfo bookingInfo) {
        return getDateFromRaw("yyyy-MM-dd'T'HH:mm:ss", bookingInfo.getCountDownStartDate());
    }

    /** Seconds left of the 15-minute window opened at start (0 or less once it has closed). */
    public static long getCountDownMin(Date start) {
        if (start == null) return 0;
        Calendar end = Calendar.getInstance();
        end.setTime(start);
        end.add(Calendar.MINUTE, 15);
        return end.getTimeInMillis() / 1000 - getCurrentDateSG().getTime() / 1000;
    }

    /** The number zero-padded to the width of the format, e.g. ("ss", "5") gives "05". */
    public static String getTimeFormat(String format, String value) {
        return String.format(Locale.ENGLISH, "%0" + format.length() + "d", Long.parseLong(value));
    }

    /** The value parsed with the Joda pattern, in UTC when isUtc, or null. */
    public static DateTime parseDate(String value, String pattern, boolean isUtc) {
        if (isEmpty(value)) return null;
        DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
        try {
            return (isUtc ? formatter.withZoneUTC() : formatter).parseDateTime(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Copies the file into the device's pictures as an image named fileName; fails without a resolver. */
    public static Completable saveFileToImageDirectory(ContentResolver resolver, File file, String fileName) {
        return Completable.fromAction(() -> {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        });
    }
}
