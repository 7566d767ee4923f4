// Stand-in for Jetpack Credential Manager (androidx.credentials; no credential provider here): only the members this app calls.
package androidx.credentials;

public class GetCredentialResponse {

    private final Credential credential;

    public GetCredentialResponse(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}
