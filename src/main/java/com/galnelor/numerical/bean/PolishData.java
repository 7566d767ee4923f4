package com.galnelor.numerical.bean;

import annotations.Nullable2;

/**
 * polishLabel and polishItem may be null. polishPosition is 0 until set and has no range check.
 */
public final class PolishData {

    @Nullable2
    private String polishLabel;

    private int polishPosition;

    @Nullable2
    private Polish polishItem;

    @Nullable2
    public final String getPolishLabel() {
        return polishLabel;
    }

    public final int getPolishPosition() {
        return polishPosition;
    }

    @Nullable2
    public final Polish getPolishItem() {
        return polishItem;
    }

    public final void setPolishLabel(@Nullable2 String polishLabel) {
        this.polishLabel = polishLabel;
    }

    public final void setPolishPosition(int polishPosition) {
        this.polishPosition = polishPosition;
    }

    public final void setPolishItem(@Nullable2 Polish polishItem) {
        this.polishItem = polishItem;
    }
}
