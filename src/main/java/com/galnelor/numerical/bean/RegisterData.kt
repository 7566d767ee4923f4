/*
 * Holds two integer codes, a nullable Register and two message strings, each exposed through a
 * read-only getter; register stays null until assigned.
 */
package com.galnelor.numerical.bean

class RegisterData {
    var dxghuyzpbr: Int = 0
    var hzuked: Int = 0
    var tnmthcljufw: Register? = null
    var evtbpiqfs: String = ""
    var ajezymm: String = ""
    val code: Int get() = dxghuyzpbr
    val statusCode: Int get() = hzuked
    val register: Register? get() = tnmthcljufw
    val message: String get() = evtbpiqfs
    val detailMessage: String get() = ajezymm
}
