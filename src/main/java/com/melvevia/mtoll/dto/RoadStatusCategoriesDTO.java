package com.melvevia.mtoll.dto;

import java.util.List;

/**
 * A road status category with its types. isPlace marks the categories that are places.
 */
public class RoadStatusCategoriesDTO {

	private Long id;
	private String title;
	private String description;
	private String icon;
	private boolean isPlace;
	private List<RoadStatusCategoriesTypeDTO> categoriesTypeDTOs;

	public Long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getIcon() {
		return icon;
	}

	public boolean getIsPlace() {
		return isPlace;
	}

	public List<RoadStatusCategoriesTypeDTO> getCategoriesTypeDTOs() {
		return categoriesTypeDTOs;
	}
}
