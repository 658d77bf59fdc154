/*
 * Mutable holder of a customer's identity, login, address, licence, medical and emergency details.
 * Each field has a plain getter and, except issuingAuthority, a plain setter, so callers fill it
 * step by step and nothing checks or converts a value. The primitive id defaults to 0, and every
 * other field is a String that stays null until set.
 */
package com.melvevia.mtoll.dto;

/**
 * The customer profile as the server keeps it. The account and phone ids travel as text.
 */
public class CustomerDTO {

	/**
	 * A long, not a Long: an unset id reads as 0, so it cannot be told apart from a real id of 0.
	 */
	private long id;
	/**
	 * Text, unlike the Long accountId in CustomerLocationDTO and LicenseDetailDTO, so comparing
	 * them needs parsing: Long.parseLong("42") gives 42, while null or "abc" throws an exception.
	 */
	private String accountId;
	/**
	 * phoneId is also text and is separate from phone and altPhone; setting one never changes the
	 * others.
	 */
	private String phoneId;
	private String firstname;
	private String lastname;
	private String email;
	private String password;
	private String street;
	private String city;
	private String stateName;
	private String postalCode;
	private String altPhone;
	private String organization;
	private String licenseNumber;
	/**
	 * Issue and expiry dates are kept as text in whatever form the setter receives; nothing here
	 * parses them or orders them.
	 */
	private String licenseIssueDate;
	private String licenseExpiryDate;
	private String licensePic;
	private String phoneKin;
	private String phoneDoctor;
	private String bloodGroup;
	private String myInsurance;
	private String countryName;
	private String phone;
	/**
	 * The token travels inside the profile object, as it does in CustomerLocationDTO,
	 * LicenseDetailDTO, RoadStatusDTO, SignInDTO and StatusDTO.
	 */
	private String token;
	private String profilePic;
	/**
	 * address sits beside street, city, stateName and postalCode; the setters keep them
	 * independent, so updating one does not change the others.
	 */
	private String address;
	private String socialId;
	/**
	 * issuingAuthority has no setter, so code that builds a CustomerDTO cannot fill it;
	 * LicenseDetailDTO does have a setter for the same detail.
	 */
	private String issuingAuthority;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getPhoneId() {
		return phoneId;
	}

	public void setPhoneId(String phoneId) {
		this.phoneId = phoneId;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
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

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getAltPhone() {
		return altPhone;
	}

	public void setAltPhone(String altPhone) {
		this.altPhone = altPhone;
	}

	public String getOrganization() {
		return organization;
	}

	public void setOrganization(String organization) {
		this.organization = organization;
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

	public String getPhoneKin() {
		return phoneKin;
	}

	public void setPhoneKin(String phoneKin) {
		this.phoneKin = phoneKin;
	}

	public String getPhoneDoctor() {
		return phoneDoctor;
	}

	public void setPhoneDoctor(String phoneDoctor) {
		this.phoneDoctor = phoneDoctor;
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

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getProfilePic() {
		return profilePic;
	}

	public void setProfilePic(String profilePic) {
		this.profilePic = profilePic;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getSocialId() {
		return socialId;
	}

	public void setSocialId(String socialId) {
		this.socialId = socialId;
	}

	public String getIssuingAuthority() {
		return issuingAuthority;
	}
}
