/*
 * Empty final class with no members, which cannot be subclassed.
 */
package com.galnelor.numerical.utils;

public final class MiscUtils {
}
