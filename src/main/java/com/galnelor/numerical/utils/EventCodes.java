/*
 * Integer event codes held as interface constants, so any class implementing or importing the
 * interface can use them unqualified; interface fields are public, static and final without saying
 * so. Each name only repeats its value, so the names carry no meaning beyond the number. The 43
 * values are all distinct, listed out of order, and cover 10–14, 50–81, 88–92 and 100.
 */
package com.galnelor.numerical.utils;

/**
 * 事件代码常量定义
 */
public interface EventCodes {
    static final int eventCode51 = 51;
    static final int eventCode50 = 50;
    static final int eventCode100 = 100;
    static final int eventCode12 = 12;
    static final int eventCode11 = 11;
    static final int eventCode14 = 14;
    static final int eventCode13 = 13;
    static final int eventCode10 = 10;
    static final int eventCode88 = 88;
    static final int eventCode89 = 89;
    static final int eventCode57 = 57;
    static final int eventCode64 = 64;
    static final int eventCode81 = 81;
    static final int eventCode54 = 54;
    static final int eventCode92 = 92;
    static final int eventCode55 = 55;
    static final int eventCode52 = 52;
    static final int eventCode58 = 58;
    static final int eventCode62 = 62;
    static final int eventCode67 = 67;
    static final int eventCode53 = 53;
    static final int eventCode60 = 60;
    static final int eventCode61 = 61;
    static final int eventCode74 = 74;
    static final int eventCode75 = 75;
    static final int eventCode72 = 72;
    static final int eventCode76 = 76;
    static final int eventCode90 = 90;
    static final int eventCode66 = 66;
    static final int eventCode91 = 91;
    static final int eventCode78 = 78;
    static final int eventCode63 = 63;
    static final int eventCode73 = 73;
    static final int eventCode65 = 65;
    static final int eventCode59 = 59;
    static final int eventCode56 = 56;
    static final int eventCode69 = 69;
    static final int eventCode68 = 68;
    static final int eventCode79 = 79;
    static final int eventCode70 = 70;
    static final int eventCode71 = 71;
    static final int eventCode77 = 77;
    static final int eventCode80 = 80;
}
