package com.galnelor.numerical.bean;

//刷新心率

public final class  RefreshHeartRateEvent {
}
