/*
 * Mutable bean of five int fields and one String, each with a plain getter and setter. No method
 * checks a value, so a new instance reads 0 and null until set.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the TripStatus table in db.
 */
public class TripStatus {
    private int id;
    private int svrId;
    private int tripId;
    private int status;
    /**
     * Date and time share one string with no enforced format, so parsing and ordering are left to
     * the caller.
     */
    private String statusDateTime;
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

    public int getTripId() {
        return tripId;
    }

    public void setTripId(int tripId) {
        this.tripId = tripId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDateTime() {
        return statusDateTime;
    }

    public void setStatusDateTime(String statusDateTime) {
        this.statusDateTime = statusDateTime;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
