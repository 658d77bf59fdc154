package com.melvevia.mtoll.dto;

import java.math.BigInteger;

/**
 * Same shape as CustTxnsDTO, but the dates are Strings and most ids are primitive long, so an
 * unset id reads 0 rather than null.
 */
public class CustomerTransDTO {

	/**
	 * Nothing here enforces a format for these date strings, so producers and consumers must agree
	 * on one.
	 */
	private String createDatetime;

	private String outDatetime;

	/**
	 * amount and balance are boxed and may be null, unlike the primitive long ids beside them.
	 */
	private Double amount;

	private Double balance;

	private boolean exempt;

	/**
	 * The accessors isComplete/setComplete make the bean property "complete", not "isComplete".
	 */
	private boolean isComplete;

	private BigInteger transPartnerId;

	private BigInteger phoneId;

	/**
	 * Primitive long ids default to 0, so a record with id 0 cannot be told apart from one that
	 * was never assigned.
	 */
	private long vehicleId;

	private long walletId;

	private long tollBoothId;

	private long id;
	private long tollPlazaId;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the tollPlazaId
	 */
	public long getTollPlazaId() {
		return tollPlazaId;
	}

	/**
	 * @param tollPlazaId
	 *            the tollPlazaId to set
	 */
	public void setTollPlazaId(long tollPlazaId) {
		this.tollPlazaId = tollPlazaId;
	}

	/**
	 * @return the walletId
	 */
	public long getWalletId() {
		return walletId;
	}

	/**
	 * @param walletId
	 *            the walletId to set
	 */
	public void setWalletId(long walletId) {
		this.walletId = walletId;
	}

	/**
	 * @return the tollBoothId
	 */
	public long getTollBoothId() {
		return tollBoothId;
	}

	/**
	 * @param tollBoothId
	 *            the tollBoothId to set
	 */
	public void setTollBoothId(long tollBoothId) {
		this.tollBoothId = tollBoothId;
	}

	/**
	 * @return the vehicleId
	 */
	public long getVehicleId() {
		return vehicleId;
	}

	/**
	 * @param vehicleId
	 *            the vehicleId to set
	 */
	public void setVehicleId(long vehicleId) {
		this.vehicleId = vehicleId;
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
	 * @return the createDatetime
	 */
	public String getCreateDatetime() {
		return createDatetime;
	}

	/**
	 * @param createDatetime
	 *            the createDatetime to set
	 */
	public void setCreateDatetime(String createDatetime) {
		this.createDatetime = createDatetime;
	}

	/**
	 * @return the outDatetime
	 */
	public String getOutDatetime() {
		return outDatetime;
	}

	/**
	 * @param outDatetime
	 *            the outDatetime to set
	 */
	public void setOutDatetime(String outDatetime) {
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

}
