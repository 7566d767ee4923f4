// Stand-in for Google Play services base (play-services-base; no Play services here): only the members this app calls.
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
