/*
 * Mutable bean of five int and four String fields, each with one getter and one setter. No method
 * checks or converts a value, so a new instance reads 0 and null until set.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the Transactions table in db.
 */
public class Transations {
    private int id;
    private int svrPk_Id;
    private int svrPk_TxnSId;
    private String date;
    private String time;
    /**
     * Amount is text, not a number, so any parsing or arithmetic is up to the caller; a null or
     * non-numeric value is stored as given.
     */
    private String amount;
    private String merchant;
    /**
     * Held as an int rather than a boolean, so any value is accepted; nothing here limits it to 0
     * or 1.
     */
    private int isSynched;
    private int clientId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSvrPk_Id() {
        return svrPk_Id;
    }

    public void setSvrPk_Id(int svrPk_Id) {
        this.svrPk_Id = svrPk_Id;
    }

    public int getSvrPk_TxnSId() {
        return svrPk_TxnSId;
    }

    public void setSvrPk_TxnSId(int svrPk_TxnSId) {
        this.svrPk_TxnSId = svrPk_TxnSId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }
}
