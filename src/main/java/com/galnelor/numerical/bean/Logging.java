/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.galnelor.numerical.bean;

public class Logging {
}
