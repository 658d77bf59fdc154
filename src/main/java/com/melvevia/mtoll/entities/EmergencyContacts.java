/*
 * Mutable bean for one emergency contact row. It links the contact to a client and a toll plaza by
 * int ids and carries names, email, two phone numbers and a sync flag.
 */
package com.melvevia.mtoll.entities;

/**
 * This model represents the EmergencyContacts table in db. emergencyContactsId is the server's
 * id (column svrID).
 */
public class EmergencyContacts {
    private int id;
    /**
     * Distinct from id; both default to 0, so a 0 here can mean the value was never set.
     */
    private int emergencyContactsId;
    /**
     * clientId and tollPlazaId are plain ints, and this class does not check that they belong
     * together; any pair is accepted as set.
     */
    private int clientId;
    private int tollPlazaId;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * Phones are strings, so formatting, country prefixes and leading zeros are kept; altPhone may
     * be left null.
     */
    private String phone;
    private String altPhone;
    /**
     * An int flag starting at 0; any value can be set.
     */
    private int isSynched;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEmergencyContactsId() {
        return emergencyContactsId;
    }

    public void setEmergencyContactsId(int emergencyContactsId) {
        this.emergencyContactsId = emergencyContactsId;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public int getTollPlazaId() {
        return tollPlazaId;
    }

    public void setTollPlazaId(int tollPlazaId) {
        this.tollPlazaId = tollPlazaId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAltPhone() {
        return altPhone;
    }

    public void setAltPhone(String altPhone) {
        this.altPhone = altPhone;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
