/*
 * Holds the result of one chat request: an int response code, an optional reply text and an
 * optional ChatGpt choice. Each value is set and read on its own; nothing checks that they agree
 * with each other.
 */
package com.galnelor.numerical.bean;

import org.jetbrains.annotations.Nullable;

public final class ChatGptData {

    private int responseCode;

    @Nullable
    private String replyText;

    @Nullable
    private ChatGpt choice;

    public final int getResponseCode() {
        return responseCode;
    }

    @Nullable
    public final String getReplyText() {
        return replyText;
    }

    @Nullable
    public final ChatGpt getChoice() {
        return choice;
    }

    public final void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public final void setReplyText(@Nullable String replyText) {
        this.replyText = replyText;
    }

    public final void setChoice(@Nullable ChatGpt choice) {
        this.choice = choice;
    }
}
