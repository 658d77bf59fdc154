/*
 * Mutable bean of six int and seven String fields, each with a plain getter and setter. No method
 * validates or derives a value, so ints read 0 and strings null until set.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the Vehicle table in db. pkVId is the server's vehicle id; type is the
 * vehicle class description and typeId its id.
 */
public class Vehicle {
    private int id;
    private int pkVId;
    /**
     * Type and typeId are set separately, so nothing keeps the text in step with the id; a change
     * to one needs a matching change to the other.
     */
    private String type;
    private String make;
    private String model;
    /**
     * Year is text, so any ordering or range check needs parsing by the caller.
     */
    private String year;
    private String licensePlateNumber;
    /**
     * Image fields hold strings, not image data.
     */
    private String imageFront;
    private String imageSide;
    private int isExempt;
    /**
     * An int flag, so a row marked deleted is still an ordinary object; nothing here hides or
     * removes it when the flag is set.
     */
    private int isDeleted;
    /**
     * As with the other flags, any int is accepted; nothing limits it to 0 or 1.
     */
    private int isSynched;
    private int typeId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPkVId() {
        return pkVId;
    }

    public void setPkVId(int pkVId) {
        this.pkVId = pkVId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getImageFront() {
        return imageFront;
    }

    public void setImageFront(String imageFront) {
        this.imageFront = imageFront;
    }

    public String getImageSide() {
        return imageSide;
    }

    public void setImageSide(String imageSide) {
        this.imageSide = imageSide;
    }

    public int getIsExempt() {
        return isExempt;
    }

    public void setIsExempt(int isExempt) {
        this.isExempt = isExempt;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
