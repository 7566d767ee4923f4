package com.galnelor.numerical.bean;

import java.util.List;

import annotations.Nullable2;

public final class ConfigData {

    private int configVersion;

    @Nullable2
    private String configName;

    /**
     * May be null. The getter and setter pass the list itself, not a copy, so a caller's changes
     * show through here.
     */
    @Nullable2
    private List<Config> configList;


    @Nullable2
    public final List<Config> getConfigList() {
        return this.configList;
    }

    public final int getConfigVersion() {
        return this.configVersion;
    }

    @Nullable2
    public final String getConfigName() {
        return this.configName;
    }

    public final void setConfigList(@Nullable2 List<Config> configList) {
        this.configList = configList;
    }

    public final void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }


    public final void setConfigName(@Nullable2 String configName) {
        this.configName = configName;
    }
}
