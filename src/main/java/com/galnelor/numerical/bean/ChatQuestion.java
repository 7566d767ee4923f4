/*
 * Describes one chat message entry: two int type codes, an int photo value, a sender name and the
 * message text, with no logic beyond getters and setters.
 */
package com.galnelor.numerical.bean;

public class ChatQuestion {
    private int chatType;
    private int answerType;
    private String content;
    private int photo;
    private String name;

    /**
     * The parameter order (photo and name before content) differs from the field order. Because
     * chatType, answerType and photo are all ints, swapping two of them still compiles, so check
     * the order at each call.
     */
    public ChatQuestion(int chatType, int answerType, int photo, String name, String content) {
        this.chatType = chatType;
        this.answerType = answerType;
        this.photo = photo;
        this.name = name;
        this.content = content;
    }

    public int getAnswerType() {
        return answerType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public int getPhoto() {
        return photo;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }
}
