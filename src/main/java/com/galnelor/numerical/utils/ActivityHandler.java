/*
 * Forwards each message this Handler receives to a CareFragmentActivity's onHandleMessage, holding
 * the activity through a weak reference so queued messages do not keep it alive.
 */
package com.galnelor.numerical.utils;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.galnelor.numerical.base.CareFragmentActivity;

import java.lang.ref.WeakReference;

public class ActivityHandler extends Handler {
    public WeakReference<CareFragmentActivity> activityRef;

    public ActivityHandler(CareFragmentActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        CareFragmentActivity activity = activityRef.get();
        // Drops the message once the activity has been collected or has started finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.onHandleMessage(msg);
    }
}
