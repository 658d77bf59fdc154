/*
 * Read-only route section. It shares no supertype with RouteDTO, so code that handles both must
 * treat them separately or copy them field by field.
 */
package com.melvevia.mtoll.dto;

import java.util.List;

/**
 * A part of a route, with the same details as a route but no sub-routes of its own.
 */
public class SubRouteDTO {

	/**
	 * id is a Long and stays null when unset.
	 */
	private Long id;
	private String name;
	private String description;
	private String toAddress;
	private String toLatitude;
	private String toLongitude;
	private String fromAddress;
	private String fromLatitude;
	private String fromLongitude;
	/**
	 * Lists stay null until filled, and each getter returns the stored list rather than a copy;
	 * tollplazasDTOs keeps the same lower-case p as in RouteDTO.
	 */
	private List<TollPlazasDTO> tollplazasDTOs;
	private List<PlacesDTO> placesDTOs;
	private List<RoadStatusDTO> roadStatusDTOs;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getToAddress() {
		return toAddress;
	}

	public String getToLatitude() {
		return toLatitude;
	}

	public String getToLongitude() {
		return toLongitude;
	}

	public String getFromAddress() {
		return fromAddress;
	}

	public String getFromLatitude() {
		return fromLatitude;
	}

	public String getFromLongitude() {
		return fromLongitude;
	}

	public List<TollPlazasDTO> getTollplazasDTOs() {
		return tollplazasDTOs;
	}

	public List<PlacesDTO> getPlacesDTOs() {
		return placesDTOs;
	}

	public List<RoadStatusDTO> getRoadStatusDTOs() {
		return roadStatusDTOs;
	}
}
