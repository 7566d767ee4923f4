// Stand-in for Realm (native library, can't run on the JVM): a small in-memory store with only the
// members this app calls.
package io.realm;

/**
 * Marker for classes that can be stored.
 */
public interface RealmModel {
}
