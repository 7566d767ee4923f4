package com.galnelor.numerical.utils

class ApiConfig {
    companion object {
        /**
         * While false, initMobileAds skips the test device setup.
         */
        val isDebug = false

        fun getBaseUrl(): String {
            return "https://api.server.example"
        }

        val APP_KEY =
            "YOUR_APP_KEY"

        val APP_ID = "YOUR_APP_ID"

    }
}
