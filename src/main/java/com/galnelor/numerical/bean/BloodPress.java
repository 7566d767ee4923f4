/*
 * Realm-stored record of one blood pressure reading, also Serializable. The constructor marks the
 * optional context fields (mood, hand, position, medicine) as not measured with -1 and clears both
 * status flags. id, localId and nativeId are three separate longs; only nativeId is the primary
 * key, and none is assigned here.
 */
package com.galnelor.numerical.bean;

import io.realm.annotations.PrimaryKey;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Realm needs the public no-argument constructor below to build instances.
 */
public class BloodPress extends RealmObject implements Serializable {
    private long id;//服务端id
    private long localId;//本地id
    /**
     * BloodPressTableData reads this as epoch milliseconds through new Date(dateTime).
     */
    private long dateTime;//时间
    private int shousuoya;//收缩压
    private int shouzhangya;//收张压
    private int maibo;//脉搏

    private String userId;//用户ID
    /**
     * uploaded and deleted are int flags, not booleans; the constructor sets both to 0.
     */
    private int uploaded;//是否成功上传云端
    private int deleted;//是否被删除

    private int mood;//测量心情,-1 未测量
    private int hand;//哪只手测量,-1 未测量
    private int position;//哪个位置测量，-1 未测量
    private int medicine;//测量时用药,-1 未测量
    private String remark;//备注信息

    /**
     * The record's primary key.
     */
    @PrimaryKey
    private long nativeId;

    /**
     * Fields not set here keep Java defaults: longs and readings 0, userId and remark null.
     */
    public BloodPress() {
        mood = -1;//默认值
        hand = -1;
        position = -1;
        medicine = -1;
        uploaded = 0;
        deleted = 0;
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getUploaded() {
        return uploaded;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public int getShousuoya() {
        return shousuoya;
    }

    public void setShousuoya(int shousuoya) {
        this.shousuoya = shousuoya;
    }

    public int getShouzhangya() {
        return shouzhangya;
    }

    public void setShouzhangya(int shouzhangya) {
        this.shouzhangya = shouzhangya;
    }

    public int getMaibo() {
        return maibo;
    }

    public void setMaibo(int maibo) {
        this.maibo = maibo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getMedicine() {
        return medicine;
    }

    public void setMedicine(int medicine) {
        this.medicine = medicine;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getNativeId() {
        return nativeId;
    }

    /**
     * Must be unique before the object is inserted: left at 0, two new records collide, which
     * copyToRealm rejects and copyToRealmOrUpdate resolves by overwriting.
     */
    public void setNativeId(long nativeId) {
        this.nativeId = nativeId;
    }
}
