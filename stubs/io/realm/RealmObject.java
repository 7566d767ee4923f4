// Stand-in for Realm (native library, can't run on the JVM): a small in-memory store with only the
// members this app calls.
package io.realm;

/**
 * Base of the stored beans. An instance is managed while it is the copy kept in a store (returned by
 * copyToRealm, findFirst, findAll); its setters then write straight into the store.
 */
public abstract class RealmObject implements RealmModel {
    /**
     * The store holding this instance, or null when unmanaged. Transient so Gson and Java
     * serialization of the beans leave it out.
     */
    transient Realm.Store store;

    public final void deleteFromRealm() {
        Realm.Store owner = store;
        if (owner == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        synchronized (owner) {
            owner.checkInTransaction();
            owner.remove(this);
        }
    }
}
