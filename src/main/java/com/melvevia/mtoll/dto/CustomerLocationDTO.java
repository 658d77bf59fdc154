/*
 * Mutable record of one position report: the caller sets account, vehicle, coordinates, time and
 * token through the setters and reads them back through the getters.
 */
package com.melvevia.mtoll.dto;

/**
 * One position report of a customer, with the vehicle in use.
 */
public class CustomerLocationDTO {

	/**
	 * The Long ids stay null until set; unboxing a null, as in long a = getAccountId(), throws
	 * NullPointerException.
	 */
	private Long accountId;
	private Long vehicleId;
	/**
	 * Coordinates and locDate are text, stored as given with no range or format check.
	 */
	private String latitude;
	private String longitude;
	private String locDate;
	private String token;

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public Long getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(Long vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLocDate() {
		return locDate;
	}

	public void setLocDate(String locDate) {
		this.locDate = locDate;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
