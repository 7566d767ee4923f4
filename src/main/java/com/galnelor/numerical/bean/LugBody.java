package com.galnelor.numerical.bean;

import java.util.Locale;

/**
 * One language of the language lists: its key, name string id, flag icon id and locale.
 */
public class LugBody {

    private String key;
    private int id;
    private int icon;
    private Locale locale;

    public LugBody(String key, int id, int icon, Locale locale) {
        this.key = key;
        this.id = id;
        this.icon = icon;
        this.locale = locale;
    }

    public String getKey() {
        return key;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public Locale getLocale() {
        return locale;
    }
}
