/*
 * Realm model holding one set of app preferences: a language string, three integer display options
 * and two flags. The constructor fills every field with a default. Every public accessor routes
 * through realmGet$/realmSet$, so a managed proxy reads and writes the database instead of the
 * plain fields. There is no primary key, so this class itself does not stop several configs from
 * being stored.
 */
package com.galnelor.numerical.bean;

import io.realm.RealmObject;
import io.realm.com_galnelor_numerical_bean_UserConfigRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

//用户配置
public class UserConfig extends RealmObject implements com_galnelor_numerical_bean_UserConfigRealmProxyInterface {

    private String language;//语言
    private int timeType; //时间格式
    private int weekStart; //第一天
    private int dateType; //日期格式
    private boolean guide; //引导页
    private boolean saveUser;

    public UserConfig() {
        // On a proxy the context is injected before the defaults below are written through the
        // realmSet$ methods.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults for a fresh config are language "ENGLISH", the three int options at 0, guide
        // true and saveUser false. language is a free string and is not checked against any list.
        realmSet$language("ENGLISH");
        realmSet$timeType(0);
        realmSet$weekStart(0);
        realmSet$dateType(0);
        realmSet$guide(true);
        realmSet$saveUser(false);
    }

    /**
     * guide starts true in the constructor, so a new config reports isGuide() true until
     * setGuide(false) is called.
     */
    public boolean isGuide() {
        return realmGet$guide();
    }

    public void setGuide(boolean b) {
        realmSet$guide(b);
    }

    public boolean isSaveUser() {
        return realmGet$saveUser();
    }

    public void setSaveUser(boolean b) {
        realmSet$saveUser(b);
    }

    public String getLanguage() {
        return realmGet$language();
    }

    public void setLanguage(String language) {
        realmSet$language(language);
    }

    public int getTimeType() {
        return realmGet$timeType();
    }

    public void setTimeType(int timeType) {
        realmSet$timeType(timeType);
    }

    public int getWeekStart() {
        return realmGet$weekStart();
    }

    public void setWeekStart(int weekStart) {
        realmSet$weekStart(weekStart);
    }

    public int getDateType() {
        return realmGet$dateType();
    }

    public void setDateType(int dateType) {
        realmSet$dateType(dateType);
    }

    /**
     * Raw field accessors from the Realm proxy interface, overridden by a managed proxy; the
     * public getters and setters above call these.
     */
    @Override
    public boolean realmGet$guide() {
        return guide;
    }

    @Override
    public void realmSet$guide(boolean b) {
        this.guide = b;
    }

    @Override
    public boolean realmGet$saveUser() {
        return saveUser;
    }

    @Override
    public void realmSet$saveUser(boolean b) {
        this.saveUser = b;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public int realmGet$timeType() {
        return timeType;
    }

    @Override
    public void realmSet$timeType(int timeType) {
        this.timeType = timeType;
    }

    @Override
    public int realmGet$weekStart() {
        return weekStart;
    }

    @Override
    public void realmSet$weekStart(int weekStart) {
        this.weekStart = weekStart;
    }

    @Override
    public int realmGet$dateType() {
        return dateType;
    }

    @Override
    public void realmSet$dateType(int dateType) {
        this.dateType = dateType;
    }


}
