/*
 * Static helpers that turn health readings into display output. Four classifiers turn blood
 * pressure, glucose, pulse and heart rate into integer levels, where 0 is the highest band. The
 * other methods map a level to text, a color string, an icon resource or an indicator position, so
 * one classifier change moves all its outputs together. It also holds pixel conversion, locale and
 * device lookups, AES and MD5 helpers. Most methods read CareApplication.getAppContext(), so that
 * context must exist before any call, and the status bar height is cached through AppState.
 */
package com.galnelor.numerical.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.galnelor.numerical.R;
import com.galnelor.numerical.base.CareApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HealthUtils {
    /**
     * Corner radius is taken in dp and the stroke is always 1dp; both color arguments go through
     * Color.parseColor, so they must be strings like the "#AARRGGBB" values returned by the color
     * methods below.
     */
    public static GradientDrawable createRoundedBackground(int cornerRadius, String color, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(dpToPx(cornerRadius));
        drawable.setColor(Color.parseColor(color));
        drawable.setStroke(dpToPx(1), Color.parseColor(strokeColor));
        return drawable;
    }

    public static int dpToPx(int dp) {
        float density = CareApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 1dp at
        // density 2.625 gives 3.125, which becomes 3.
        return (int) (dp * density + 0.5f);
    }

    // The key bytes double as the IV.
    public static String encryptAes(String key, String content) {
        try {
            // key.getBytes() uses the platform default charset, and because the same bytes are the
            // IV, which AES/CBC requires to be 16 bytes, the key must encode to exactly 16 bytes
            // or init throws.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            instance.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(key.getBytes()));
            // Base64.DEFAULT wraps long output with line breaks and ends it with a newline, so the
            // result is multi-line for longer content.
            return Base64.encodeToString(instance.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including a bad key length, is reduced to an empty string, so callers
            // cannot tell failure from empty output.
            return "";
        }
    }

    /**
     * This reverses encryptAes with the same key rules. Input must be Base64 of a CBC/PKCS5
     * ciphertext under this key, and any decode, padding or key error returns "", just as an empty
     * plaintext would.
     */
    public static String decryptAes(String key, String ciphertext) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(key.getBytes()));
            return new String(instance.doFinal(Base64.decode(ciphertext.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Each blood pressure level is described by its systolic and diastolic ranges. Reading 150/85
     * is level 1, so the text is shousuoya " 140-159 " huo shouzhangya " 90-99".
     */
    public static String getBloodPressureDescription(int systolic, int diastolic) {
        int classifyBloodPressure = classifyBloodPressure(systolic, diastolic);
        if (classifyBloodPressure == 0) {
            return CareApplication.getAppContext().getString(R.string.shousuoya) + " 160-180 " + CareApplication.getAppContext().getString(R.string.huo) + " " + CareApplication.getAppContext().getString(R.string.shouzhangya) + " 100-120";
        }
        if (classifyBloodPressure == 1) {
            return CareApplication.getAppContext().getString(R.string.shousuoya) + " 140-159 " + CareApplication.getAppContext().getString(R.string.huo) + " " + CareApplication.getAppContext().getString(R.string.shouzhangya) + " 90-99";
        } else if (classifyBloodPressure == 2) {
            return CareApplication.getAppContext().getString(R.string.shousuoya) + " 120-139 " + CareApplication.getAppContext().getString(R.string.huo) + " " + CareApplication.getAppContext().getString(R.string.shouzhangya) + " 80-89";
        } else if (classifyBloodPressure == 3) {
            // Only the level 3 range joins its two parts with tx_and; every other level uses huo.
            return CareApplication.getAppContext().getString(R.string.shousuoya) + " 90-119 " + CareApplication.getAppContext().getString(R.string.tx_and) + " " + CareApplication.getAppContext().getString(R.string.shouzhangya) + " 60-79";
        } else {
            return CareApplication.getAppContext().getString(R.string.shousuoya) + " <90 " + CareApplication.getAppContext().getString(R.string.huo) + " " + CareApplication.getAppContext().getString(R.string.shouzhangya) + " <60";
        }
    }

    /**
     * The message depends on the glucose level and, for levels 0 to 2, on whether mealStatus is 0.
     */
    public static String getBloodSugarInfo(double value, int unit, int mealStatus) {
        int classifyGlucose = classifyGlucose(value, unit, mealStatus);
        if (classifyGlucose == 0) {
            return mealStatus == 0 ? CareApplication.getAppContext().getString(R.string.diabetes_info_1) : CareApplication.getAppContext().getString(R.string.diabetes_info_2);
        } else if (classifyGlucose == 1) {
            return mealStatus == 0 ? CareApplication.getAppContext().getString(R.string.prediabetes_info_1) : CareApplication.getAppContext().getString(R.string.prediabetes_info_2);
        } else if (classifyGlucose == 2) {
            return mealStatus == 0 ? CareApplication.getAppContext().getString(R.string.normal_blood_sugar_info_1) : CareApplication.getAppContext().getString(R.string.normal_blood_sugar_info_2);
        } else {
            // Level 3 shares one message for both meal states.
            return CareApplication.getAppContext().getString(R.string.low_blood_sugar_info);
        }
    }

    /**
     * Levels 0 to 4 each map to a distinct color string, suited to createRoundedBackground or
     * Color.parseColor.
     */
    public static String getBloodPressureColor(int systolic, int diastolic) {
        int classifyBloodPressure = classifyBloodPressure(systolic, diastolic);
        if (classifyBloodPressure == 0) {
            return "#fff64d4d";
        }
        if (classifyBloodPressure == 1) {
            return "#ffff8625";
        }
        if (classifyBloodPressure == 2) {
            return "#ffd8bc09";
        }
        // Level 3 gets its own color, and level 4, the only remaining value, gets the other.
        return classifyBloodPressure != 3 ? "#ff7155f2" : "#ff38b68a";
    }

    public static String getBpiText(int systolic, int diastolic) {
        int classifyBloodPressure = classifyBloodPressure(systolic, diastolic);
        if (classifyBloodPressure == 0) {
            return CareApplication.getAppContext().getString(R.string.bpi_1);
        }
        if (classifyBloodPressure == 1) {
            return CareApplication.getAppContext().getString(R.string.bpi_2);
        }
        if (classifyBloodPressure == 2) {
            return CareApplication.getAppContext().getString(R.string.bpi_3);
        }
        if (classifyBloodPressure == 3) {
            return CareApplication.getAppContext().getString(R.string.bpi_4);
        }
        return CareApplication.getAppContext().getString(R.string.bpi_5);
    }

    public static int getBpIndicatorX(int systolic, int diastolic) {
        int classifyBloodPressure = classifyBloodPressure(systolic, diastolic);
        // The screen width minus 56dp is split into four equal steps. At 1080px wide and density
        // 3, dpToPx(56) is 168, so the step is (1080 - 168) / 4 = 228.
        int step = (CareApplication.getAppContext().getResources().getDisplayMetrics().widthPixels - dpToPx(56)) / 4;
        // Positions run opposite to the level numbers: level 0 is at step 4 (912 in the example),
        // level 3 at step 1, and level 4 at 0.
        if (classifyBloodPressure == 0) {
            return step * 4;
        }
        if (classifyBloodPressure == 1) {
            return step * 3;
        }
        if (classifyBloodPressure == 2) {
            return step * 2;
        }
        if (classifyBloodPressure != 3) {
            return 0;
        }
        return step;
    }

    /**
     * Levels 2 and 3 reuse the heart_type strings that getHeartTypeText also shows.
     */
    public static String getDiabetesTypeText(double value, int unit, int mealStatus) {
        int classifyGlucose = classifyGlucose(value, unit, mealStatus);
        if (classifyGlucose == 0) {
            return CareApplication.getAppContext().getString(R.string.diabetes);
        }
        if (classifyGlucose != 1) {
            return classifyGlucose != 2 ? CareApplication.getAppContext().getString(R.string.heart_type_3) : CareApplication.getAppContext().getString(R.string.heart_type_2);
        }
        return CareApplication.getAppContext().getString(R.string.prediabetes);
    }

    /**
     * Icons follow the level number, except that level 4 uses pressure_4 and level 3 uses
     * pressure_3.
     */
    public static int getBloodPressureIcon(int systolic, int diastolic) {
        int classifyBloodPressure = classifyBloodPressure(systolic, diastolic);
        if (classifyBloodPressure == 0) {
            return R.mipmap.pressure_0;
        }
        if (classifyBloodPressure == 1) {
            return R.mipmap.pressure_1;
        }
        if (classifyBloodPressure == 2) {
            return R.mipmap.pressure_2;
        }
        if (classifyBloodPressure != 3) {
            return R.mipmap.pressure_4;
        }
        return R.mipmap.pressure_3;
    }

    // Level 0 is the highest pressure band, 4 is below the normal range.
    public static int classifyBloodPressure(int systolic, int diastolic) {
        // Bands are tested from highest down, and either value alone can raise the level. For
        // 150/85, systolic 150 is at least 140, so the result is 1. For 130/70, systolic 130 is at
        // least 120, so it is 2.
        if (systolic >= 160 || diastolic >= 100) {
            return 0;
        }
        if (systolic >= 140 || diastolic >= 90) {
            return 1;
        }
        if (systolic >= 120 || diastolic >= 80) {
            return 2;
        }
        // Level 3 needs both values at or above their floor. For 85/70, systolic is below 90, so
        // it is 4 even though diastolic is fine.
        return systolic >= 90 && diastolic >= 60 ? 3 : 4;
    }

    // unit 0 is mmol/L, any other mg/dL; mealStatus 0 is fasting, any other after a meal.
    public static int classifyGlucose(double value, int unit, int mealStatus) {
        // There are four threshold ladders, chosen by unit and then mealStatus, each returning 0
        // to 3. Fasting mmol/L 6.1 is below 7.0 but at least 5.6, so it is 1. After-meal mg/dL 150
        // is below 200 but at least 140, so it is also 1. Any value below the lowest floor (3.9 or
        // 70) is 3.
        return unit == 0 ? mealStatus == 0 ? value >= 7.0d ? 0 : value >= 5.6d ? 1 : value >= 3.9d ? 2 : 3 : value >= 11.1d ? 0 : value >= 7.8d ? 1 : value >= 3.9d ? 2 : 3 : mealStatus == 0 ? value >= 126.0d ? 0 : value >= 100.0d ? 1 : value >= 70.0d ? 2 : 3 : value >= 200.0d ? 0 : value >= 140.0d ? 1 : value >= 70.0d ? 2 : 3;
    }

    /**
     * Resources.getSystem() reflects the device settings rather than any app-level locale, and the
     * first locale in the list wins on N and later.
     */
    public static String getSystemLanguage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        }
        return Resources.getSystem().getConfiguration().locale.getLanguage();
    }

    public static String getCountryCode() {
        // The SIM country is preferred. When it is null or empty, the country of the first system
        // locale is used instead, and that can itself be empty.
        String simCountryIso = ((TelephonyManager) CareApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        if (simCountryIso == null || simCountryIso.length() == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                simCountryIso = Resources.getSystem().getConfiguration().getLocales().get(0).getCountry();
            } else {
                simCountryIso = Resources.getSystem().getConfiguration().locale.getCountry();
            }
        }
        // Upper-casing uses the default locale, e.g. "us" becomes "US".
        return simCountryIso.toUpperCase();
    }

    public static int spToPx(int i) {
        // scaledDensity includes the user's font scale, so the same sp value grows with larger
        // system text. Rounding is the same as in dpToPx.
        float f = CareApplication.getAppContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (f * i + 0.5f);
    }

    /**
     * These are the same color strings the blood pressure levels use, with glucose level 3 (the
     * low range) matching blood pressure level 4.
     */
    public static String getGlucoseColor(double value, int unit, int mealStatus) {
        int classifyGlucose = classifyGlucose(value, unit, mealStatus);
        if (classifyGlucose == 0) {
            return "#fff64d4d";
        }
        if (classifyGlucose != 1) {
            return classifyGlucose != 2 ? "#ff7155F2" : "#ff38b68a";
        }
        return "#ffd8bc09";
    }

    /**
     * Pulse levels reuse the pressure icons: 0 gets pressure_0, 1 gets pressure_2, and 2 gets
     * pressure_3.
     */
    public static int getPulseIcon(int i) {
        int classifyPulse = classifyPulse(i);
        if (classifyPulse == 0) {
            return R.mipmap.pressure_0;
        }
        if (classifyPulse != 1) {
            return R.mipmap.pressure_3;
        }
        return R.mipmap.pressure_2;
    }

    /**
     * If the package lookup fails, the version is "".
     */
    public static String getAppVersionName() {
        try {
            return CareApplication.getAppContext().getPackageManager().getPackageInfo(CareApplication.getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getHeartTypeText(int i) {
        int classifyPulse = classifyPulse(i);
        if (classifyPulse == 0) {
            return CareApplication.getAppContext().getString(R.string.heart_type_1);
        }
        if (classifyPulse != 1) {
            return CareApplication.getAppContext().getString(R.string.heart_type_3);
        }
        return CareApplication.getAppContext().getString(R.string.heart_type_2);
    }

    /**
     * Level 2 (below 60) shares its color string with the normal blood pressure level.
     */
    public static String getPulseColor(int i) {
        int classifyPulse = classifyPulse(i);
        if (classifyPulse == 0) {
            return "#fff64d4d";
        }
        if (classifyPulse != 1) {
            return "#ff38b68a";
        }
        return "#ffd8bc09";
    }

    /**
     * The leading space lets the label be appended straight after a time string, and
     * applyPeriodLabel trims it off before matching.
     */
    public static String getAfternoonLabel() {
        return " " + CareApplication.getAppContext().getString(R.string.xiawu);
    }

    /**
     * Pulse has three bands: at least 100 is 0, 60 to 99 is 1, and below 60 is 2.
     */
    public static int classifyPulse(int i) {
        if (i >= 100) {
            return 0;
        }
        return i >= 60 ? 1 : 2;
    }

    /**
     * Heart rate has five bands, checked from the top. For example, 80 is below 84 but at least
     * 77, so it is 1, and 49 is 4.
     */
    public static int classifyHeartRateLevel(int i) {
        if (i >= 84) {
            return 0;
        }
        if (i >= 77) {
            return 1;
        }
        if (i >= 72) {
            return 2;
        }
        return i >= 50 ? 3 : 4;
    }

    /**
     * The leading space here works the same way as in getAfternoonLabel.
     */
    public static String getMorningLabel() {
        return " " + CareApplication.getAppContext().getString(R.string.shangwu);
    }

    public static int getHeartIconRes(int i) {
        int classifyHeartRateLevel = classifyHeartRateLevel(i);
        if (classifyHeartRateLevel == 0) {
            return R.mipmap.heart_red;
        }
        if (classifyHeartRateLevel == 1) {
            return R.mipmap.heart_orange;
        }
        if (classifyHeartRateLevel == 2) {
            return R.mipmap.heart_yellow;
        }
        if (classifyHeartRateLevel == 3) {
            return R.mipmap.heart_green;
        }
        return R.mipmap.heart_purple;
    }

    /**
     * A time parsed from 12-hour text comes out before noon. It moves to the afternoon when the
     * shown text ends with the afternoon label, spaced as getPeriodLabel writes it or unspaced as
     * the picker does.
     */
    public static Date applyPeriodLabel(String shown, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (shown.endsWith(getAfternoonLabel().trim())) {
            // Setting AM_PM keeps the hour within its half of the day, so 09:30 becomes 21:30, and
            // a time already in the afternoon is unchanged.
            calendar.set(Calendar.AM_PM, Calendar.PM);
        }
        return calendar.getTime();
    }

    public static String getPeriodLabel(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Noon itself (hour 12) counts as afternoon, matching the PM half that applyPeriodLabel
        // sets.
        if (instance.get(Calendar.HOUR_OF_DAY) >= 12) {
            return getAfternoonLabel();
        }
        return getMorningLabel();
    }

    // The measured height is cached; 0 means not measured yet.
    @SuppressLint("InternalInsetResource,DiscouragedApi")
    public static int getStatusBarHeight() {
        // The cached value is stored through AppState's show count.
        if (AppState.getInstance().getShowCount() != 0) {
            return AppState.getInstance().getShowCount();
        }
        Resources resources = CareApplication.getAppContext().getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        // When the system dimension is missing, 24dp is rounded up instead. At density 2.75 that
        // is ceil(66.0) = 66 pixels.
        int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : (int) Math.ceil(resources.getDisplayMetrics().density * 24.0f);
        AppState.getInstance().setShowCount(dimensionPixelSize);
        return dimensionPixelSize;
    }

    public static String getDeviceFingerprint() {
        // Android ID, serial and build time are concatenated and hashed, so the result is always
        // 32 hex characters, stable while those three inputs stay the same.
        return md5Hex(getAndroidId() + Build.SERIAL + Build.TIME);
    }

    @SuppressLint({"HardwareIds"})
    public static String getAndroidId() {
        return Settings.Secure.getString(CareApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String md5Hex(String str) {
        // It starts empty, so if MD5 is unavailable the loop adds nothing and the method returns
        // "".
        byte[] bArr = new byte[0];
        try {
            bArr = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (byte b : bArr) {
            // Masking with 255 turns the signed byte into 0 to 255. Values under 16 get a leading
            // zero, so byte 10 gives "0a" and byte -1 gives "ff", always two characters per byte.
            int i = b & 255;
            if (i < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }

    // Request signature: the lowercase MD5 hex of its input.
    public static String sign(String str) {
        return md5Hex(str);
    }

    public static boolean isTouchOutsideEditText(View view, MotionEvent motionEvent) {
        // A view that is not an EditText never counts as touched outside.
        if (!(view instanceof EditText)) {
            return false;
        }
        int[] iArr = {0, 0};
        view.getLocationInWindow(iArr);
        int i = iArr[0];
        int i2 = iArr[1];
        int height = view.getHeight() + i2;
        int width = view.getWidth() + iArr[0];
        // The event's coordinates are compared with the view's bounds in window coordinates, so
        // the event must be in the same window space. The comparisons are strict, so a touch
        // exactly on an edge counts as outside.
        if (motionEvent.getX() <= i || motionEvent.getX() >= width || motionEvent.getY() <= i2 || motionEvent.getY() >= height) {
            return true;
        }
        return false;
    }

    public static int getMonthStringId(int i) {
        StringBuilder sb;
        // Months below 10 are zero-padded: 3 looks up "month03" and 12 looks up "month12".
        // getIdentifier returns 0 when no such string resource exists.
        if (i < 10) {
            sb = new StringBuilder();
            sb.append("month0");
            sb.append(i);
        } else {
            sb = new StringBuilder();
            sb.append("month");
            sb.append(i);
        }
        return CareApplication.getAppContext().getResources().getIdentifier(sb.toString(), "string", CareApplication.getAppContext().getPackageName());
    }

    // Current time shifted back by a random offset.
    public static long getJitteredTimestamp() {
        // Two independent draws of up to 99999 and 49999 ms give a total offset from 0 to 149998
        // ms, so the result is never later than the current time.
        return System.currentTimeMillis() - new Random().nextInt(100000) - new Random().nextInt(50000);
    }

    public static void ignoreDebugMessage(String str) {
    }

    public static void ignoreReportMessage(String str) {
    }

    public static void ignoreWarningMessage(String str) {
    }
}
