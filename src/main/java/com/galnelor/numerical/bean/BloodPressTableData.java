/*
 * Row model for a readings table. It copies the numeric fields of a BloodPress and renders six
 * display strings at construction: date, time, the three readings and a category text. userId,
 * remark and the context fields are not carried over. The columns are a snapshot, so later setters
 * on the numbers don't refresh them.
 */
package com.galnelor.numerical.bean;

import android.annotation.SuppressLint;

import com.galnelor.numerical.utils.HealthUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BloodPressTableData {
    private long id;//服务端id
    private long localId;//本地id
    private long dateTime;//时间
    private int shousuoya;//收缩压
    private int shouzhangya;//收张压
    private int maibo;//脉搏
    private int uploaded;//是否成功上传云端

    private String column0;
    private String column1;
    private String column2;
    private String column3;
    private String column4;
    private String column5;

    /**
     * Each row has its own formatter pair, so no instance is shared across threads, at the cost of
     * two allocations per row. Locale.US keeps digits ASCII; the default time zone applies, and HH
     * is the 24-hour clock.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd", Locale.US);
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.US);

    /**
     * Leaves every column null and every number 0; callers fill the columns through the setters.
     */
    public BloodPressTableData() {
    }

    public String getColumn0() {
        return column0;
    }

    public void setColumn0(String column0) {
        this.column0 = column0;
    }

    public String getColumn1() {
        return column1;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public String getColumn2() {
        return column2;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public String getColumn3() {
        return column3;
    }

    public void setColumn3(String column3) {
        this.column3 = column3;
    }

    public String getColumn4() {
        return column4;
    }

    public void setColumn4(String column4) {
        this.column4 = column4;
    }

    public String getColumn5() {
        return column5;
    }

    public void setColumn5(String column5) {
        this.column5 = column5;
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

    public int getUploaded() {
        return uploaded;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    /**
     * Field initializers run before this body, so sdf1 and sdf2 are ready. Example: 120, 80 and 72
     * give column2 "120", column3 "80" and column4 "72"; in a UTC zone a dateTime of 0 gives
     * "01/01" and "00:00".
     */
    public BloodPressTableData(BloodPress original) {
        this.id = original.getId();
        this.localId = original.getLocalId();
        this.dateTime = original.getDateTime();
        this.shousuoya = original.getShousuoya();
        this.shouzhangya = original.getShouzhangya();
        this.maibo = original.getMaibo();
        this.uploaded = original.getUploaded();
        this.column0 = sdf1.format(new Date(dateTime));
        this.column1 = sdf2.format(new Date(dateTime));
        this.column2 = String.valueOf(shousuoya);
        this.column3 = String.valueOf(shouzhangya);
        this.column4 = String.valueOf(maibo);
        // getBpiText gets shousuoya first and shouzhangya second.
        this.column5 = HealthUtils.getBpiText(this.shousuoya, this.shouzhangya);
    }
}
