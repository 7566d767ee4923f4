/*
 * Bundles a Token object with an integer condition and a text note as mutable fields behind
 * getters and setters. Nothing here checks or links the three values.
 */
package com.galnelor.numerical.bean;

public class TokenData {

    private Token dataInfo;

    /**
     * Starts at 0 until setCondition is called.
     */
    private int condition;
    private String explanatoryNote;

    public Token getDataInfo() {
        return dataInfo;
    }

    public int getCondition() {
        return condition;
    }

    public String getExplanatoryNote() {
        return explanatoryNote;
    }

    public void setDataInfo(Token dataInfo) {
        this.dataInfo = dataInfo;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public void setExplanatoryNote(String explanatoryNote) {
        this.explanatoryNote = explanatoryNote;
    }
}
