// Stand-in for Realm (native library, can't run on the JVM): a small in-memory store with only the
// members this app calls.
package io.realm;

/**
 * The accessor interface that Realm's annotation processor generates for bean.User; User implements
 * it itself on plain fields.
 */
public interface com_galnelor_numerical_bean_UserRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$nickName();

    void realmSet$nickName(String value);

    String realmGet$icon();

    void realmSet$icon(String value);

    long realmGet$localId();

    void realmSet$localId(long value);

    String realmGet$account();

    void realmSet$account(String value);

    String realmGet$userId();

    void realmSet$userId(String value);

    boolean realmGet$curr();

    void realmSet$curr(boolean value);

    String realmGet$remark();

    void realmSet$remark(String value);
}
