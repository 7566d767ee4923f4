/*
 * Pairs an optional Polish record with a label string and an int position. The three fields are
 * set separately, so a position can exist without a record. A new instance has position 0 and a
 * null label and item.
 */
package com.galnelor.numerical.bean;

import org.jetbrains.annotations.Nullable;

public final class PolishData {

    @Nullable
    private String polishLabel;

    private int polishPosition;

    @Nullable
    private Polish polishItem;

    @Nullable
    public final String getPolishLabel() {
        return polishLabel;
    }

    public final int getPolishPosition() {
        return polishPosition;
    }

    @Nullable
    public final Polish getPolishItem() {
        return polishItem;
    }

    public final void setPolishLabel(@Nullable String polishLabel) {
        this.polishLabel = polishLabel;
    }

    public final void setPolishPosition(int polishPosition) {
        this.polishPosition = polishPosition;
    }

    public final void setPolishItem(@Nullable Polish polishItem) {
        this.polishItem = polishItem;
    }
}
