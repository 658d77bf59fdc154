/*
 * Holds the display fields of one notification row as strings: day, month-year, time, subject and
 * message text. MessageAdapter copies each field into the matching TextView of a list row; this
 * class does no parsing or checking.
 */
package com.melvevia.mtoll.resources;

public class ListModel {
    private  String  msgDate;
    private  String  msgMonthYear;
    private  String  msgTime;
    private String  subject;
    private String  message;

    public String getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public String getMsgMonthYear() {
        return msgMonthYear;
    }

    public void setMsgMonthYear(String msgMonthYear) {
        this.msgMonthYear = msgMonthYear;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
