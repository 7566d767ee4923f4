/*
 * Realm model for one stored user: a primary-key localId plus optional profile strings and a curr
 * flag. Each public getter and setter goes through the matching realmGet$/realmSet$ method instead
 * of the field. When Realm hands out a managed proxy subclass, it overrides those methods, so
 * reads and writes reach the database. On an unmanaged instance they just touch the fields below.
 */
package com.galnelor.numerical.bean;

import io.realm.annotations.PrimaryKey;

import io.realm.RealmObject;
import io.realm.com_galnelor_numerical_bean_UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class User extends RealmObject implements com_galnelor_numerical_bean_UserRealmProxyInterface {

    private String id;
    private String nickName;
    private String icon;
    /**
     * Realm primary key, so two stored User objects cannot share a localId. The constructor never
     * sets it, so a new instance holds 0 until setLocalId is called.
     */
    @PrimaryKey
    private long localId;
    private String account;
    private String userId;
    private boolean curr;
    private String remark;

    public User() {
        // On a proxy subclass the object context is injected first, so the realmSet$ call below
        // already runs with that context in place.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // New users get an empty nickName, so getNickName returns "" rather than null until
        // something else is set; every other String field starts null.
        realmSet$nickName("");
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getNickName() {
        return realmGet$nickName();
    }

    public void setNickName(String nickName) {
        realmSet$nickName(nickName);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public long getLocalId() {
        return realmGet$localId();
    }

    public void setLocalId(long localId) {
        realmSet$localId(localId);
    }

    public String getAccount() {
        return realmGet$account();
    }

    public void setAccount(String account) {
        realmSet$account(account);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    /**
     * Logged in means only that userId is non-null. An empty string still counts, and account is
     * not checked.
     */
    public boolean hasLogin() {
        return realmGet$userId() != null;
    }

    public boolean isCurr() {
        return realmGet$curr();
    }

    public void setCurr(boolean curr) {
        realmSet$curr(curr);
    }

    public String getRemark() {
        return realmGet$remark();
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    /**
     * Raw field accessors required by the Realm proxy interface and overridden by a managed proxy.
     * The public accessors above call these rather than reading the fields directly.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$nickName() {
        return nickName;
    }

    @Override
    public void realmSet$nickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public long realmGet$localId() {
        return localId;
    }

    @Override
    public void realmSet$localId(long localId) {
        this.localId = localId;
    }

    @Override
    public String realmGet$account() {
        return account;
    }

    @Override
    public void realmSet$account(String account) {
        this.account = account;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean realmGet$curr() {
        return curr;
    }

    @Override
    public void realmSet$curr(boolean curr) {
        this.curr = curr;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }


}
