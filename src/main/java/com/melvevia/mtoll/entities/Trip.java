/*
 * Mutable bean of five int and seven String fields, covering keys, start and end points and two
 * int values, each with a plain getter and setter. Nothing validates or derives a value, so ints
 * read 0 and strings null until set.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the Trip table in db.
 */
public class Trip {
    private int id;
    private int svrId;
    private int accountId;
    /**
     * The trip number is text, so leading zeros or letters survive as given, and comparing two of
     * them needs equals rather than ==.
     */
    private String tripNumber;
    private String sourceAddress;
    /**
     * Coordinates are stored as text for both ends; a consumer must parse them, and a null or
     * non-numeric string passes through unchecked.
     */
    private String sourceLatitude;
    private String sourceLongitude;
    /**
     * Each address and the latitude and longitude beside it are set independently, and nothing
     * here keeps them consistent.
     */
    private String destinationAddress;
    private String destinationLatitude;
    private String destinationLongitude;
    /**
     * Any int is accepted; the class defines no set of allowed values.
     */
    private int tripStats;
    /**
     * An int flag, not a boolean; nothing here restricts it to 0 or 1.
     */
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

    public String getTripNumber() {
        return tripNumber;
    }

    public void setTripNumber(String tripNumber) {
        this.tripNumber = tripNumber;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public String getSourceLatitude() {
        return sourceLatitude;
    }

    public void setSourceLatitude(String sourceLatitude) {
        this.sourceLatitude = sourceLatitude;
    }

    public String getSourceLongitude() {
        return sourceLongitude;
    }

    public void setSourceLongitude(String sourceLongitude) {
        this.sourceLongitude = sourceLongitude;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public String getDestinationLatitude() {
        return destinationLatitude;
    }

    public void setDestinationLatitude(String destinationLatitude) {
        this.destinationLatitude = destinationLatitude;
    }

    public String getDestinationLongitude() {
        return destinationLongitude;
    }

    public void setDestinationLongitude(String destinationLongitude) {
        this.destinationLongitude = destinationLongitude;
    }

    public int getTripStats() {
        return tripStats;
    }

    public void setTripStats(int tripStats) {
        this.tripStats = tripStats;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
