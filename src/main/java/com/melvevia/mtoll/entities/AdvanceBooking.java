/*
 * Carries one booking record that ties a toll plaza id and an account id to a start Date and an
 * end Date, plus an int sync flag. Accessors pass values through with no validation, so nothing
 * checks that the end falls after the start.
 */
package com.melvevia.mtoll.entities;

import java.util.Date;

public class AdvanceBooking {
    private int id;
    private int toll_plaza_id;
    private int account_id;
    private Date date_start;
    private Date date_end;
    private int isSynched;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getToll_plaza_id() {
        return toll_plaza_id;
    }

    public void setToll_plaza_id(int toll_plaza_id) {
        this.toll_plaza_id = toll_plaza_id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public Date getDate_start() {
        return date_start;
    }

    /**
     * The Date reference is stored as passed, so the caller and this object share one mutable
     * Date; changing it later also changes the booking.
     */
    public void setDate_start(Date date_start) {
        this.date_start = date_start;
    }

    public Date getDate_end() {
        return date_end;
    }

    public void setDate_end(Date date_end) {
        this.date_end = date_end;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
