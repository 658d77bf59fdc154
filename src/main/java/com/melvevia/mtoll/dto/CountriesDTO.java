package com.melvevia.mtoll.dto;

/**
 * A country with its dialling prefix and its English and Hindi names.
 */
public class CountriesDTO {

	private int countryId;
	private String prefix;
	private String shortName;
	private String name;
	private String nameHindi;

	public int getCountryId() {
		return countryId;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getShortName() {
		return shortName;
	}

	public String getName() {
		return name;
	}

	public String getNameHindi() {
		return nameHindi;
	}
}
