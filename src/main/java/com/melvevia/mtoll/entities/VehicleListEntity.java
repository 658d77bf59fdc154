/*
 * Bundles a User, a Vehicle and the strings describing that vehicle (front and side images, class,
 * make, model, license plate) together with pkVId. All of these are filled by the nine-argument
 * constructor. Getters return the stored references directly, and each string field can also be
 * replaced through its one-argument setter.
 */
package com.melvevia.mtoll.entities;

/**
 * User, Vehicle relation is captured in this object
 */

public class VehicleListEntity {
    int pkVId;
    String imageFront;
    String imageSide;
    /**
     * The field shares its name with its type, so inside this class a bare Vehicle in an
     * expression resolves to the field, not the type.
     */
    Vehicle Vehicle;
    /**
     * These String fields share names with the VehicleClass, VehicleMake and VehicleModel entity
     * classes in this package. In expressions inside this class, such a bare name refers to the
     * field, not the class.
     */
    String VehicleClass;
    String VehicleMake;
    String VehicleModel;
    String LicensePlate;
    User user;

    public User getUser() {
        return user;
    }

    public void setUser() {
        this.user = user;
    }

    public Vehicle getVehicle() {
        return Vehicle;
    }

    public void setVehicle() {
        this.Vehicle = Vehicle;
    }

    public int getPkVId() {
        return pkVId;
    }

    public void setPkVId() {
        this.pkVId = pkVId;
    }

    public String getVehicleClass() {
        return VehicleClass;
    }

    public void setVehicleClass(String VehicleClass) {
        this.VehicleClass = VehicleClass;
    }

    public String getVehicleMake() {
        return VehicleMake;
    }

    public void setVehicleMake(String VehicleMake) {
        this.VehicleMake = VehicleMake;
    }

    public String getVehicleModel() {
        return VehicleModel;
    }

    public void setVehicleModel(String VehicleModel) {
        this.VehicleModel = VehicleModel;
    }

    public String getLicensePlate() {
        return LicensePlate;
    }

    public void setLicensePlate(String LicensePlate) {
        this.LicensePlate = LicensePlate;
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

    /**
     * Parameters are assigned one-to-one. Their order (user, vehicle, pkVId, images, class, make,
     * model, plate) differs from the field declaration order, so callers must follow this
     * signature.
     */
    public VehicleListEntity(User user, Vehicle Vehicle, int pkVId, String imageFront, String imageSide, String VehicleClass,
                             String VehicleMake, String VehicleModel, String LicensePlate) {
        this.Vehicle = Vehicle;
        this.pkVId = pkVId;
        this.imageFront = imageFront;
        this.imageSide = imageSide;
        this.VehicleClass = VehicleClass;
        this.VehicleMake = VehicleMake;
        this.VehicleModel = VehicleModel;
        this.LicensePlate = LicensePlate;
        this.user = user;
    }
}
