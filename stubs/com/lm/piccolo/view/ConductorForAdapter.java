// Stand-in for Piccolo's ConductorForAdapter (com.lm.piccolo skeleton library, not served here): only the members this app calls.
package com.lm.piccolo.view;

import android.view.View;

/** Conductor for a list item view; the app only creates it. */
public class ConductorForAdapter {
    private final View mView;

    public ConductorForAdapter(View view) {
        mView = view;
    }
}
