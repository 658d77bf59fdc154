/*
 * Mutable bean for one toll plaza row: local and server ids, a client id, descriptive and address
 * text, one emergency contact id, coordinates as text, a radius, a registration flag and a sync
 * flag. TollPlazasDTO holds radius as text and registration as a boolean, but this class holds
 * both as ints, so values must be converted when moving between the two.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the TollPlazas table in db. tollPlazaId is the server's id (column
 * SvrId). The getter of isRegistered is spelled getisRegistered.
 */
public class TollPlazas {
    private int id;
    private int tollPlazaId;
    private String description;
    private String location;
    private String street;
    private String city;
    private String stateName;
    /**
     * A single emergency contact id, whereas TollPlazasDTO carries a list of contacts.
     */
    private int emergencyContactId;
    private String latitude;
    private String longitude;
    /**
     * An int with no unit stated here; radius text from the DTO must parse as a whole number to
     * fit.
     */
    private int radius;
    private int isRegistered;
    private int isSynched;
    /**
     * An int, unlike the DTO's Long clientId, so it defaults to 0 rather than null.
     */
    private int clientId;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public int getEmergencyContactId() {
        return emergencyContactId;
    }

    public void setEmergencyContactId(int emergencyContactId) {
        this.emergencyContactId = emergencyContactId;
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

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Code or tools that look for getIsRegistered will not match this name, even though the setter
     * is named setIsRegistered.
     */
    public int getisRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(int isRegistered) {
        this.isRegistered = isRegistered;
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
