package com.galnelor.numerical.bean;

/**
 * The payload type of TokenData. Nothing in the app reads its contents.
 */
public class Token {
}
