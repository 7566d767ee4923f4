/*
 * A single shared timeout constant of 15000 milliseconds for callers to read.
 */
package com.galnelor.numerical.utils;

public interface TimeoutConfig {
    long timeoutMillis = 15000L;
}
