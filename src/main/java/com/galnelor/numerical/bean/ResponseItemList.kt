/*
 * Wraps an ArrayList of ResponseItem values, of which BaseResponse reads only the first.
 */
package com.galnelor.numerical.bean

class ResponseItemList<T>(
    val quxbxojhuerzlf: ArrayList<ResponseItem<T>>
)
