/*
 * Holder for a config payload: a name, a nested AppConfig and an int version code, each behind a
 * getter and setter pair. Name and config stay null until set, and the version code starts at 0.
 */
package com.galnelor.numerical.bean;

import org.jetbrains.annotations.Nullable;

public final class AppConfigData {
    private int wjtgiukeo;
    @Nullable
    private String iwstrkamaxe;
    @Nullable
    private AppConfig ojwxjcksbnmqx;
    @Nullable
    public final String getName() {
        return this.iwstrkamaxe;
    }

    public final void setName(@Nullable String name) {
        this.iwstrkamaxe = name;
    }
    /**
     * Null until setConfig is called, so callers must check before reading values.
     */
    @Nullable
    public final AppConfig getConfig() {
        return this.ojwxjcksbnmqx;
    }

    public final void setConfig(@Nullable AppConfig config) {
        this.ojwxjcksbnmqx = config;
    }
    public final int getVersionCode() {
        return this.wjtgiukeo;
    }

    public final void setVersionCode(int versionCode) {
        this.wjtgiukeo = versionCode;
    }
}
