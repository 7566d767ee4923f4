// Stand-in for Realm (native library, can't run on the JVM): a small in-memory store with only the
// members this app calls.
package io.realm;

/**
 * The accessor interface that Realm's annotation processor generates for bean.UserConfig;
 * UserConfig implements it itself on plain fields.
 */
public interface com_galnelor_numerical_bean_UserConfigRealmProxyInterface {
    String realmGet$language();

    void realmSet$language(String value);

    int realmGet$timeType();

    void realmSet$timeType(int value);

    int realmGet$weekStart();

    void realmSet$weekStart(int value);

    int realmGet$dateType();

    void realmSet$dateType(int value);

    boolean realmGet$guide();

    void realmSet$guide(boolean value);

    boolean realmGet$saveUser();

    void realmSet$saveUser(boolean value);
}
