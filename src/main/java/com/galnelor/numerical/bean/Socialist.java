/*
 * Holds one string, dispenseName, through a getter and setter; it is null until set.
 */
package com.galnelor.numerical.bean;

public class Socialist {

    private String dispenseName;

    public String getDispenseName() {
        return dispenseName;
    }

    public void setDispenseName(String dispenseName) {
        this.dispenseName = dispenseName;
    }
}
