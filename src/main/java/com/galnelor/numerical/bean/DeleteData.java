package com.galnelor.numerical.bean;

import annotations.Nullable2;

/**
 * deleteReason may be null, and deleteFlag is 0 until set.
 */
public final class DeleteData {

    @Nullable2
    private String deleteReason;

    private int deleteFlag;

    @Nullable2
    public final String getDeleteReason() {
        return deleteReason;
    }

    public final int getDeleteFlag() {
        return deleteFlag;
    }

    public final void setDeleteReason(@Nullable2 String deleteReason) {
        this.deleteReason = deleteReason;
    }

    public final void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
