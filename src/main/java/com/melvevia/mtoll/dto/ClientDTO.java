/*
 * Read-only view of one client: id, company, contact person, phone and address. With getters only,
 * its private fields change only from inside the class or through reflection.
 */
package com.melvevia.mtoll.dto;

/**
 * A client (toll operator or merchant) that holds wallets.
 */
public class ClientDTO {

	/**
	 * A primitive long, so a client whose id was never set reads as 0 rather than null.
	 */
	private long id;
	private String companyName;
	private String contact;
	private String phone;
	private String street;
	private String city;
	private String stateName;
	private String pincode;

	public long getId() {
		return id;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getContact() {
		return contact;
	}

	public String getPhone() {
		return phone;
	}

	public String getStreet() {
		return street;
	}

	public String getCity() {
		return city;
	}

	public String getStateName() {
		return stateName;
	}

	public String getPincode() {
		return pincode;
	}
}
