package com.melvevia.mtoll.dto;

/**
 * A kind of identity document a traveller can show.
 */
public class YatriDocumentTypeDTO {

	private Long id;
	private String description;
	private String detail;
	private String token;

	public Long getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public String getDetail() {
		return detail;
	}

	public String getToken() {
		return token;
	}
}
