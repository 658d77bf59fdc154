/*
 * Carries one toll plaza with its nested booth, price and contact lists as a read-only bean. There
 * are getters but no setters, so plain Java code can only read the fields, which start as null, or
 * false for registered.
 */
package com.melvevia.mtoll.dto;

import java.util.List;

/**
 * A toll plaza with its booths, prices and emergency contacts. Latitude and longitude are
 * numeric text, and radius is whole-number text.
 */
public class TollPlazasDTO {

	private Long tollPlazaId;
	private Long clientId;
	private String description;
	private String location;
	private String street;
	private String city;
	private String stateName;
	private String latitude;
	private String longitude;
	private String radius;
	/**
	 * A primitive boolean, so an absent value reads as false, not null.
	 */
	private boolean registered;
	private List<TollBoothsDTO> tollBoothsDTOs;
	private List<CurrentTollsDTO> currentTollsDTOs;
	private List<EmergencyContactsDTO> emergencyContactsDTOs;

	public Long getTollPlazaId() {
		return tollPlazaId;
	}

	public Long getClientId() {
		return clientId;
	}

	public String getDescription() {
		return description;
	}

	public String getLocation() {
		return location;
	}

	public String getStreet() {
		return street;
	}

	public String getCity() {
		return city;
	}

	public String getStateName() {
		return stateName;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getRadius() {
		return radius;
	}

	public boolean isRegistered() {
		return registered;
	}

	/**
	 * Each list getter returns the held list itself, so a caller's changes to it show up in this
	 * object, and any of the lists may be null.
	 */
	public List<TollBoothsDTO> getTollBoothsDTOs() {
		return tollBoothsDTOs;
	}

	public List<CurrentTollsDTO> getCurrentTollsDTOs() {
		return currentTollsDTOs;
	}

	public List<EmergencyContactsDTO> getEmergencyContactsDTOs() {
		return emergencyContactsDTOs;
	}
}
