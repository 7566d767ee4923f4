// Stand-in for Jetpack Credential Manager (androidx.credentials; no credential provider here): only the members this app calls.
package androidx.credentials;

/** One kind of credential a request asks for. */
public abstract class CredentialOption {
}
