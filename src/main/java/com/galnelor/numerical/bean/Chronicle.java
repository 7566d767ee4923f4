/*
 * Wraps a single chronicle id; getUoktarbly returns the same field as getChronicleId.
 */
package com.galnelor.numerical.bean;

public class Chronicle {
    private long chronicleId;

    public long getChronicleId() {
        return chronicleId;
    }

    public void setChronicleId(long chronicleId) {
        this.chronicleId = chronicleId;
    }

    public long getUoktarbly() {
        return chronicleId;
    }
}
