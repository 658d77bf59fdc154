/*
 * Mutable bean for one route row: a long local id, an int server id, a name and description, and
 * two end points, each an address with latitude and longitude text, plus a sync flag.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the Route table in db.
 */
public class Route {
    /**
     * id is a long but svrId is an int, so the two ids have different ranges; both start at 0.
     */
    private long id;
    private int svrId;
    private String name;
    private String description;
    /**
     * Each end point is three separate strings, so an address and its coordinates are not checked
     * against each other.
     */
    private String toAddress;
    /**
     * Coordinates are text and need parsing before any distance or map use, and a malformed value
     * fails only at that point.
     */
    private String toLatitude;
    private String toLongitude;
    private String fromAddress;
    private String fromLatitude;
    private String fromLongitude;
    /**
     * An int flag starting at 0; its setter accepts any value.
     */
    private int isSynched;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSvrId() {
        return svrId;
    }

    public void setSvrId(int svrId) {
        this.svrId = svrId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getToLatitude() {
        return toLatitude;
    }

    public void setToLatitude(String toLatitude) {
        this.toLatitude = toLatitude;
    }

    public String getToLongitude() {
        return toLongitude;
    }

    public void setToLongitude(String toLongitude) {
        this.toLongitude = toLongitude;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getFromLatitude() {
        return fromLatitude;
    }

    public void setFromLatitude(String fromLatitude) {
        this.fromLatitude = fromLatitude;
    }

    public String getFromLongitude() {
        return fromLongitude;
    }

    public void setFromLongitude(String fromLongitude) {
        this.fromLongitude = fromLongitude;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
