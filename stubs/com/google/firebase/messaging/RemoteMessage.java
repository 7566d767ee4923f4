// Stand-in for Firebase Cloud Messaging (not served here): only the members this app calls.
package com.google.firebase.messaging;

/** One pushed message; the app's receiver reads nothing from it. */
public class RemoteMessage {
}
