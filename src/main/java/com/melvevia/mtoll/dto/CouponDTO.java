package com.melvevia.mtoll.dto;

/**
 * A coupon issued to an account by a client, and whether it was redeemed.
 */
public class CouponDTO {

	private Long id;
	private Long clientId;
	private Long accountId;
	private String couponCode;
	private Double redeemAmount;
	private String redeemDateTime;
	private boolean isRedeem;

	public Long getId() {
		return id;
	}

	public Long getClientId() {
		return clientId;
	}

	public Long getAccountId() {
		return accountId;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public Double getRedeemAmount() {
		return redeemAmount;
	}

	public String getRedeemDateTime() {
		return redeemDateTime;
	}

	public boolean getIsRedeem() {
		return isRedeem;
	}
}
