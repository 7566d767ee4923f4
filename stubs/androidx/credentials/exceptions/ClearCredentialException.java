// Stand-in for Jetpack Credential Manager (androidx.credentials; no credential provider here): only the members this app calls.
package androidx.credentials.exceptions;

/** Never produced here (clearing always succeeds), but the app's callback names it. */
public abstract class ClearCredentialException extends Exception {
}
