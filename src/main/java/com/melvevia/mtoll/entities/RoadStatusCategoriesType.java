/*
 * Mutable bean for one category type, tied to its parent category by an int categoryId, with a
 * description, an icon string and a sync flag.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the RoadStatusCategoriesType table in db.
 */
public class RoadStatusCategoriesType {
    private int id;
    /**
     * An int, while RoadStatusCategories uses a long id, so a parent id above Integer.MAX_VALUE
     * would not fit.
     */
    private int categoryId;
    private String description;
    private String icon;
    private int isSynched;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
