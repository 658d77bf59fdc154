package com.melvevia.mtoll.dto;

/**
 * Reply of the toll gate's local boom service.
 */
public class StatusBoomDTO {

	private String statusType;
	private String text;
	private String name;

	public String getStatusType() {
		return statusType;
	}

	public String getText() {
		return text;
	}

	public String getName() {
		return name;
	}
}
