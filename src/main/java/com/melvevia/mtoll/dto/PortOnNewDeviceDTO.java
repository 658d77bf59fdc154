/*
 * Mutable request holder: the caller sets the previous and new phone numbers, an email and a
 * password, and each getter returns exactly what was set, or null if nothing was.
 */
package com.melvevia.mtoll.dto;

/**
 * A request to move an account from an old phone number to a new one.
 */
public class PortOnNewDeviceDTO {

	/**
	 * Both numbers are text, kept as given with no format check.
	 */
	private String previousPhoneNumber;
	private String newPhoneNumber;
	private String email;
	private String password;

	public String getPreviousPhoneNumber() {
		return previousPhoneNumber;
	}

	public void setPreviousPhoneNumber(String previousPhoneNumber) {
		this.previousPhoneNumber = previousPhoneNumber;
	}

	public String getNewPhoneNumber() {
		return newPhoneNumber;
	}

	public void setNewPhoneNumber(String newPhoneNumber) {
		this.newPhoneNumber = newPhoneNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
