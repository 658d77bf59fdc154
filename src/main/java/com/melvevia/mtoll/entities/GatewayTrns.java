/*
 * Mutable bean for one gateway transaction: a wallet type, a face value, the wallet account id and
 * an upload flag, all stored unchecked.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the GatewayTrn table in db.
 */
public class GatewayTrns {
    private int id;
    private String walletType;
    /**
     * The face value is text, so it must be parsed before any arithmetic, and nothing checks that
     * it is a number.
     */
    private String walletFaceValue;
    private int walletAccountId;
    /**
     * isUpload is an int flag that starts at 0.
     */
    private int isUpload;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public String getWalletFaceValue() {
        return walletFaceValue;
    }

    public void setWalletFaceValue(String walletFaceValue) {
        this.walletFaceValue = walletFaceValue;
    }

    public int getWalletAccountId() {
        return walletAccountId;
    }

    public void setWalletAccountId(int walletAccountId) {
        this.walletAccountId = walletAccountId;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }
}
