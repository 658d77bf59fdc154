package com.melvevia.mtoll.dto;

/**
 * Carries one account's links to a customer and a client. The Long ids stay null until set, while
 * primaryAcc defaults to false.
 */
public class AccountDTO {
	private Long accountId;

	private String accNumber;

	/**
	 * The getter and setter keep this spelling, so the bean property is "cusomerId" and any
	 * mapping by name must use it exactly.
	 */
	private Long cusomerId;

	private Long clientId;

	private boolean primaryAcc;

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
	 * @return the accNumber
	 */
	public String getAccNumber() {
		return accNumber;
	}

	/**
	 * @param accNumber
	 *            the accNumber to set
	 */
	public void setAccNumber(String accNumber) {
		this.accNumber = accNumber;
	}

	/**
	 * @return the cusomerId
	 */
	public Long getCusomerId() {
		return cusomerId;
	}

	/**
	 * @param cusomerId
	 *            the cusomerId to set
	 */
	public void setCusomerId(Long cusomerId) {
		this.cusomerId = cusomerId;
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

	public boolean isPrimaryAcc() {
		return primaryAcc;
	}

	public void setPrimaryAcc(boolean primaryAcc) {
		this.primaryAcc = primaryAcc;
	}
}
