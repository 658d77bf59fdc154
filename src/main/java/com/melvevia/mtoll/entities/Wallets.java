/*
 * Mutable bean of four int and three String fields with plain getters and setters. Values are
 * stored unchecked, so a new instance reads 0 and null until set.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the Wallets table in db. balance is kept as text.
 */
public class Wallets {
    private int id;
    private int svrId;
    /**
     * A balance must be parsed before any arithmetic; null or non-numeric text is stored as given.
     */
    private String balance;
    private String name;
    private int clientId;
    /**
     * The client name is stored apart from clientId, and nothing keeps the two consistent.
     */
    private String clientName;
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

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
