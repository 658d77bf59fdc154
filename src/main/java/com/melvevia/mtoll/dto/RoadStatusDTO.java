/*
 * Mutable record of one road status report: who reported it, which category, type and route it
 * falls under, what it shows in up to three images and one audio file, and where and when. Every
 * field has a getter and a setter, and apart from svrId all start null.
 */
package com.melvevia.mtoll.dto;

/**
 * A road status (hazard or report) with its pictures and audio file names.
 */
public class RoadStatusDTO {

	/**
	 * id is a Long and may be null, while svrId below is a primitive long that reads 0 until set,
	 * so an unset server id looks the same as a real 0.
	 */
	private Long id;
	private long svrId;
	private Long accountId;
	private Long categoryId;
	private Long categoryTypeId;
	private Long routeId;
	/**
	 * userDetails and vehicleDetails are single text values; the class does not split or parse
	 * them.
	 */
	private String userDetails;
	private String vehicleDetails;
	private String vehicleImage;
	private String description;
	/**
	 * Three fixed image slots rather than a list: a fourth image has nowhere to go, and an unused
	 * slot stays null.
	 */
	private String statusImage1;
	private String statusImage2;
	private String statusImage3;
	private String statusAudio;
	/**
	 * Coordinates are text: Double.parseDouble("77.21") gives 77.21, and a null value throws
	 * NullPointerException.
	 */
	private String longitude;
	private String latitude;
	private String location;
	/**
	 * statusDateTime is free text; nothing here parses it or orders one report against another.
	 */
	private String statusDateTime;
	private String token;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public long getSvrId() {
		return svrId;
	}

	public void setSvrId(long svrId) {
		this.svrId = svrId;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public Long getCategoryTypeId() {
		return categoryTypeId;
	}

	public void setCategoryTypeId(Long categoryTypeId) {
		this.categoryTypeId = categoryTypeId;
	}

	public Long getRouteId() {
		return routeId;
	}

	public void setRouteId(Long routeId) {
		this.routeId = routeId;
	}

	public String getUserDetails() {
		return userDetails;
	}

	public void setUserDetails(String userDetails) {
		this.userDetails = userDetails;
	}

	public String getVehicleDetails() {
		return vehicleDetails;
	}

	public void setVehicleDetails(String vehicleDetails) {
		this.vehicleDetails = vehicleDetails;
	}

	public String getVehicleImage() {
		return vehicleImage;
	}

	public void setVehicleImage(String vehicleImage) {
		this.vehicleImage = vehicleImage;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStatusImage1() {
		return statusImage1;
	}

	public void setStatusImage1(String statusImage1) {
		this.statusImage1 = statusImage1;
	}

	public String getStatusImage2() {
		return statusImage2;
	}

	public void setStatusImage2(String statusImage2) {
		this.statusImage2 = statusImage2;
	}

	public String getStatusImage3() {
		return statusImage3;
	}

	public void setStatusImage3(String statusImage3) {
		this.statusImage3 = statusImage3;
	}

	public String getStatusAudio() {
		return statusAudio;
	}

	public void setStatusAudio(String statusAudio) {
		this.statusAudio = statusAudio;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getStatusDateTime() {
		return statusDateTime;
	}

	public void setStatusDateTime(String statusDateTime) {
		this.statusDateTime = statusDateTime;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
