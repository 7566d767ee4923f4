// Stand-in for bigkoo Android-PickerView's CustomListener (not served here).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called once with the inflated custom layout, to set up its buttons. */
    void customLayout(View v);
}
