package com.galnelor.numerical.bean;

//查看全部历史
public final class HistoryAllEvent {
}
