/*
 * Mutable bean for one country row: local id, svrPkId, a prefix, three name forms and a sync flag,
 * each stored as given.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the Countries table in db.
 */
public class Countries {
    private int id;
    private int svrPkId;
    /**
     * prefix is text, so any leading symbols or zeros are kept as entered.
     */
    private String prefix;
    private String name;
    /**
     * nameHindi and shortName are independent strings; nothing here derives either one from name.
     */
    private String nameHindi;
    private String shortName;
    /**
     * An int flag that starts at 0; its setter accepts any value.
     */
    private int isSynched;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSvrPkId() {
        return svrPkId;
    }

    public void setSvrPkId(int svrPkId) {
        this.svrPkId = svrPkId;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameHindi() {
        return nameHindi;
    }

    public void setNameHindi(String nameHindi) {
        this.nameHindi = nameHindi;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
