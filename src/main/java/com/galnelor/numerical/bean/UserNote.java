/*
 * Carries the strings registerId and analyzingType through plain getters and setters with no
 * validation. Both are null until set.
 */
package com.galnelor.numerical.bean;

public class UserNote  {
    private String registerId;
    private String analyzingType;

    public String getRegisterId() {
        return registerId;
    }

    public String getAnalyzingType() {
        return analyzingType;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setAnalyzingType(String analyzingType) {
        this.analyzingType = analyzingType;
    }
}
