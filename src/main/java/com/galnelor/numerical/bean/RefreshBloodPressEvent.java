package com.galnelor.numerical.bean;

//刷新血压

public final class RefreshBloodPressEvent {
}
