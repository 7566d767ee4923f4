// Stand-in for SmartTable's TableInfo (com.github.huangyanbin:SmartTable, not served here): only the members this app calls.
package com.bin.david.form.data;

import android.graphics.Rect;

/** Size of the whole drawn table, set by SmartTable when it lays the data out. */
public class TableInfo {
    private final Rect tableRect = new Rect();

    public Rect getTableRect() {
        return tableRect;
    }
}
