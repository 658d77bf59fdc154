/*
 * A mutable data holder tying an account id to contact phone numbers, a blood group, insurance
 * text and a token, all kept as plain strings with no validation.
 */
package com.melvevia.mtoll.dto;

public class RoadSafetyDetailDTO {
	/**
	 * Primitive long, so a detail built without setAccountId reports account 0.
	 */
	private long accountId;
	private String phoneNoOfKIN;
	private String phoneNoOfDoctor;
	private String bloodGroup;
	private String myInsurance;
	/**
	 * Held and returned exactly as given; the getter and setter neither check nor transform it,
	 * and it is null until set.
	 */
	private String token;

	public long getAccountId() {
		return accountId;
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	public String getPhoneNoOfKIN() {
		return phoneNoOfKIN;
	}

	public void setPhoneNoOfKIN(String phoneNoOfKIN) {
		this.phoneNoOfKIN = phoneNoOfKIN;
	}

	public String getPhoneNoOfDoctor() {
		return phoneNoOfDoctor;
	}

	public void setPhoneNoOfDoctor(String phoneNoOfDoctor) {
		this.phoneNoOfDoctor = phoneNoOfDoctor;
	}

	public String getBloodGroup() {
		return bloodGroup;
	}

	public void setBloodGroup(String bloodGroup) {
		this.bloodGroup = bloodGroup;
	}

	public String getMyInsurance() {
		return myInsurance;
	}

	public void setMyInsurance(String myInsurance) {
		this.myInsurance = myInsurance;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
