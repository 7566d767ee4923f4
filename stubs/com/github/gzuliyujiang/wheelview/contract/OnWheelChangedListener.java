// Stand-in for gzuliyujiang WheelView's OnWheelChangedListener (AndroidPicker WheelView, not served here).
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    /** The wheel is being dragged; offset is the drag distance in pixels. */
    void onWheelScrolled(WheelView view, int offset);

    /** The wheel came to rest on another item. */
    void onWheelSelected(WheelView view, int position);

    /** 0 = idle, 1 = dragging. */
    void onWheelScrollStateChanged(WheelView view, int state);

    /** A cyclic wheel went round once (this wheel is not cyclic, so it is never called). */
    void onWheelLoopFinished(WheelView view);
}
