package com.melvevia.mtoll.dto;

/**
 * A wallet of the account at one client. The balance is numeric text.
 */
public class WalletDTO {

	private Long walletId;
	private String balance;
	private Long clientId;
	private String clientName;
	private String walletName;

	public Long getWalletId() {
		return walletId;
	}

	public String getBalance() {
		return balance;
	}

	public Long getClientId() {
		return clientId;
	}

	public String getClientName() {
		return clientName;
	}

	public String getWalletName() {
		return walletName;
	}
}
