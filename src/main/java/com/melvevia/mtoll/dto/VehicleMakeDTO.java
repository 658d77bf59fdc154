package com.melvevia.mtoll.dto;

import java.util.List;

/**
 * A vehicle make with its models, tied to a vehicle class by id. All fields are boxed or objects
 * and stay null until set.
 */
public class VehicleMakeDTO {

	private Long id;

	private Long vehicleClassId;

	private String description;

	private String descriptionH;

	/**
	 * The list reference is stored and returned as is, so callers share one list and changes made
	 * through either side show in both.
	 */
	private List<VehicleModelDTO> vehicleModel;

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the vehicleClassId
	 */
	public Long getVehicleClassId() {
		return vehicleClassId;
	}

	/**
	 * @param vehicleClassId
	 *            the vehicleClassId to set
	 */
	public void setVehicleClassId(Long vehicleClassId) {
		this.vehicleClassId = vehicleClassId;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the descriptionH
	 */
	public String getDescriptionH() {
		return descriptionH;
	}

	/**
	 * @param descriptionH
	 *            the descriptionH to set
	 */
	public void setDescriptionH(String descriptionH) {
		this.descriptionH = descriptionH;
	}

	/**
	 * @return the vehicleModel
	 */
	public List<VehicleModelDTO> getVehicleModel() {
		return vehicleModel;
	}

	/**
	 * @param vehicleModel
	 *            the vehicleModel to set
	 */
	public void setVehicleModel(List<VehicleModelDTO> vehicleModel) {
		this.vehicleModel = vehicleModel;
	}

}
