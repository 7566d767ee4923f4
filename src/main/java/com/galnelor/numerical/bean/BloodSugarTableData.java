/*
 * Turns a stored BloodSugar reading into display strings for one table row. The converting
 * constructor copies the ids, time, sugar value, status and upload flag. It then builds a
 * month/day column and an hour:minute column from the time, a localized fasting or after-meal
 * label from the status, the value as text, and a diabetes-type text from HealthUtils. The
 * no-argument constructor only creates the two formatters, so every column stays null until its
 * setter is called. The raw fields stay next to the strings so a row can be matched back to its
 * record and upload state.
 */
package com.galnelor.numerical.bean;

import android.annotation.SuppressLint;

import com.galnelor.numerical.R;
import com.galnelor.numerical.base.CareApplication;
import com.galnelor.numerical.utils.HealthUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BloodSugarTableData {

    private long id;

    private long localId;

    private long dateTime;

    /**
     * Holds the value copied from BloodSugar.getSugarRate2; column3 and the diabetes-type text are
     * both built from it.
     */
    private int heartSugar2;

    private int status;

    private int uploaded;

    private String column0;//天

    private String column1;//时间

    private String column2;//状态

    private String column3;//血糖值

    private String column4;//糖尿病类型

    /**
     * No time zone is set, so the device default decides which day and hour a timestamp shows.
     * Locale.US keeps the digits ASCII whatever the device language is.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdf1;

    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdf2;

    public BloodSugarTableData(){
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

    public String getColumn4() {
        return column4;
    }

    public long getDateTime() {
        return dateTime;
    }

    public int getHeartSugar2() {
        return heartSugar2;
    }

    public long getId() {
        return id;
    }

    public long getLocalId() {
        return localId;
    }

    public SimpleDateFormat getSdf1() {
        return sdf1;
    }

    public SimpleDateFormat getSdf2() {
        return sdf2;
    }

    public int getStatus() {
        return status;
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

    public void setColumn4(String column4) {
        this.column4 = column4;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setHeartSugar2(int heartSugar2) {
        this.heartSugar2 = heartSugar2;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public void setSdf1(SimpleDateFormat sdf1) {
        this.sdf1 = sdf1;
    }

    public void setSdf2(SimpleDateFormat sdf2) {
        this.sdf2 = sdf2;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    /**
     * Example: a reading at 14:05 local time on 3 March, with status 0 and value 120, gives
     * column0 "03/03", column1 "14:05", column2 the fasting string and column3 "120".
     */
    public BloodSugarTableData(BloodSugar data) {
        sdf1 = new SimpleDateFormat("MM/dd", Locale.US);
        sdf2 = new SimpleDateFormat("HH:mm", Locale.US);
        uploaded = 0;

        this.id = data.getId();
        this.localId = data.getLocalId();
        this.dateTime = data.getDateTime();
        this.heartSugar2 = data.getSugarRate2();
        this.status = data.getStatus();
        // Replaces the 0 set a few lines above with the record's own upload flag.
        this.uploaded = data.getUploaded();

        this.column0 = sdf1.format(new Date(dateTime));
        this.column1 = sdf2.format(new Date(dateTime));
        // Only status 0 gives the fasting label; any other status, not just 1, shows the
        // after-meal label. The application context must exist before any row is built.
        this.column2 = data.getStatus() == 0 ? CareApplication.getAppContext().getString(R.string.fasting) : CareApplication.getAppContext().getString(R.string.afterMeal);
        this.column3 = String.valueOf(heartSugar2);
        // The constant 1 and the status go to HealthUtils unchanged; what they mean is decided
        // there.
        this.column4 = HealthUtils.getDiabetesTypeText(heartSugar2, 1, data.getStatus());
    }

}
