/*
 * Records a points value for one account and road status id, along with a local id, a separate
 * svrId and an int sync flag. Accessors pass values straight through. points has no bounds check,
 * so negative values are stored as given, and every int field reads 0 until set.
 */
package com.melvevia.mtoll.entities;

public class PointsSummary {
    private int id;
    private int svrId;
    private int accountId;
    private int roadStatusId;
    private int points;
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

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getRoadStatusId() {
        return roadStatusId;
    }

    public void setRoadStatusId(int roadStatusId) {
        this.roadStatusId = roadStatusId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
