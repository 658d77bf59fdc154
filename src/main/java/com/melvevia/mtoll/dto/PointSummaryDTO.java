/*
 * A mutable data holder pairing an account with a road status, its category and type, and a point
 * count; every field is a primitive, so an unset value reads as 0 rather than null.
 */
package com.melvevia.mtoll.dto;

public class PointSummaryDTO {
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	private long id;
	private long accountId;

	private long roadStatusCategoryId;
	private long roadStatusTypeId;
	private long roadStatusId;

	/**
	 * Stored as an int, so the count is bounded by Integer.MAX_VALUE, and the setter applies no
	 * range or sign check.
	 */
	private int points;

	public long getAccountId() {
		return accountId;
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	public long getRoadStatusCategoryId() {
		return roadStatusCategoryId;
	}

	public void setRoadStatusCategoryId(long roadStatusCategoryId) {
		this.roadStatusCategoryId = roadStatusCategoryId;
	}

	public long getRoadStatusTypeId() {
		return roadStatusTypeId;
	}

	public void setRoadStatusTypeId(long roadStatusTypeId) {
		this.roadStatusTypeId = roadStatusTypeId;
	}

	public long getRoadStatusId() {
		return roadStatusId;
	}

	public void setRoadStatusId(long roadStatusId) {
		this.roadStatusId = roadStatusId;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}
}
