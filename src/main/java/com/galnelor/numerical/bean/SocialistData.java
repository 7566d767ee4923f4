/*
 * Groups a Socialist detail with a text note and an integer status as plain mutable fields.
 * Getters and setters read and write them with no checks.
 */
package com.galnelor.numerical.bean;

public class SocialistData {
    private String annotate;
    private Socialist detail;
    /**
     * A primitive int, so it reads 0 until setStatus is called.
     */
    private int status;

    public String getAnnotate() {
        return annotate;
    }

    public Socialist getDetail() {
        return detail;
    }

    public int getStatus() {
        return status;
    }

    public void setAnnotate(String annotate) {
        this.annotate = annotate;
    }

    public void setDetail(Socialist detail) {
        this.detail = detail;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
