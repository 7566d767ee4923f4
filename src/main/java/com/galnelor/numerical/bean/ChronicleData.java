/*
 * Groups an int level, an optional title and an optional Chronicle record. Nothing links the level
 * or the title to the record, and each setter changes only its own field. A new instance has level
 * 0 and null for both references.
 */
package com.galnelor.numerical.bean;

import org.jetbrains.annotations.Nullable;

public final class ChronicleData {

    private int chronicleLevel;

    @Nullable
    private String chronicleTitle;

    @Nullable
    private Chronicle chronicleRecord;

    public final int getChronicleLevel() {
        return chronicleLevel;
    }

    @Nullable
    public final String getChronicleTitle() {
        return chronicleTitle;
    }

    @Nullable
    public final Chronicle getChronicleRecord() {
        return chronicleRecord;
    }

    public final void setChronicleLevel(int chronicleLevel) {
        this.chronicleLevel = chronicleLevel;
    }

    public final void setChronicleTitle(@Nullable String chronicleTitle) {
        this.chronicleTitle = chronicleTitle;
    }

    public final void setChronicleRecord(@Nullable Chronicle chronicleRecord) {
        this.chronicleRecord = chronicleRecord;
    }
}
