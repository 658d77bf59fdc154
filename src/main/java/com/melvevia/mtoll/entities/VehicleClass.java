/*
 * Represents a vehicle class entry with a local id, a svrPkId, a countryId string, description and
 * descriptionH strings, and an int sync flag. Accessors read and write fields directly with no
 * checks.
 */
package com.melvevia.mtoll.entities;

public class VehicleClass {
    private int id;
    private int svrPkId;
    /**
     * countryId is held as a String while every other id in this class is an int, so it is never
     * treated as a number here.
     */
    private String countryId;
    private String description;
    private String descriptionH;
    private int isSynched;

    public int getId() {
        return id;
    }

    public String getDescriptionH() {
        return descriptionH;
    }

    public void setDescriptionH(String descriptionH) {
        this.descriptionH = descriptionH;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSvrPkId() {
        return svrPkId;
    }

    public void setSvrPkId(int svrPkId) {
        this.svrPkId = svrPkId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
