// Stand-in for Jetpack Credential Manager (androidx.credentials; no credential provider here): only the members this app calls.
package androidx.credentials.exceptions;

/** No credential is available for the request. */
public class NoCredentialException extends GetCredentialException {

    public NoCredentialException(String errorMessage) {
        super(errorMessage);
    }
}
