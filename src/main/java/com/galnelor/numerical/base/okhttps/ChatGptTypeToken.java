package com.galnelor.numerical.base.okhttps;

import com.galnelor.numerical.bean.BaseResponse;
import com.galnelor.numerical.bean.ChatGptData;

import rEEr338.Crc3rPcPE_2;

/**
 * Fixes BaseResponse<ChatGptData> as the superclass type argument used to parse askChatGpt
 * replies.
 */
class ChatGptTypeToken extends Crc3rPcPE_2<BaseResponse<ChatGptData>> {
}
