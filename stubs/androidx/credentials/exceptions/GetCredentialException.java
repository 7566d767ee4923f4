// Stand-in for Jetpack Credential Manager (androidx.credentials; no credential provider here): only the members this app calls.
package androidx.credentials.exceptions;

public abstract class GetCredentialException extends Exception {

    protected GetCredentialException(String errorMessage) {
        super(errorMessage);
    }
}
