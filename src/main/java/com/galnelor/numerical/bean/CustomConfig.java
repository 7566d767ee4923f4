/*
 * Holds two fixed empty-string affixes and two string fields that have getters but no setters.
 */
package com.galnelor.numerical.bean;

import org.jetbrains.annotations.NotNull;

public final class CustomConfig {

    @NotNull
    private final String customPrefix = "";

    @NotNull
    private final String customSuffix = "";

    /**
     * No setter or constructor in this class assigns this field or the next one, so both read null
     * unless they are filled from outside.
     */
    private String fydvnyfnemw;

    private String mleatwzrrr;

    public final String getFydvnyfnemw() {
        return fydvnyfnemw;
    }

    public final String getMleatwzrrr() {
        return mleatwzrrr;
    }

    @NotNull
    public final String getCustomPrefix() {
        return customPrefix;
    }

    @NotNull
    public final String getCustomSuffix() {
        return customSuffix;
    }
}
