/*
 * Writes one customer from the static customerDTO into the local database through MtollDataSource.
 * It updates the stored User that matches the DTO's id and account id, or creates a new one when
 * none matches. Callers must set customerDTO and mContext before starting the service, since the
 * intent is ignored and both fields are read on the worker thread. Any exception, including a null
 * DTO or a non-numeric id, is caught and printed, and the service then ends without writing.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.dto.CustomerDTO;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.resources.Resources;

public class CustomerService extends IntentService {
    /**
     * Read when the intent is handled, so assigning another customer before a queued intent runs
     * changes which customer gets saved.
     */
    public static CustomerDTO customerDTO;
    public static Context mContext;

    public CustomerService() {
        super("CustomerService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
       try {
           MtollDataSource db = new MtollDataSource(mContext);
           // Built by string concatenation: for getId() 12 and getAccountId() 3 it reads
           // "Pk_UId=12 and AccountId=3".
           String conditon = "Pk_UId=" + customerDTO.getId() + " and AccountId=" + customerDTO.getAccountId();

           // Update the stored user if present, otherwise create it
           User user = db.detailUser(conditon);
           if (user != null) {


               // Concatenating with "" turns the getter's value into text before parsing, so a
               // null value becomes "null" and parseInt throws NumberFormatException; that is
               // caught below before any database write.
               user.setPkUId(Integer.parseInt("" + customerDTO.getId()));
               user.setAccountId(Integer.parseInt("" + customerDTO.getAccountId()));
               user.setPhoneId(Integer.parseInt("" + customerDTO.getPhoneId()));
               user.setFirstname(customerDTO.getFirstname());
               user.setLastname(customerDTO.getLastname());
               user.setEmail(customerDTO.getEmail());
               user.setPassword(customerDTO.getPassword());
               user.setStreet(customerDTO.getStreet());
               user.setCity(customerDTO.getCity());
               user.setStateName(customerDTO.getStateName());
               user.setPostalCode(customerDTO.getPostalCode());
               user.setAltPhone(customerDTO.getAltPhone());
               user.setOrganization(customerDTO.getOrganization());
               user.setLicenseNumber(customerDTO.getLicenseNumber());
               user.setIssuingAuthority(customerDTO.getIssuingAuthority());
               user.setLicenseIssueDate(customerDTO.getLicenseIssueDate());
               user.setLicenseExpiryDate(customerDTO.getLicenseExpiryDate());

               user.setLicensePic(customerDTO.getLicensePic());
               user.setPhoneKin(customerDTO.getPhoneKin());
               user.setPhoneDoctor(customerDTO.getPhoneDoctor());
               user.setBloodGroup(customerDTO.getBloodGroup());
               user.setMyInsurance(customerDTO.getMyInsurance());
               user.setCountryName(customerDTO.getCountryName());
               user.setPhone(customerDTO.getPhone());
               user.setToken(customerDTO.getToken());
               user.setProfilePic(customerDTO.getProfilePic());
               user.setAddress(customerDTO.getAddress());
               user.setSocialId(customerDTO.getSocialId());

               // The id loaded from the database is never reassigned, so updateUser receives the
               // row that detailUser found; the other fields are replaced with the DTO's values.
               db.updateUser(user);

           } else {
               // Reached when detailUser returns null, meaning no row matched both ids.
               Resources.setPrintLine("Customer Service>> customerDTO.getAccountId()>>" + customerDTO.getAccountId());
               User userTab = new User();
               // Starts the new record at id 0. The copy below mirrors the update branch field for
               // field, so a field added to one branch must be added to the other, or inserts and
               // updates will store different data.
               userTab.setId(0);
               userTab.setPkUId(Integer.parseInt("" + customerDTO.getId()));
               userTab.setAccountId(Integer.parseInt("" + customerDTO.getAccountId()));
               userTab.setPhoneId(Integer.parseInt("" + customerDTO.getPhoneId()));
               userTab.setFirstname(customerDTO.getFirstname());
               userTab.setLastname(customerDTO.getLastname());
               userTab.setEmail(customerDTO.getEmail());
               userTab.setPassword(customerDTO.getPassword());
               userTab.setStreet(customerDTO.getStreet());
               userTab.setCity(customerDTO.getCity());
               userTab.setStateName(customerDTO.getStateName());
               userTab.setPostalCode(customerDTO.getPostalCode());
               userTab.setAltPhone(customerDTO.getAltPhone());
               userTab.setOrganization(customerDTO.getOrganization());
               userTab.setLicenseNumber(customerDTO.getLicenseNumber());
               userTab.setIssuingAuthority(customerDTO.getIssuingAuthority());
               userTab.setLicenseIssueDate(customerDTO.getLicenseIssueDate());
               userTab.setLicenseExpiryDate(customerDTO.getLicenseExpiryDate());

               userTab.setLicensePic(customerDTO.getLicensePic());
               userTab.setPhoneKin(customerDTO.getPhoneKin());
               userTab.setPhoneDoctor(customerDTO.getPhoneDoctor());
               userTab.setBloodGroup(customerDTO.getBloodGroup());
               userTab.setMyInsurance(customerDTO.getMyInsurance());
               userTab.setCountryName(customerDTO.getCountryName());
               userTab.setPhone(customerDTO.getPhone());
               userTab.setToken(customerDTO.getToken());
               userTab.setProfilePic(customerDTO.getProfilePic());
               userTab.setAddress(customerDTO.getAddress());
               userTab.setSocialId(customerDTO.getSocialId());

               db.createUser(userTab);

           }
       }catch (Exception e){
           // Prints the failure and swallows it, so the service finishes normally and no caller
           // learns that the customer was not saved.
           e.printStackTrace();
       }
    }
    }
