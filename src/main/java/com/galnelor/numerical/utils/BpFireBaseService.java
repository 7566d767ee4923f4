package com.galnelor.numerical.utils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * 工具类：Firebase 推送通知服务
 * 用于接收 Firebase 推送消息
 */
public class BpFireBaseService extends FirebaseMessagingService {

    /**
     * 接收到 Firebase 消息时回调
     *
     * @param remoteMessage Firebase 推送消息对象
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Only defers to the superclass, so received messages get no handling of their own here.
        super.onMessageReceived(remoteMessage);
    }
}
