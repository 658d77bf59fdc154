/*
 * Mutable bean for one recorded position: an account and a vehicle, latitude and longitude as
 * text, a date string, a token and a sync flag. Nothing here validates or parses the values.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the CustomerLocation table in db.
 */
public class CustomerLocation {
    private int id;
    /**
     * Account and vehicle ids are primitive ints, unlike the Long ids in the DTOs, so they default
     * to 0 and a value above Integer.MAX_VALUE would not fit.
     */
    private int accountId;
    private int vehicleId;
    private String latitude;
    private String longitude;
    /**
     * The date is a string, so its format is whatever the caller writes.
     */
    private String locDate;
    private String token;
    private int isSynched;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocDate() {
        return locDate;
    }

    public void setLocDate(String locDate) {
        this.locDate = locDate;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
