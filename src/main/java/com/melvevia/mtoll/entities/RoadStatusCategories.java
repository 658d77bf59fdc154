/*
 * Mutable bean for one road status category: a long id, a title, a description, an icon string, an
 * int flag and a sync flag.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the RoadStatusCategories table in db. place holds the IsPlace flag,
 * read through isPlace.
 */
public class RoadStatusCategories {
    private long id;
    private String title;
    private String description;
    private String icon;
    private int place;
    private int isSynched;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    /**
     * Despite the is prefix, this returns an int, not a boolean, so callers compare it with a
     * number. JavaBeans tools also won't treat it as a boolean property, since that naming rule
     * applies only to boolean getters.
     */
    public int isPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
