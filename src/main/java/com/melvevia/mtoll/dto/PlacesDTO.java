/*
 * Read-only record of a place on a route, linked to a road status category, a category type and a
 * route by id, with a name, a description, coordinates and opening times.
 */
package com.melvevia.mtoll.dto;

/**
 * A place along a route. Latitude and longitude are numeric text.
 */
public class PlacesDTO {

	private Long id;
	private Long roadStatusCategoryId;
	private Long roadStatusCategoryTypeId;
	private Long routeId;
	private String name;
	private String description;
	private String latitude;
	private String longitude;
	/**
	 * open_time and close_time are text, and their underscores carry into getOpen_time and
	 * getClose_time, so the bean properties are named open_time and close_time.
	 */
	private String open_time;
	private String close_time;

	public Long getId() {
		return id;
	}

	public Long getRoadStatusCategoryId() {
		return roadStatusCategoryId;
	}

	public Long getRoadStatusCategoryTypeId() {
		return roadStatusCategoryTypeId;
	}

	public Long getRouteId() {
		return routeId;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getOpen_time() {
		return open_time;
	}

	public String getClose_time() {
		return close_time;
	}
}
