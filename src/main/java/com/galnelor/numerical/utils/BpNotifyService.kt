/*
 * Runs as an unbound Android service that puts itself in the foreground with a low-importance
 * notification whose tap opens SplashActivity. Both onCreate and onStartCommand build and post
 * that notification, so every start repeats the channel and notification setup. The service's
 * hashCode serves as channel id, channel name and notification id, which keeps the builder, the
 * channel and startForeground matched. onDestroy removes the notification, and removing the app's
 * task stops the service. Any exception during setup is swallowed, leaving the service running
 * without a foreground notification.
 */
package com.galnelor.numerical.utils

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.galnelor.numerical.R
import com.galnelor.numerical.activities.SplashActivity
import com.galnelor.numerical.base.CareApplication

class BpNotifyService : Service() {
    @SuppressLint("ForegroundServiceType")
    fun showForegroundNotification() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 a notification needs an existing channel, and the id handed to the
                // builder below must equal this channel id.
                val notificationChannel = NotificationChannel(hashCode().toString(), hashCode().toString(), NotificationManager.IMPORTANCE_LOW)
                notificationChannel.description = ""
                notificationChannel.lightColor = Color.BLUE
                notificationChannel.enableLights(false)
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
            }
            val intent = Intent(this, SplashActivity::class.java)
            // Android 12 and later require a mutability flag on PendingIntents, so FLAG_IMMUTABLE
            // is set here; 30 is the request code.
            val pendingIntent = PendingIntent.getActivity(this, 30, intent, PendingIntent.FLAG_IMMUTABLE)
            val notification = NotificationCompat.Builder(this, hashCode().toString())
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(getString(R.string.app_name))
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setContentText(getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setCustomContentView(RemoteViews(packageName, R.layout.remote_view_online).apply {
                    setTextViewText(R.id.edit, CareApplication.getAppContext().getString(R.string.measure_add))
                })
                .setCustomBigContentView(RemoteViews(packageName, R.layout.remote_view_online).apply {
                    setTextViewText(R.id.edit, CareApplication.getAppContext().getString(R.string.measure_add))
                })
                .build()
            // Reusing the same id means a repeat call from onStartCommand replaces this
            // notification instead of adding a second one.
            startForeground(hashCode(), notification)
        } catch (e: Exception) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        showForegroundNotification()
    }

    override fun onDestroy() {
        stopForeground(true)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showForegroundNotification()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }
}
