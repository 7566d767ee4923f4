/*
 * Holds one record of four strings and three longs, with matching getters and setters and no
 * logic. Nothing is checked or derived, and a new instance has null strings and zero longs.
 */
package com.galnelor.numerical.bean;

public class Polish {

    private String utilityNum;

    private String tagName;

    private String chronicleMold;

    private String numberMonicker;

    /**
     * Stored as a raw long; no unit or time zone is applied here.
     */
    private long updateTime;

    private String handOut;

    /**
     * Also a raw long, with no conversion or check in this class.
     */
    private long setUp;

    private long evidenceId;


    public long getEvidenceId() {
        return this.evidenceId;
    }

    public void setEvidenceId(long evidenceId) {
        this.evidenceId = evidenceId;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getHandOut() {
        return this.handOut;
    }

    public void setHandOut(String handOut) {
        this.handOut = handOut;
    }

    public long getSetUp() {
        return this.setUp;
    }

    public void setSetUp(long setUp) {
        this.setUp = setUp;
    }

    public String getNumberMonicker() {
        return this.numberMonicker;
    }

    public void setNumberMonicker(String numberMonicker) {
        this.numberMonicker = numberMonicker;
    }

    public String getUtilityNum() {
        return this.utilityNum;
    }

    public void setUtilityNum(String utilityNum) {
        this.utilityNum = utilityNum;
    }

    public String getTagName() {
        return this.tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getChronicleMold() {
        return this.chronicleMold;
    }

    public void setChronicleMold(String chronicleMold) {
        this.chronicleMold = chronicleMold;
    }

}
