// Stand-in for bigkoo Android-PickerView's OnOptionsSelectListener (not served here).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The selected index of each of the three wheels. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
