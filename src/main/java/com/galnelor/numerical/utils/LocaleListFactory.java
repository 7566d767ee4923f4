/*
 * Wraps a Locale array in an android.os.LocaleList, a class that needs API 24.
 */
package com.galnelor.numerical.utils;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListFactory {
    public static LocaleList toLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
