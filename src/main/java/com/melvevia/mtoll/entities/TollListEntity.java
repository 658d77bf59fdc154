/*
 * Holds a list type, a toll plaza name and a distance, all as strings, set by the constructor and
 * changeable through setters. equals and hashCode both use all three fields, so two entries match
 * only when every string is equal.
 */
package com.melvevia.mtoll.entities;

public class TollListEntity {
    String listType;
    String tollPlazaName;
    String distance;

    public TollListEntity(String listType, String tollPlazaName, String distance) {
        this.listType = listType;
        this.tollPlazaName = tollPlazaName;
        this.distance = distance;
    }

    public String getTollPlazaName() {
        return tollPlazaName;
    }

    public void setTollPlazaName(String tollPlazaName) {
        this.tollPlazaName = tollPlazaName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TollListEntity that = (TollListEntity) o;

        // This object's three fields must be non-null, or the call throws NullPointerException; a
        // null field on the other object only makes the result false.
        return listType.equals(that.listType) && tollPlazaName.equals(that.tollPlazaName) && distance.equals(that.distance);

    }

    @Override
    public int hashCode() {
        // Combines the three fields with multiplier 31. For example, with listType "a" (97), name
        // "b" (98) and distance "c" (99), the result is 31*(31*97+98)+99 = 96354. Because setters
        // change these fields, mutating an entry already stored in a hash-based collection leaves
        // it filed under its old hash.
        int result = listType.hashCode();
        result = 31 * result + tollPlazaName.hashCode();
        result = 31 * result + distance.hashCode();
        return result;
    }
}
