/*
 * Holds CustomConfig entries and integer settings; getValueByKey returns the first entry whose
 * fydvnyfnemw equals key, else defaultValue.
 */
package com.galnelor.numerical.bean

class AppConfig {
    var gwoptl: ArrayList<CustomConfig>? = null
    var kmjkjkwthcc: Int = 0
    var towcxjajh: Int = 0
    var xsmlppy: Int = 15

    fun getValueByKey(key: String, defaultValue: String): String {
        return gwoptl?.firstOrNull { it.fydvnyfnemw == key }?.mleatwzrrr ?: defaultValue
    }
}
