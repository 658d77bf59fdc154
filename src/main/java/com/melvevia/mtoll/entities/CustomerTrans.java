/*
 * Describes one toll transaction: the plaza, booth, wallet, vehicle, phone and partner ids
 * involved, creation and out times, an amount, a balance, and int flags for completion, exemption
 * and sync. Every setter stores its argument with no checks and no link to other fields. For
 * example, changing amount never recomputes balance, and setting outDatetime never changes
 * isComplete.
 */
package com.melvevia.mtoll.entities;

public class CustomerTrans {
    private int id;
    private int svrId;
    private int tollPlazaId;
    private int walletId;
    private int tollBoothId;
    private int vehicleId;
    private int phoneId;
    /**
     * Both timestamps are plain strings; no format is imposed or parsed here, and each reads null
     * until set.
     */
    private String createDatetime;
    private String outDatetime;
    /**
     * amount and balance are boxed Double, so they start as null. Unboxing a null value, as in
     * double d = getAmount(), throws NullPointerException.
     */
    private Double amount;
    private Double balance;
    private int isComplete;
    private int exempt;
    private int isSynched;
    private int transPartnerId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTollPlazaId() {
        return tollPlazaId;
    }

    public void setTollPlazaId(int tollPlazaId) {
        this.tollPlazaId = tollPlazaId;
    }

    public int getWalletId() {
        return walletId;
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }

    public int getTollBoothId() {
        return tollBoothId;
    }

    public void setTollBoothId(int tollBoothId) {
        this.tollBoothId = tollBoothId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(int phoneId) {
        this.phoneId = phoneId;
    }

    public int getTransPartnerId() {
        return transPartnerId;
    }

    public void setTransPartnerId(int transPartnerId) {
        this.transPartnerId = transPartnerId;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public String getOutDatetime() {
        return outDatetime;
    }

    public void setOutDatetime(String outDatetime) {
        this.outDatetime = outDatetime;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public int getExempt() {
        return exempt;
    }

    public void setExempt(int exempt) {
        this.exempt = exempt;
    }

    public int getIsComplete() {
        return isComplete;
    }

    /**
     * The parameter is named complete rather than isComplete, so the assignment needs no this.
     * prefix and still writes the isComplete field.
     */
    public void setIsComplete(int complete) {
        isComplete = complete;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }

    public int getSvrId() {
        return svrId;
    }

    public void setSvrId(int svrId) {
        this.svrId = svrId;
    }
}
