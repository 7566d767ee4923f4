/*
 * Sends a named event to Firebase Analytics, attaching the device fingerprint, current epoch
 * millis, country code, system language and app version name to every event.
 */
package com.galnelor.numerical.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.galnelor.numerical.base.CareApplication

class AnalyticsLogger {
    companion object {
        fun logEvent(key: String) {
            // An empty key is dropped silently, so no bundle is built and nothing is logged.
            if(key.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("deviceId", HealthUtils.getDeviceFingerprint())
                bundle.putLong("millis", System.currentTimeMillis())
                bundle.putString("country", HealthUtils.getCountryCode())
                bundle.putString("language", HealthUtils.getSystemLanguage())
                bundle.putString("version", HealthUtils.getAppVersionName())
                FirebaseAnalytics.getInstance(CareApplication.appContext).logEvent(key, bundle)
            }
        }
    }
}
