// Stand-in for Jetpack Credential Manager (androidx.credentials; no credential provider here): only the members this app calls.
package androidx.credentials;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * The only provider here is Google sign-in with a local test account given by system properties:
 * numerical.signin.account (e-mail, required), numerical.signin.name (default: the part before '@')
 * and numerical.signin.id (the token's "sub"; default: a number derived from the e-mail). A request
 * with a GetGoogleIdOption gets that account as a GoogleIdTokenCredential; without an account (or
 * without such an option) the callback gets NoCredentialException. Results go through the executor.
 */
public class CredentialManager {

    private CredentialManager() {
    }

    public static CredentialManager create(Context context) {
        return new CredentialManager();
    }

    public void getCredentialAsync(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor,
                                   final CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        Credential credential = null;
        for (CredentialOption option : request.getCredentialOptions()) {
            if (option instanceof GetGoogleIdOption) credential = googleAccount();
        }
        if (credential == null) {
            executor.execute(() -> callback.onError(new NoCredentialException("no credential available")));
        } else {
            final GetCredentialResponse response = new GetCredentialResponse(credential);
            executor.execute(() -> callback.onResult(response));
        }
    }

    public void clearCredentialStateAsync(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
                                          Executor executor,
                                          final CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }

    private static Credential googleAccount() {
        String email = System.getProperty("numerical.signin.account", "").trim();
        if (email.isEmpty()) return null;
        String name = System.getProperty("numerical.signin.name", email.split("@")[0]);
        String id = System.getProperty("numerical.signin.id",
                Long.toUnsignedString(UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits()));
        return new GoogleIdTokenCredential(id, email, name);
    }
}
