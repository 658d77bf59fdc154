/*
 * Read-only type within a road status category; categoryId links it back to the id of its parent
 * category.
 */
package com.melvevia.mtoll.dto;

/**
 * A type within a road status category.
 */
public class RoadStatusCategoriesTypeDTO {

	private Long id;
	private Long categoryId;
	private String description;
	private String icon;

	public Long getId() {
		return id;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public String getDescription() {
		return description;
	}

	public String getIcon() {
		return icon;
	}
}
