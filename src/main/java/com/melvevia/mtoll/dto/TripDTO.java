/*
 * Holds one trip as a mutable bean: a server id, the owning account, a trip number, a source and a
 * destination each given as an address plus latitude and longitude text, a numeric trip state, and
 * lists of status changes and travellers. Every field has a setter. The status list also has a
 * getter, while the traveller list can be set but has no getter here.
 */
package com.melvevia.mtoll.dto;

import java.util.List;

/**
 * A trip from a source to a destination, with its status history and travellers.
 */
public class TripDTO {

	private Long id;
	private Long accountId;
	private String tripNumber;
	private String sourceAddress;
	/**
	 * Coordinates are strings, so any numeric use needs a parse, and a malformed value would fail
	 * only at that point.
	 */
	private String sourceLatitude;
	private String sourceLongitude;
	private String destinationAddress;
	private String destinationLatitude;
	private String destinationLongitude;
	/**
	 * A primitive int, so an unset state reads as 0; this class gives no meaning to particular
	 * values.
	 */
	private int tripStats;
	private List<TripStatusDTO> tripStatusDTOs;
	/**
	 * Written only through setYatriDTOs; nothing in this class reads it.
	 */
	private List<YatriDTO> yatriDTOs;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public String getTripNumber() {
		return tripNumber;
	}

	public void setTripNumber(String tripNumber) {
		this.tripNumber = tripNumber;
	}

	public String getSourceAddress() {
		return sourceAddress;
	}

	public void setSourceAddress(String sourceAddress) {
		this.sourceAddress = sourceAddress;
	}

	public String getSourceLatitude() {
		return sourceLatitude;
	}

	public void setSourceLatitude(String sourceLatitude) {
		this.sourceLatitude = sourceLatitude;
	}

	public String getSourceLongitude() {
		return sourceLongitude;
	}

	public void setSourceLongitude(String sourceLongitude) {
		this.sourceLongitude = sourceLongitude;
	}

	public String getDestinationAddress() {
		return destinationAddress;
	}

	public void setDestinationAddress(String destinationAddress) {
		this.destinationAddress = destinationAddress;
	}

	public String getDestinationLatitude() {
		return destinationLatitude;
	}

	public void setDestinationLatitude(String destinationLatitude) {
		this.destinationLatitude = destinationLatitude;
	}

	public String getDestinationLongitude() {
		return destinationLongitude;
	}

	public void setDestinationLongitude(String destinationLongitude) {
		this.destinationLongitude = destinationLongitude;
	}

	public int getTripStats() {
		return tripStats;
	}

	public void setTripStats(int tripStats) {
		this.tripStats = tripStats;
	}

	public List<TripStatusDTO> getTripStatusDTOs() {
		return tripStatusDTOs;
	}

	public void setTripStatusDTOs(List<TripStatusDTO> tripStatusDTOs) {
		this.tripStatusDTOs = tripStatusDTOs;
	}

	public void setYatriDTOs(List<YatriDTO> yatriDTOs) {
		this.yatriDTOs = yatriDTOs;
	}
}
