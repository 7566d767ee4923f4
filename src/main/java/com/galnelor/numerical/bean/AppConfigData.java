package com.galnelor.numerical.bean;

import nullness.Nullable2;

/**
 * Config entry holding a name, a nested AppConfig and a version code. Name and config may be null;
 * the version code defaults to 0.
 */
public final class AppConfigData {
    private int wjtgiukeo;
    @Nullable2
    private String iwstrkamaxe;
    @Nullable2
    private AppConfig ojwxjcksbnmqx;
    @Nullable2
    public final String getName() {
        return this.iwstrkamaxe;
    }

    public final void setName(@Nullable2 String name) {
        this.iwstrkamaxe = name;
    }
    @Nullable2
    public final AppConfig getConfig() {
        return this.ojwxjcksbnmqx;
    }

    public final void setConfig(@Nullable2 AppConfig config) {
        this.ojwxjcksbnmqx = config;
    }
    public final int getVersionCode() {
        return this.wjtgiukeo;
    }

    public final void setVersionCode(int versionCode) {
        this.wjtgiukeo = versionCode;
    }
}
