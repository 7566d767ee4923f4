/*
 * Turns a HeartRate record into strings for one table row. The converting constructor copies the
 * ids, time, rate and upload flag. It then fills a month/day column, an hour:minute column, the
 * rate as text, and a category text from HealthUtils.getHeartTypeText. The no-argument constructor
 * only creates the formatters, leaving every column null until the setters fill it. No getter
 * exposes rate; outside code sees it only as the column2 string.
 */
package com.galnelor.numerical.bean;

import android.annotation.SuppressLint;

import com.galnelor.numerical.utils.HealthUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HeartRateTableData {

    private long id;

    private long localId;

    private long dateTime;

    private int rate;

    private int uploaded;

    private String column0;//天

    private String column1;//时间

    private String column2;//心率值

    private String column3;//心率类型

    /**
     * No time zone is set, so the device default decides which day and hour a timestamp shows.
     * Locale.US keeps the digits ASCII whatever the device language is.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdf1;

    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdf2;

    public HeartRateTableData(){
        sdf1 = new SimpleDateFormat("MM/dd", Locale.US);
        sdf2 = new SimpleDateFormat("HH:mm", Locale.US);
        uploaded = 0;
    }


    public String getColumn0() {
        return column0;
    }

    public String getColumn1() {
        return column1;
    }

    public String getColumn2() {
        return column2;
    }

    public String getColumn3() {
        return column3;
    }


    public long getDateTime() {
        return dateTime;
    }

    public long getId() {
        return id;
    }

    public long getLocalId() {
        return localId;
    }


    public int getUploaded() {
        return uploaded;
    }

    public void setColumn0(String column0) {
        this.column0 = column0;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public void setColumn3(String column3) {
        this.column3 = column3;
    }


    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }


    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    /**
     * Example: a reading at 21:30 local time on 12 July with rate 72 gives "07/12", "21:30", "72",
     * and whatever text getHeartTypeText returns for 72.
     */
    public HeartRateTableData(HeartRate data) {
        sdf1 = new SimpleDateFormat("MM/dd", Locale.US);
        sdf2 = new SimpleDateFormat("HH:mm", Locale.US);
        uploaded = 0;

        this.id = data.getId();
        this.localId = data.getLocalId();
        this.dateTime = data.getDateTime();
        this.rate = data.getRate();
        // Replaces the 0 set a few lines above with the record's own upload flag.
        this.uploaded = data.getUploaded();

        this.column0 = sdf1.format(new Date(dateTime));
        this.column1 = sdf2.format(new Date(dateTime));
        this.column2 = String.valueOf(rate);
        this.column3 = HealthUtils.getHeartTypeText(rate);
    }

}
