/*
 * Reports whether the calling thread is the one running Android's main looper.
 */
package app.threads;

import android.os.Looper;

public final class MainThreadCheck {
    public static boolean isOnMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
