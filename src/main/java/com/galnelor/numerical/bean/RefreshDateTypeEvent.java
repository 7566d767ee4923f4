package com.galnelor.numerical.bean;

//刷新日期格式事件
public final class RefreshDateTypeEvent {
}
