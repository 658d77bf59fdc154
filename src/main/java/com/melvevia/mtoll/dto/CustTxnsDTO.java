package com.melvevia.mtoll.dto;

import java.math.BigInteger;
import java.util.Date;

/**
 * Transaction record with Date fields and boxed amounts. CustomerTransDTO holds similar data, but
 * with String dates and primitive ids.
 */
public class CustTxnsDTO {

	private Long id;

	private Date createDatetime;

	private Date outDatetime;

	/**
	 * Double, not double, so amount and balance are null until set, and unboxing an unset one
	 * throws NullPointerException.
	 */
	private Double amount;

	private Double balance;

	private boolean exempt;

	/**
	 * The field is named isComplete, but the accessors are isComplete/setComplete, so the bean
	 * property is "complete".
	 */
	private boolean isComplete;

	/**
	 * Ids here mix BigInteger and Long. longValue() on a BigInteger above Long.MAX_VALUE keeps
	 * only the low 64 bits.
	 */
	private BigInteger transPartnerId;

	private BigInteger phoneId;

	private Long vehiclesId;

	private Long walletId;

	private Long tollBoothsId;

	private String licensePlateNo;

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the createDatetime
	 */
	public Date getCreateDatetime() {
		return createDatetime;
	}

	/**
	 * @param createDatetime
	 *            the createDatetime to set
	 */
	public void setCreateDatetime(Date createDatetime) {
		// The Date reference is stored as given, so the caller and this DTO share one mutable
		// object.
		this.createDatetime = createDatetime;
	}

	/**
	 * @return the outDatetime
	 */
	public Date getOutDatetime() {
		return outDatetime;
	}

	/**
	 * @param outDatetime
	 *            the outDatetime to set
	 */
	public void setOutDatetime(Date outDatetime) {
		this.outDatetime = outDatetime;
	}

	/**
	 * @return the amount
	 */
	public Double getAmount() {
		return amount;
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(Double amount) {
		this.amount = amount;
	}

	/**
	 * @return the balance
	 */
	public Double getBalance() {
		return balance;
	}

	/**
	 * @param balance
	 *            the balance to set
	 */
	public void setBalance(Double balance) {
		this.balance = balance;
	}

	/**
	 * @return the transPartnerId
	 */
	public BigInteger getTransPartnerId() {
		return transPartnerId;
	}

	/**
	 * @param transPartnerId
	 *            the transPartnerId to set
	 */
	public void setTransPartnerId(BigInteger transPartnerId) {
		this.transPartnerId = transPartnerId;
	}

	/**
	 * @return the phoneId
	 */
	public BigInteger getPhoneId() {
		return phoneId;
	}

	/**
	 * @param phoneId
	 *            the phoneId to set
	 */
	public void setPhoneId(BigInteger phoneId) {
		this.phoneId = phoneId;
	}

	/**
	 * @return the vehiclesId
	 */
	public Long getVehiclesId() {
		return vehiclesId;
	}

	/**
	 * @param vehiclesId
	 *            the vehiclesId to set
	 */
	public void setVehiclesId(Long vehiclesId) {
		this.vehiclesId = vehiclesId;
	}

	/**
	 * @return the walletId
	 */
	public Long getWalletId() {
		return walletId;
	}

	/**
	 * @param walletId
	 *            the walletId to set
	 */
	public void setWalletId(Long walletId) {
		this.walletId = walletId;
	}

	/**
	 * @return the tollBoothsId
	 */
	public Long getTollBoothsId() {
		return tollBoothsId;
	}

	/**
	 * @param tollBoothsId
	 *            the tollBoothsId to set
	 */
	public void setTollBoothsId(Long tollBoothsId) {
		this.tollBoothsId = tollBoothsId;
	}

	/**
	 * @return the exempt
	 */
	public boolean isExempt() {
		return exempt;
	}

	/**
	 * @param exempt
	 *            the exempt to set
	 */
	public void setExempt(boolean exempt) {
		this.exempt = exempt;
	}

	/**
	 * @return the isComplete
	 */
	public boolean isComplete() {
		return isComplete;
	}

	/**
	 * @param isComplete
	 *            the isComplete to set
	 */
	public void setComplete(boolean isComplete) {
		this.isComplete = isComplete;
	}

	public String getLicensePlateNo() {
		return licensePlateNo;
	}

	public void setLicensePlateNo(String licensePlateNo) {
		this.licensePlateNo = licensePlateNo;
	}

}
