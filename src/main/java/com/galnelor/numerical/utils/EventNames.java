/*
 * String names for the five event kinds: request, show, matched, unmatched and click.
 */
package com.galnelor.numerical.utils;

public interface EventNames {

    String requestEvent = "Request";
    String showEvent = "Show";
    String matchedEvent = "Matched";
    String unmatchedEvent = "Unmatched";
    String clickEvent = "Click";

}
