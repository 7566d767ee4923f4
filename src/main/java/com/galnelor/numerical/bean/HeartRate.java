/*
 * Stores one heart-rate reading as a Realm database object that can also be serialized. Besides
 * the reading time, the rate and the user id, it keeps optional mood, activity, caffeine and
 * medicine codes, a remark, and two int status values for upload and deletion. It carries three
 * ids: a server id, a local id, and nativeId, the Realm primary key. Realm requires primary keys
 * to be unique, so callers must set a distinct nativeId before inserting.
 */
package com.galnelor.numerical.bean;

import io.realm.annotations.PrimaryKey;

import io.realm.RealmObject;

import java.io.Serializable;

public class HeartRate extends RealmObject implements Serializable {

    private long id;//服务器端id

    private long localId;//本地唯一id

    private long dateTime;//时间

    private String userId;//用户id

    /**
     * The constructor sets this to 90, not 0.
     */
    private int rate;//心跳


    private int mood;//心情

    private int activity;//活动

    private int caffeine;//咖啡因

    private int medicine;//药剂

    private String remark;//备注

    /**
     * Starts at 0; HeartRateTableData copies it into each row it builds.
     */
    private int uploaded;//是否上传

    /**
     * Starts at 0; only setDeleted changes it.
     */
    private int deleted;

    /**
     * The record's primary key.
     */
    @PrimaryKey
    private long nativeId;

    /**
     * Realm needs a public no-argument constructor. This one also sets defaults: rate becomes 90,
     * and the four optional codes become -1, so an unchosen code reads -1 rather than 0.
     */
    public HeartRate() {
        rate = 90;
        mood = -1;
        activity = -1;
        caffeine = -1;
        medicine = -1;
        uploaded = 0;
        deleted = 0;
    }

    public int getActivity() {
        return activity;
    }

    public int getCaffeine() {
        return caffeine;
    }

    public long getDateTime() {
        return dateTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public long getId() {
        return id;
    }

    public long getLocalId() {
        return localId;
    }

    public int getMedicine() {
        return medicine;
    }

    public int getMood() {
        return mood;
    }

    public long getNativeId() {
        return nativeId;
    }

    public int getRate() {
        return rate;
    }

    public String getRemark() {
        return remark;
    }

    public int getUploaded() {
        return uploaded;
    }

    public String getUserId() {
        return userId;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public void setCaffeine(int caffeine) {
        this.caffeine = caffeine;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public void setMedicine(int medicine) {
        this.medicine = medicine;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public void setNativeId(long nativeId) {
        this.nativeId = nativeId;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
