/*
 * Describes one news article for display: a title, body text, a source string, and five ints for
 * background, title colour, body colour, image and top background. It implements Serializable,
 * which works here because every field is a String or an int. The single-argument constructor sets
 * only the title, leaving the other strings null and every int 0.
 */
package com.galnelor.numerical.bean;

import java.io.Serializable;

public class NewsInfo implements Serializable {

    private String title;//标题
    private String content;//文章
    private int bg;

    private int titleColor;
    private int contentColor;
    private int newsImg;
    private int topBg;
    private String laiYuan;

    public NewsInfo(String title) {
        this.title = title;
    }

    /**
     * Because the five ints share one type, swapping any two of them still compiles, so check the
     * argument order at each call.
     */
    public NewsInfo(String title, String content, int bg, int titleColor, int contentColor, int newsImg, int topBg, String laiYuan) {
        this.title = title;
        this.content = content;
        this.bg = bg;
        this.titleColor = titleColor;
        this.contentColor = contentColor;
        this.newsImg = newsImg;
        this.topBg = topBg;
        this.laiYuan = laiYuan;
    }

    public int getBg() {
        return bg;
    }

    public String getContent() {
        return content;
    }

    public int getContentColor() {
        return contentColor;
    }

    public String getLaiYuan() {
        return laiYuan;
    }

    public int getNewsImg() {
        return newsImg;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getTopBg() {
        return topBg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public void setLaiYuan(String laiYuan) {
        this.laiYuan = laiYuan;
    }

    public void setNewsImg(int newsImg) {
        this.newsImg = newsImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTopBg(int topBg) {
        this.topBg = topBg;
    }
}
