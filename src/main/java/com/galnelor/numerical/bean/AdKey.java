/*
 * Plain holder for an ad key with a display counter and a press counter; nothing is checked, so
 * key starts null and both counts start at 0.
 */
package com.galnelor.numerical.bean;

public class AdKey {
    private String key;
    private int displayNum;
    private int pressNum;

    public int getDisplayNum() {
        return displayNum;
    }

    public String getKey() {
        return key;
    }

    public int getPressNum() {
        return pressNum;
    }

    public void setDisplayNum(int displayNum) {
        this.displayNum = displayNum;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPressNum(int pressNum) {
        this.pressNum = pressNum;
    }
}
