/*
 * String keys shared as constants for start state, ad position and ad-show success.
 */
package com.galnelor.numerical.utils;

public interface AdConstants {
    String STATE_START_KEY = "START_KEY";
    String AD_POSITION_KEY = "AD_POSITION";
    String AD_SHOW_SUCCESS_KEY = "AD_SHOW_SUCCESS";
}
