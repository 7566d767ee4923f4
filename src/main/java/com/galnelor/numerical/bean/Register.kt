/*
 * Holds one string field, exposed read-only as testamentNo, defaulting to empty.
 */
package com.galnelor.numerical.bean

class Register {
    var tpoibrzbk: String = ""
    val testamentNo: String get() = tpoibrzbk
}
