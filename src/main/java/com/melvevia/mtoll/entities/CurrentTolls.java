/*
 * Represents one price entry keyed by a toll plaza id and a vehicle class id. It also carries its
 * own id, a currentTollId and an int sync flag, all behind plain pass-through accessors.
 */
package com.melvevia.mtoll.entities;

public class CurrentTolls {
    private int id;
    private int currentTollId;
    /**
     * Price is held as a String rather than a number. It is never parsed or range-checked here,
     * and it reads null until set.
     */
    private String price;
    private int toll_plaza_id;
    private int vehicle_class_id;
    private int isSynched;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCurrentTollId() {
        return currentTollId;
    }

    public void setCurrentTollId(int currentTollId) {
        this.currentTollId = currentTollId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getToll_plaza_id() {
        return toll_plaza_id;
    }

    public void setToll_plaza_id(int toll_plaza_id) {
        this.toll_plaza_id = toll_plaza_id;
    }

    public int getVehicle_class_id() {
        return vehicle_class_id;
    }

    public void setVehicle_class_id(int vehicle_class_id) {
        this.vehicle_class_id = vehicle_class_id;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
