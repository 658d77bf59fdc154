/*
 * Plain mutable holder for four int values with one getter and one setter each. Nothing validates
 * or derives a value, so a new instance reads 0 for every field until a setter runs.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the TowerBTS table in db.
 */
public class TowerBTS {
    private int id;
    private int svrId;
    private int operatorId;
    private int lid;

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

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }
}
