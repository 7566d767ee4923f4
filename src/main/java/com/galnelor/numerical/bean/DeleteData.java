/*
 * Carries a deletion flag and an optional reason text, with no logic linking the two; a new
 * instance has flag 0 and a null reason.
 */
package com.galnelor.numerical.bean;

import org.jetbrains.annotations.Nullable;

public final class DeleteData {

    @Nullable
    private String deleteReason;

    private int deleteFlag;

    @Nullable
    public final String getDeleteReason() {
        return deleteReason;
    }

    public final int getDeleteFlag() {
        return deleteFlag;
    }

    public final void setDeleteReason(@Nullable String deleteReason) {
        this.deleteReason = deleteReason;
    }

    public final void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
