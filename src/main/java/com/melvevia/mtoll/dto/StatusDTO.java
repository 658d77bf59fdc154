/*
 * Carries the server's reply and also serves as an upload body. Code reads statusType and text
 * first, then whichever payload getter fits the call; payloads absent from a reply stay null. Only
 * five fields have setters (statusType, text, accountId, token and customerTransDTOs), so these
 * are the only ones a caller can fill before sending.
 */
package com.melvevia.mtoll.dto;

import java.util.List;

/**
 * The server's reply envelope: a status type ("success" or not), a message text and whichever
 * lists the call returns. Sent back with accountId, token and customerTransDTOs to upload
 * transactions.
 */
public class StatusDTO {

	/**
	 * A null statusType makes statusType.equals("success") throw NullPointerException, while
	 * "success".equals(getStatusType()) simply returns false.
	 */
	private String statusType;
	private String text;
	private String name;
	/**
	 * orderId, otp and checkSum have getters only, so nothing in this class sets them; they hold
	 * values only if filled from outside by reflection.
	 */
	private String orderId;
	private String otp;
	private String checkSum;
	/**
	 * accountId is a Long here, while CustomerDTO holds its account id as text.
	 */
	private Long accountId;
	private String token;
	private CustomerDTO customerDTO;
	private List<AccountDTO> accountDTOs;
	private List<CountriesDTO> countries;
	private List<VehicleClassDTO> vehicleClassDTOs;
	private List<RoadStatusCategoriesDTO> roadStatusCategoriesDTOs;
	private List<YatriDTO> yatriDTOs;
	/**
	 * Single and list forms sit side by side, yatriDTO with yatriDTOs and tripDTO with tripDTOs;
	 * they are independent fields, so filling one leaves the other null.
	 */
	private YatriDTO yatriDTO;
	private List<YatriDocumentTypeDTO> yatriDocumentTypeDTO;
	private List<CustomerLocationDTO> customerLocationDTOs;
	private List<HistoryDTO> historyDTOs;
	private List<RoadStatusDTO> roadStatusDTOs;
	private List<TollPlazasDTO> tollPlazasDTOs;
	private List<CustomerTransDTO> customerTransDTOs;
	private List<VehicleDTO> vehicleDTOs;
	private List<WalletDTO> walletDTOs;
	private List<ClientDTO> clientDTOs;
	private List<CouponDTO> couponDTOs;
	private List<TripDTO> tripDTOs;
	private TripDTO tripDTO;
	private List<TripStatusDTO> tripStatusDTOs;
	private List<PointSummaryDTO> pointSummaryDTOs;
	private List<TollMessagesDTO> tollMessagesDTOs;
	/**
	 * routeDTO holds a List despite its singular name, as does yatriDocumentTypeDTO.
	 */
	private List<RouteDTO> routeDTO;

	public String getStatusType() {
		return statusType;
	}

	public void setStatusType(String statusType) {
		this.statusType = statusType;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getName() {
		return name;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOtp() {
		return otp;
	}

	public String getCheckSum() {
		return checkSum;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public CustomerDTO getCustomerDTO() {
		return customerDTO;
	}

	/**
	 * Each list getter returns the stored list itself, so a caller that adds or removes items
	 * changes this reply.
	 */
	public List<AccountDTO> getAccountDTOs() {
		return accountDTOs;
	}

	public List<CountriesDTO> getCountries() {
		return countries;
	}

	public List<VehicleClassDTO> getVehicleClassDTOs() {
		return vehicleClassDTOs;
	}

	public List<RoadStatusCategoriesDTO> getRoadStatusCategoriesDTOs() {
		return roadStatusCategoriesDTOs;
	}

	public List<YatriDTO> getYatriDTOs() {
		return yatriDTOs;
	}

	public YatriDTO getYatriDTO() {
		return yatriDTO;
	}

	public List<YatriDocumentTypeDTO> getYatriDocumentTypeDTO() {
		return yatriDocumentTypeDTO;
	}

	public List<CustomerLocationDTO> getCustomerLocationDTOs() {
		return customerLocationDTOs;
	}

	public List<HistoryDTO> getHistoryDTOs() {
		return historyDTOs;
	}

	public List<RoadStatusDTO> getRoadStatusDTOs() {
		return roadStatusDTOs;
	}

	public List<TollPlazasDTO> getTollPlazasDTOs() {
		return tollPlazasDTOs;
	}

	public List<CustomerTransDTO> getCustomerTransDTOs() {
		return customerTransDTOs;
	}

	/**
	 * Stores the list reference it is given, not a copy, so later changes to that list show in
	 * this object.
	 */
	public void setCustomerTransDTOs(List<CustomerTransDTO> customerTransDTOs) {
		this.customerTransDTOs = customerTransDTOs;
	}

	public List<VehicleDTO> getVehicleDTOs() {
		return vehicleDTOs;
	}

	public List<WalletDTO> getWalletDTOs() {
		return walletDTOs;
	}

	public List<ClientDTO> getClientDTOs() {
		return clientDTOs;
	}

	public List<CouponDTO> getCouponDTOs() {
		return couponDTOs;
	}

	public List<TripDTO> getTripDTOs() {
		return tripDTOs;
	}

	public TripDTO getTripDTO() {
		return tripDTO;
	}

	public List<TripStatusDTO> getTripStatusDTOs() {
		return tripStatusDTOs;
	}

	public List<PointSummaryDTO> getPointSummaryDTOs() {
		return pointSummaryDTOs;
	}

	public List<TollMessagesDTO> getTollMessagesDTOs() {
		return tollMessagesDTOs;
	}

	public List<RouteDTO> getRouteDTO() {
		return routeDTO;
	}
}
