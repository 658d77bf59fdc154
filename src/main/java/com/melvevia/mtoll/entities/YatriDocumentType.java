/*
 * Mutable bean of three int fields and two String fields, each with a plain getter and setter.
 * Nothing validates a value, so ints read 0 and strings null until set.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the YatriDocumentType table in db.
 */
public class YatriDocumentType {
    private int id;
    private int svrId;
    private String description;
    private String detail;
    /**
     * An int flag; any value is accepted, not only 0 or 1.
     */
    private int isSynched;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSvrId() {
        return svrId;
    }

    public void setSvrId(int svrId) {
        this.svrId = svrId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
