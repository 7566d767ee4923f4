package com.galnelor.numerical.utils

class ApiConfig {
    companion object {
        /**
         * While false, initMobileAds skips the test device setup.
         */
        val isDebug = false

        fun getBaseUrl(): String {
            return System.getProperty("numerical.baseUrl", "https://api.server.example")
        }

        val APP_KEY =
            "YOUR_APP_KEY"

        val APP_ID = "YOUR_APP_ID"

        fun getAppId(): String = System.getProperty("numerical.appId", APP_ID)

        fun getAppKey(): String = System.getProperty("numerical.appKey", APP_KEY)

        /**
         * What HealthApi reads through: base URL, app id and app key come from the system
         * properties numerical.baseUrl, numerical.appId and numerical.appKey when set.
         */
        @JvmField
        val settings = this

    }
}
