/*
 * Carries one toll message notification. It holds a local id and a separate svrId, the account and
 * plaza ids, the message text, title and category, a time string, the plaza name and an int sync
 * flag. Setters store values as given, so text fields stay null and ids stay 0 until set.
 */
package com.melvevia.mtoll.entities;

public class TollMessageNotifications {
    private int id;
    private int svrId;
    private int accountID;
    private int plazaID;
    private String tollMessage;
    private String title;
    private String category;
    /**
     * tollTime is kept as raw text; no date parsing or format check happens here.
     */
    private String tollTime;
    private int isSynched;
    /**
     * plazaName sits beside plazaID, but nothing here keeps the name consistent with the id, so
     * callers must set both.
     */
    private String plazaName;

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

    public int getAccountID() {
        return accountID;
    }

    public void setAccountID(int accountID) {
        this.accountID = accountID;
    }

    public int getPlazaID() {
        return plazaID;
    }

    public void setPlazaID(int plazaID) {
        this.plazaID = plazaID;
    }

    public String getTollMessage() {
        return tollMessage;
    }

    public void setTollMessage(String tollMessage) {
        this.tollMessage = tollMessage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTollTime() {
        return tollTime;
    }

    public void setTollTime(String tollTime) {
        this.tollTime = tollTime;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public void setPlazaName(String plazaName) {
        this.plazaName = plazaName;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
