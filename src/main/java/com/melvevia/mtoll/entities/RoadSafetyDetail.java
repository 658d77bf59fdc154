/*
 * Groups safety contact data for an account: phoneNoOfKIN and phoneNoOfDoctor strings, a blood
 * group, an insurance string, a token and an int sync flag. Unlike the other entities here it has
 * no id field of its own, so accountId is the only key it carries. All values are stored exactly
 * as passed, with no format checks on the phone numbers.
 */
package com.melvevia.mtoll.entities;

public class RoadSafetyDetail {
    private int accountId;
    private String phoneNoOfKIN;
    private String phoneNoOfDoctor;
    private String bloodGroup;
    private String myInsurance;
    private String token;
    private int isSynched;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getPhoneNoOfKIN() {
        return phoneNoOfKIN;
    }

    public void setPhoneNoOfKIN(String phoneNoOfKIN) {
        this.phoneNoOfKIN = phoneNoOfKIN;
    }

    public String getPhoneNoOfDoctor() {
        return phoneNoOfDoctor;
    }

    public void setPhoneNoOfDoctor(String phoneNoOfDoctor) {
        this.phoneNoOfDoctor = phoneNoOfDoctor;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getMyInsurance() {
        return myInsurance;
    }

    public void setMyInsurance(String myInsurance) {
        this.myInsurance = myInsurance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsSynched() {
        return isSynched;
    }

    public void setIsSynched(int isSynched) {
        this.isSynched = isSynched;
    }
}
