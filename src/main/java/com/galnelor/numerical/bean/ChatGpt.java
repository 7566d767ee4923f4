package com.galnelor.numerical.bean;

/**
 * The AI chat answer carried by ChatGptData.choice, as plain text.
 */
public class ChatGpt {

    private String content;

    public String getContent() {
        return content;
    }
}
