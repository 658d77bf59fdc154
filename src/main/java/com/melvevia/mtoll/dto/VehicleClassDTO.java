/*
 * Read-only bean for one vehicle class. It has getters only, so fields keep their defaults unless
 * set by reflection, and getVehicleMake returns the stored list itself.
 */
package com.melvevia.mtoll.dto;

import java.util.List;

/**
 * A vehicle class with its makes. The axle number is text.
 */
public class VehicleClassDTO {

	private Long vehicleClassId;
	private String description;
	private String descriptionH;
	private String axelNumber;
	private List<VehicleMakeDTO> vehicleMake;

	public Long getVehicleClassId() {
		return vehicleClassId;
	}

	public String getDescription() {
		return description;
	}

	public String getDescriptionH() {
		return descriptionH;
	}

	public String getAxelNumber() {
		return axelNumber;
	}

	public List<VehicleMakeDTO> getVehicleMake() {
		return vehicleMake;
	}
}
