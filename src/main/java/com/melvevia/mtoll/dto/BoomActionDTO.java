package com.melvevia.mtoll.dto;

import java.util.Date;

/**
 * Flat holder of one boom-gate event. No setter checks its input, so keeping the flags, amounts
 * and ids consistent is left to callers.
 */
public class BoomActionDTO {
	private Long id;
	/**
	 * Setters store the given Date reference as is, so later changes to that Date object show
	 * through this DTO.
	 */
	private Date timeIn;
	private Date timeUpdated;
	/**
	 * Primitive booleans default to false, so an unset flag reads the same as one that was
	 * explicitly cleared.
	 */
	private boolean boomSVCE;
	private boolean validCustomer;
	private boolean updatedByServer;
	private boolean txnComplete;
	private boolean pressToGo;
	private boolean openGate;
	/**
	 * Primitive doubles default to 0.0, so a zero here cannot tell "nothing deducted" or "empty
	 * balance" from "never set".
	 */
	private double tollDeducted;
	private double balance;
	private Long txnId;
	/**
	 * Primitive ints default to 0, so zero also stands for unset in direction and directionType.
	 */
	private int direction;
	private int directionType;
	/**
	 * Boxed ids stay null until set. Callers that unbox them into long must check for null first,
	 * or they get a NullPointerException.
	 */
	private Long accountId;
	private Long parkingLotsId;
	private Long tollBoothsId;
	private Long phoneId;
	private String phoneNumber;
	private Long vehicleId;
	private Long clientId;
	private String wifiZone;
	private String phoneMac;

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
	 * @return the timeIn
	 */
	public Date getTimeIn() {
		return timeIn;
	}

	/**
	 * @param timeIn
	 *            the timeIn to set
	 */
	public void setTimeIn(Date timeIn) {
		this.timeIn = timeIn;
	}

	/**
	 * @return the timeUpdated
	 */
	public Date getTimeUpdated() {
		return timeUpdated;
	}

	/**
	 * @param timeUpdated
	 *            the timeUpdated to set
	 */
	public void setTimeUpdated(Date timeUpdated) {
		this.timeUpdated = timeUpdated;
	}

	public String getPhoneMac() {
		return phoneMac;
	}

	public void setPhoneMac(String phoneMac) {
		this.phoneMac = phoneMac;
	}

	public String getWifiZone() {
		return wifiZone;
	}

	public void setWifiZone(String wifiZone) {
		this.wifiZone = wifiZone;
	}

	/**
	 * The boolean getter form makes the bean property "boomSVCE".
	 */
	public boolean isBoomSVCE() {
		return boomSVCE;
	}

	public void setBoomSVCE(boolean boomSVCE) {
		this.boomSVCE = boomSVCE;
	}

	public boolean isValidCustomer() {
		return validCustomer;
	}

	public void setValidCustomer(boolean validCustomer) {
		this.validCustomer = validCustomer;
	}

	public boolean isUpdatedByServer() {
		return updatedByServer;
	}

	public void setUpdatedByServer(boolean updatedByServer) {
		this.updatedByServer = updatedByServer;
	}

	public boolean isTxnComplete() {
		return txnComplete;
	}

	public void setTxnComplete(boolean txnComplete) {
		this.txnComplete = txnComplete;
	}

	public boolean isPressToGo() {
		return pressToGo;
	}

	public void setPressToGo(boolean pressToGo) {
		this.pressToGo = pressToGo;
	}

	public boolean isOpenGate() {
		return openGate;
	}

	public void setOpenGate(boolean openGate) {
		this.openGate = openGate;
	}

	/**
	 * @return the tollDeducted
	 */
	public double getTollDeducted() {
		return tollDeducted;
	}

	/**
	 * @param tollDeducted
	 *            the tollDeducted to set
	 */
	public void setTollDeducted(double tollDeducted) {
		this.tollDeducted = tollDeducted;
	}

	/**
	 * @return the balance
	 */
	public double getBalance() {
		return balance;
	}

	/**
	 * @param balance
	 *            the balance to set
	 */
	public void setBalance(double balance) {
		this.balance = balance;
	}

	/**
	 * @return the txnId
	 */
	public Long getTxnId() {
		return txnId;
	}

	/**
	 * @param txnId
	 *            the txnId to set
	 */
	public void setTxnId(Long txnId) {
		this.txnId = txnId;
	}

	/**
	 * @return the direction
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * @param direction
	 *            the direction to set
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * @return the directionType
	 */
	public int getDirectionType() {
		return directionType;
	}

	/**
	 * @param directionType
	 *            the directionType to set
	 */
	public void setDirectionType(int directionType) {
		this.directionType = directionType;
	}

	/**
	 * @return the accountId
	 */
	public Long getAccountId() {
		return accountId;
	}

	/**
	 * @param accountId
	 *            the accountId to set
	 */
	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	/**
	 * @return the parkingLotsId
	 */
	public Long getParkingLotsId() {
		return parkingLotsId;
	}

	/**
	 * @param parkingLotsId
	 *            the parkingLotsId to set
	 */
	public void setParkingLotsId(Long parkingLotsId) {
		this.parkingLotsId = parkingLotsId;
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
	 * @return the phoneId
	 */
	public Long getPhoneId() {
		return phoneId;
	}

	/**
	 * @param phoneId
	 *            the phoneId to set
	 */
	public void setPhoneId(Long phoneId) {
		this.phoneId = phoneId;
	}

	/**
	 * @return the phoneNumber
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * @param phoneNumber
	 *            the phoneNumber to set
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * @return the vehicleId
	 */
	public Long getVehicleId() {
		return vehicleId;
	}

	/**
	 * @param vehicleId
	 *            the vehicleId to set
	 */
	public void setVehicleId(Long vehicleId) {
		this.vehicleId = vehicleId;
	}

	/**
	 * @return the clientId
	 */
	public Long getClientId() {
		return clientId;
	}

	/**
	 * @param clientId
	 *            the clientId to set
	 */
	public void setClientId(Long clientId) {
		this.clientId = clientId;
	}
}
