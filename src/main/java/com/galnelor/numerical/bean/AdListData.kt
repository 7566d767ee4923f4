package com.galnelor.numerical.bean

class AdListData {
    /**
     * Stays null unless assigned, so readers must null-check it.
     */
    var jqleikaehtrt: List<AdBody>? = null
    var xtnuzvywyms: Int = 0
    var tqxndobvjum: String = ""
}
