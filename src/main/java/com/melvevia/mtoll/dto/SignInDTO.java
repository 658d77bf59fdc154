/*
 * Mutable request holder that gathers three groups in one object: device data (imeiNumber, model,
 * os, macAddress, serviceProvider, deviceType and deviceToken), personal and address data, and
 * credentials with a social id. Each field has a getter and a setter; all are String except
 * accountId, a Long, and all start null.
 */
package com.melvevia.mtoll.dto;

/**
 * Sign-up and profile details with the device they come from, posted to the server.
 */
public class SignInDTO {

	/**
	 * Device fields are stored exactly as set; nothing here reads them from the device or checks
	 * their format.
	 */
	private String imeiNumber;
	private String model;
	private String os;
	private String macAddress;
	private String serviceProvider;
	private String firstname;
	private String lastname;
	private String email;
	/**
	 * address is kept next to street, city, stateName and postalCode; they are separate fields,
	 * and setting one does not fill the others.
	 */
	private String address;
	private String street;
	private String city;
	private String stateName;
	private String postalCode;
	private String organization;
	/**
	 * driversLicense is one text value here, whereas LicenseDetailDTO splits licence data into
	 * number, dates, authority and picture.
	 */
	private String driversLicense;
	private String profilePic;
	/**
	 * token and deviceToken are two independent fields; setting one leaves the other as it was.
	 */
	private String token;
	private String deviceType;
	private String deviceToken;
	/**
	 * socialId and password sit side by side, and the class requires neither, so both may be null.
	 */
	private String socialId;
	private String phoneNumber;
	private String password;
	/**
	 * country is text, while CountriesDTO offers name, shortName and prefix; the caller chooses
	 * which of these goes here.
	 */
	private String country;
	/**
	 * A Long, so an unset accountId is null; unboxing it into a long throws NullPointerException.
	 */
	private Long accountId;

	public String getImeiNumber() {
		return imeiNumber;
	}

	public void setImeiNumber(String imeiNumber) {
		this.imeiNumber = imeiNumber;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public String getOrganization() {
		return organization;
	}

	public void setOrganization(String organization) {
		this.organization = organization;
	}

	public String getDriversLicense() {
		return driversLicense;
	}

	public void setDriversLicense(String driversLicense) {
		this.driversLicense = driversLicense;
	}

	public String getProfilePic() {
		return profilePic;
	}

	public void setProfilePic(String profilePic) {
		this.profilePic = profilePic;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public String getSocialId() {
		return socialId;
	}

	public void setSocialId(String socialId) {
		this.socialId = socialId;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}
}
