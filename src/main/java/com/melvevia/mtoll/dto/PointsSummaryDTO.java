package com.melvevia.mtoll.dto;

/**
 * Int-typed points record with a server id and a sync marker. No field can hold a value above
 * Integer.MAX_VALUE, so narrowing a larger long id loses data.
 */
public class PointsSummaryDTO {

	private int id;
	private int svrId;
	private int accountId;
	private int roadStatusId;
	private int points;
	/**
	 * isSynched is an int, not a boolean, so its getter is getIsSynched and the property keeps the
	 * name "isSynched".
	 */
	private int isSynched;

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the svrId
	 */
	public int getSvrId() {
		return svrId;
	}

	/**
	 * @param svrId the svrId to set
	 */
	public void setSvrId(int svrId) {
		this.svrId = svrId;
	}

	/**
	 * @return the accountId
	 */
	public int getAccountId() {
		return accountId;
	}

	/**
	 * @param accountId the accountId to set
	 */
	public void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	/**
	 * @return the roadStatusId
	 */
	public int getRoadStatusId() {
		return roadStatusId;
	}

	/**
	 * @param roadStatusId the roadStatusId to set
	 */
	public void setRoadStatusId(int roadStatusId) {
		this.roadStatusId = roadStatusId;
	}

	/**
	 * @return the points
	 */
	public int getPoints() {
		return points;
	}

	/**
	 * @param points the points to set
	 */
	public void setPoints(int points) {
		this.points = points;
	}

	/**
	 * @return the isSynched
	 */
	public int getIsSynched() {
		return isSynched;
	}

	/**
	 * @param isSynched the isSynched to set
	 */
	public void setIsSynched(int isSynched) {
		this.isSynched = isSynched;
	}

}
