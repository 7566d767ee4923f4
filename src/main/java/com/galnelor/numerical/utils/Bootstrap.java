/*
 * Static initialize entry point whose body does nothing.
 */
package com.galnelor.numerical.utils;

public final class Bootstrap {
    public static void initialize() {}
}
