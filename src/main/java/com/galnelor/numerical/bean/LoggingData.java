package com.galnelor.numerical.bean;

import annotations.Nullable2;

/**
 * logTag may be null. logLevel is 0 until set and has no range check.
 */
public final class LoggingData {

    private int logLevel;

    @Nullable2
    private String logTag;

    public final int getLogLevel() {
        return logLevel;
    }

    @Nullable2
    public final String getLogTag() {
        return logTag;
    }

    public final void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public final void setLogTag(@Nullable2 String logTag) {
        this.logTag = logTag;
    }

}
