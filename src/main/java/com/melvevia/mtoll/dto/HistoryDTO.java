/*
 * Read-only wallet history entry: the client, the date and time as separate text, the amount as
 * text and the merchant name.
 */
package com.melvevia.mtoll.dto;

/**
 * One wallet history entry, keyed by the pair svrPk_Id and svrPk_TxnSId.
 */
public class HistoryDTO {

	private Long svrPk_Id;
	private Long svrPk_TxnSId;
	private Long clientId;
	private String date;
	private String time;
	/**
	 * amount is text, so summing entries needs parsing: new BigDecimal("12.50") plus new
	 * BigDecimal("7.50") gives 20.00.
	 */
	private String amount;
	private String merchant;

	public Long getSvrPk_Id() {
		return svrPk_Id;
	}

	public Long getSvrPk_TxnSId() {
		return svrPk_TxnSId;
	}

	public Long getClientId() {
		return clientId;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getAmount() {
		return amount;
	}

	public String getMerchant() {
		return merchant;
	}
}
