package com.galnelor.numerical.bean;

//刷新周开始事件
public final class RefreshWeekStartEvent {
}
