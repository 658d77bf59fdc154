/*
 * Mutable request body for a licence update: the caller sets the account, the licence fields and
 * the token, then reads them back through the getters; every field starts null.
 */
package com.melvevia.mtoll.dto;

/**
 * Driving licence details of an account, posted with the licence picture.
 */
public class LicenseDetailDTO {

	/**
	 * A Long, not the String accountId of CustomerDTO, so copying one into the other needs
	 * String.valueOf or Long.parseLong.
	 */
	private Long accountId;
	private String issuingAuthority;
	private String licenseNumber;
	/**
	 * The dates are plain text; no format is enforced and nothing checks that expiry comes after
	 * issue.
	 */
	private String licenseIssueDate;
	private String licenseExpiryDate;
	/**
	 * Stored as the text given; the class does not read or check the picture.
	 */
	private String licensePic;
	private String token;

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public String getIssuingAuthority() {
		return issuingAuthority;
	}

	public void setIssuingAuthority(String issuingAuthority) {
		this.issuingAuthority = issuingAuthority;
	}

	public String getLicenseNumber() {
		return licenseNumber;
	}

	public void setLicenseNumber(String licenseNumber) {
		this.licenseNumber = licenseNumber;
	}

	public String getLicenseIssueDate() {
		return licenseIssueDate;
	}

	public void setLicenseIssueDate(String licenseIssueDate) {
		this.licenseIssueDate = licenseIssueDate;
	}

	public String getLicenseExpiryDate() {
		return licenseExpiryDate;
	}

	public void setLicenseExpiryDate(String licenseExpiryDate) {
		this.licenseExpiryDate = licenseExpiryDate;
	}

	public String getLicensePic() {
		return licensePic;
	}

	public void setLicensePic(String licensePic) {
		this.licensePic = licensePic;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
