// Stand-in for Realm (native library, can't run on the JVM): a small in-memory store with only the
// members this app calls.
package io.realm.internal;

/**
 * Implemented by no class here (there are no generated proxies), so the beans' instanceof checks are
 * always false.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
