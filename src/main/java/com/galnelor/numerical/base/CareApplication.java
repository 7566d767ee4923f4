/*
 * Keeps app-wide setup and the foreground/background cycle in one place. It prepares the Realm
 * store and a language-wrapped context before the app starts, then counts started activities to
 * spot when the app returns to the foreground (count goes 0 to 1) and when it leaves it (1 to 0).
 * On return it clears an ad-press flag, opens HotActivity when a "hot_open" ad is cached, or marks
 * "onBackKeyDown" handled. On leaving, unless an app-open ad is showing, it finishes the other
 * tracked activities and may post a notification, gated by the remote config.
 */
package com.galnelor.numerical.base;

import app.openad.AppOpenAdController;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.galnelor.numerical.R;
import com.galnelor.numerical.activities.HotActivity;
import com.galnelor.numerical.activities.SplashActivity;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.EventIdTable;
import com.galnelor.numerical.utils.HealthRecordRepository;
import com.galnelor.numerical.utils.LanguageManager;

import adcache.AdCache;

public class CareApplication extends Application {
    /**
     * Number of activities between onStart and onStop; only the lifecycle callbacks below change
     * it, and 0 means no activity is visible.
     */
    public int startedCount = 0;
    /**
     * Holds the language-wrapped context from attachBaseContext until onCreate replaces it with
     * getApplicationContext(); it is null before attachBaseContext runs.
     */
    public static Context appContext;

    /**
     * attachBaseContext时也设置下语言
     */
    @Override
    public void attachBaseContext(Context newBase) {
        // Runs before super.attachBaseContext, so Realm gets the raw newBase rather than the
        // localized context; onCreate calls initRealm again with the Application itself.
        HealthRecordRepository.getInstance().initRealm(newBase);
        // The assignment inside the call stores the wrapped context in appContext and hands that
        // same object to the superclass.
        super.attachBaseContext(appContext = LanguageManager.initLanguage(newBase));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The language is re-applied after the superclass call; unlike attachBaseContext, the
        // context initLanguage returns is not kept here.
        super.onConfigurationChanged(newConfig);
        //系统语言变化时也设置下App的语言
        LanguageManager.initLanguage(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        //初始化数据库
        HealthRecordRepository.getInstance().initRealm(this);

        // Callbacks run on the main thread, so startedCount needs no locking.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Every created activity is added to AppState and removed in onActivityDestroyed,
                // which is what finishOtherActivities works from.
                AppState.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Trace: cold start A gives 1; going A to B, B starts (2) before A stops (1), so
                // in-app navigation never reaches 0; Home stops B giving 0; returning gives 1 and
                // runs the branch below.
                startedCount++;
                //从后台回到前台
                if(startedCount == 1) {
                    // When an ad press set this flag, the return is not given another ad: the flag
                    // is cleared so only this one return is skipped.
                    if(AppState.getInstance().getFlag("adPress")) {
                        AppState.getInstance().setFlag("adPress", false);
                        AppState.getInstance().markHandled("onBackKeyDown");
                    } else {
                        // getLocalClassName is the name relative to the package; the splash screen
                        // is excluded, and HotActivity opens only when an ad is cached for the
                        // "hot_open" event id.
                        if(!activity.getLocalClassName().contains("SplashActivity")
                                && null != AdCache.getCachedAd(EventIdTable.Companion.getEventId("hot_open"))) {
                            Intent intent = new Intent(activity, HotActivity.class);
                            activity.startActivity(intent);
                        } else {
                            AppState.getInstance().markHandled("onBackKeyDown");
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedCount--;
                // If an app-open ad is showing when the last activity stops, the app is not
                // treated as backgrounded: nothing is finished and no notification is posted.
                if(startedCount == 0 && !AppOpenAdController.getInstance().isShowing()) {
                    //App前后台切换
                    AppState.getInstance().finishOtherActivities();
                    triggerBackgroundPush();//进入后台，按配置弹提示
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Keeps AppState's list from holding destroyed activities.
                AppState.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * Returns whichever context was stored last, as described at the field.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Does nothing when no config is loaded or "backBGpush" is anything but exactly "1"; a missing
     * key falls back to "0" and so also disables it.
     */
    public final void triggerBackgroundPush() {
        if(null == AppState.getInstance().getAppConfig()) {
            return;
        }
        String backBGpush = AppState.getInstance().getAppConfig().getValueByKey("backBGpush", "0");
        if(!backBGpush.equals("1")) {
            return;
        }
        showBackPushNotification();
    }

    private void showBackPushNotification() {
        // The Application's hashCode stays the same for this object, so repeated posts in one
        // process reuse one channel and replace the previous notification.
        int notifyId = hashCode();
        String channelId = String.valueOf(notifyId);
        NotificationManager manager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one again with the same id keeps the settings
        // the user changed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.WHITE);
            manager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(this, SplashActivity.class);
        // Tapping opens SplashActivity with request code 30; FLAG_IMMUTABLE is the mutability flag
        // that API 31 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 30, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.mipmap.app_logo);
        builder.setContentTitle(getString(R.string.hey));
        builder.setContentText(getString(R.string.hey_1));
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setWhen(System.currentTimeMillis());
        // The collapsed custom view repeats the title and text strings, read through appContext
        // rather than this.
        RemoteViews remoteViewSmall = new RemoteViews(this.getPackageName(), R.layout.remote_view_small);
        remoteViewSmall.setTextViewText(R.id.tip1, appContext.getString(R.string.hey));
        remoteViewSmall.setTextViewText(R.id.tip2, appContext.getString(R.string.hey_1));
        builder.setContentIntent(pendingIntent)
                .setCustomContentView(remoteViewSmall);

        // The expanded view adds the analysis label to the same two strings.
        RemoteViews remoteView = new RemoteViews(this.getPackageName(), R.layout.remote_view_big);
        remoteView.setTextViewText(R.id.tip1, appContext.getString(R.string.hey));
        remoteView.setTextViewText(R.id.tip2, appContext.getString(R.string.hey_1));
        remoteView.setTextViewText(R.id.analysis, appContext.getString(R.string.ai_analyse));
        builder.setCustomBigContentView(remoteView);

        // Posting with the same id replaces any earlier notification from this process.
        manager.notify(notifyId, builder.build());
    }
}
