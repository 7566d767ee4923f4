// Stand-in for Google ID for Credential Manager (googleid; no Google account service here): only the members this app calls.
package com.google.android.libraries.identity.googleid;

import androidx.credentials.CredentialOption;

/** Asks Credential Manager for a Google ID token; the stand-in provider answers with its one test account. */
public class GetGoogleIdOption extends CredentialOption {

    private GetGoogleIdOption() {
    }

    public static class Builder {

        public Builder setFilterByAuthorizedAccounts(boolean filterByAuthorizedAccounts) {
            return this;
        }

        public Builder setAutoSelectEnabled(boolean autoSelectEnabled) {
            return this;
        }

        public Builder setServerClientId(String serverClientId) {
            return this;
        }

        public GetGoogleIdOption build() {
            return new GetGoogleIdOption();
        }
    }
}
