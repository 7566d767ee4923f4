// Stand-in for Google Play services Tasks (play-services-tasks; no Play services here): only the members this app calls.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);

    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;
}
