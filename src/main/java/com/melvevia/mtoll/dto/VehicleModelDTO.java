package com.melvevia.mtoll.dto;

/**
 * A single model. vehicleMakeId links it back to a make, and that make's vehicleModel list may
 * hold this object.
 */
public class VehicleModelDTO {

	private Long id;

	/**
	 * Boxed ids stay null until set, so callers must check before unboxing.
	 */
	private Long vehicleMakeId;

	private String description;

	private String descriptionH;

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
	 * @return the vehicleMakeId
	 */
	public Long getVehicleMakeId() {
		return vehicleMakeId;
	}

	/**
	 * @param vehicleMakeId
	 *            the vehicleMakeId to set
	 */
	public void setVehicleMakeId(Long vehicleMakeId) {
		this.vehicleMakeId = vehicleMakeId;
	}

	public String getDescription() {
		return description;
	}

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

}
