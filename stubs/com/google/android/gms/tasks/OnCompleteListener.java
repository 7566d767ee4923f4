// Stand-in for Google Play services Tasks (play-services-tasks; no Play services here): only the members this app calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
