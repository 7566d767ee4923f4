package com.galnelor.numerical.bean;

import annotations.Nullable2;

/**
 * Title and record may be null, so check getChronicleRecord before reading its id. chronicleLevel
 * is 0 until set.
 */
public final class ChronicleData {

    private int chronicleLevel;

    @Nullable2
    private String chronicleTitle;

    @Nullable2
    private Chronicle chronicleRecord;

    public final int getChronicleLevel() {
        return chronicleLevel;
    }

    @Nullable2
    public final String getChronicleTitle() {
        return chronicleTitle;
    }

    @Nullable2
    public final Chronicle getChronicleRecord() {
        return chronicleRecord;
    }

    public final void setChronicleLevel(int chronicleLevel) {
        this.chronicleLevel = chronicleLevel;
    }

    public final void setChronicleTitle(@Nullable2 String chronicleTitle) {
        this.chronicleTitle = chronicleTitle;
    }

    public final void setChronicleRecord(@Nullable2 Chronicle chronicleRecord) {
        this.chronicleRecord = chronicleRecord;
    }
}
