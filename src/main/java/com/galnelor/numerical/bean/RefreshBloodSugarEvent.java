package com.galnelor.numerical.bean;

//刷新血糖
public final class RefreshBloodSugarEvent {
}
