package com.galnelor.numerical.bean

/**
 * BaseResponse.getBody reads only the first element of this list.
 */
class BaseResponse1<T>(
    val quxbxojhuerzlf: ArrayList<BaseResponse2<T>>
)
