package com.melvevia.mtoll.dto;

/**
 * Links a route to a toll plaza. The fields are declared after the accessors, which Java allows.
 */
public class RouteTollMappingDTO {

	private Long id;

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
	 * @return the tollPlazaId
	 */
	public Long getTollPlazaId() {
		return tollPlazaId;
	}

	/**
	 * @param tollPlazaId
	 *            the tollPlazaId to set
	 */
	public void setTollPlazaId(Long tollPlazaId) {
		this.tollPlazaId = tollPlazaId;
	}

	/**
	 * @return the routeID
	 */
	public Long getRouteID() {
		return routeID;
	}

	/**
	 * @param routeID
	 *            the routeID to set
	 */
	public void setRouteID(Long routeID) {
		this.routeID = routeID;
	}

	/**
	 * @return the token
	 */
	public String getToken() {
		return token;
	}

	/**
	 * @param token
	 *            the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Boxed Longs stay null until set, so callers must check before unboxing.
	 */
	private Long tollPlazaId;

	private Long routeID;

	private String token;

}
