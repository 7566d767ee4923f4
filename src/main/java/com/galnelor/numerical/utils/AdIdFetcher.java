/*
 * Reads the advertising ID by binding to the Play services advertising-ID service and making a raw
 * Binder call. fetchAdvertisingId binds with an AdIdServiceConnection, whose callback passes the
 * IBinder through a one-slot queue; the calling thread blocks in takeBinder until it arrives, then
 * AdIdBinderProxy runs transaction 1 to read the ID string. ServiceConnection callbacks arrive on
 * the main thread, so the fetch must run on another thread; on the main thread it returns an empty
 * string at once instead of blocking. The service is unbound in a finally block after the read.
 */
package com.galnelor.numerical.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.galnelor.numerical.base.CareApplication;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 工具类：获取广告 ID
 * 通过绑定 Google Play 服务中的广告 ID 服务获取 Google 广告 ID
 */
public class AdIdFetcher {

    /**
     * 获取设备的 Google 广告 ID
     *
     * @return 返回 Google 广告 ID 字符串；在主线程调用或无法绑定服务时返回空字符串
     */
    public static String fetchAdvertisingId() {
        try {
            // Blocking here on the main thread would stop onServiceConnected from ever being
            // delivered, so the method gives up before binding.
            if (Looper.getMainLooper() == Looper.myLooper()) {

                return "";

            }
            // Throws NameNotFoundException when the Play Store package is absent. The caller then
            // gets an empty string.
            CareApplication.getAppContext().getPackageManager().getPackageInfo("com.android.vending", 0);
            AdIdServiceConnection connection = new AdIdServiceConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            // bindService returns false when the service cannot be found or bound, and the method
            // then returns an empty string without waiting.
            if (CareApplication.getAppContext().bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    // takeBinder waits with no timeout until onServiceConnected puts the binder
                    // into the queue.
                    return new AdIdBinderProxy(connection.takeBinder()).getAdId();
                } finally {
                    // Runs even when the transaction throws, so the binding is released on every
                    // path after a successful bind.
                    CareApplication.getAppContext().unbindService(connection);
                }
            }
            return "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        } catch (InterruptedException e) {
            // Interruption and remote failures are rethrown unchecked; only a missing Play Store
            // package ends in the quiet empty-string result.
            throw new RuntimeException(e);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 广告 ID 服务连接类
     * 通过绑定 Google Play 服务中的 Ad ID 服务获取广告 ID
     */
    public static class AdIdServiceConnection implements ServiceConnection {

        public boolean bound = false;
        /**
         * Capacity 1 holds the single binder handed from the callback thread to the waiting
         * caller.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                this.binderQueue.put(binder);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        public IBinder takeBinder() throws InterruptedException {
            // Each connection serves one fetch: a second call throws IllegalStateException rather
            // than waiting on a queue that will stay empty.
            if (this.bound) {
                throw new IllegalStateException();
            } else {
                this.bound = true;
                return this.binderQueue.take();
            }
        }
    }

    /**
     * 广告 ID 绑定代理类
     * 与 Google Play 服务通信以获取广告 ID
     */
    public static class AdIdBinderProxy implements IInterface {

        public android.os.IBinder remote;

        public AdIdBinderProxy(android.os.IBinder remote) {
            this.remote = remote;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this.remote;
        }

        /**
         * 获取广告 ID
         *
         * @return 返回服务回传的广告 ID 字符串
         */
        public String getAdId() throws RemoteException {
            android.os.Parcel data = android.os.Parcel.obtain();
            android.os.Parcel reply = android.os.Parcel.obtain();

            String adId;
            try {
                // The token must match the interface descriptor the remote side checks before it
                // reads the call's arguments.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.remote.transact(1, data, reply, 0);
                // Rethrows, on this side, an exception the service wrote into the reply, before
                // the string is read.
                reply.readException();
                adId = reply.readString();
            } finally {
                // Both parcels go back to the pool in finally, whether the transaction succeeded
                // or threw.
                reply.recycle();
                data.recycle();
            }

            return adId;
        }

        /**
         * 以布尔参数调用广告 ID 服务的 2 号事务
         *
         * @param limitTracking 传给服务的布尔参数
         * @return 服务回传的布尔结果
         */
        public boolean setAdTrackingLimited(boolean limitTracking) throws RemoteException {
            android.os.Parcel data = android.os.Parcel.obtain();
            android.os.Parcel reply = android.os.Parcel.obtain();

            boolean result;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Parcels carry the boolean as an int, 1 for true and 0 for false.
                data.writeInt(limitTracking ? 1 : 0);
                remote.transact(2, data, reply, 0);
                reply.readException();
                // Any nonzero int in the reply counts as true.
                result = 0 != reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }

            return result;
        }
    }
}
