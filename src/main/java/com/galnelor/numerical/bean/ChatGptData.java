package com.galnelor.numerical.bean;

import annotations.Nullable2;

/**
 * replyText and choice may be null, and responseCode is 0 until set.
 */
public final class ChatGptData {

    private int responseCode;

    @Nullable2
    private String replyText;

    @Nullable2
    private ChatGpt choice;

    public final int getResponseCode() {
        return responseCode;
    }

    @Nullable2
    public final String getReplyText() {
        return replyText;
    }

    @Nullable2
    public final ChatGpt getChoice() {
        return choice;
    }

    public final void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public final void setReplyText(@Nullable2 String replyText) {
        this.replyText = replyText;
    }

    public final void setChoice(@Nullable2 ChatGpt choice) {
        this.choice = choice;
    }
}
