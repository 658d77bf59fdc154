/*
 * Represents a vehicle model entry: a local id, svrPkId, fkId, a vehicleMakeId, description and
 * descriptionH strings, and an int sync flag, all exposed through pass-through accessors with no
 * checks.
 */
package com.melvevia.mtoll.entities;

public class VehicleModel {
    private int id;
    private int svrPkId;
    private int fkId;
    /**
     * Only an int reference; nothing here ties it to an existing VehicleMake.
     */
    private int vehicleMakeId;
    private String description;
    private String descriptionH;

    public String getDescriptionH() {
        return descriptionH;
    }

    public void setDescriptionH(String descriptionH) {
        this.descriptionH = descriptionH;
    }

    /**
     * Declared after the descriptionH accessors, which has no effect because field position in a
     * class body does not matter; it still defaults to 0.
     */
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

    public int getVehicleMakeId() {
        return vehicleMakeId;
    }

    public void setVehicleMakeId(int vehicleMakeId) {
        this.vehicleMakeId = vehicleMakeId;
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
