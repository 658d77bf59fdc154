/*
 * Mutable bean for one place row: a long local id, an int server id, long links to a road status
 * category, its type and a route, a name and description, text coordinates, opening and closing
 * times as text, and a sync flag.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the Places table in db.
 */
public class Places {
    /**
     * The local id and the foreign ids are long, while svrId is int, so the two kinds of id have
     * different ranges.
     */
    private long id;
    private int svrId;
    private long roadStatusCategoryId;
    private long roadStatusCategoryTypeId;
    private String name;
    private String description;
    /**
     * Coordinates are text, so they need parsing before any distance check.
     */
    private String latitude;
    private String longitude;
    /**
     * Times are strings, and their snake_case names carry over to the getters and setters. Nothing
     * checks their format or that opening comes before closing.
     */
    private String open_time;
    private String close_time;
    private long routeId;
    /**
     * An int flag that starts at 0.
     */
    private int isSynched;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSvrId() {
        return svrId;
    }

    public void setSvrId(int svrId) {
        this.svrId = svrId;
    }

    public long getRoadStatusCategoryId() {
        return roadStatusCategoryId;
    }

    public void setRoadStatusCategoryId(long roadStatusCategoryId) {
        this.roadStatusCategoryId = roadStatusCategoryId;
    }

    public long getRoadStatusCategoryTypeId() {
        return roadStatusCategoryTypeId;
    }

    public void setRoadStatusCategoryTypeId(long roadStatusCategoryTypeId) {
        this.roadStatusCategoryTypeId = roadStatusCategoryTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public long getRouteId() {
        return routeId;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
