package com.melvevia.mtoll.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvevia.mtoll.constant.Constants;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.entities.VehicleClass;
import com.melvevia.mtoll.entities.VehicleMake;
import com.melvevia.mtoll.resources.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access class for the local SQLite database.
 * Covers create, update, delete, detail and list operations for users, vehicles,
 * vehicle classes and vehicle makes, and the mapping of database cursors to entity objects.
 */
public class MtollDataSource {

    private MtollDatabase dbHelper;

    public MtollDataSource(Context context) {
        dbHelper = MtollDatabase.getInstance(context);
    }

    // User table
    public User createUser(User cont) {
        User cCont = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Pk_UId", cont.getPkUId());
            values.put("AccountId", cont.getAccountId());
            values.put("FirstName", cont.getFirstname());
            values.put("LastName", cont.getLastname());
            values.put("Email", cont.getEmail());
            values.put("ProfilePic", cont.getProfilePic());
            values.put("Password", cont.getPassword());
            values.put("Address", cont.getAddress());
            values.put("Street", cont.getStreet());
            values.put("City", cont.getCity());
            values.put("State", cont.getStateName());
            values.put("PostalCode", cont.getPostalCode());
            values.put("ALTPhone", cont.getAltPhone());
            values.put("Phone", cont.getPhone());
            values.put("Organization", cont.getOrganization());
            values.put("LicenseNumber", cont.getLicenseNumber());
            values.put("IssuingAuthority", cont.getIssuingAuthority());
            values.put("LicenseIssueDate", cont.getLicenseIssueDate());
            values.put("LicenseExpiryDate", cont.getLicenseExpiryDate());
            values.put("LicensePic", cont.getLicensePic());
            values.put("PhoneKin", cont.getPhoneKin());
            values.put("PhoneDoctor", cont.getPhoneDoctor());
            values.put("BloodGroup", cont.getBloodGroup());
            values.put("MyInsurance", cont.getMyInsurance());
            values.put("Country", cont.getCountryName());
            values.put("Token", cont.getToken());
            values.put("SocialId", cont.getSocialId());
            long insertId = database.insert("User", null, values);
            Cursor cursor = database.query("User", Constants.tblUser_Column, "Id = " + insertId, null, null, null, null);
            cursor.moveToFirst();
            cCont = cursorToUser(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cCont;
    }

    public User updateUser(User cont) {
        User cCont = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Pk_UId", cont.getPkUId());
            values.put("AccountId", cont.getAccountId());
            values.put("FirstName", cont.getFirstname());
            values.put("LastName", cont.getLastname());
            values.put("Email", cont.getEmail());
            values.put("ProfilePic", cont.getProfilePic());
            values.put("Password", cont.getPassword());
            values.put("Address", cont.getAddress());
            values.put("Street", cont.getStreet());
            values.put("City", cont.getCity());
            values.put("State", cont.getStateName());
            values.put("PostalCode", cont.getPostalCode());
            values.put("ALTPhone", cont.getAltPhone());
            values.put("Phone", cont.getPhone());
            values.put("Organization", cont.getOrganization());
            values.put("LicenseNumber", cont.getLicenseNumber());
            values.put("IssuingAuthority", cont.getIssuingAuthority());
            values.put("LicenseIssueDate", cont.getLicenseIssueDate());
            values.put("LicenseExpiryDate", cont.getLicenseExpiryDate());
            values.put("LicensePic", cont.getLicensePic());
            values.put("PhoneKin", cont.getPhoneKin());
            values.put("PhoneDoctor", cont.getPhoneDoctor());
            values.put("BloodGroup", cont.getBloodGroup());
            values.put("MyInsurance", cont.getMyInsurance());
            values.put("Country", cont.getCountryName());
            values.put("Token", cont.getToken());
            values.put("SocialId", cont.getSocialId());
            database.update("User", values, "Id='" + cont.getId() + "'", null);
            // Re-read the updated row by its id
            Cursor cursor = database.query("User", Constants.tblUser_Column, "Id = " + cont.getId(), null, null, null, null);
            cursor.moveToFirst();
            cCont = cursorToUser(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cCont;
    }

    public void deleteUser(User cont) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = cont.getId();
        Resources.setPrintLine("User deleted with id: " + id);
        database.delete("User", "Id = " + id, null);
    }

    public User detailUser(String strClause) {
        User cCont = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor cursor = database.query("User", Constants.tblUser_Column, strClause.trim(), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                cCont = cursorToUser(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cCont;
    }

    public List<User> getUser(String strClause) {
        List<User> lstUser = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            lstUser = new ArrayList<>();
            Cursor cursor = database.query("User", Constants.tblUser_Column, strClause, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                User cCont = cursorToUser(cursor);
                lstUser.add(cCont);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lstUser;
    }

    private User cursorToUser(Cursor cursor) {
        User cUser = new User();
        cUser.setId(cursor.getInt(0));
        cUser.setPkUId(cursor.getInt(1));
        cUser.setAccountId(cursor.getInt(2));
        cUser.setPhoneId(cursor.getInt(3));
        cUser.setFirstname(cursor.getString(4));
        cUser.setLastname(cursor.getString(5));
        cUser.setEmail(cursor.getString(6));
        cUser.setProfilePic(cursor.getString(7));
        cUser.setPassword(cursor.getString(8));
        cUser.setAddress(cursor.getString(9));
        cUser.setStreet(cursor.getString(10));
        cUser.setCity(cursor.getString(11));
        cUser.setStateName(cursor.getString(12));
        cUser.setPostalCode(cursor.getString(13));
        cUser.setAltPhone(cursor.getString(14));
        cUser.setPhone(cursor.getString(15));
        cUser.setOrganization(cursor.getString(16));
        cUser.setLicenseNumber(cursor.getString(17));
        cUser.setIssuingAuthority(cursor.getString(18));
        cUser.setLicenseIssueDate(cursor.getString(19));
        cUser.setLicenseExpiryDate(cursor.getString(20));
        cUser.setLicensePic(cursor.getString(21));
        cUser.setPhoneKin(cursor.getString(22));
        cUser.setPhoneDoctor(cursor.getString(23));
        cUser.setBloodGroup(cursor.getString(24));
        cUser.setMyInsurance(cursor.getString(25));
        cUser.setCountryName(cursor.getString(26));
        cUser.setToken(cursor.getString(27));
        cUser.setSocialId(cursor.getString(28));
        return cUser;
    }

    // Vehicle table
    public Vehicle createVehicle(Vehicle contVehicle) {
        Vehicle cContV = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Pk_VId", contVehicle.getPkVId());
            values.put("TypeId", contVehicle.getTypeId());
            values.put("Type", contVehicle.getType());
            values.put("Make", contVehicle.getMake());
            values.put("Model", contVehicle.getModel());
            values.put("Year", contVehicle.getYear());
            values.put("LicensePlateNumber", contVehicle.getLicensePlateNumber());
            values.put("ImageFront", contVehicle.getImageFront());
            values.put("ImageSide", contVehicle.getImageSide());
            values.put("isExempt", contVehicle.getIsExempt());
            values.put("isDeleted", contVehicle.getIsDeleted());
            values.put("isSynched", contVehicle.getIsSynched());
            long insertId = database.insert("Vehicle", null, values);
            Cursor cursor = database.query("Vehicle", Constants.tblVehicle_Column, "Id = " + insertId, null, null, null, null);
            cursor.moveToFirst();
            cContV = cursorToVehicle(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cContV;
    }

    public Vehicle updateVehicle(Vehicle contVehicle) {
        Vehicle cContV = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Pk_VId", contVehicle.getPkVId());
            values.put("TypeId", contVehicle.getTypeId());
            values.put("Type", contVehicle.getType());
            values.put("Make", contVehicle.getMake());
            values.put("Model", contVehicle.getModel());
            values.put("Year", contVehicle.getYear());
            values.put("LicensePlateNumber", contVehicle.getLicensePlateNumber());
            values.put("ImageFront", contVehicle.getImageFront());
            values.put("ImageSide", contVehicle.getImageSide());
            values.put("isExempt", contVehicle.getIsExempt());
            values.put("isDeleted", contVehicle.getIsDeleted());
            values.put("isSynched", contVehicle.getIsSynched());
            database.update("Vehicle", values, "Id='" + contVehicle.getId() + "'", null);
            // Re-read the updated row by its id
            Cursor cursor = database.query("Vehicle", Constants.tblVehicle_Column, "Id = " + contVehicle.getId(), null, null, null, null);
            cursor.moveToFirst();
            cContV = cursorToVehicle(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cContV;
    }

    public void deleteVehicle(Vehicle contVehicle) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = contVehicle.getId();
        Resources.setPrintLine("User deleted with id: " + id);
        database.delete("Vehicle", "Id = " + id, null);
    }

    public Vehicle detailVehicle(String strClause) {
        Vehicle cContV = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor cursor = database.query("Vehicle", Constants.tblVehicle_Column, strClause.trim(), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                cContV = cursorToVehicle(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cContV;
    }

    public List<Vehicle> getVehicle(String strClause) {
        List<Vehicle> lstVehicle = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            lstVehicle = new ArrayList<>();
            Cursor cursor = database.query("Vehicle", Constants.tblVehicle_Column, strClause, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Vehicle cContV = cursorToVehicle(cursor);
                lstVehicle.add(cContV);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lstVehicle;
    }

    private Vehicle cursorToVehicle(Cursor cursor) {
        Vehicle cContVehicle = new Vehicle();
        cContVehicle.setId(cursor.getInt(0));
        cContVehicle.setPkVId(cursor.getInt(1));
        cContVehicle.setType(cursor.getString(2));
        cContVehicle.setMake(cursor.getString(3));
        cContVehicle.setModel(cursor.getString(4));
        cContVehicle.setYear(cursor.getString(5));
        cContVehicle.setLicensePlateNumber(cursor.getString(6));
        cContVehicle.setImageFront(cursor.getString(7));
        cContVehicle.setImageSide(cursor.getString(8));
        cContVehicle.setIsExempt(cursor.getInt(9));
        cContVehicle.setIsDeleted(cursor.getInt(10));
        cContVehicle.setIsSynched(cursor.getInt(11));
        cContVehicle.setTypeId(cursor.getInt(12));
        return cContVehicle;
    }

    // VehicleClass table
    public VehicleClass createVehicleClass(VehicleClass contVC) {
        VehicleClass cContVC = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("SvrPk_Id", contVC.getSvrPkId());
            values.put("Country_Id", contVC.getCountryId());
            values.put("Description", contVC.getDescription());
            values.put("DescriptionH", contVC.getDescriptionH());
            values.put("isSynched", contVC.getIsSynched());
            long insertId = database.insert("VehicleClass", null, values);
            Cursor cursor = database.query("VehicleClass", Constants.tblVehicleClass_Column, "Id = " + insertId, null, null, null, null);
            cursor.moveToFirst();
            cContVC = cursorToVehicleClass(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cContVC;
    }

    public VehicleClass updateVehicleClass(VehicleClass contVC) {
        VehicleClass cContVC = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("SvrPk_Id", contVC.getSvrPkId());
            values.put("Country_Id", contVC.getCountryId());
            values.put("Description", contVC.getDescription());
            values.put("DescriptionH", contVC.getDescriptionH());
            values.put("isSynched", contVC.getIsSynched());
            database.update("VehicleClass", values, "Id='" + contVC.getId() + "'", null);
            // Re-read the updated row by its id
            Cursor cursor = database.query("VehicleClass", Constants.tblVehicleClass_Column, "Id = " + contVC.getId(), null, null, null, null);
            cursor.moveToFirst();
            cContVC = cursorToVehicleClass(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cContVC;
    }

    public void deleteVehicleClass(VehicleClass contVC) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = contVC.getId();
        Resources.setPrintLine("User deleted with id: " + id);
        database.delete("VehicleClass", "Id = " + id, null);
    }

    public VehicleClass detailVehicleClass(String strClause) {
        VehicleClass cContVC = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor cursor = database.query("VehicleClass", Constants.tblVehicleClass_Column, strClause.trim(), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                cContVC = cursorToVehicleClass(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cContVC;
    }

    public List<VehicleClass> getVehicleClass(String strClause) {
        List<VehicleClass> lstVC = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            lstVC = new ArrayList<>();
            Cursor cursor = database.query("VehicleClass", Constants.tblVehicleClass_Column, strClause, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                VehicleClass cContVC = cursorToVehicleClass(cursor);
                lstVC.add(cContVC);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lstVC;
    }

    private VehicleClass cursorToVehicleClass(Cursor cursor) {
        VehicleClass cContVC = new VehicleClass();
        cContVC.setId(cursor.getInt(0));
        cContVC.setSvrPkId(cursor.getInt(1));
        cContVC.setCountryId(cursor.getString(2));
        cContVC.setDescription(cursor.getString(3));
        cContVC.setDescriptionH(cursor.getString(4));
        cContVC.setIsSynched(cursor.getInt(5));
        return cContVC;
    }

    // VehicleMake table
    public VehicleMake createVehicleMake(VehicleMake contVM) {
        VehicleMake cContVM = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("SvrPk_Id", contVM.getSvrPkId());
            values.put("Fk_Id", contVM.getFkId());
            values.put("VehicleClassId", contVM.getVehicleClassId());
            values.put("Description", contVM.getDescription());
            values.put("DescriptionH", contVM.getDescriptionH());
            values.put("isSynched", contVM.getIsSynched());
            long insertId = database.insert("VehicleMake", null, values);
            Cursor cursor = database.query("VehicleMake", Constants.tblVehicleMake_Column, "Id = " + insertId, null, null, null, null);
            cursor.moveToFirst();
            cContVM = cursorToVehicleMake(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cContVM;
    }

    public VehicleMake updateVehicleMake(VehicleMake contVM) {
        VehicleMake cContVM = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("SvrPk_Id", contVM.getSvrPkId());
            values.put("Fk_Id", contVM.getFkId());
            values.put("VehicleClassId", contVM.getVehicleClassId());
            values.put("Description", contVM.getDescription());
            values.put("DescriptionH", contVM.getDescriptionH());
            values.put("isSynched", contVM.getIsSynched());
            database.update("VehicleMake", values, "Id='" + contVM.getId() + "'", null);
            // Re-read the updated row by its id
            Cursor cursor = database.query("VehicleMake", Constants.tblVehicleMake_Column, "Id = " + contVM.getId(), null, null, null, null);
            cursor.moveToFirst();
            cContVM = cursorToVehicleMake(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cContVM;
    }

    public void deleteVehicleMake(VehicleMake contVM) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = contVM.getId();
        Resources.setPrintLine("User deleted with id: " + id);
        database.delete("VehicleMake", "Id = " + id, null);
    }

    public VehicleMake detailVehicleMake(String strClause) {
        VehicleMake cContVM = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor cursor = database.query("VehicleMake", Constants.tblVehicleMake_Column, strClause.trim(), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                cContVM = cursorToVehicleMake(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cContVM;
    }

    public List<VehicleMake> getVehicleMake(String strClause) {
        List<VehicleMake> lstVM = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            lstVM = new ArrayList<>();
            Cursor cursor = database.query("VehicleMake", Constants.tblVehicleMake_Column, strClause, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                VehicleMake cContVM = cursorToVehicleMake(cursor);
                lstVM.add(cContVM);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lstVM;
    }

    private VehicleMake cursorToVehicleMake(Cursor cursor) {
        VehicleMake cContVM = new VehicleMake();
        cContVM.setId(cursor.getInt(0));
        cContVM.setSvrPkId(cursor.getInt(1));
        cContVM.setFkId(cursor.getInt(2));
        cContVM.setVehicleClassId(cursor.getInt(3));
        cContVM.setDescription(cursor.getString(4));
        cContVM.setDescriptionH(cursor.getString(5));
        cContVM.setIsSynched(cursor.getInt(6));
        return cContVM;
    }
}
