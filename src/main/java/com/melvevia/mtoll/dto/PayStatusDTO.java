/*
 * Mutable holder of the gateway's result fields for one payment. Each upper-case field has a
 * getter and setter with the same spelling, so the JavaBeans property name stays upper-case:
 * getMID gives the property MID, because a name whose first two letters are capitals is not
 * decapitalised.
 */
package com.melvevia.mtoll.dto;

/**
 * The payment gateway's result for one transaction, posted to the server.
 */
public class PayStatusDTO {

	private String MID;
	/**
	 * TXNID is a primitive long, so it defaults to 0 and cannot be null, while ORDERID and
	 * BANKTXNID are text.
	 */
	private long TXNID;
	private String ORDERID;
	private String BANKTXNID;
	/**
	 * TXNAMOUNT is a long and holds whole units only: 150 fits, but 150.75 has to be rounded or
	 * scaled by the caller before setTXNAMOUNT.
	 */
	private long TXNAMOUNT;
	private String CURRENCY;
	private String STATUS;
	private String RESPCODE;
	private String RESPMSG;
	private String GATEWAYNAME;
	private String BANKNAME;
	private String PAYMENTMODE;
	/**
	 * CHECKSUMHASH is stored as given; nothing here computes or verifies it.
	 */
	private String CHECKSUMHASH;

	public String getMID() {
		return MID;
	}

	public void setMID(String MID) {
		this.MID = MID;
	}

	public long getTXNID() {
		return TXNID;
	}

	public void setTXNID(long TXNID) {
		this.TXNID = TXNID;
	}

	public String getORDERID() {
		return ORDERID;
	}

	public void setORDERID(String ORDERID) {
		this.ORDERID = ORDERID;
	}

	public String getBANKTXNID() {
		return BANKTXNID;
	}

	public void setBANKTXNID(String BANKTXNID) {
		this.BANKTXNID = BANKTXNID;
	}

	public long getTXNAMOUNT() {
		return TXNAMOUNT;
	}

	public void setTXNAMOUNT(long TXNAMOUNT) {
		this.TXNAMOUNT = TXNAMOUNT;
	}

	public String getCURRENCY() {
		return CURRENCY;
	}

	public void setCURRENCY(String CURRENCY) {
		this.CURRENCY = CURRENCY;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String STATUS) {
		this.STATUS = STATUS;
	}

	public String getRESPCODE() {
		return RESPCODE;
	}

	public void setRESPCODE(String RESPCODE) {
		this.RESPCODE = RESPCODE;
	}

	public String getRESPMSG() {
		return RESPMSG;
	}

	public void setRESPMSG(String RESPMSG) {
		this.RESPMSG = RESPMSG;
	}

	public String getGATEWAYNAME() {
		return GATEWAYNAME;
	}

	public void setGATEWAYNAME(String GATEWAYNAME) {
		this.GATEWAYNAME = GATEWAYNAME;
	}

	public String getBANKNAME() {
		return BANKNAME;
	}

	public void setBANKNAME(String BANKNAME) {
		this.BANKNAME = BANKNAME;
	}

	public String getPAYMENTMODE() {
		return PAYMENTMODE;
	}

	public void setPAYMENTMODE(String PAYMENTMODE) {
		this.PAYMENTMODE = PAYMENTMODE;
	}

	public String getCHECKSUMHASH() {
		return CHECKSUMHASH;
	}

	public void setCHECKSUMHASH(String CHECKSUMHASH) {
		this.CHECKSUMHASH = CHECKSUMHASH;
	}
}
