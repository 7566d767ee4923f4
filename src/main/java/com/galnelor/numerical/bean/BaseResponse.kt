/*
 * getBody returns the first item's data, throwing when the list is empty.
 */
package com.galnelor.numerical.bean

class BaseResponse<T>(
    val mirlbefgfcu: ResponseItemList<T>
) {
    fun getBody(): T {
        return mirlbefgfcu.quxbxojhuerzlf[0].data
    }
}
