/*
 * Read-only record of one trip state change, tied to its trip by tripId, with its time kept as
 * text.
 */
package com.melvevia.mtoll.dto;

/**
 * One status change of a trip.
 */
public class TripStatusDTO {

	private Long id;
	private Long tripId;
	private int status;
	private String statusDateTime;

	public Long getId() {
		return id;
	}

	public Long getTripId() {
		return tripId;
	}

	public int getStatus() {
		return status;
	}

	public String getStatusDateTime() {
		return statusDateTime;
	}
}
