/*
 * Mutable bean for one client row. It holds id and svrPkId side by side, plus contact and address
 * text and a sync flag, and its setters store values unchecked.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the Client table in db.
 */
public class Client {
    private int id;
    /**
     * Both ids are primitive ints that start at 0, so an id of 0 cannot be told apart from one
     * that was never set.
     */
    private int svrPkId;
    private String companyName;
    private String contact;
    private String phone;
    private String street;
    private String city;
    private String stateName;
    /**
     * Pincode is text, so leading zeros survive and no numeric range is enforced.
     */
    private String pincode;
    /**
     * An int flag, not a boolean; the class places no limit on its values, and it starts at 0.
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
