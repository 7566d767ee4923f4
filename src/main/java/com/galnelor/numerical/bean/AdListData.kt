/*
 * Holds a nullable AdBody list, an integer code and a message behind read-only getters.
 */
package com.galnelor.numerical.bean

class AdListData {
    var jqleikaehtrt: List<AdBody>? = null
    var xtnuzvywyms: Int = 0
    var tqxndobvjum: String = ""
    val adList: List<AdBody>? get() = jqleikaehtrt
    val code: Int get() = xtnuzvywyms
    val message: String get() = tqxndobvjum
}
