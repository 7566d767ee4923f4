/*
 * Wraps a list of Config entries with a version number and a name. The setter stores the caller's
 * list reference and the getter hands back that same reference, so a change made through it shows
 * up everywhere. The list is null until it is set.
 */
package com.galnelor.numerical.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ConfigData {

    private int configVersion;

    @Nullable
    private String configName;

    @Nullable
    private List<Config> configList;


    @Nullable
    public final List<Config> getConfigList() {
        return this.configList;
    }

    public final int getConfigVersion() {
        return this.configVersion;
    }

    @Nullable
    public final String getConfigName() {
        return this.configName;
    }

    public final void setConfigList(@Nullable List<Config> configList) {
        this.configList = configList;
    }

    public final void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }


    public final void setConfigName(@Nullable String configName) {
        this.configName = configName;
    }
}
