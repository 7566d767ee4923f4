/*
 * Plain holder, not extending RealmObject, that pairs an optional label with an int position.
 * label stays null and position 0 until the setters are called, and neither value is validated.
 */
package com.galnelor.numerical.bean;

import org.jetbrains.annotations.Nullable;

//用户笔记数据
public final class UserNoteData {
    @Nullable
    private String label;
    private int position;

    @Nullable
    public final String getLabel() {
        return label;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }



}
