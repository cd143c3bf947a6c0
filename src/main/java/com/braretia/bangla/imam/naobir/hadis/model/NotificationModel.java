/*
 * Holder for one stored notification message, with getters and setters only and no checks. The
 * flags isFavorite and isShared are strings. NotificationAdapter treats isFavorite as set only
 * when it equals "1". dateTime is epoch milliseconds, which the adapter formats for display.
 */
package com.braretia.bangla.imam.naobir.hadis.model;

public class NotificationModel {
    private String msgId;
    private String msgTitle;
    private String msgBody;
    private String msgStatus;
    private String isFavorite;
    private String isShared;
    private String lanType;
    /**
     * Stays 0 when never set, which the adapter shows as the start of the epoch.
     */
    private long dateTime;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getIsShared() {
        return isShared;
    }

    public void setIsShared(String isShared) {
        this.isShared = isShared;
    }

    public String getLanType() {
        return lanType;
    }

    public void setLanType(String lanType) {
        this.lanType = lanType;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }
}
