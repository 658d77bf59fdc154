/*
 * Represents a vehicle make entry: a local id, svrPkId, fkId, a vehicleClassId, description and
 * descriptionH strings, and an int sync flag. Accessors pass values through with no validation.
 */
package com.melvevia.mtoll.entities;

public class VehicleMake {
    private int id;
    private int svrPkId;
    private int fkId;
    /**
     * A plain int reference. Nothing here checks that a matching VehicleClass exists, and 0 is the
     * value when unset.
     */
    private int vehicleClassId;
    private String description;
    private String descriptionH;
    private int isSynched;

    public int getId() {
        return id;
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

    public int getFkId() {
        return fkId;
    }

    public void setFkId(int fkId) {
        this.fkId = fkId;
    }

    public int getVehicleClassId() {
        return vehicleClassId;
    }

    public void setVehicleClassId(int vehicleClassId) {
        this.vehicleClassId = vehicleClassId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionH() {
        return descriptionH;
    }

    public void setDescriptionH(String descriptionH) {
        this.descriptionH = descriptionH;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
