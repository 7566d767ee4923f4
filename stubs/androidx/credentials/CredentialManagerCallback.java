// Stand-in for Jetpack Credential Manager (androidx.credentials; no credential provider here): only the members this app calls.
package androidx.credentials;

public interface CredentialManagerCallback<R, E extends Throwable> {
    void onResult(R result);

    void onError(E e);
}
