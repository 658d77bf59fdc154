/*
 * A mutable data holder describing a scratch card: the client, creating user, receiving account
 * and vehicle class as long ids, plus its code, face value, originator, dates, code type and
 * deduction as strings. The accessors only store and return values with no parsing, so the numeric
 * and date fields kept as strings arrive and leave in whatever format the caller supplies.
 */
package com.melvevia.mtoll.dto;

public class ScratchCardInfoDTO {
	/**
	 * The long ids default to 0 when unset, unlike the string fields, which default to null.
	 */
	private long clientId;

	private long createdByUser;

	private long issuedToAccount;

	private long vehicleClassId;

	private String scratchCardCode;

	private String faceValue;

	private String originator;

	private String issueDate;

	/**
	 * Because the field is named isUsed, its accessors are isUsed and setUsed rather than
	 * getIsUsed, so bean tooling sees the property as used.
	 */
	private boolean isUsed;

	private String codeType;

	private String codeDeduction;

	private String createdOn;

	public long getClientId() {
		return clientId;
	}

	public void setClientId(long clientId) {
		this.clientId = clientId;
	}

	public long getCreatedByUser() {
		return createdByUser;
	}

	public void setCreatedByUser(long createdByUser) {
		this.createdByUser = createdByUser;
	}

	public long getIssuedToAccount() {
		return issuedToAccount;
	}

	public void setIssuedToAccount(long issuedToAccount) {
		this.issuedToAccount = issuedToAccount;
	}

	public long getVehicleClassId() {
		return vehicleClassId;
	}

	public void setVehicleClassId(long vehicleClassId) {
		this.vehicleClassId = vehicleClassId;
	}

	public String getScratchCardCode() {
		return scratchCardCode;
	}

	public void setScratchCardCode(String scratchCardCode) {
		this.scratchCardCode = scratchCardCode;
	}

	public String getFaceValue() {
		return faceValue;
	}

	public void setFaceValue(String faceValue) {
		this.faceValue = faceValue;
	}

	public String getOriginator() {
		return originator;
	}

	public void setOriginator(String originator) {
		this.originator = originator;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public boolean isUsed() {
		return isUsed;
	}

	public void setUsed(boolean isUsed) {
		this.isUsed = isUsed;
	}

	public String getCodeType() {
		return codeType;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	public String getCodeDeduction() {
		return codeDeduction;
	}

	public void setCodeDeduction(String codeDeduction) {
		this.codeDeduction = codeDeduction;
	}

	public String getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}

}
