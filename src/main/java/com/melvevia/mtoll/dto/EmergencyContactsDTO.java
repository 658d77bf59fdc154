/*
 * Read-only record of one emergency contact, linked to a client and to a toll plaza by id, with a
 * name, an email and two phone numbers; with getters only, its fields change only inside the class
 * or through reflection.
 */
package com.melvevia.mtoll.dto;

/**
 * An emergency contact of a toll plaza. The property keeps the server's spelling toolPlazaId.
 */
public class EmergencyContactsDTO {

	private Long id;
	private Long clientId;
	private Long toolPlazaId;
	private String firstname;
	private String lastname;
	private String email;
	private String phone;
	private String altPhone;

	public Long getId() {
		return id;
	}

	public Long getClientId() {
		return clientId;
	}

	public Long getToolPlazaId() {
		return toolPlazaId;
	}

	public String getFirstname() {
		return firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getAltPhone() {
		return altPhone;
	}
}
