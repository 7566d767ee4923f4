/*
 * Pairs an int log level with an optional tag; a new instance has level 0 and a null tag, and the
 * class gives neither value any meaning.
 */
package com.galnelor.numerical.bean;

import org.jetbrains.annotations.Nullable;

public final class LoggingData {

    private int logLevel;

    @Nullable
    private String logTag;

    public final int getLogLevel() {
        return logLevel;
    }

    @Nullable
    public final String getLogTag() {
        return logTag;
    }

    public final void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public final void setLogTag(@Nullable String logTag) {
        this.logTag = logTag;
    }

}
