// Stand-in for Google's User Messaging Platform (UMP, not served here): only the members this app calls.
package com.google.android.ump;

/** Never produced here (consent never fails), but the app's consent callbacks name it. */
public class FormError {

    private FormError() {
    }
}
