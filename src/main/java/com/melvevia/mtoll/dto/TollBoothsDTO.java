package com.melvevia.mtoll.dto;

/**
 * Booth configuration. Primitive numbers default to 0, so an unset boothType, laneNo or
 * relayNumber reads as 0, the same as an explicit 0.
 */
public class TollBoothsDTO {

	private long id;
	private long tollPlazaId;
	private int boothType;

	/**
	 * routerIp and beaconMacAddress are plain strings that are stored without any format check.
	 */
	private String routerIp;

	private String beaconMacAddress;

	private int laneNo;

	/**
	 * relayType, relayAccess and commCodes are free-form strings, so any allowed values are
	 * enforced only by whoever reads them.
	 */
	private String relayType;

	private String relayAccess;

	private int relayNumber;

	private String commCodes;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getTollPlazaId() {
		return tollPlazaId;
	}

	public void setTollPlazaId(long tollPlazaId) {
		this.tollPlazaId = tollPlazaId;
	}

	public int getBoothType() {
		return boothType;
	}

	public void setBoothType(int boothType) {
		this.boothType = boothType;
	}

	public String getRouterIp() {
		return routerIp;
	}

	public void setRouterIp(String routerIp) {
		this.routerIp = routerIp;
	}

	public int getLaneNo() {
		return laneNo;
	}

	public void setLaneNo(int laneNo) {
		this.laneNo = laneNo;
	}

	/**
	 * @return the relayType
	 */
	public String getRelayType() {
		return relayType;
	}

	/**
	 * @param relayType
	 *            the relayType to set
	 */
	public void setRelayType(String relayType) {
		this.relayType = relayType;
	}

	/**
	 * @return the relayAccess
	 */
	public String getRelayAccess() {
		return relayAccess;
	}

	/**
	 * @param relayAccess
	 *            the relayAccess to set
	 */
	public void setRelayAccess(String relayAccess) {
		this.relayAccess = relayAccess;
	}

	/**
	 * @return the commCodes
	 */
	public String getCommCodes() {
		return commCodes;
	}

	/**
	 * @param commCodes
	 *            the commCodes to set
	 */
	public void setCommCodes(String commCodes) {
		this.commCodes = commCodes;
	}

	/**
	 * @return the relayNumber
	 */
	public int getRelayNumber() {
		return relayNumber;
	}

	/**
	 * @param relayNumber
	 *            the relayNumber to set
	 */
	public void setRelayNumber(int relayNumber) {
		this.relayNumber = relayNumber;
	}

	/**
	 * @return the beaconMacAddress
	 */
	public String getBeaconMacAddress() {
		return beaconMacAddress;
	}

	/**
	 * @param beaconMacAddress
	 *            the beaconMacAddress to set
	 */
	public void setBeaconMacAddress(String beaconMacAddress) {
		this.beaconMacAddress = beaconMacAddress;
	}

}
