/*
 * Holds a customer vehicle as a fully mutable bean. Each field has a getter and setter that store
 * and return the value with no validation, so a null plate or class id is accepted here. Ids are
 * boxed Longs that may be null, while exempt is a primitive that defaults to false.
 */
package com.melvevia.mtoll.dto;

/**
 * A customer's vehicle, keyed on the server by its licence plate.
 */
public class VehicleDTO {

	private Long vehicleId;
	private Long vehicleClassId;
	private Long accountId;
	private String licenseplate;
	private String make;
	private String model;
	/**
	 * Year is text, not a number, so it is not range-checked here.
	 */
	private String year;
	private String color;
	/**
	 * Front and side images are held as strings and passed through unchanged.
	 */
	private String imageFront;
	private String imageSide;
	private boolean exempt;
	/**
	 * A token string carried with the vehicle; nothing in this class reads or checks it.
	 */
	private String token;

	public Long getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(Long vehicleId) {
		this.vehicleId = vehicleId;
	}

	public Long getVehicleClassId() {
		return vehicleClassId;
	}

	public void setVehicleClassId(Long vehicleClassId) {
		this.vehicleClassId = vehicleClassId;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public String getLicenseplate() {
		return licenseplate;
	}

	public void setLicenseplate(String licenseplate) {
		this.licenseplate = licenseplate;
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

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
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

	public boolean isExempt() {
		return exempt;
	}

	public void setExempt(boolean exempt) {
		this.exempt = exempt;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
