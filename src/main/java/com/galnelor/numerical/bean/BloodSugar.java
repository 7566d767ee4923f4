/*
 * Realm-stored record of one blood sugar reading, also Serializable, laid out like BloodPress with
 * two sugar values, a rate type and a status. The constructor presets sugarRate1 to 4.5 and
 * sugarRate2 to 80, sets rateType and status to 0, marks mood, alcohol and medicine as not
 * measured with -1, and clears both flags. nativeId is the primary key and starts at 0.
 */
package com.galnelor.numerical.bean;

import io.realm.annotations.PrimaryKey;

import io.realm.RealmObject;

import java.io.Serializable;

public class BloodSugar extends RealmObject implements Serializable {
    private long id;//服务端id
    private long localId;//本地id

    private long dateTime;//时间
    /**
     * sugarRate1 is a double and sugarRate2 an int; no setter keeps them in step, so each must be
     * set on its own.
     */
    private double sugarRate1;//血糖值1
    private int sugarRate2;//血糖值2
    /**
     * rateType and status default to 0, not -1, so unlike mood they never read as not measured.
     */
    private int rateType;//血糖类型
    private int status;//测量状态

    private int mood;//测量心情,-1 未测量
    private int alcohol;//饮酒,-1 未测量
    private int medicine;//测量时用药,-1 未测量
    private String remark;//备注信息

    private String userId;//用户ID
    /**
     * Like BloodPress, uploaded and deleted are int flags that the constructor sets to 0.
     */
    private int uploaded;//是否成功上传云端
    private int deleted;//是否被删除

    /**
     * The record's primary key.
     */
    @PrimaryKey
    private long nativeId;

    /**
     * dateTime, id and localId stay 0 and userId and remark null until set.
     */
    public BloodSugar() {
        sugarRate1 = 4.5;
        sugarRate2 = 80;
        rateType = 0;
        status = 0;
        mood = -1;//默认值
        alcohol = -1;
        medicine = -1;
        uploaded = 0;
        deleted = 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public double getSugarRate1() {
        return sugarRate1;
    }

    public void setSugarRate1(double sugarRate1) {
        this.sugarRate1 = sugarRate1;
    }

    public int getSugarRate2() {
        return sugarRate2;
    }

    public void setSugarRate2(int sugarRate2) {
        this.sugarRate2 = sugarRate2;
    }

    public int getRateType() {
        return rateType;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public int getAlcohol() {
        return alcohol;
    }

    public void setAlcohol(int alcohol) {
        this.alcohol = alcohol;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUploaded() {
        return uploaded;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public long getNativeId() {
        return nativeId;
    }

    /**
     * Needs a unique value before insertion: copyToRealm rejects a duplicate key, while
     * copyToRealmOrUpdate overwrites the stored record.
     */
    public void setNativeId(long nativeId) {
        this.nativeId = nativeId;
    }
}
