/*
 * Returns the cached app config's value for key, or defaultValue if either is null.
 */
package com.galnelor.numerical.utils

class ConfigValues {
    companion object {

        fun getString(key: String, defaultValue: String): String {
            return AppState.getInstance().appConfig?.getValueByKey(key, defaultValue) ?: defaultValue
        }
    }
}
