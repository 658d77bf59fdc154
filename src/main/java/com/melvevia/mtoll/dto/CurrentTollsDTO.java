package com.melvevia.mtoll.dto;

/**
 * The price a toll plaza charges one vehicle class. The price is numeric text.
 */
public class CurrentTollsDTO {

	private Long id;
	private Long tollPlazaId;
	private Long vehicleClassId;
	private String price;

	public Long getId() {
		return id;
	}

	public Long getTollPlazaId() {
		return tollPlazaId;
	}

	public Long getVehicleClassId() {
		return vehicleClassId;
	}

	public String getPrice() {
		return price;
	}
}
