/*
 * Gson type token that lets askChatGpt parse a BaseResponse wrapping ChatGptData.
 */
package com.galnelor.numerical.base.okhttps;

import com.galnelor.numerical.bean.BaseResponse;
import com.galnelor.numerical.bean.ChatGptData;

import com.google.gson.reflect.TypeToken;

class ChatGptTypeToken extends TypeToken<BaseResponse<ChatGptData>> {
}
