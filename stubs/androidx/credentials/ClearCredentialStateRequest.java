// Stand-in for Jetpack Credential Manager (androidx.credentials; no credential provider here): only the members this app calls.
package androidx.credentials;

public class ClearCredentialStateRequest {

    public ClearCredentialStateRequest() {
    }
}
