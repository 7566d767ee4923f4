package com.galnelor.numerical.bean;

//刷新时间格式事件

public final class RefreshTimeTypeEvent {
}
