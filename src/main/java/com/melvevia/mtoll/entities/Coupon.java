/*
 * Represents one coupon redemption record for an account. It holds a local id and a separate
 * svrId, client and account ids, the coupon code, the redemption amount and time as text, and int
 * flags for redeemed and synced state. Accessors pass values through unchanged, so int fields
 * default to 0 and strings to null.
 */
package com.melvevia.mtoll.entities;

public class Coupon {
    private int id;
    private int svrId;
    private int clientId;
    private int accountId;
    private String couponCode;
    /**
     * The amount is a String, so callers must parse it before doing arithmetic; nothing here
     * checks that it is numeric.
     */
    private String redeemAmount;
    /**
     * Kept as raw text with no parsing, so its format is whatever the caller supplies.
     */
    private String redeemDateTime;
    private int isRedeem;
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

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getRedeemAmount() {
        return redeemAmount;
    }

    public void setRedeemAmount(String redeemAmount) {
        this.redeemAmount = redeemAmount;
    }

    public String getRedeemDateTime() {
        return redeemDateTime;
    }

    public void setRedeemDateTime(String redeemDateTime) {
        this.redeemDateTime = redeemDateTime;
    }

    public int getIsRedeem() {
        return isRedeem;
    }

    public void setIsRedeem(int isRedeem) {
        this.isRedeem = isRedeem;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
