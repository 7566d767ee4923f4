/*
 * Holds one ad entry's raw fields and exposes five of them through read-only getters; every field
 * defaults to zero or empty except kfoyyauify, which starts as "1".
 */
package com.galnelor.numerical.bean

class AdBody {
    var bkxvdunghjd: Int = 0
    var hwpjqwt: Int = 0
    var ktvquzwoth: Long = 0
    var qmgzahpbvjao: Int = 0
    var xyghksvqopu: Int = 0
    var xzhmtbvddhvs: String = ""
    var xiktmhlcjbylo: String = ""
    var jfhhklchuzh: String = ""
    var dtjsgtb: String = ""
    var kfoyyauify: String = "1"
    val adUnitId: String get() = xzhmtbvddhvs
    val title: String get() = xiktmhlcjbylo
    val targetUrl: String get() = jfhhklchuzh
    val imageUrl: String get() = dtjsgtb
    val placementId: Long get() = ktvquzwoth
}
