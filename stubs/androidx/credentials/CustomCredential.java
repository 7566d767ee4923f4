// Stand-in for Jetpack Credential Manager (androidx.credentials; no credential provider here): only the members this app calls.
package androidx.credentials;

import android.os.Bundle;

/** A credential of a provider's own type, carried as a type name and a data bundle. */
public class CustomCredential extends Credential {

    public CustomCredential(String type, Bundle data) {
        super(type, data);
    }
}
