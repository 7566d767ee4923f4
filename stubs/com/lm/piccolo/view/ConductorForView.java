// Stand-in for Piccolo's ConductorForView (com.lm.piccolo skeleton library, not served here): only the members this app calls.
package com.lm.piccolo.view;

/** Switches the shimmer of one PiccoloLayout: shining(flag) then play(). */
public class ConductorForView {
    private final PiccoloLayout mLayout;
    private boolean mShining;

    public ConductorForView(PiccoloLayout layout) {
        mLayout = layout;
    }

    public ConductorForView shining(boolean shining) {
        mShining = shining;
        return this;
    }

    public void play() {
        mLayout.setShining(mShining);
    }
}
