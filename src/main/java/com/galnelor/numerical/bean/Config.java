/*
 * Holds connection and timing settings: a server host and URL, an API token, a session key, a poll
 * interval, a request timeout and a validity window made of two long times. Every field is plainly
 * mutable with only Java's defaults, so an unset long reads 0 and an unset string reads null. Two
 * extra getters return existing fields under other names.
 */
package com.galnelor.numerical.bean;

import org.jetbrains.annotations.Nullable;

public final class Config {

    @Nullable
    private String serverHost;

    @Nullable
    private String apiToken;

    /**
     * Only the name says the unit is milliseconds; nothing here converts or checks the value.
     */
    private long pollIntervalMillis;

    @Nullable
    private String serverUrl;

    /**
     * The class never compares validFromTime with validUntilTime, so a window whose start comes
     * after its end is stored as given.
     */
    private long validFromTime;

    private long validUntilTime;

    private long requestTimeout;

    @Nullable
    private String sessionKey;

    @Nullable
    public final String getServerHost() {
        return this.serverHost;
    }

    @Nullable
    public final String getApiToken() {
        return this.apiToken;
    }

    public final long getPollIntervalMillis() {
        return this.pollIntervalMillis;
    }

    @Nullable
    public final String getServerUrl() {
        return this.serverUrl;
    }

    public final long getValidFromTime() {
        return this.validFromTime;
    }

    public final long getValidUntilTime() {
        return this.validUntilTime;
    }

    public final long getRequestTimeout() {
        return this.requestTimeout;
    }

    @Nullable
    public final String getSessionKey() {
        return this.sessionKey;
    }

    public final void setServerHost(@Nullable String serverHost) {
        this.serverHost = serverHost;
    }

    public final void setApiToken(@Nullable String apiToken) {
        this.apiToken = apiToken;
    }

    public final void setPollIntervalMillis(long pollIntervalMillis) {
        this.pollIntervalMillis = pollIntervalMillis;
    }

    public final void setServerUrl(@Nullable String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public final void setValidFromTime(long validFromTime) {
        this.validFromTime = validFromTime;
    }

    public final void setValidUntilTime(long validUntilTime) {
        this.validUntilTime = validUntilTime;
    }

    public final void setRequestTimeout(long requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public final void setSessionKey(@Nullable String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * Returns pollIntervalMillis, the same value as getPollIntervalMillis.
     */
    public final long getNativeId() {
        return this.pollIntervalMillis;
    }

    /**
     * Returns sessionKey, the same value as getSessionKey.
     */
    @Nullable
    public final String getMaibo() {
        return this.sessionKey;
    }
}
