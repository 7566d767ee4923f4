/*
 * Plain holder for two strings, registerId and translateId, each read and written only through its
 * getter and setter; both stay null until set.
 */
package com.galnelor.numerical.bean;

public class Delete {

    private String registerId;
    private String translateId;

    public String getRegisterId() {
        return registerId;
    }

    public String getTranslateId() {
        return translateId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setTranslateId(String translateId) {
        this.translateId = translateId;
    }
}
