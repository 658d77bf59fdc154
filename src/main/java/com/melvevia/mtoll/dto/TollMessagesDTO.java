package com.melvevia.mtoll.dto;

/**
 * One toll message for an account at a plaza. plazaName is carried alongside plazaId and is never
 * checked against it, so the two can disagree when set separately.
 */
public class TollMessagesDTO {

	private Long tollMessageId;
	private Long accountId;
	private Long plazaId;
	private String plazaName;
	private String tollMessage;
	private String title;
	private String category;
	/**
	 * tollTime is a String, so sorting by it follows time order only if every producer uses a
	 * sortable format.
	 */
	private String tollTime;

	/**
	 * @return the tollMessageId
	 */
	public Long getTollMessageId() {
		return tollMessageId;
	}

	/**
	 * @param tollMessageId
	 *            the tollMessageId to set
	 */
	public void setTollMessageId(Long tollMessageId) {
		this.tollMessageId = tollMessageId;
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
	 * @return the plazaId
	 */
	public Long getPlazaId() {
		return plazaId;
	}

	/**
	 * @param plazaId
	 *            the plazaId to set
	 */
	public void setPlazaId(Long plazaId) {
		this.plazaId = plazaId;
	}

	/**
	 * @return the tollMessage
	 */
	public String getTollMessage() {
		return tollMessage;
	}

	/**
	 * @param tollMessage
	 *            the tollMessage to set
	 */
	public void setTollMessage(String tollMessage) {
		this.tollMessage = tollMessage;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @param category
	 *            the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * @return the tollTime
	 */
	public String getTollTime() {
		return tollTime;
	}

	/**
	 * @param tollTime
	 *            the tollTime to set
	 */
	public void setTollTime(String tollTime) {
		this.tollTime = tollTime;
	}

	/**
	 * @return the plazaName
	 */
	public String getPlazaName() {
		return plazaName;
	}

	/**
	 * @param plazaName the plazaName to set
	 */
	public void setPlazaName(String plazaName) {
		this.plazaName = plazaName;
	}

}
