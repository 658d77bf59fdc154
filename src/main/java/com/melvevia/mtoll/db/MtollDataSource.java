/*
 * Stores the app's entity objects in a local SQLite database and reads them back, with one block
 * of public methods for each table and a single MtollDatabase helper as the only shared state. On
 * a write, the entity's getters fill a ContentValues keyed by column name. insert or update then
 * runs, and a query on the row's key passes the cursor to a private cursorToX mapper that builds a
 * fresh entity. Reads take a caller-built WHERE body; the single-row methods trim it and the list
 * methods pass it through as given. Most tables are addressed by their Id column, but
 * RoadSafetyDetail is addressed by Account_Id. Once the constructor has run, the methods can be
 * called in any order.
 */
package com.melvevia.mtoll.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvevia.mtoll.constant.Constants;
import com.melvevia.mtoll.entities.CellOperator;
import com.melvevia.mtoll.entities.Client;
import com.melvevia.mtoll.entities.Countries;
import com.melvevia.mtoll.entities.Coupon;
import com.melvevia.mtoll.entities.CurrentTolls;
import com.melvevia.mtoll.entities.CustomerLocation;
import com.melvevia.mtoll.entities.CustomerTrans;
import com.melvevia.mtoll.entities.EmergencyContacts;
import com.melvevia.mtoll.entities.GatewayTrns;
import com.melvevia.mtoll.entities.Places;
import com.melvevia.mtoll.entities.PointsSummary;
import com.melvevia.mtoll.entities.RoadSafetyDetail;
import com.melvevia.mtoll.entities.RoadStatus;
import com.melvevia.mtoll.entities.RoadStatusCategories;
import com.melvevia.mtoll.entities.RoadStatusCategoriesType;
import com.melvevia.mtoll.entities.Route;
import com.melvevia.mtoll.entities.TollBooths;
import com.melvevia.mtoll.entities.TollMessageNotifications;
import com.melvevia.mtoll.entities.TollPlazas;
import com.melvevia.mtoll.entities.TowerBTS;
import com.melvevia.mtoll.entities.Transations;
import com.melvevia.mtoll.entities.Trip;
import com.melvevia.mtoll.entities.TripStatus;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.entities.VehicleClass;
import com.melvevia.mtoll.entities.VehicleMake;
import com.melvevia.mtoll.entities.VehicleModel;
import com.melvevia.mtoll.entities.Wallets;
import com.melvevia.mtoll.entities.Yatri;
import com.melvevia.mtoll.entities.YatriDocumentType;
import com.melvevia.mtoll.resources.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access class for the local SQLite database.
 * Covers create, update, delete, detail and list operations for every table of the app, and the
 * mapping of database cursors to entity objects. Each table section follows one pattern. Create
 * and update write the fields and read the stored row back. Detail returns the first match and get
 * returns every match for a raw WHERE string. Rows are mapped by column position, so each
 * cursorToX method depends on the column order of the matching Constants.tblX_Column array.
 * Every method except the delete methods catches all exceptions, prints them, and returns null or
 * a partial result, so callers must check for null.
 */
public class MtollDataSource {

    // Database fields

    private MtollDatabase dbHelper;

    /**
     * The Context is only passed to MtollDatabase.getInstance and is not kept. Every method below
     * opens its database through the helper stored here, and the read methods also call
     * getWritableDatabase, the same as the write methods.
     */
    public MtollDataSource(Context context) {
        dbHelper = MtollDatabase.getInstance(context);
    }

    // User table
    public User createUser(User cont) {
        // Stays null unless the read-back finds the inserted row. A rejected insert, a failed
        // query and any thrown exception therefore all reach the caller as a null User, with only
        // a printed stack trace to tell them apart.
        User cCont = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // The local Id column is not among the values. The read-back below selects Id against
            // the row id that insert returns, so the new row is found when Id holds that row id.
            values.put("Pk_UId", cont.getPkUId());
            values.put("AccountId", cont.getAccountId());
            values.put("PhoneId", cont.getPhoneId());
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
            // insert reports a failure by returning -1 instead of throwing, so this path does not
            // reach the catch block. The read-back for Id = -1 then finds nothing, and the method
            // returns null.
            long insertId = database.insert("User", null, values);
            // Example: an insertId of 12 builds the selection "Id = 12". The returned User is
            // mapped from that stored row, so it carries the Id the database assigned. The
            // argument object cont is never given that Id by this method.
            Cursor cursor = database.query("User", Constants.tblUser_Column, "Id = " + insertId, null, null, null, null);
            if (cursor.moveToFirst())
                cCont = cursorToUser(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cCont;
    }

    /**
     * Overwrites all 28 non-Id columns from the argument's getters. A field the caller never set
     * replaces the stored value with whatever its getter returns, so a partial change should start
     * from a User first read with detailUser.
     */
    public User updateUser(User cont) {
        User cCont = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("Pk_UId", cont.getPkUId());
            values.put("AccountId", cont.getAccountId());
            values.put("PhoneId", cont.getPhoneId());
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
            // The target row comes from cont.getId(). For example, Id 7 gives Id='7' here and Id =
            // 7 in the read-back. The row count that update returns is discarded, so an Id with no
            // stored row shows up only as a null result from the read-back.
            database.update("User", values, "Id='" + cont.getId() + "'", null);
            // Re-read the updated row by its id
            Cursor cursor = database.query("User", Constants.tblUser_Column, "Id = " + cont.getId(), null, null, null, null);
            if (cursor.moveToFirst())
                cCont = cursorToUser(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cCont;
    }

    /**
     * There is no try/catch here, so a null User or a database error reaches the caller as an
     * exception. The count returned by delete is dropped, so deleting an Id that has no row
     * completes without any sign.
     */
    public void deleteUser(User cont) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = cont.getId();
        // The message is printed before the delete runs, so it appears even when no row has that
        // Id.
        Resources.setPrintLine("User deleted with id: " + id);
        database.delete("User", "Id = " + id, null);
    }

    public User detailUser(String strClause) {
        User cCont = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor cursor = database.query("User", Constants.tblUser_Column, strClause.trim(), null, null, null, null);
            // When several rows match, only the first row the cursor delivers is mapped. There is
            // no ORDER BY, so which row that is depends on the order SQLite returns them in.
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
        // Stays null only if getWritableDatabase throws. The list is created before the query, so
        // a bad clause gives an empty list rather than null.
        List<User> lstUser = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            lstUser = new ArrayList<>();
            // The clause is passed untrimmed and may be null. With null, query adds no WHERE and
            // every User row is returned.
            Cursor cursor = database.query("User", Constants.tblUser_Column, strClause, null, null, null, null);
            // On an empty result, moveToFirst returns false and isAfterLast is already true. The
            // loop body therefore never runs and the empty list is returned.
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

    /**
     * Index 0 is the local Id, and indexes 1 to 28 follow the order in which createUser puts its
     * values. tblUser_Column must list Id first and then those columns in that order. Moving one
     * name in the array shifts every field read after it.
     */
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
        // Null unless the inserted row is read back. The caller's Vehicle is not changed, so the
        // generated Id is available only on the returned object.
        Vehicle cContV = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // TypeId is put second here, but cursorToVehicle reads it from position 12, the last
            // one. ContentValues matches columns by name, so only the mapper depends on where
            // TypeId sits in tblVehicle_Column.
            values.put("Pk_VId", contVehicle.getPkVId());
            values.put("TypeId", contVehicle.getTypeId());
            values.put("Type", contVehicle.getType());
            values.put("Make", contVehicle.getMake());
            values.put("Model", contVehicle.getModel());
            values.put("Year", contVehicle.getYear());
            values.put("LicensePlateNumber", contVehicle.getLicensePlateNumber());
            values.put("ImageFront", contVehicle.getImageFront());
            values.put("ImageSide", contVehicle.getImageSide());
            // The three flags isExempt, isDeleted and isSynched are stored as given. They come
            // back through getInt at positions 9 to 11.
            values.put("isExempt", contVehicle.getIsExempt());
            values.put("isDeleted", contVehicle.getIsDeleted());
            values.put("isSynched", contVehicle.getIsSynched());
            // A -1 from a failed insert produces the read-back "Id = -1", which finds no row, so
            // the method returns null without an exception.
            long insertId = database.insert("Vehicle", null, values);
            Cursor cursor = database.query("Vehicle", Constants.tblVehicle_Column, "Id = " + insertId, null, null, null, null);
            if (cursor.moveToFirst())
                cContV = cursorToVehicle(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cContV;
    }

    /**
     * Replaces all twelve non-Id columns, including isDeleted and isSynched. Changing one flag
     * therefore requires the other fields exactly as currently stored, or they are overwritten as
     * well.
     */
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
            // The row is chosen by contVehicle.getId(). For Id 5 the update uses Id='5' and the
            // read-back uses Id = 5. An update that matches no row is reported only through the
            // null result.
            database.update("Vehicle", values, "Id='" + contVehicle.getId() + "'", null);
            // Re-read the updated row by its id
            Cursor cursor = database.query("Vehicle", Constants.tblVehicle_Column, "Id = " + contVehicle.getId(), null, null, null, null);
            if (cursor.moveToFirst())
                cContV = cursorToVehicle(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cContV;
    }

    /**
     * Removes the row outright and does not use the isDeleted column that create and update
     * maintain. Exceptions are not caught, and the delete count is ignored.
     */
    public void deleteVehicle(Vehicle contVehicle) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = contVehicle.getId();
        Resources.setPrintLine("User deleted with id: " + id);
        database.delete("Vehicle", "Id = " + id, null);
    }

    /**
     * Example: detailVehicle(" isSynched = 0 ") is trimmed to "isSynched = 0" and returns the
     * first unsynched vehicle. It returns null if there is none or if the clause is null.
     */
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

    /**
     * Example: getVehicle("isDeleted = 0") lists the rows that are not flagged as deleted. A null
     * clause returns every row, and a clause that matches nothing returns an empty list.
     */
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

    /**
     * The fixed positions require tblVehicle_Column to list 13 columns in this order: Id, Pk_VId,
     * Type, Make, Model, Year, LicensePlateNumber, ImageFront, ImageSide, isExempt, isDeleted,
     * isSynched, and finally TypeId.
     */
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
        // Null unless the row written here is found again by the Id that insert returned. A
        // printed exception also leaves it null.
        VehicleClass cContVC = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Five values are written, and the local Id is not one of them. Update and delete
            // select rows by that Id, which the caller obtains from the object this method
            // returns.
            values.put("SvrPk_Id", contVC.getSvrPkId());
            // Country_Id is written from getCountryId and read back with getString at position 2,
            // so it comes back through the mapper as text.
            values.put("Country_Id", contVC.getCountryId());
            values.put("Description", contVC.getDescription());
            values.put("DescriptionH", contVC.getDescriptionH());
            values.put("isSynched", contVC.getIsSynched());
            // On failure insert returns -1. The read-back on "Id = -1" then returns no row, and
            // the result stays null.
            long insertId = database.insert("VehicleClass", null, values);
            Cursor cursor = database.query("VehicleClass", Constants.tblVehicleClass_Column, "Id = " + insertId, null, null, null, null);
            if (cursor.moveToFirst())
                cContVC = cursorToVehicleClass(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cContVC;
    }

    /**
     * Rewrites the five non-Id columns on the row whose Id equals contVC.getId(), then returns the
     * row as now stored. It returns null if that Id has no row.
     */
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
            // Example: Id 3 gives the WHERE Id='3'. The number of changed rows is not checked, so
            // a missing row shows up only in the read-back.
            database.update("VehicleClass", values, "Id='" + contVC.getId() + "'", null);
            // Re-read the updated row by its id
            Cursor cursor = database.query("VehicleClass", Constants.tblVehicleClass_Column, "Id = " + contVC.getId(), null, null, null, null);
            if (cursor.moveToFirst())
                cContVC = cursorToVehicleClass(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cContVC;
    }

    /**
     * Nothing is caught, so database errors and a null argument propagate to the caller. The count
     * of deleted rows is discarded.
     */
    public void deleteVehicleClass(VehicleClass contVC) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = contVC.getId();
        Resources.setPrintLine("User deleted with id: " + id);
        database.delete("VehicleClass", "Id = " + id, null);
    }

    /**
     * Example: detailVehicleClass("SvrPk_Id = 4") finds the class stored with SvrPk_Id 4. A null
     * clause fails in trim, and the method returns null.
     */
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

    /**
     * Example: getVehicleClass("Country_Id = '1'") lists the classes stored for one country. A
     * null clause lists every class.
     */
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

    /**
     * Six positions, in the order tblVehicleClass_Column must follow: Id, SvrPk_Id, Country_Id,
     * Description, DescriptionH, isSynched.
     */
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
        // Stays null unless the row is read again after the insert. An exception anywhere in the
        // block is printed and also leaves null.
        VehicleMake cContVM = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("SvrPk_Id", contVM.getSvrPkId());
            // Fk_Id and VehicleClassId are integer columns, read back at positions 2 and 3.
            // getVehicleMake can filter on VehicleClassId to list the makes of one class.
            values.put("Fk_Id", contVM.getFkId());
            values.put("VehicleClassId", contVM.getVehicleClassId());
            values.put("Description", contVM.getDescription());
            values.put("DescriptionH", contVM.getDescriptionH());
            values.put("isSynched", contVM.getIsSynched());
            // insertId is -1 on failure, and in that case the following query matches no row.
            long insertId = database.insert("VehicleMake", null, values);
            Cursor cursor = database.query("VehicleMake", Constants.tblVehicleMake_Column, "Id = " + insertId, null, null, null, null);
            if (cursor.moveToFirst())
                cContVM = cursorToVehicleMake(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cContVM;
    }

    /**
     * All six non-Id columns are rewritten, so any field that is not set on contVM replaces the
     * stored one.
     */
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
            // Selects the row by contVM.getId(); for example, Id 8 gives Id='8'. The read-back
            // returns null if no such row exists.
            database.update("VehicleMake", values, "Id='" + contVM.getId() + "'", null);
            // Re-read the updated row by its id
            Cursor cursor = database.query("VehicleMake", Constants.tblVehicleMake_Column, "Id = " + contVM.getId(), null, null, null, null);
            if (cursor.moveToFirst())
                cContVM = cursorToVehicleMake(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cContVM;
    }

    /**
     * Not wrapped in try/catch, so failures propagate. The return value of delete is ignored, so a
     * missing Id is not reported.
     */
    public void deleteVehicleMake(VehicleMake contVM) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = contVM.getId();
        Resources.setPrintLine("User deleted with id: " + id);
        database.delete("VehicleMake", "Id = " + id, null);
    }

    /**
     * Returns the first match of the trimmed clause. It returns null when nothing matches, when
     * the clause is null, or when the query fails.
     */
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

    /**
     * Example: getVehicleMake("VehicleClassId = 2") lists the makes stored with class 2. A null
     * clause returns every make.
     */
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

    /**
     * Expects tblVehicleMake_Column in the order Id, SvrPk_Id, Fk_Id, VehicleClassId, Description,
     * DescriptionH, isSynched.
     */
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

	/**
	 * Follows the same insert-then-read pattern as the other create methods. The model is tied to
	 * a make through the VehicleMakeId column.
	 */
	public VehicleModel createVehicleModel(VehicleModel vehicleModel_) {

		VehicleModel vehicleModel_unit = null;

		try 
		{
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();


			// Id is not among the values. It comes from insert and appears only on the object this
			// method returns.
			values.put("SvrPk_Id", vehicleModel_.getSvrPkId());
			values.put("Fk_Id", vehicleModel_.getFkId());
			values.put("VehicleMakeId", vehicleModel_.getVehicleMakeId());
			values.put("Description", vehicleModel_.getDescription());
			values.put("DescriptionH", vehicleModel_.getDescriptionH());
			values.put("isSynched", vehicleModel_.getIsSynched());			

			// insert returns -1 on failure. The query below then matches no row, moveToFirst is
			// false and the result stays null.
			long insertId = database.insert("VehicleModel", null,values );
			Cursor cursor = database.query("VehicleModel",
					Constants.tblVehicleModel_Column, "Id" + " = " + insertId, null,
					null, null, null);

			if (cursor.moveToFirst())
				vehicleModel_unit = cursorToVehicleModel(cursor);
			cursor.close();		
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return 	vehicleModel_unit;		 
	}	

	/**
	 * Rewrites the six non-Id columns of the row whose Id equals the argument's getId, and returns
	 * the stored result. It returns null when nothing matched or an exception was caught.
	 */
	public VehicleModel updateVehicleModel(VehicleModel VehicleModel_) {

		VehicleModel VehicleModel_unit = null;

		try 
		{
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("SvrPk_Id", VehicleModel_.getSvrPkId());
			values.put("Fk_Id", VehicleModel_.getFkId());
			values.put("VehicleMakeId", VehicleModel_.getVehicleMakeId());
			values.put("Description", VehicleModel_.getDescription());
			values.put("DescriptionH", VehicleModel_.getDescriptionH());
			values.put("isSynched", VehicleModel_.getIsSynched());


			// Example: Id 11 gives Id='11'. The count that update returns is discarded, so the
			// read-back is the only sign that the row existed.
			database.update("VehicleModel", values,
					"Id"+ "=" + "'" + VehicleModel_.getId() + "'", null);
			Cursor cursor = database.query("VehicleModel",
					Constants.tblVehicleModel_Column, "Id" + " = " + VehicleModel_.getId(), null,
					null, null, null);

			if (cursor.moveToFirst())
				VehicleModel_unit = cursorToVehicleModel(cursor);
			cursor.close();
		} 
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return VehicleModel_unit;
	}		

	/**
	 * Deletes by Id with no exception handling, so a null argument throws a NullPointerException
	 * to the caller.
	 */
	public void deleteVehicleModel(VehicleModel vehicleModel) {

		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = vehicleModel.getId();
		Resources.setPrintLine("User deleted with id: " + id);
		database.delete("VehicleModel", "Id"+ " = " + id, null);
	}

	/**
	 * strId takes a full WHERE body, not only an id, for example "Id = 3" or "VehicleMakeId = 4".
	 * It is trimmed, and the first matching row is returned.
	 */
	public VehicleModel detailVehicleModel(String strId)
	{

		VehicleModel vehicleModel_unit = null;

		try
		{
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			Cursor cursor = database.query("VehicleModel", Constants.tblVehicleModel_Column,
					strId.trim(), null, null, null, null);		
			if(cursor != null)
			{
				if (cursor.moveToFirst()) 
				{
					cursor.moveToFirst();
					vehicleModel_unit = cursorToVehicleModel(cursor);
				}   		   		
			}  
			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return vehicleModel_unit;
	}

	/**
	 * Example: getVehicleModel("VehicleMakeId = 4") lists the models of make 4. A null strSelect
	 * returns every model.
	 */
	public List<VehicleModel> getVehicleModel(String strSelect)
	{


		List<VehicleModel> lstVehicleModel = null;
		try
		{

			SQLiteDatabase database = dbHelper.getWritableDatabase();
			// Created before the query, so a query error leaves an empty list rather than null.
			lstVehicleModel = new ArrayList<VehicleModel>();
			Cursor cursor = database.query("VehicleModel", Constants.tblVehicleModel_Column,
					strSelect, null, null, null ,null);
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) 
			{
				VehicleModel vehicleModel_unit = cursorToVehicleModel(cursor);
				lstVehicleModel.add(vehicleModel_unit);
				cursor.moveToNext();
			} 

			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstVehicleModel;



	}


	/**
	 * Same seven-column layout as cursorToVehicleMake, except that position 3 holds VehicleMakeId
	 * in place of VehicleClassId.
	 */
	private VehicleModel cursorToVehicleModel(Cursor cursor)
	{
		VehicleModel vehicleModel_unit = new VehicleModel();
		
		vehicleModel_unit.setId(cursor.getInt(0));
		vehicleModel_unit.setSvrPkId(cursor.getInt(1));
		vehicleModel_unit.setFkId(cursor.getInt(2));
		vehicleModel_unit.setVehicleMakeId(cursor.getInt(3));
		vehicleModel_unit.setDescription(cursor.getString(4));
		vehicleModel_unit.setDescriptionH(cursor.getString(5));
		vehicleModel_unit.setIsSynched(cursor.getInt(6));
				
		return vehicleModel_unit;
	}
	/**
	 * Inserts one Countries row from the argument's fields and returns it as read back by the new
	 * row id, or null.
	 */
	public Countries createCountry(Countries Country) 
	{

		Countries Country_unit = null;


		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			// Prefix, Name, NameHindi and ShortName are text columns, read back at positions 2 to
			// 5.
			values.put("SvrPk_Id", Country.getSvrPkId());
			values.put("Prefix", Country.getPrefix());
			values.put("Name", Country.getName());
			values.put("NameHindi", Country.getNameHindi());
			values.put("ShortName", Country.getShortName());
			values.put("isSynched", Country.getIsSynched());

			// insert returns -1 when the row is rejected, and the Id = -1 read-back then yields
			// null.
			long insertId = database.insert("Countries", null,
					values);
			Cursor cursor = database.query("Countries",
					Constants.tblCountry_Column, "Id" + " = " + insertId, null,
					null, null, null);

			if (cursor.moveToFirst())
				Country_unit = cursorToCountry(cursor);
			cursor.close();		
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return 	Country_unit;		 
	}	

	/**
	 * Overwrites SvrPk_Id, Prefix, the three name columns and isSynched on the row whose Id is
	 * Country.getId(). Returns the stored row, or null if that Id is absent.
	 */
	public Countries updateCountry(Countries Country) 
	{

		Countries Country_unit = null;


		try
		{

			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("SvrPk_Id", Country.getSvrPkId());
			values.put("Prefix", Country.getPrefix());
			values.put("Name", Country.getName());
			values.put("NameHindi", Country.getNameHindi());
			values.put("ShortName", Country.getShortName());
			values.put("isSynched", Country.getIsSynched());

			// Example: Country.getId() of 1 gives Id='1' for the update and Id = 1 for the
			// read-back.
			database.update("Countries", values,
					"Id"+ "=" + "'" + Country.getId() + "'", null);
			Cursor cursor = database.query("Countries",
					Constants.tblCountry_Column, "Id" + " = " + Country.getId(), null,
					null, null, null);

			if (cursor.moveToFirst())
				Country_unit = cursorToCountry(cursor);
			cursor.close();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return Country_unit;

	}		

	/**
	 * No try/catch, so a database error or a null argument propagates. The deleted-row count is
	 * ignored.
	 */
	public void deleteCountry(Countries Country) {

		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = Country.getId();
		Resources.setPrintLine("User deleted with id: " + id);
		database.delete("Countries", "Id"+ " = " + id, null);

	}

	/**
	 * Example: detailCountry("SvrPk_Id = 1") returns the first country stored with SvrPk_Id 1, or
	 * null when none matches or the clause is null.
	 */
	public Countries detailCountry(String strId){

		Countries Country_unit = null;

		try{

			SQLiteDatabase database = dbHelper.getWritableDatabase();
			Cursor cursor = database.query("Countries", Constants.tblCountry_Column,
					strId.trim(), null, null, null, null);		
			if(cursor != null){
				if (cursor.moveToFirst()) {

					cursor.moveToFirst();
					Country_unit = cursorToCountry(cursor);
				}   		   		  		   		
			}  
			cursor.close();

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return Country_unit;
	}

	/**
	 * strSelect is the WHERE body. Null returns every country, and a clause that matches nothing
	 * returns an empty list.
	 */
	public List<Countries> getCountry(String strSelect){

		List<Countries> lstCountries = null;
		try
		{

			SQLiteDatabase database = dbHelper.getWritableDatabase();
			// Built before the query runs, so only a failure in getWritableDatabase makes the
			// method return null.
			lstCountries = new ArrayList<Countries>();
			Cursor cursor = database.query("Countries", Constants.tblCountry_Column,
					strSelect, null, null, null ,null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) 
			{
				Countries Countries_unit = cursorToCountry(cursor);
				lstCountries.add(Countries_unit);
				cursor.moveToNext();
			} 

			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstCountries;
	}


	/**
	 * Column order assumed in tblCountry_Column: Id, SvrPk_Id, Prefix, Name, NameHindi, ShortName,
	 * isSynched.
	 */
	private Countries cursorToCountry(Cursor cursor){

		Countries Countries_unit = new Countries();
		Countries_unit.setId(cursor.getInt(0));
		Countries_unit.setSvrPkId(cursor.getInt(1));
		Countries_unit.setPrefix(cursor.getString(2));
		Countries_unit.setName(cursor.getString(3));
		Countries_unit.setNameHindi(cursor.getString(4));
		Countries_unit.setShortName(cursor.getString(5));
		Countries_unit.setIsSynched(cursor.getInt(6));



		return Countries_unit;

	}

	/**
	 * Writes to the table named Transactions, while the entity type and these method names use
	 * Transations. Returns the row as read back, or null.
	 */
	public Transations createTransations(Transations transations) {

		Transations transations_unit = null;

		try 
		{
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();


			// SvrPk_Id and SvrPk_TxnSId are integer columns, read back at positions 1 and 2.
			// ClientId is put last and read from position 8.
			values.put("SvrPk_Id", transations.getSvrPk_Id());
			values.put("SvrPk_TxnSId", transations.getSvrPk_TxnSId());
			values.put("Date", transations.getDate());
			values.put("Time", transations.getTime());
			// Amount is read back with getString at position 5, so the returned object holds it as
			// text whatever the caller stored.
			values.put("Amount", transations.getAmount());
			values.put("Merchant", transations.getMerchant());
			values.put("isSynched", transations.getIsSynched());
			values.put("ClientId", transations.getClientId());
			
			// A -1 insertId on failure makes the read-back find nothing, so null is returned.
			long insertId = database.insert("Transactions", null,values );
			Cursor cursor = database.query("Transactions",
					Constants.tblTransactions_Column, "Id" + " = " + insertId, null,
					null, null, null);

			if (cursor.moveToFirst())
				transations_unit = cursorToTransations(cursor);
			cursor.close();		
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return 	transations_unit;		 
	}	

	/**
	 * Rewrites the eight non-Id columns on the row whose Id equals transations.getId(), and
	 * returns that row as read back, or null.
	 */
	public Transations updateTransations(Transations transations) {

		Transations transations_unit = null;

		try 
		{
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("SvrPk_Id", transations.getSvrPk_Id());
			values.put("SvrPk_TxnSId", transations.getSvrPk_TxnSId());
			values.put("Date", transations.getDate());
			values.put("Time", transations.getTime());
			values.put("Amount", transations.getAmount());
			values.put("Merchant", transations.getMerchant());
			values.put("isSynched", transations.getIsSynched());
			values.put("ClientId", transations.getClientId());
			
			// Example: Id 20 gives Id='20'. The affected-row count is not checked.
			database.update("Transactions", values,
					"Id"+ "=" + "'" + transations.getId() + "'", null);
			Cursor cursor = database.query("Transactions",
					Constants.tblTransactions_Column, "Id" + " = " + transations.getId(), null,
					null, null, null);

			if (cursor.moveToFirst())
				transations_unit = cursorToTransations(cursor);
			cursor.close();
		} 
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return transations_unit;
	}		

	/**
	 * Nothing is caught, so errors reach the caller. The message is printed before the delete
	 * runs, whether or not the row exists.
	 */
	public void deleteTransations(Transations transations) {

		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = transations.getId();
		Resources.setPrintLine("User deleted with id: " + id);
		database.delete("Transactions", "Id"+ " = " + id, null);
	}

	/**
	 * Example: detailTransations("ClientId = 2") returns the first transaction row stored for
	 * ClientId 2, or null.
	 */
	public Transations detailTransations(String strId)
	{

		Transations transations_unit = null;

		try
		{
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			Cursor cursor = database.query("Transactions", Constants.tblTransactions_Column,
					strId.trim(), null, null, null, null);		
			if(cursor != null)
			{
				if (cursor.moveToFirst()) 
				{
					cursor.moveToFirst();
					transations_unit = cursorToTransations(cursor);
				}   		   		
			}  
			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return transations_unit;
	}

	/**
	 * Example: getTransations("isSynched = 0") lists the rows not yet flagged as synched. A null
	 * strSelect lists every row.
	 */
	public List<Transations> getTransations(String strSelect)
	{


		List<Transations> lstTransations = null;
		try
		{

			SQLiteDatabase database = dbHelper.getWritableDatabase();
			lstTransations = new ArrayList<Transations>();
			Cursor cursor = database.query("Transactions", Constants.tblTransactions_Column,
					strSelect, null, null, null ,null);
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) 
			{
				Transations transations_unit = cursorToTransations(cursor);
				lstTransations.add(transations_unit);
				cursor.moveToNext();
			} 

			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstTransations;



	}


	/**
	 * Nine positions in tblTransactions_Column: Id, SvrPk_Id, SvrPk_TxnSId, Date, Time, Amount,
	 * Merchant, isSynched, ClientId.
	 */
	private Transations cursorToTransations(Cursor cursor)
	{
		Transations transations_unit = new Transations();
		transations_unit.setId(cursor.getInt(0));
		transations_unit.setSvrPk_Id(cursor.getInt(1));
		transations_unit.setSvrPk_TxnSId(cursor.getInt(2));
		transations_unit.setDate(cursor.getString(3));
		transations_unit.setTime(cursor.getString(4));
		transations_unit.setAmount(cursor.getString(5));
		transations_unit.setMerchant(cursor.getString(6));
		transations_unit.setIsSynched(cursor.getInt(7));
		transations_unit.setClientId(cursor.getInt(8));

		return transations_unit;
	}

	/**
	 * Inserts a plaza row and returns it as read back by row id. The entity's getTollPlazaId value
	 * goes into SvrId, which is separate from the local Id.
	 */
	public TollPlazas createTollPlazas(TollPlazas tollPlazas)
	{

		TollPlazas TollPlazas_unit = null;


		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			// SvrId receives getTollPlazaId and is mapped back through setTollPlazaId at position
			// 1, so those two names refer to the same stored value.
			values.put("SvrId",tollPlazas.getTollPlazaId());
			// clientId is put second but read from position 13, the last one, in
			// cursorToTollPlazas.
			values.put("clientId", tollPlazas.getClientId());
			
			values.put("DESCRIPTION", tollPlazas.getDescription());
			values.put("LOCATION", tollPlazas.getLocation());
			values.put("STREET", tollPlazas.getStreet());
			values.put("CITY", tollPlazas.getCity());
			values.put("STATE_NAME", tollPlazas.getStateName());
			values.put("EMERGENCY_CONTACTS_ID", tollPlazas.getEmergencyContactId());
			// LATITUDE and LONGITUDE come back as strings and RADIUS comes back as an int, at
			// positions 8 to 10.
			values.put("LATITUDE", tollPlazas.getLatitude());
			values.put("LONGITUDE", tollPlazas.getLongitude());
			values.put("RADIUS", tollPlazas.getRadius());
			// IsRegistered and isSynched come back at positions 11 and 12, just before clientId.
			values.put("IsRegistered", tollPlazas.getisRegistered());
			values.put("isSynched", tollPlazas.getIsSynched());	       

			// On failure insert returns -1, and the read-back below then finds no row.
			long insertId = database.insert("TollPlazas", null,
					values);
			Cursor cursor = database.query("TollPlazas",
					Constants.tblTollPlazas_Column, "Id" + " = " + insertId, null,
					null, null, null);

			if (cursor.moveToFirst())
				TollPlazas_unit = cursorToTollPlazas(cursor);
			cursor.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return 	TollPlazas_unit;
	}  
	/**
	 * Rewrites all thirteen non-Id columns on the row whose Id is tollPlazas.getId(). Fields left
	 * unset on the argument replace the stored values.
	 */
	public TollPlazas updateTollPlazas(TollPlazas tollPlazas)
	{
		TollPlazas TollPlazas_unit = null;

		try 
		{
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("SvrId",tollPlazas.getTollPlazaId());
			values.put("clientId", tollPlazas.getClientId());
			values.put("DESCRIPTION", tollPlazas.getDescription());
			values.put("LOCATION", tollPlazas.getLocation());
			values.put("STREET", tollPlazas.getStreet());
			values.put("CITY", tollPlazas.getCity());
			values.put("STATE_NAME", tollPlazas.getStateName());
			values.put("EMERGENCY_CONTACTS_ID", tollPlazas.getEmergencyContactId());
			values.put("LATITUDE", tollPlazas.getLatitude());
			values.put("LONGITUDE", tollPlazas.getLongitude());
			values.put("RADIUS", tollPlazas.getRadius());
			values.put("IsRegistered", tollPlazas.getisRegistered());
			values.put("isSynched", tollPlazas.getIsSynched());	       

			// Example: Id 6 gives Id='6'. An Id with no row leaves the read-back empty and the
			// result null.
			database.update("TollPlazas", values,
					"Id"+ "=" + "'" + tollPlazas.getId() + "'", null);
			Cursor cursor = database.query("TollPlazas",
					Constants.tblTollPlazas_Column, "Id" + " = " + tollPlazas.getId(), null,
					null, null, null);

			if (cursor.moveToFirst())
				TollPlazas_unit = cursorToTollPlazas(cursor);
			cursor.close();
		} 
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return TollPlazas_unit;
	}

	/**
	 * Deletes by local Id without exception handling. The deleted-row count is discarded.
	 */
	public void deleteTollPlazas(TollPlazas tollPlazas)
	{

		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = tollPlazas.getId();
		Resources.setPrintLine("User deleted with id: " + id);
		database.delete("TollPlazas", "Id"+ " = " + id, null);

	}

	/**
	 * Example: detailTollPlazas("SvrId = 15") finds the plaza stored with SvrId 15. strId takes
	 * any WHERE body, not only an id.
	 */
	public TollPlazas detailTollPlazas(String strId){

		TollPlazas tollPlazas_unit = null;

		try{

			SQLiteDatabase database = dbHelper.getWritableDatabase();
			Cursor cursor = database.query("TollPlazas", Constants.tblTollPlazas_Column,
					strId.trim(), null, null, null, null);		
			if(cursor != null)
			{
				if (cursor.moveToFirst()) 
				{
					cursor.moveToFirst();
					tollPlazas_unit = cursorToTollPlazas(cursor);
				}   		   		  		   		
			}  
			cursor.close();

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return tollPlazas_unit;
	}

	/**
	 * Example: getTollPlazas("IsRegistered = 1") lists the plazas flagged as registered. A null
	 * clause returns them all.
	 */
	public List<TollPlazas> getTollPlazas(String strSelect)
	{
		List<TollPlazas> lstTollPlazas = null;
		try
		{

			SQLiteDatabase database = dbHelper.getWritableDatabase();
			lstTollPlazas = new ArrayList<TollPlazas>();
			Cursor cursor = database.query("TollPlazas", Constants.tblTollPlazas_Column,
					strSelect, null, null, null ,null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) 
			{
				TollPlazas tollPlazas_unit = cursorToTollPlazas(cursor);
				lstTollPlazas.add(tollPlazas_unit);
				cursor.moveToNext();
			} 

			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstTollPlazas;



	}


	/**
	 * Fourteen positions. The column array must end with IsRegistered, isSynched and clientId in
	 * that order to match these indexes.
	 */
	private TollPlazas cursorToTollPlazas(Cursor cursor){

		TollPlazas TollPlazas_unit = new TollPlazas();

		TollPlazas_unit.setId(cursor.getInt(0));
		TollPlazas_unit.setTollPlazaId(cursor.getInt(1));
		TollPlazas_unit.setDescription(cursor.getString(2));
		TollPlazas_unit.setLocation(cursor.getString(3));
		TollPlazas_unit.setStreet(cursor.getString(4));
		TollPlazas_unit.setCity(cursor.getString(5));
		TollPlazas_unit.setStateName(cursor.getString(6));
		TollPlazas_unit.setEmergencyContactId(cursor.getInt(7));
		TollPlazas_unit.setLatitude(cursor.getString(8));
		TollPlazas_unit.setLongitude(cursor.getString(9));
		TollPlazas_unit.setRadius(cursor.getInt(10));
		TollPlazas_unit.setIsRegistered(cursor.getInt(11));
		TollPlazas_unit.setIsSynched(cursor.getInt(12));
		TollPlazas_unit.setClientId(cursor.getInt(13));
		
		
		
		return TollPlazas_unit;

	}

	/**
	 * Inserts a Code and Name pair and returns the row as read back. It returns null if the insert
	 * failed or threw.
	 */
	public CellOperator createCellOperator(CellOperator cellOperator)
	{

		CellOperator CellOperator_unit = null;


		try {

			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			// Code is read back with getInt at position 1, so it returns as an integer.
			values.put("Code", cellOperator.getCode());
			values.put("Name", cellOperator.getName());
		

			// insertId is -1 when the row is rejected, and Id = -1 then matches nothing.
			long insertId = database.insert("CellOperator", null,
					values);
			Cursor cursor = database.query("CellOperator",
					Constants.tblCellOperator_Column
					, 
					"Id" + " = " + insertId, null,
					null, null, null);

			if (cursor.moveToFirst())
				CellOperator_unit = cursorToCellOperator(cursor);
			cursor.close();
		} 
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 	CellOperator_unit;
	}  


	/**
	 * Rewrites Code and Name on the row whose Id is cellOperator.getId() and returns it as read
	 * back. It returns null when that Id has no row.
	 */
	public CellOperator updateCellOperator(CellOperator cellOperator)
	{
		CellOperator CellOperator_unit = null;


		try 
		{
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("Code", cellOperator.getCode());
			values.put("Name", cellOperator.getName());
			

			// Example: Id 2 gives Id='2' for the update and Id = 2 for the read-back.
			database.update("CellOperator", values,
					"Id"+ "=" + "'" + cellOperator.getId() + "'", null);
			Cursor cursor = database.query("CellOperator",Constants.tblCellOperator_Column, "Id" + " = " + cellOperator.getId(), null,
					null, null, null);

			if (cursor.moveToFirst())
				CellOperator_unit = cursorToCellOperator(cursor);
			cursor.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return CellOperator_unit;
	}

	/**
	 * No try/catch, so errors and a null argument go to the caller. The delete count is dropped.
	 */
	public void deleteCellOperator(CellOperator cellOperator)
	{

		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = cellOperator.getId();
		Resources.setPrintLine("CellOperator deleted with id: " + id);
		database.delete("CellOperator",
				"Id" + " = " + id, null);

	}

	/**
	 * Trims the clause and maps the first match, for example detailCellOperator("Code = 3").
	 * Returns null when nothing matches or the clause is null.
	 */
	public CellOperator detailCellOperator(String strId)
	{

		CellOperator CellOperator_unit = null;


		try
		{

			SQLiteDatabase database = dbHelper.getWritableDatabase();
			Cursor cursor = database.query("CellOperator", Constants.tblCellOperator_Column,
					strId.trim(), null, null, null, null );		
			if(cursor != null)
			{
				if (cursor.moveToFirst()) 
				{

					cursor.moveToFirst();
					CellOperator_unit = cursorToCellOperator(cursor);
				}   		   		  		   		
			}  
			cursor.close();

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return CellOperator_unit;
	}

	// cell operator operations
	public List<CellOperator> getCellOperator(String strCondition)
	{
		// Null only when getWritableDatabase throws; otherwise at least an empty list comes back.
		// A null strCondition lists every operator.
		List<CellOperator> lstCellOperator = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			lstCellOperator = new ArrayList<CellOperator>();
			Cursor cursor = database.query("CellOperator",Constants.tblCellOperator_Column, 
				strCondition, null,null, null, null);
			// An empty result leaves isAfterLast true straight after moveToFirst, so the list
			// stays empty.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) 
			{
				CellOperator cellOperator = cursorToCellOperator(cursor);
				lstCellOperator.add(cellOperator);
				cursor.moveToNext();
			}
			// Make sure to close the cursor
			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstCellOperator;
	}
	/**
	 * Three positions, in the order of tblCellOperator_Column: Id, Code, Name.
	 */
	private CellOperator cursorToCellOperator(Cursor cursor) 
	{
		CellOperator cellOperator = new CellOperator();
		cellOperator.setId(cursor.getInt(0));
		cellOperator.setCode(cursor.getInt(1));
		cellOperator.setName(cursor.getString(2));
		return cellOperator;
	}
	
	// Tower BTS operations
	public TowerBTS createTowerBTS(TowerBTS towerBTSIn) 
	{
		// Stays null unless the inserted row is found again. Exceptions are printed and also leave
		// null.
		TowerBTS newTowerBTS = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// SvrId, OperatorId and LId are the only values written. All three come back through
			// getInt at positions 1 to 3.
			values.put("SvrId", towerBTSIn.getSvrId());
			values.put("OperatorId", towerBTSIn.getOperatorId());
			values.put("LId", towerBTSIn.getLid());
			
			// insert returns -1 on failure. The read-back then matches no row, the mapper is
			// skipped on the empty cursor, and the result stays null.
			long insertId = database.insert("TowerBTS", null,values);
			Cursor cursor = database.query("TowerBTS",Constants.tblTowerBTS_Column,
					"Id = " + insertId, null,null, null, null);
			if (cursor.moveToFirst())
				newTowerBTS = cursorToTowerBTS(cursor);
			cursor.close();	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return newTowerBTS;
	}
	/**
	 * Rewrites the three non-Id columns on the row whose Id is towerBTSIn.getId(), and returns the
	 * stored row or null.
	 */
	public TowerBTS updateTowerBTS(TowerBTS towerBTSIn) 
	{

		TowerBTS updatedTowerBTS = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("SvrId", towerBTSIn.getSvrId());
			values.put("OperatorId", towerBTSIn.getOperatorId());
			values.put("LId", towerBTSIn.getLid());
			// Example: Id 9 gives Id='9'. The affected-row count is not checked.
			database.update("TowerBTS",values, "Id='"+towerBTSIn.getId() + "'", null);
			Cursor cursor = database.query("TowerBTS",Constants.tblTowerBTS_Column,
					"Id = " + towerBTSIn.getId(), null,null, null, null);
			if (cursor.moveToFirst())
				updatedTowerBTS = cursorToTowerBTS(cursor);
			cursor.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return updatedTowerBTS;
	}
	/**
	 * No exception handling. The log line is printed before the delete, and whether a row existed
	 * is not reported.
	 */
	public void deleteTowerBTS(TowerBTS towerBTSIn) 
	{
		SQLiteDatabase database = this.dbHelper.getWritableDatabase(); 
		long id = towerBTSIn.getId();
		Resources.setPrintLine("TowerBTS deleted with id: " + id);
		database.delete("TowerBTS", "Id = " + id, null);
	}
	/**
	 * Example: detailTowerBTS("OperatorId = 1 AND LId = 40") returns the first matching tower row,
	 * or null.
	 */
	public TowerBTS detailTowerBTS(String strCondition) 
	{
		TowerBTS towerBTSDetail = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			Cursor cursor = database.query("TowerBTS",Constants.tblTowerBTS_Column, 
					strCondition.trim(), null,null, null, null);
			if (cursor != null && cursor.moveToFirst()) 
			{
				cursor.moveToFirst();
				towerBTSDetail = cursorToTowerBTS(cursor);
			}
			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return towerBTSDetail;
	}
	/**
	 * A null strCondition lists every row. The list comes back empty when the query matches
	 * nothing or fails.
	 */
	public List<TowerBTS> getTowerBTS(String strCondition)
	{
		List<TowerBTS> lstTowerBTS = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			lstTowerBTS = new ArrayList<TowerBTS>();
			Cursor cursor = database.query("TowerBTS",Constants.tblTowerBTS_Column, 
				strCondition, null,null, null, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) 
			{
				TowerBTS towerBTS = cursorToTowerBTS(cursor);
				lstTowerBTS.add(towerBTS);
				cursor.moveToNext();
			}
			// Make sure to close the cursor
			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstTowerBTS;
	}
	/**
	 * Four positions: Id, SvrId, OperatorId, LId.
	 */
	private TowerBTS cursorToTowerBTS(Cursor cursor) 
	{
		TowerBTS towerBTS = new TowerBTS();
		towerBTS.setId(cursor.getInt(0));
		towerBTS.setSvrId(cursor.getInt(1));
		towerBTS.setOperatorId(cursor.getInt(2));
		towerBTS.setLid(cursor.getInt(3));
		return towerBTS;
	}

	// Gateway Trn operations
	public GatewayTrns createGatewayTrn(GatewayTrns gatewayTrnIn) 
	{

		// Inserts into the GatewayTrn table and returns the GatewayTrns object read back, or null
		// on failure.
		GatewayTrns newGatewayTrn = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// WalletType and WalletFaceValue come back as strings, and WalletAccountId and
			// IsUpload come back as ints. This table has IsUpload where most other tables here
			// have isSynched.
			values.put("WalletType", gatewayTrnIn.getWalletType());
			values.put("WalletFaceValue", gatewayTrnIn.getWalletFaceValue());
			values.put("WalletAccountId", gatewayTrnIn.getWalletAccountId());
			values.put("IsUpload", gatewayTrnIn.getIsUpload());
			// A return of -1 from insert means failure, and the read-back then finds no row.
			long insertId = database.insert("GatewayTrn", null,values);
			Cursor cursor = database.query("GatewayTrn",Constants.tblGatewayTrn_Column,
					"Id = " + insertId, null,null, null, null);
			if (cursor.moveToFirst())
				newGatewayTrn = cursorToGatewayTrn(cursor);
			cursor.close();	
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return newGatewayTrn;
	}
	/**
	 * Rewrites the four non-Id columns on the row whose Id is gatewayTrnIn.getId(). Returns the
	 * row as read back, or null.
	 */
	public GatewayTrns updateGatewayTrn(GatewayTrns gatewayTrnIn) 
	{

		GatewayTrns updatedGatewayTrn = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("WalletType", gatewayTrnIn.getWalletType());
			values.put("WalletFaceValue", gatewayTrnIn.getWalletFaceValue());
			values.put("WalletAccountId", gatewayTrnIn.getWalletAccountId());
			values.put("IsUpload", gatewayTrnIn.getIsUpload());
			// Example: Id 4 gives Id='4'. The number of changed rows is not checked.
			database.update("GatewayTrn",values, "Id='"+gatewayTrnIn.getId() + "'", null);
			Cursor cursor = database.query("GatewayTrn",Constants.tblGatewayTrn_Column,
					"Id = " + gatewayTrnIn.getId(), null,null, null, null);
			if (cursor.moveToFirst())
				updatedGatewayTrn = cursorToGatewayTrn(cursor);
			cursor.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return updatedGatewayTrn;
	}
	/**
	 * Nothing is caught, and the deleted-row count is ignored.
	 */
	public void deleteGatewayTrn(GatewayTrns gatewayTrnIn) 
	{
		SQLiteDatabase database = this.dbHelper.getWritableDatabase(); 
		long id = gatewayTrnIn.getId();
		Resources.setPrintLine("GatewayTrn deleted with id: " + id);
		database.delete("GatewayTrn", "Id = " + id, null);
	}
	/**
	 * Example: detailGatewayTrn("WalletAccountId = 7") maps the first match, or returns null.
	 */
	public GatewayTrns detailGatewayTrn(String strCondition) 
	{
		GatewayTrns gatewayTrnDetail = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			Cursor cursor = database.query("GatewayTrn",Constants.tblGatewayTrn_Column, 
					strCondition.trim(), null,null, null, null);
			if (cursor != null && cursor.moveToFirst()) 
			{
				cursor.moveToFirst();
				gatewayTrnDetail = cursorToGatewayTrn(cursor);
			}
			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return gatewayTrnDetail;
	}
	/**
	 * Example: getGatewayTrn("IsUpload = 0") lists the rows whose IsUpload is 0. A null clause
	 * lists every row.
	 */
	public List<GatewayTrns> getGatewayTrn(String strCondition)
	{
		List<GatewayTrns> lstGatewayTrn = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			lstGatewayTrn = new ArrayList<GatewayTrns>();
			Cursor cursor = database.query("GatewayTrn",Constants.tblGatewayTrn_Column, 
				strCondition, null,null, null, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) 
			{
				GatewayTrns gatewayTrn = cursorToGatewayTrn(cursor);
				lstGatewayTrn.add(gatewayTrn);
				cursor.moveToNext();
			}
			// Make sure to close the cursor
			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstGatewayTrn;
	}
	/**
	 * Five positions: Id, WalletType, WalletFaceValue, WalletAccountId, IsUpload.
	 */
	private GatewayTrns cursorToGatewayTrn(Cursor cursor) 
	{
		GatewayTrns gatewayTrn = new GatewayTrns();
		gatewayTrn.setId(cursor.getInt(0));
		gatewayTrn.setWalletType(cursor.getString(1));
		gatewayTrn.setWalletFaceValue(cursor.getString(2));
		gatewayTrn.setWalletAccountId(cursor.getInt(3));
		gatewayTrn.setIsUpload(cursor.getInt(4));
		return gatewayTrn;
	}
	
	// Wallet operations
	public Wallets createWallet(Wallets walletsIn) 
	{
		// Null unless the Wallets row is found again by the row id that insert returned.
		Wallets newWallets = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("SvrId", walletsIn.getSvrId());
			// Balance is read back with getString at position 2, so the returned object holds it
			// as text.
			values.put("Balance", walletsIn.getBalance());
			values.put("Name", walletsIn.getName());
			// ClientId and ClientName are both stored on the wallet row. The client name is copied
			// from the argument here, not looked up in the Client table.
			values.put("ClientId", walletsIn.getClientId());
			values.put("ClientName", walletsIn.getClientName());
			values.put("isSynched", walletsIn.getIsSynched());
			// A failed insert returns -1, which leads to an empty read-back and a null result.
			long insertId = database.insert("Wallets", null,values);
			Cursor cursor = database.query("Wallets",Constants.tblWallet_Column,
					"Id = " + insertId, null,null, null, null);
			if (cursor.moveToFirst())
				newWallets = cursorToWallet(cursor);
			cursor.close();	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return newWallets;
	}
	/**
	 * Rewrites SvrId, Balance, Name, ClientId, ClientName and isSynched on the row whose Id is
	 * walletsIn.getId(). Changing Balance this way requires every other field as currently stored.
	 */
	public Wallets updateWallet(Wallets walletsIn) 
	{
		Wallets updatedWallets = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("SvrId", walletsIn.getSvrId());
			values.put("Balance", walletsIn.getBalance());
			values.put("Name", walletsIn.getName());
			values.put("ClientId", walletsIn.getClientId());
			values.put("ClientName", walletsIn.getClientName());
			values.put("isSynched", walletsIn.getIsSynched());
			// Example: Id 1 gives Id='1'. An absent Id leaves the result null.
			database.update("Wallets",values, "Id='"+walletsIn.getId() + "'", null);
			Cursor cursor = database.query("Wallets",Constants.tblWallet_Column,
					"Id = " + walletsIn.getId(), null,null, null, null);
			if (cursor.moveToFirst())
				updatedWallets = cursorToWallet(cursor);
			cursor.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return updatedWallets;
	}
	/**
	 * No try/catch. The delete count is discarded, so a missing row is not reported.
	 */
	public void deleteWallet(Wallets walletsIn) 
	{
		SQLiteDatabase database = this.dbHelper.getWritableDatabase(); 
		long id = walletsIn.getId();
		Resources.setPrintLine("Wallets deleted with id: " + id);
		database.delete("Wallets", "Id = " + id, null);
	}
	/**
	 * Example: detailWallet("ClientId = 3") maps the first wallet stored for ClientId 3, or
	 * returns null.
	 */
	public Wallets detailWallet(String strCondition) 
	{
		Wallets WalletsDetail = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			Cursor cursor = database.query("Wallets",Constants.tblWallet_Column, 
					strCondition.trim(), null,null, null, null);
			if (cursor != null && cursor.moveToFirst()) 
			{
				cursor.moveToFirst();
				WalletsDetail = cursorToWallet(cursor);
			}
			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return WalletsDetail;
	}
	/**
	 * A null strCondition returns every wallet. A failing query returns the empty list that was
	 * created before it.
	 */
	public List<Wallets> getWallet(String strCondition)
	{
		List<Wallets> lstWallets = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			lstWallets = new ArrayList<Wallets>();
			Cursor cursor = database.query("Wallets",Constants.tblWallet_Column, 
					strCondition, null,null, null, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) 
			{
				Wallets Wallets = cursorToWallet(cursor);
				lstWallets.add(Wallets);
				cursor.moveToNext();
			}
			// Make sure to close the cursor
			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstWallets;
	}
	/**
	 * Seven positions: Id, SvrId, Balance, Name, ClientId, ClientName, isSynched.
	 */
	private Wallets cursorToWallet(Cursor cursor) 
	{
		Wallets wallet = new Wallets();
		wallet.setId(cursor.getInt(0));
		wallet.setSvrId(cursor.getInt(1));
		wallet.setBalance(cursor.getString(2));
		wallet.setName(cursor.getString(3));
		wallet.setClientId(cursor.getInt(4));
		wallet.setClientName(cursor.getString(5));
		wallet.setIsSynched(cursor.getInt(6));
		return wallet;
	}
	
	// CustomerLocation operations
	public CustomerLocation createCustomerLocation(CustomerLocation customerLocationIn) 
	{

		// Inserts one location record and returns it as read back by row id, or null.
		CustomerLocation newCustomerLocation = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// This table names its columns Account_Id and Vehicle_Id, with underscores. WHERE
			// strings passed to the read methods must use those names.
			values.put("Account_Id", customerLocationIn.getAccountId());
			values.put("Vehicle_Id", customerLocationIn.getVehicleId());
			// Latitude, Longitude and LocDate come back as strings at positions 3 to 5.
			values.put("Latitude", customerLocationIn.getLatitude());
			values.put("Longitude", customerLocationIn.getLongitude());
			values.put("LocDate", customerLocationIn.getLocDate());
			values.put("Token", customerLocationIn.getToken());
			values.put("isSynched", customerLocationIn.getIsSynched());
					
			// On failure insert returns -1, and the query below finds no row.
			long insertId = database.insert("CustomerLocation", null,values);
			Cursor cursor = database.query("CustomerLocation",Constants.tblCustomerLocation_Column,
					"Id = " + insertId, null,null, null, null);
			if (cursor.moveToFirst())
				newCustomerLocation = cursorToCustomerLocation(cursor);
			cursor.close();	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return newCustomerLocation;
	}
	/**
	 * Rewrites the seven non-Id columns on the row whose Id is customerLocationIn.getId() and
	 * returns it as read back, or null.
	 */
	public CustomerLocation updateCustomerLocation(CustomerLocation customerLocationIn) 
	{

		CustomerLocation updatedCustomerLocation = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("Account_Id", customerLocationIn.getAccountId());
			values.put("Vehicle_Id", customerLocationIn.getVehicleId());
			values.put("Latitude", customerLocationIn.getLatitude());
			values.put("Longitude", customerLocationIn.getLongitude());
			values.put("LocDate", customerLocationIn.getLocDate());
			values.put("Token", customerLocationIn.getToken());
			values.put("isSynched", customerLocationIn.getIsSynched());
			// Example: Id 30 gives Id = '30'. The update count is not checked.
			database.update("CustomerLocation",values, "Id = '"+customerLocationIn.getId() + "'", null);
			Cursor cursor = database.query("CustomerLocation",Constants.tblCustomerLocation_Column,
					"Id = " + customerLocationIn.getId(), null,null, null, null);
			if (cursor.moveToFirst())
				updatedCustomerLocation = cursorToCustomerLocation(cursor);
			cursor.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return updatedCustomerLocation;
	}
	/**
	 * Nothing is caught here, and the ignored delete count hides whether a row existed.
	 */
	public void deleteCustomerLocation(CustomerLocation customerLocationIn) 
	{
		SQLiteDatabase database = this.dbHelper.getWritableDatabase(); 
		long id = customerLocationIn.getId();
		Resources.setPrintLine("CustomerLocation deleted with id: " + id);
		database.delete("CustomerLocation", "Id = " + id, null);
	}
	/**
	 * Example: detailCustomerLocation("Account_Id = 5 AND isSynched = 0") returns the first
	 * unsynched location stored for Account_Id 5.
	 */
	public CustomerLocation detailCustomerLocation(String strCondition) 
	{
		CustomerLocation customerLocationDetail = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			Cursor cursor = database.query("CustomerLocation",Constants.tblCustomerLocation_Column, 
					strCondition.trim(), null,null, null, null);
			if (cursor != null && cursor.moveToFirst()) 
			{
				cursor.moveToFirst();
				customerLocationDetail = cursorToCustomerLocation(cursor);
			}
			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return customerLocationDetail;
	}
	/**
	 * Example: getCustomerLocation("isSynched = 0") lists every location not yet flagged as
	 * synched. A null clause lists all rows.
	 */
	public List<CustomerLocation> getCustomerLocation(String strCondition)
	{
		List<CustomerLocation> lstCustomerLocation = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			lstCustomerLocation = new ArrayList<CustomerLocation>();
			Cursor cursor = database.query("CustomerLocation",Constants.tblCustomerLocation_Column, 
				strCondition, null,null, null, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) 
			{
				CustomerLocation customerLocation = cursorToCustomerLocation(cursor);
				lstCustomerLocation.add(customerLocation);
				cursor.moveToNext();
			}
			// Make sure to close the cursor
			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return lstCustomerLocation;
	}
	/**
	 * Eight positions: Id, Account_Id, Vehicle_Id, Latitude, Longitude, LocDate, Token, isSynched.
	 */
	private CustomerLocation cursorToCustomerLocation(Cursor cursor) 
	{
		CustomerLocation customerLocation = new CustomerLocation();
		customerLocation.setId(cursor.getInt(0));
		customerLocation.setAccountId(cursor.getInt(1));
		customerLocation.setVehicleId(cursor.getInt(2));
		customerLocation.setLatitude(cursor.getString(3));
		customerLocation.setLongitude(cursor.getString(4));
		customerLocation.setLocDate(cursor.getString(5));
		customerLocation.setToken(cursor.getString(6));
		customerLocation.setIsSynched(cursor.getInt(7));
		return customerLocation;
	}
	
	// Road Safety Detail operations
	public RoadSafetyDetail createRoadSafetyDetail(RoadSafetyDetail roadSafetyDetailIn) 
	{
		// This table is addressed by Account_Id: update and delete select on it, not on Id. The
		// read-back below uses the row id that insert returned.
		RoadSafetyDetail newRoadSafetyDetail = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			
			// Account_Id is the column that update and delete select on. If two rows are inserted
			// with the same Account_Id, later updates and deletes apply to both of them.
			values.put("Account_Id", roadSafetyDetailIn.getAccountId());
			values.put("Phone_No_Of_Kin", roadSafetyDetailIn.getPhoneNoOfKIN());
			values.put("Phone_No_Of_Doctor", roadSafetyDetailIn.getPhoneNoOfDoctor());
			values.put("Blood_Group", roadSafetyDetailIn.getBloodGroup());
			values.put("My_Insurance", roadSafetyDetailIn.getMyInsurance());
			
			values.put("Token", roadSafetyDetailIn.getToken());
			values.put("isSynched", roadSafetyDetailIn.getIsSynched());
			
			// insert returns the new rowid, or -1 on failure.
			long insertId = database.insert("RoadSafetyDetail", null,values);
			// The read-back uses rowid, the key SQLite keeps for each ordinary table, because
			// cursorToRoadSafetyDetail reads no Id column. A -1 from a failed insert matches no
			// row.
			Cursor cursor = database.query("RoadSafetyDetail",Constants.tblRoadSafetyDetail_Column,
					"rowid = " + insertId, null,null, null, null);
			if (cursor.moveToFirst())
				newRoadSafetyDetail = cursorToRoadSafetyDetail(cursor);
			cursor.close();	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return newRoadSafetyDetail;
	}
	/**
	 * Writes every column, including Account_Id itself, onto each row whose Account_Id equals the
	 * argument's, then returns the first of those rows as read back.
	 */
	public RoadSafetyDetail updateRoadSafetyDetail(RoadSafetyDetail roadSafetyDetailIn) 
	{
		RoadSafetyDetail updatedRoadSafetyDetail = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("Account_Id", roadSafetyDetailIn.getAccountId());
			values.put("Phone_No_Of_Kin", roadSafetyDetailIn.getPhoneNoOfKIN());
			values.put("Phone_No_Of_Doctor", roadSafetyDetailIn.getPhoneNoOfDoctor());
			values.put("Blood_Group", roadSafetyDetailIn.getBloodGroup());
			values.put("My_Insurance", roadSafetyDetailIn.getMyInsurance());
			
			values.put("Token", roadSafetyDetailIn.getToken());
			values.put("isSynched", roadSafetyDetailIn.getIsSynched());
			
			// Example: Account_Id 42 gives Account_Id = '42' for the update and Account_Id = 42
			// for the read-back.
			database.update("RoadSafetyDetail",values, "Account_Id = '"+roadSafetyDetailIn.getAccountId() + "'", null);
			Cursor cursor = database.query("RoadSafetyDetail",Constants.tblRoadSafetyDetail_Column,
					"Account_Id = " + roadSafetyDetailIn.getAccountId(), null,null, null, null);
			if (cursor.moveToFirst())
				updatedRoadSafetyDetail = cursorToRoadSafetyDetail(cursor);
			cursor.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return updatedRoadSafetyDetail;
	}
	/**
	 * Deletes every row with the argument's Account_Id, not a single row chosen by Id. Nothing is
	 * caught.
	 */
	public void deleteRoadSafetyDetail(RoadSafetyDetail roadSafetyDetailIn) 
	{
		SQLiteDatabase database = this.dbHelper.getWritableDatabase(); 
		// getAccountId is widened to long only for the log message and the selection string.
		long id = roadSafetyDetailIn.getAccountId();
		Resources.setPrintLine("RoadSafetyDetail deleted with Account id: " + id);
		database.delete("RoadSafetyDetail", "Account_Id = " + id, null);
	}
	/**
	 * Example: detailRoadSafetyDetail("Account_Id = 42") returns the stored details for that
	 * Account_Id, or null.
	 */
	public RoadSafetyDetail detailRoadSafetyDetail(String strCondition) 
	{
		RoadSafetyDetail roadSafetyDetail = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			Cursor cursor = database.query("RoadSafetyDetail",Constants.tblRoadSafetyDetail_Column, 
					strCondition.trim(), null,null, null, null);
			if (cursor != null && cursor.moveToFirst()) 
			{
				cursor.moveToFirst();
				roadSafetyDetail = cursorToRoadSafetyDetail(cursor);
			}
			cursor.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return roadSafetyDetail;
	}

    // Table RoadSafetyDetail starts
    public List<RoadSafetyDetail> getRoadSafetyDetail(String strCondition) {
        // A null clause returns all rows, and no match returns an empty list. Only a failed
        // getWritableDatabase leaves null.
        List<RoadSafetyDetail> roadSafetyDetail = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            roadSafetyDetail = new ArrayList<RoadSafetyDetail>();
            Cursor cursor = database.query("RoadSafetyDetail",
                    Constants.tblRoadSafetyDetail_Column, strCondition, null,
                    null, null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                RoadSafetyDetail detail = cursorToRoadSafetyDetail(cursor);
                roadSafetyDetail.add(detail);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return roadSafetyDetail;
    }

    /**
     * Seven positions starting at Account_Id, with no Id column. The mapped object receives no
     * local id from this method.
     */
    private RoadSafetyDetail cursorToRoadSafetyDetail(Cursor cursor) {
        RoadSafetyDetail roadSafetyDetail = new RoadSafetyDetail();
        roadSafetyDetail.setAccountId(cursor.getInt(0));
        roadSafetyDetail.setPhoneNoOfKIN(cursor.getString(1));
        roadSafetyDetail.setPhoneNoOfDoctor(cursor.getString(2));
        roadSafetyDetail.setBloodGroup(cursor.getString(3));
        roadSafetyDetail.setMyInsurance(cursor.getString(4));
        roadSafetyDetail.setToken(cursor.getString(5));
        roadSafetyDetail.setIsSynched(cursor.getInt(6));
        return roadSafetyDetail;
    }

    // *****************************************************************************************************
    // Table RoadStatusCategoriesType starts
    public RoadStatusCategoriesType createRoadRoadStatusCategoriesType(
            RoadStatusCategoriesType roadStatusCategoriesType) {
        // Null unless the row can be read back. Exceptions are printed and also leave null.
        RoadStatusCategoriesType newRoadStatusCategoriesType = null;

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // ID is written from the argument's getId, so the caller supplies the key. The
            // read-back then selects ID against the value insert returned.
            values.put("ID", roadStatusCategoriesType.getId());
            // Category_Id is an integer column read back at position 1, and it is a natural filter
            // for the list method.
            values.put("Category_Id",
                    roadStatusCategoriesType.getCategoryId());
            values.put("Description",
                    roadStatusCategoriesType.getDescription());
            values.put("Icon",
                    roadStatusCategoriesType.getIcon());
            values.put("isSynched",
                    roadStatusCategoriesType.getIsSynched());

            // A -1 from a failed insert makes the read-back empty and the result null.
            long insertId = database.insert(
                    "RoadStatusCategoriesType", null, values);

            Cursor cursor = database.query(
                    "RoadStatusCategoriesType",
                    Constants.tblRoadStatusCategoriesType_Column,
                    "ID = " + insertId, null,
                    null, null, null);
            if (cursor.moveToFirst())
                newRoadStatusCategoriesType = cursorToRoadStatusCategoriesType(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newRoadStatusCategoriesType;
    }

    /**
     * Writes every field onto the row whose ID equals the object's id, then returns the row as
     * stored. The result is null when no row has that id.
     */
    public RoadStatusCategoriesType updateRoadStatusCategoriesType(
            RoadStatusCategoriesType roadStatusCategoriesType) {
        RoadStatusCategoriesType newRoadStatusCategoriesType = null;

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // ID is among the values as well as in the WHERE, so the key is written back with the
            // value it already has.
            values.put("ID", roadStatusCategoriesType.getId());
            values.put("Category_Id",
                    roadStatusCategoriesType.getCategoryId());
            values.put("Description",
                    roadStatusCategoriesType.getDescription());
            values.put("Icon",
                    roadStatusCategoriesType.getIcon());
            values.put("isSynched",
                    roadStatusCategoriesType.getIsSynched());

            long insertId = database.update(
                    "RoadStatusCategoriesType", values,
                    "ID = '"
                            + roadStatusCategoriesType.getId() + "'", null);

            // update() returns the affected row count, so re-read the row by its own id
            Cursor cursor = database.query(
                    "RoadStatusCategoriesType",
                    Constants.tblRoadStatusCategoriesType_Column,
                    "ID = " + roadStatusCategoriesType.getId(), null,
                    null, null, null);
            if (cursor.moveToFirst())
                newRoadStatusCategoriesType = cursorToRoadStatusCategoriesType(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newRoadStatusCategoriesType;
    }

    /**
     * Deletes by ID. Nothing is caught, and the delete count is not returned.
     */
    public void deleteRoadStatusCategoriesType(RoadStatusCategoriesType roadStatusCategoriesType) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = roadStatusCategoriesType.getId();
        Resources.setPrintLine("Road Status Categories Type deleted with id: " + id);
        database.delete("RoadStatusCategoriesType",
                "ID = " + id, null);
    }

    /**
     * Example: detailRoadStatusCategoriesType("Category_Id = 2") returns the first type stored
     * with Category_Id 2, or null.
     */
    public RoadStatusCategoriesType detailRoadStatusCategoriesType(String strCondition) {
        RoadStatusCategoriesType roadStatusCategoriesType = null;

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor cursor = database.query(
                    "RoadStatusCategoriesType",
                    Constants.tblRoadStatusCategoriesType_Column,
                    strCondition.trim(), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                roadStatusCategoriesType = cursorToRoadStatusCategoriesType(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return roadStatusCategoriesType;
    }

    /**
     * Example: getRoadStatusCategoriesType("Category_Id = 2") lists all types stored with that
     * Category_Id. A null clause lists every type.
     */
    public List<RoadStatusCategoriesType> getRoadStatusCategoriesType(String strCondition) {
        List<RoadStatusCategoriesType> vRoadStatusCategoriesType = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            vRoadStatusCategoriesType = new ArrayList<RoadStatusCategoriesType>();
            Cursor cursor = database.query(
                    "RoadStatusCategoriesType",
                    Constants.tblRoadStatusCategoriesType_Column, strCondition, null, null,
                    null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                RoadStatusCategoriesType type = cursorToRoadStatusCategoriesType(cursor);
                vRoadStatusCategoriesType.add(type);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vRoadStatusCategoriesType;
    }

    /**
     * Five positions: ID, Category_Id, Description, Icon, isSynched.
     */
    private RoadStatusCategoriesType cursorToRoadStatusCategoriesType(Cursor cursor) {
        RoadStatusCategoriesType roadStatusCategoriesType = new RoadStatusCategoriesType();
        roadStatusCategoriesType.setId(cursor.getInt(0));
        roadStatusCategoriesType.setCategoryId(cursor.getInt(1));
        roadStatusCategoriesType.setDescription(cursor.getString(2));
        roadStatusCategoriesType.setIcon(cursor.getString(3));
        roadStatusCategoriesType.setIsSynched(cursor.getInt(4));

        return roadStatusCategoriesType;
    }

    // *****************************************************************************************************
    // Table RoadStatusCategories starts
    public RoadStatusCategories createRoadStatusCategories(RoadStatusCategories roadStatusCategories) {
        // Returns the category read back by the value insert returned, or null.
        RoadStatusCategories newRoadStatusCategories = null;

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // ID comes from the argument here too, as in the category type table, rather than
            // being left out of the values.
            values.put("ID", roadStatusCategories.getId());
            values.put("Title", roadStatusCategories.getTitle());
            values.put("Description", roadStatusCategories.getDescription());
            values.put("Icon", roadStatusCategories.getIcon());
            // IsPlace is written from isPlace(). It is read back with getInt at position 4 and
            // passed to setPlace.
            values.put("IsPlace", roadStatusCategories.isPlace());
            values.put("isSynched", roadStatusCategories.getIsSynched());

            // On failure the -1 returned here makes the read-back find nothing.
            long insertId = database.insert("RoadStatusCategories", null, values);

            Cursor cursor = database.query("RoadStatusCategories", Constants.tblRoadStatusCategories_Column,
                    "ID = " + insertId, null,
                    null, null, null);
            if (cursor.moveToFirst())
                newRoadStatusCategories = cursorToRoadStatusCategories(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newRoadStatusCategories;
    }

    /**
     * Rewrites every column, including ID, on the row whose ID is the argument's id, and returns
     * it as read back. Returns null when that row is absent.
     */
    public RoadStatusCategories updateRoadStatusCategories(RoadStatusCategories roadStatusCategories) {
        RoadStatusCategories newRoadStatusCategories = null;

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("ID", roadStatusCategories.getId());
            values.put("Title", roadStatusCategories.getTitle());
            values.put("Description", roadStatusCategories.getDescription());
            values.put("Icon", roadStatusCategories.getIcon());
            values.put("IsPlace", roadStatusCategories.isPlace());
            values.put("isSynched", roadStatusCategories.getIsSynched());

            long insertId = database.update("RoadStatusCategories", values,
                    "ID = '" + roadStatusCategories.getId() + "'", null);

            // update() returns the affected row count, so re-read the row by its own id
            Cursor cursor = database.query("RoadStatusCategories", Constants.tblRoadStatusCategories_Column,
                    "ID = " + roadStatusCategories.getId(), null,
                    null, null, null);
            if (cursor.moveToFirst())
                newRoadStatusCategories = cursorToRoadStatusCategories(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newRoadStatusCategories;
    }

    /**
     * No exception handling, and the count of deleted rows is discarded.
     */
    public void deleteRoadStatusCategories(RoadStatusCategories roadStatusCategories) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = roadStatusCategories.getId();
        Resources.setPrintLine("Road Status Categories deleted with id: " + id);
        database.delete("RoadStatusCategories", "ID = " + id, null);
    }

    /**
     * Example: detailRoadStatusCategories("IsPlace = 1") returns the first category whose IsPlace
     * is 1, or null.
     */
    public RoadStatusCategories detailRoadStatusCategories(String strCondition) {
        RoadStatusCategories roadStatusCategories = null;

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor cursor = database.query("RoadStatusCategories",
                    Constants.tblRoadStatusCategories_Column, strCondition.trim(), null, null, null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                roadStatusCategories = cursorToRoadStatusCategories(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return roadStatusCategories;
    }

    /**
     * A null strCondition lists every category. A query error returns the empty list created
     * beforehand.
     */
    public List<RoadStatusCategories> getRoadStatusCategories(String strCondition) {
        List<RoadStatusCategories> vRoadStatusCategories = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            vRoadStatusCategories = new ArrayList<RoadStatusCategories>();
            Cursor cursor = database.query("RoadStatusCategories", Constants.tblRoadStatusCategories_Column, strCondition, null, null,
                    null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                RoadStatusCategories category = cursorToRoadStatusCategories(cursor);
                vRoadStatusCategories.add(category);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vRoadStatusCategories;
    }

    /**
     * Reads ID with getLong, where most mappers in this class use getInt. The positions are ID,
     * Title, Description, Icon, IsPlace, isSynched.
     */
    private RoadStatusCategories cursorToRoadStatusCategories(Cursor cursor) {
        RoadStatusCategories roadStatusCategories = new RoadStatusCategories();
        roadStatusCategories.setId(cursor.getLong(0));
        roadStatusCategories.setTitle(cursor.getString(1));
        roadStatusCategories.setDescription(cursor.getString(2));
        roadStatusCategories.setIcon(cursor.getString(3));
        roadStatusCategories.setPlace(cursor.getInt(4));
        roadStatusCategories.setIsSynched(cursor.getInt(5));

        return roadStatusCategories;
    }

    // *****************************************************************************************************
    // Table RoadStatus starts
    public RoadStatus createRoadStatus(RoadStatus roadStatus) {
        // Returns the stored road status read back by its row id, or null on failure.
        RoadStatus newRoadStatus = null;

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();

            // ID is not put here, unlike in the two category tables, so the key comes from insert.
            values.put("SvrId", roadStatus.getSvrId());
            values.put("AccountId", roadStatus.getAccountId());
            // CategoryId, CategoryTypeId and RouteId are integer columns read back at positions 3
            // to 5.
            values.put("CategoryId", roadStatus.getCategoryId());
            values.put("CategoryTypeId", roadStatus.getCategoryTypeId());
            values.put("RouteId", roadStatus.getRouteId());
            values.put("UserDetail", roadStatus.getUserDetails());
            values.put("VehicleDetails", roadStatus.getVehicleDetails());
            values.put("VehicleImage", roadStatus.getVehicleImage());
            values.put("Description", roadStatus.getDescription());
            // The three image columns and StatusAudio are written and read back as strings, at
            // positions 10 to 13.
            values.put("StatusImage1", roadStatus.getStatusImage1());
            values.put("StatusImage2", roadStatus.getStatusImage2());
            values.put("StatusImage3", roadStatus.getStatusImage3());
            values.put("StatusAudio", roadStatus.getStatusAudio());
            values.put("Longitude", roadStatus.getLongitude());
            values.put("Latitude", roadStatus.getLatitude());
            values.put("location ", roadStatus.getLocation());
            values.put("StatusDateTime", roadStatus.getStatusDateTime());
            values.put("Token", roadStatus.getToken());
            values.put("isSynched", roadStatus.getIsSynched());

            // A -1 from a failed insert makes the read-back below find no row.
            long insertId = database.insert("RoadStatus", null, values);

            // SQLite ignores case in column names, so ID here and Id in other tables are written
            // the same way in a selection.
            Cursor cursor = database.query("RoadStatus", Constants.tblRoadStatus_Column,
                    "ID = " + insertId, null,
                    null, null, null);
            if (cursor.moveToFirst())
                newRoadStatus = cursorToRoadStatus(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newRoadStatus;
    }

    /**
     * Rewrites all 19 non-ID columns on the row whose ID is roadStatus.getId(), and returns it as
     * read back.
     */
    public RoadStatus updateRoadStatus(RoadStatus roadStatus) {
        RoadStatus updateRoadStatus = null;

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put("SvrId", roadStatus.getSvrId());
            values.put("AccountId", roadStatus.getAccountId());
            values.put("CategoryId", roadStatus.getCategoryId());
            values.put("CategoryTypeId", roadStatus.getCategoryTypeId());
            values.put("RouteId", roadStatus.getRouteId());
            values.put("UserDetail", roadStatus.getUserDetails());
            values.put("VehicleDetails", roadStatus.getVehicleDetails());
            values.put("VehicleImage", roadStatus.getVehicleImage());
            values.put("Description", roadStatus.getDescription());
            values.put("StatusImage1", roadStatus.getStatusImage1());
            values.put("StatusImage2", roadStatus.getStatusImage2());
            values.put("StatusImage3", roadStatus.getStatusImage3());
            values.put("StatusAudio", roadStatus.getStatusAudio());
            values.put("Longitude", roadStatus.getLongitude());
            values.put("Latitude", roadStatus.getLatitude());
            values.put("location ", roadStatus.getLocation());
            values.put("StatusDateTime", roadStatus.getStatusDateTime());
            values.put("Token", roadStatus.getToken());
            values.put("isSynched", roadStatus.getIsSynched());

            long insertId = database.update("RoadStatus", values,
                    "ID = '" + roadStatus.getId() + "'", null);

            // update() returns the affected row count, so re-read the row by its own id
            Cursor cursor = database.query("RoadStatus", Constants.tblRoadStatus_Column,
                    "ID = " + roadStatus.getId(), null,
                    null, null, null);
            if (cursor.moveToFirst())
                updateRoadStatus = cursorToRoadStatus(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateRoadStatus;
    }

    /**
     * Deletes by ID. Errors propagate, and a missing row is not reported.
     */
    public void deleteRoadStatus(RoadStatus roadStatus) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = roadStatus.getId();
        Resources.setPrintLine("Road Status deleted with id: " + id);
        database.delete("RoadStatus", "ID = " + id, null);
    }

    /**
     * Example: detailRoadStatus("SvrId = 12") returns the first road status stored with SvrId 12,
     * or null.
     */
    public RoadStatus detailRoadStatus(String strCondition) {
        RoadStatus roadStatus = null;

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor cursor = database.query("RoadStatus",
                    Constants.tblRoadStatus_Column, strCondition.trim(), null, null, null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                roadStatus = cursorToRoadStatus(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return roadStatus;
    }

    /**
     * Example: getRoadStatus("RouteId = 3 AND isSynched = 0") lists the unsynched rows for route
     * 3. A null clause lists all rows.
     */
    public List<RoadStatus> getRoadStatus(String strCondition) {
        List<RoadStatus> vRoadStatus = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            vRoadStatus = new ArrayList<RoadStatus>();
            Cursor cursor = database.query("RoadStatus", Constants.tblRoadStatus_Column, strCondition, null, null,
                    null, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                RoadStatus roadStatusItem = cursorToRoadStatus(cursor);
                vRoadStatus.add(roadStatusItem);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vRoadStatus;
    }

    /**
     * Twenty positions. Longitude comes before Latitude at 14 and 15, the same order in which the
     * write methods put them.
     */
    private RoadStatus cursorToRoadStatus(Cursor cursor) {
        RoadStatus roadStatus = new RoadStatus();

        roadStatus.setId(cursor.getInt(0));
        roadStatus.setSvrId(cursor.getInt(1));
        roadStatus.setAccountId(cursor.getInt(2));
        roadStatus.setCategoryId(cursor.getInt(3));
        roadStatus.setCategoryTypeId(cursor.getInt(4));
        roadStatus.setRouteId(cursor.getInt(5));
        roadStatus.setUserDetails(cursor.getString(6));
        roadStatus.setVehicleDetails(cursor.getString(7));
        roadStatus.setVehicleImage(cursor.getString(8));
        roadStatus.setDescription(cursor.getString(9));
        roadStatus.setStatusImage1(cursor.getString(10));
        roadStatus.setStatusImage2(cursor.getString(11));
        roadStatus.setStatusImage3(cursor.getString(12));
        roadStatus.setStatusAudio(cursor.getString(13));
        roadStatus.setLongitude(cursor.getString(14));
        roadStatus.setLatitude(cursor.getString(15));
        roadStatus.setLocation(cursor.getString(16));
        roadStatus.setStatusDateTime(cursor.getString(17));
        roadStatus.setToken(cursor.getString(18));
        roadStatus.setIsSynched(cursor.getInt(19));

        return roadStatus;
    }

    // *****************************************************************************************************
    // Table TollBooths starts
    public TollBooths createTollBooths(TollBooths tollBooths) {
        // Returns the booth read back by row id, or null if the insert failed or threw.
        TollBooths newTollBooths = null;

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // SvrId is put first but read from position 10 in cursorToTollBooths, after isSynched.
            values.put("SvrId", tollBooths.getSvrId());
            // TollPlazaId is read back at position 1 through setToll_plaza_id.
            values.put("TollPlazaId", tollBooths.getToll_plaza_id());
            values.put("BoothType", tollBooths.getBooth_type());
            values.put("RouterIp", tollBooths.getRouter_ip());
            values.put("LaneNo", tollBooths.getLane_no());
            values.put("RelayType", tollBooths.getRelay_type());
            values.put("RelayAccess", tollBooths.getRelay_access());
            values.put("CommCodes", tollBooths.getComm_codes());
            values.put("RelayNo", tollBooths.getRelay_no());
            values.put("isSynched", tollBooths.getIsSynched());
            // BeaconMacAddress is the last column the mapper reads, at position 11.
            values.put("BeaconMacAddress", tollBooths.getBeaconMacAddress());

            // An insertId of -1 on failure makes the read-back empty.
            long insertId = database.insert("TollBooths", null,
                    values);

            Cursor cursor = database.query("TollBooths",
                    Constants.tblTollBooths_Column, "Id"
                            + " = " + insertId, null, null, null, null);

            if (cursor.moveToFirst())
                newTollBooths = cursorToTollBooths(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newTollBooths;
    }

    // *****************************************************************************************************
    // Table Yatri starts
    public List<Yatri> getYatri(String strCondition) {
        // Lists Yatri rows that match the WHERE body, through cursorToYatri. A null strCondition
        // lists all rows, and no match returns an empty list.
        List<Yatri> vYatri = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            vYatri = new ArrayList<Yatri>();
            Cursor cursor = database.query("Yatri",
                    Constants.tblYatri_Column, strCondition, null,
                    null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Yatri yatri = cursorToYatri(cursor);
                vYatri.add(yatri);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vYatri;
    }

    /**
     * Rewrites all eleven non-Id columns on the row whose Id is data.getId(), and returns it as
     * read back, or null.
     */
    public TollBooths updateTollBooths(TollBooths data) {
        SQLiteDatabase database;
        ContentValues values;
        TollBooths response = null;
        try {
            database = dbHelper.getWritableDatabase();

            values = new ContentValues();
            values.put("SvrId", data.getSvrId());
            values.put("TollPlazaId", data.getToll_plaza_id());
            values.put("BoothType", data.getBooth_type());
            values.put("RouterIp", data.getRouter_ip());
            values.put("LaneNo", data.getLane_no());
            values.put("RelayType", data.getRelay_type());
            values.put("RelayAccess", data.getRelay_access());
            values.put("CommCodes", data.getComm_codes());
            values.put("RelayNo", data.getRelay_no());
            values.put("isSynched", data.getIsSynched());
            values.put("BeaconMacAddress", data.getBeaconMacAddress());

            // Example: Id 14 gives Id = '14'. The update count is not inspected.
            database.update("TollBooths", values, "Id = '" + data.getId() + "'", null);

            Cursor cursor = database.query("TollBooths", Constants.tblTollBooths_Column, "Id = "
                    + data.getId(), null, null, null, null);
            if (cursor.moveToFirst())
                response = cursorToTollBooths(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * No try/catch, and the delete count is discarded.
     */
    public void deleteTollBooths(TollBooths data) {
        SQLiteDatabase database;
        database = dbHelper.getWritableDatabase();
        long id = data.getId();
        Resources.setPrintLine("Toll Booths deleted with id: " + id);
        database.delete("TollBooths", "Id = " + id, null);
    }

    /**
     * Example: detailTollBooths("TollPlazaId = 6 AND LaneNo = 2") returns the first booth for
     * plaza 6, lane 2, or null.
     */
    public TollBooths detailTollBooths(String strSQL) {
        Cursor cursor;
        TollBooths response = null;
        SQLiteDatabase database;
        try {
            database = dbHelper.getWritableDatabase();
            cursor = database.query("TollBooths", Constants.tblTollBooths_Column,
                    strSQL.trim(), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                response = cursorToTollBooths(cursor);
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Returns an ArrayList rather than a List. response is reused for each mapped booth before it
     * is added.
     */
    public ArrayList<TollBooths> getTollBooths(String strSQL) {
        ArrayList<TollBooths> list = null;
        TollBooths response = null;
        SQLiteDatabase database;
        Cursor cursor;
        try {
            database = dbHelper.getWritableDatabase();
            list = new ArrayList<TollBooths>();
            // A null strSQL lists every booth.
            cursor = database.query("TollBooths", Constants.tblTollBooths_Column, strSQL, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                response = cursorToTollBooths(cursor);
                list.add(response);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Twelve positions: Id, TollPlazaId, BoothType, RouterIp, LaneNo, RelayType, RelayAccess,
     * CommCodes, RelayNo, isSynched, SvrId, BeaconMacAddress.
     */
    private TollBooths cursorToTollBooths(Cursor cursor) {
        TollBooths data = new TollBooths();
        data.setId(cursor.getInt(0));
        data.setToll_plaza_id(cursor.getInt(1));
        data.setBooth_type(cursor.getInt(2));
        data.setRouter_ip(cursor.getString(3));
        data.setLane_no(cursor.getInt(4));
        data.setRelay_type(cursor.getString(5));
        data.setRelay_access(cursor.getString(6));
        data.setComm_codes(cursor.getString(7));
        data.setRelay_no(cursor.getInt(8));
        data.setIsSynched(cursor.getInt(9));
        data.setSvrId(cursor.getInt(10));
        data.setBeaconMacAddress(cursor.getString(11));
        return data;
    }

    /**
     * Returns the stored transaction read back by row id, or null.
     */
    public CustomerTrans createCustomerTrans(CustomerTrans data) {
        SQLiteDatabase database;
        ContentValues values;
        Cursor cursor;
        CustomerTrans response = null;
        try {
            database = dbHelper.getWritableDatabase();
            values = new ContentValues();
            // Fourteen values are written. The integer columns from TollPlazaId to TransPartnerId
            // come back at positions 2 to 7.
            values.put("SvrId", data.getSvrId());
            values.put("TollPlazaId", data.getTollPlazaId());
            values.put("WalletId", data.getWalletId());
            values.put("TollBoothId", data.getTollBoothId());
            values.put("VehicleId", data.getVehicleId());
            values.put("PhoneId", data.getPhoneId());
            values.put("TransPartnerId", data.getTransPartnerId());
            values.put("CreateDateTime", data.getCreateDatetime());
            values.put("OutDateTime", data.getOutDatetime());
            // Amount and Balance are read back with getDouble, at positions 10 and 11.
            values.put("Amount", data.getAmount());
            values.put("Balance", data.getBalance());
            values.put("Exempt", data.getExempt());
            // IsComplete and IsSynched are read back as ints, at positions 13 and 14.
            values.put("IsComplete", data.getIsComplete());
            values.put("IsSynched", data.getIsSynched());
            // A -1 on failure leads to an empty read-back and a null result.
            long insertId = database.insert("CustomerTrans", null, values);
            cursor = database.query("CustomerTrans", Constants.tblCustomerTrans_Column, "Id = "
                    + insertId, null, null, null, null);
            if (cursor.moveToFirst())
                response = cursorToCustomerTrans(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Rewrites all fourteen non-Id columns on the row whose Id is data.getId(), and returns the
     * row as read back.
     */
    public CustomerTrans updateCustomerTrans(CustomerTrans data) {
        SQLiteDatabase database;
        ContentValues values;
        CustomerTrans response = null;
        try {
            database = dbHelper.getWritableDatabase();

            values = new ContentValues();
            values.put("SvrId", data.getSvrId());
            values.put("TollPlazaId", data.getTollPlazaId());
            values.put("WalletId", data.getWalletId());
            values.put("TollBoothId", data.getTollBoothId());
            values.put("VehicleId", data.getVehicleId());
            values.put("PhoneId", data.getPhoneId());
            values.put("TransPartnerId", data.getTransPartnerId());
            values.put("CreateDateTime", data.getCreateDatetime());
            values.put("OutDateTime", data.getOutDatetime());
            values.put("Amount", data.getAmount());
            values.put("Balance", data.getBalance());
            values.put("Exempt", data.getExempt());
            values.put("IsComplete", data.getIsComplete());
            values.put("IsSynched", data.getIsSynched());

            // Example: Id 50 gives Id = '50'. An absent Id gives a null result.
            database.update("CustomerTrans", values, "Id = '" + data.getId() + "'", null);

            Cursor cursor = database.query("CustomerTrans", Constants.tblCustomerTrans_Column, "Id = "
                    + data.getId(), null, null, null, null);
            if (cursor.moveToFirst())
                response = cursorToCustomerTrans(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Deletes by Id with nothing caught. The delete count is dropped.
     */
    public void deleteCustomerTrans(CustomerTrans data) {
        SQLiteDatabase database;
        database = dbHelper.getWritableDatabase();
        long id = data.getId();
        Resources.setPrintLine("Toll Message deleted with id: " + id);
        database.delete("CustomerTrans", "Id = " + id, null);
    }

    /**
     * Example: detailCustomerTrans("IsComplete = 0") returns the first row whose IsComplete is 0,
     * or null.
     */
    public CustomerTrans detailCustomerTrans(String strSQL) {
        Cursor cursor;
        CustomerTrans response = null;
        SQLiteDatabase database;
        try {
            database = dbHelper.getWritableDatabase();
            cursor = database.query("CustomerTrans", Constants.tblCustomerTrans_Column,
                    strSQL.trim(), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                response = cursorToCustomerTrans(cursor);
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Example: getCustomerTrans("IsSynched = 0") lists the rows not yet synched. A null strSQL
     * lists every row.
     */
    public List<CustomerTrans> getCustomerTrans(String strSQL) {
        SQLiteDatabase database;
        Cursor cursor;
        CustomerTrans response = null;
        List<CustomerTrans> list = null;
        try {
            database = dbHelper.getWritableDatabase();
            list = new ArrayList<CustomerTrans>();
            cursor = database.query("CustomerTrans", Constants.tblCustomerTrans_Column, strSQL, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                response = cursorToCustomerTrans(cursor);
                list.add(response);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Fifteen positions, with CreateDateTime and OutDateTime read as strings at positions 8 and 9.
     */
    private CustomerTrans cursorToCustomerTrans(Cursor cursor) {
        CustomerTrans data = new CustomerTrans();
        data.setId(cursor.getInt(0));
        data.setSvrId(cursor.getInt(1));
        data.setTollPlazaId(cursor.getInt(2));
        data.setWalletId(cursor.getInt(3));
        data.setTollBoothId(cursor.getInt(4));
        data.setVehicleId(cursor.getInt(5));
        data.setPhoneId(cursor.getInt(6));
        data.setTransPartnerId(cursor.getInt(7));
        data.setCreateDatetime(cursor.getString(8));
        data.setOutDatetime(cursor.getString(9));
        data.setAmount(cursor.getDouble(10));
        data.setBalance(cursor.getDouble(11));
        data.setExempt(cursor.getInt(12));
        data.setIsComplete(cursor.getInt(13));
        data.setIsSynched(cursor.getInt(14));
        return data;
    }

    /*
     * CurrentTolls
     */
    public CurrentTolls createCurrentTolls(CurrentTolls data) {
        // Returns the toll row as read back, or null.
        SQLiteDatabase database;
        ContentValues values;
        Cursor cursor;
        CurrentTolls response = null;
        try {
            database = dbHelper.getWritableDatabase();
            values = new ContentValues();
            // SvrId stores getCurrentTollId and is read back into setCurrentTollId at position 1.
            values.put("SvrId", data.getCurrentTollId());
            // Price is read back with getString, so the returned object carries it as text.
            values.put("Price", data.getPrice());
            values.put("TollPlazaId", data.getToll_plaza_id());
            values.put("VehicleClassId", data.getVehicle_class_id());
            values.put("IsSynched", data.getIsSynched());
            // Returns -1 on failure, and the read-back then finds no row.
            long insertId = database.insert("CurrentTolls", null, values);
            cursor = database.query("CurrentTolls", Constants.tblCurrentTolls_Column, "Id = "
                    + insertId, null, null, null, null);
            if (cursor.moveToFirst())
                response = cursorToCurrentTolls(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Rewrites SvrId, Price, TollPlazaId, VehicleClassId and IsSynched on the row whose Id is
     * data.getId().
     */
    public CurrentTolls updateCurrentTolls(CurrentTolls data) {
        SQLiteDatabase database;
        ContentValues values;
        CurrentTolls response = null;
        try {
            database = dbHelper.getWritableDatabase();

            values = new ContentValues();
            values.put("SvrId", data.getCurrentTollId());
            values.put("Price", data.getPrice());
            values.put("TollPlazaId", data.getToll_plaza_id());
            values.put("VehicleClassId", data.getVehicle_class_id());
            values.put("IsSynched", data.getIsSynched());

            // Example: Id 2 gives Id = '2'. The number of changed rows is not checked.
            database.update("CurrentTolls", values, "Id = '" + data.getId() + "'", null);

            Cursor cursor = database.query("CurrentTolls", Constants.tblCurrentTolls_Column, "Id = "
                    + data.getId(), null, null, null, null);
            if (cursor.moveToFirst())
                response = cursorToCurrentTolls(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * No try/catch, and the delete count is ignored.
     */
    public void deleteCurrentTolls(CurrentTolls data) {
        SQLiteDatabase database;
        database = dbHelper.getWritableDatabase();
        long id = data.getId();
        Resources.setPrintLine("Wallets deleted with id: " + id);
        database.delete("CurrentTolls", "Id = " + id, null);
    }

    /**
     * Example: detailCurrentTolls("TollPlazaId = 5 AND VehicleClassId = 2") returns the first
     * price row for that plaza and class, or null.
     */
    public CurrentTolls detailCurrentTolls(String strSQL) {
        Cursor cursor;
        CurrentTolls response = null;
        SQLiteDatabase database;
        try {
            database = dbHelper.getWritableDatabase();
            cursor = database.query("CurrentTolls", Constants.tblCurrentTolls_Column,
                    strSQL.trim(), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                response = cursorToCurrentTolls(cursor);
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * A null strSQL lists every toll row.
     */
    public List<CurrentTolls> getCurrentTolls(String strSQL) {
        SQLiteDatabase database;
        Cursor cursor;
        CurrentTolls response = null;
        List<CurrentTolls> list = null;
        try {
            database = dbHelper.getWritableDatabase();
            list = new ArrayList<CurrentTolls>();
            cursor = database.query("CurrentTolls", Constants.tblCurrentTolls_Column, strSQL, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                response = cursorToCurrentTolls(cursor);
                list.add(response);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Six positions: Id, SvrId, Price, TollPlazaId, VehicleClassId, IsSynched.
     */
    private CurrentTolls cursorToCurrentTolls(Cursor cursor) {
        CurrentTolls data = new CurrentTolls();
        data.setId(cursor.getInt(0));
        data.setCurrentTollId(cursor.getInt(1));
        data.setPrice(cursor.getString(2));
        data.setToll_plaza_id(cursor.getInt(3));
        data.setVehicle_class_id(cursor.getInt(4));
        data.setIsSynched(cursor.getInt(5));
        return data;
    }

    /*
     * EmergencyContacts
     */
    public EmergencyContacts createEmergencyContacts(EmergencyContacts data) {
        // Returns the stored contact read back by row id, or null.
        SQLiteDatabase database;
        ContentValues values;
        Cursor cursor;
        EmergencyContacts response = null;
        try {
            database = dbHelper.getWritableDatabase();
            values = new ContentValues();
            // svrID stores getEmergencyContactsId and is read back into setEmergencyContactsId at
            // position 1.
            values.put("svrID", data.getEmergencyContactsId());
            values.put("ClientID", data.getClientId());
            values.put("TollPlazaId ", data.getTollPlazaId());
            values.put("FirstName", data.getFirstName());
            values.put("LastName ", data.getLastName());
            values.put("Email", data.getEmail());
            values.put("Phone", data.getPhone());
            values.put("AltPhone", data.getAltPhone());
            values.put("isSynched", data.getIsSynched());
            // insert returns -1 on failure, and the query then returns no row.
            long insertId = database.insert("EmergencyContacts", null, values);
            cursor = database.query("EmergencyContacts", Constants.tblEmergencyContacts_Column, "Id = "
                    + insertId, null, null, null, null);
            if (cursor.moveToFirst())
                response = cursorToEmergencyContacts(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Rewrites all nine non-Id columns on the row whose Id is data.getId(), and returns it as read
     * back.
     */
    public EmergencyContacts updateEmergencyContacts(EmergencyContacts data) {
        SQLiteDatabase database;
        ContentValues values;
        EmergencyContacts response = null;
        try {
            database = dbHelper.getWritableDatabase();

            values = new ContentValues();
            values.put("svrID", data.getEmergencyContactsId());
            values.put("ClientID", data.getClientId());
            values.put("TollPlazaId ", data.getTollPlazaId());
            values.put("FirstName", data.getFirstName());
            values.put("LastName ", data.getLastName());
            values.put("Email", data.getEmail());
            values.put("Phone", data.getPhone());
            values.put("AltPhone", data.getAltPhone());
            values.put("isSynched", data.getIsSynched());

            // Example: Id 3 gives Id = '3'. A missing row shows only as a null result.
            database.update("EmergencyContacts", values, "Id = '" + data.getId() + "'", null);

            Cursor cursor = database.query("EmergencyContacts", Constants.tblEmergencyContacts_Column, "Id = "
                    + data.getId(), null, null, null, null);
            if (cursor.moveToFirst())
                response = cursorToEmergencyContacts(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Errors propagate, and the delete count is dropped.
     */
    public void deleteEmergencyContacts(EmergencyContacts data) {
        SQLiteDatabase database;
        database = dbHelper.getWritableDatabase();
        long id = data.getId();
        Resources.setPrintLine("Emergency Contact deleted with id: " + id);
        database.delete("EmergencyContacts", "Id = " + id, null);
    }

    /**
     * Example: detailEmergencyContacts("TollPlazaId = 6") returns the first contact stored with
     * TollPlazaId 6.
     */
    public EmergencyContacts detailEmergencyContacts(String strSQL) {
        Cursor cursor;
        EmergencyContacts response = null;
        SQLiteDatabase database;
        try {
            database = dbHelper.getWritableDatabase();
            cursor = database.query("EmergencyContacts", Constants.tblEmergencyContacts_Column,
                    strSQL.trim(), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                response = cursorToEmergencyContacts(cursor);
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * A null strSQL lists every contact, and an empty result gives an empty list.
     */
    public List<EmergencyContacts> getEmergencyContacts(String strSQL) {
        SQLiteDatabase database;
        Cursor cursor;
        EmergencyContacts response = null;
        List<EmergencyContacts> list = null;
        try {
            database = dbHelper.getWritableDatabase();
            list = new ArrayList<EmergencyContacts>();
            cursor = database.query("EmergencyContacts", Constants.tblEmergencyContacts_Column, strSQL, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                response = cursorToEmergencyContacts(cursor);
                list.add(response);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Ten positions: Id, svrID, ClientID, TollPlazaId, FirstName, LastName, Email, Phone,
     * AltPhone, isSynched.
     */
    private EmergencyContacts cursorToEmergencyContacts(Cursor cursor) {
        EmergencyContacts data = new EmergencyContacts();
        data.setId(cursor.getInt(0));
        data.setEmergencyContactsId(cursor.getInt(1));
        data.setClientId(cursor.getInt(2));
        data.setTollPlazaId(cursor.getInt(3));
        data.setFirstName(cursor.getString(4));
        data.setLastName(cursor.getString(5));
        data.setEmail(cursor.getString(6));
        data.setPhone(cursor.getString(7));
        data.setAltPhone(cursor.getString(8));
        data.setIsSynched(cursor.getInt(9));
        return data;
    }

    /*
     * Toll Message Notifications
     */
    public TollMessageNotifications createTollMessageNotifications(TollMessageNotifications data) {
        // Writes into the table TollMessageNotification and returns the row as read back, or null.
        SQLiteDatabase database;
        ContentValues values;
        Cursor cursor;
        TollMessageNotifications response = null;
        try {
            database = dbHelper.getWritableDatabase();
            values = new ContentValues();
            // AccountID and PlazaID are read back as ints at positions 2 and 3. The text columns
            // TollMessage, Title, Category, TollTime and PlazaName are read at positions 4 to 8.
            values.put("svrID", data.getSvrId());
            values.put("AccountID", data.getAccountID());
            values.put("PlazaID", data.getPlazaID());
            values.put("TollMessage", data.getTollMessage());
            values.put("Title", data.getTitle());
            values.put("Category ", data.getCategory());
            values.put("TollTime", data.getTollTime());
            values.put("PlazaName", data.getPlazaName());
            values.put("IsSynched", data.getIsSynched());
            // Returns -1 on failure, which leads to an empty read-back.
            long insertId = database.insert("TollMessageNotification", null, values);
            cursor = database.query("TollMessageNotification", Constants.tblTollMessageNotification_Column, "Id = "
                    + insertId, null, null, null, null);
            if (cursor.moveToFirst())
                response = cursorToTollMessageNotifications(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /*Table TollMessageNotifications  and it's CRUD(Create read update delete )  function */

    public TollMessageNotifications updateTollMessageNotifications(TollMessageNotifications tollmessagenotification) {
        // Rewrites the nine non-Id columns on the row whose Id is the argument's getId, and
        // returns it as read back.
        TollMessageNotifications newtollmessagenotification = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put("svrID", tollmessagenotification.getSvrId());
            values.put("AccountID", tollmessagenotification.getAccountID());
            values.put("PlazaID", tollmessagenotification.getPlazaID());
            values.put("TollMessage", tollmessagenotification.getTollMessage());
            values.put("Title", tollmessagenotification.getTitle());
            values.put("Category ", tollmessagenotification.getCategory());
            values.put("TollTime", tollmessagenotification.getTollTime());
            values.put("PlazaName", tollmessagenotification.getPlazaName());
            values.put("IsSynched", tollmessagenotification.getIsSynched());
            // Example: Id 18 gives Id='18'. The row count is not checked.
            database.update("TollMessageNotification", values,
                    "Id='" + tollmessagenotification.getId() + "'", null);
            Cursor cursor = database.query("TollMessageNotification",
                    Constants.tblTollMessageNotification_Column, "Id = " + tollmessagenotification.getId(), null, null, null, null);

            if (cursor.moveToFirst())
                newtollmessagenotification = cursorToTollMessageNotifications(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newtollmessagenotification;
    }

    /**
     * No exception handling, and a missing row is not reported.
     */
    public void deleteTollMessageNotifications(TollMessageNotifications tollmessagenotification) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = tollmessagenotification.getId();
        Resources.setPrintLine("Toll Messages Notification deleted with id: " + id);
        database.delete("TollMessageNotification", "Id = " + id, null);
    }

    /**
     * Example: detailTollMessageNotifications("PlazaID = 6") returns the first message stored with
     * PlazaID 6, or null.
     */
    public TollMessageNotifications detailTollMessageNotifications(String strCondition) {
        TollMessageNotifications tollmessagenotification = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor cursor = database.query("TollMessageNotification",
                    Constants.tblTollMessageNotification_Column, strCondition.trim(), null, null, null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                tollmessagenotification = cursorToTollMessageNotifications(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tollmessagenotification;
    }

    /**
     * Returns the rows in whatever order SQLite yields them. The two-argument overload below takes
     * an ORDER BY.
     */
    public List<TollMessageNotifications> getTollMessageNotifications(String strCondition) {
        List<TollMessageNotifications> tollmessagenotifications = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            tollmessagenotifications = new ArrayList<TollMessageNotifications>();
            Cursor cursor = database.query("TollMessageNotification",
                    Constants.tblTollMessageNotification_Column, strCondition, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TollMessageNotifications tollmessagenotification = cursorToTollMessageNotifications(cursor);
                tollmessagenotifications.add(tollmessagenotification);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tollmessagenotifications;
    }

    /**
     * strOrderBy is the ORDER BY body without the keyword; for example, "Id DESC" puts the highest
     * Id first. A null strOrderBy leaves the order to SQLite.
     */
    public List<TollMessageNotifications> getTollMessageNotifications(String strCondition, String strOrderBy) {
        List<TollMessageNotifications> tollmessagenotifications = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            tollmessagenotifications = new ArrayList<TollMessageNotifications>();
            Cursor cursor = database.query("TollMessageNotification",
                    Constants.tblTollMessageNotification_Column, strCondition, null, null, null, strOrderBy);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TollMessageNotifications tollmessagenotification = cursorToTollMessageNotifications(cursor);
                tollmessagenotifications.add(tollmessagenotification);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tollmessagenotifications;
    }

    /**
     * Ten positions: Id, svrID, AccountID, PlazaID, TollMessage, Title, Category, TollTime,
     * PlazaName, IsSynched.
     */
    private TollMessageNotifications cursorToTollMessageNotifications(Cursor cursor) {
        TollMessageNotifications tollmessagenotification = new TollMessageNotifications();
        tollmessagenotification.setId(cursor.getInt(0));
        tollmessagenotification.setSvrId(cursor.getInt(1));
        tollmessagenotification.setAccountID(cursor.getInt(2));
        tollmessagenotification.setPlazaID(cursor.getInt(3));
        tollmessagenotification.setTollMessage(cursor.getString(4));
        tollmessagenotification.setTitle(cursor.getString(5));
        tollmessagenotification.setCategory(cursor.getString(6));
        tollmessagenotification.setTollTime(cursor.getString(7));
        tollmessagenotification.setPlazaName(cursor.getString(8));
        tollmessagenotification.setIsSynched(cursor.getInt(9));

        return tollmessagenotification;
    }

    /*Table Client and it's CRUD(Create read update delete )  function */

    public Client createClient(Client client) {
        // Returns the client as read back, or null.
        Client newClient = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // SvrPkId is read back at position 1, and the address columns Street, City, StateName
            // and Pincode at positions 5 to 8.
            values.put("SvrPkId", client.getSvrPkId());
            values.put("CompanyName ", client.getCompanyName());
            values.put("Contact", client.getContact());
            values.put("Phone", client.getPhone());
            values.put("Street", client.getStreet());
            values.put("City", client.getCity());
            values.put("StateName", client.getStateName());
            values.put("Pincode", client.getPincode());
            values.put("IsSynched", client.getIsSynched());

            // A -1 on failure gives an empty read-back.
            long insertId = database.insert("Client", null, values);
            Cursor cursor = database.query("Client", Constants.tblClient_Column, "Id"
                    + " = " + insertId, null, null, null, null);
            if (cursor.moveToFirst())
                newClient = cursorToClient(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newClient;
    }

    /**
     * Rewrites all nine non-Id columns on the row whose Id is client.getId().
     */
    public Client updateClient(Client client) {
        Client newclient = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put("SvrPkId", client.getSvrPkId());
            values.put("CompanyName ", client.getCompanyName());
            values.put("Contact", client.getContact());
            values.put("Phone", client.getPhone());
            values.put("Street", client.getStreet());
            values.put("City", client.getCity());
            values.put("StateName", client.getStateName());
            values.put("Pincode", client.getPincode());
            values.put("IsSynched", client.getIsSynched());

            // Example: Id 1 gives Id='1'. The update count is ignored.
            database.update("Client", values,
                    "Id='" + client.getId() + "'", null);
            Cursor cursor = database.query("Client", Constants.tblClient_Column, "Id"
                    + " = " + client.getId(), null, null, null, null);

            if (cursor.moveToFirst())
                newclient = cursorToClient(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newclient;
    }

    /**
     * Errors propagate, and the delete count is dropped.
     */
    public void deleteClient(Client client) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = client.getId();
        Resources.setPrintLine("Client deleted with id: " + id);
        database.delete("Client", "Id = " + id, null);
    }

    /**
     * Example: detailClient("SvrPkId = 9") returns the first client stored with SvrPkId 9, or
     * null.
     */
    public Client detailClient(String strCondition) {
        Client client = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor cursor = database.query("Client", Constants.tblClient_Column, strCondition.trim(),
                    null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                client = cursorToClient(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return client;
    }

    /**
     * A null strCondition lists every client.
     */
    public List<Client> getClient(String strCondition) {
        List<Client> client = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            client = new ArrayList<Client>();
            Cursor cursor = database.query("Client", Constants.tblClient_Column, strCondition, null,
                    null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Client clients = cursorToClient(cursor);
                client.add(clients);
                cursor.moveToNext();
            }

            // make sure to close the cursor

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return client;
    }

    /**
     * Ten positions: Id, SvrPkId, CompanyName, Contact, Phone, Street, City, StateName, Pincode,
     * IsSynched.
     */
    private Client cursorToClient(Cursor cursor) {
        Client client = new Client();
        client.setId(cursor.getInt(0));
        client.setSvrPkId(cursor.getInt(1));
        client.setCompanyName(cursor.getString(2));
        client.setContact(cursor.getString(3));
        client.setPhone(cursor.getString(4));
        client.setStreet(cursor.getString(5));
        client.setCity(cursor.getString(6));
        client.setStateName(cursor.getString(7));
        client.setPincode(cursor.getString(8));
        client.setIsSynched(cursor.getInt(9));


        return client;

    }

    /*Table PointsSummary and it's CRUD(Create read update delete )  function */

    public PointsSummary createPointsSummary(PointsSummary pointssummary) {
        // Returns the points row as read back, or null.
        PointsSummary newpointssummary = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
           // svrID, AccountId, Road_Status_Id and Points are all read back with getInt.
           values.put("svrID",pointssummary.getSvrId());
            values.put("AccountId", pointssummary.getAccountId());
            values.put("Road_Status_Id", pointssummary.getRoadStatusId());
            values.put("Points", pointssummary.getPoints());
            values.put("IsSynched", pointssummary.getIsSynched());

            // A -1 on failure gives an empty read-back and a null result.
            long insertId = database.insert("PointsSummary", null, values);
            Cursor cursor = database.query("PointsSummary", Constants.tblPointsSummary_Column,
                    "Id"+ " = " + insertId, null, null, null, null);
            if (cursor.moveToFirst())
                newpointssummary = cursorToPointsSummary(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newpointssummary;
    }

    /**
     * Rewrites the five non-Id columns on the row whose Id is pointssummary.getId().
     */
    public PointsSummary updatePointsSummary(PointsSummary pointssummary) {
        PointsSummary newpointssummary = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("svrID",pointssummary.getSvrId());
            values.put("AccountId", pointssummary.getAccountId());
            values.put("Road_Status_Id", pointssummary.getRoadStatusId());
            values.put("Points", pointssummary.getPoints());
            values.put("IsSynched", pointssummary.getIsSynched());


            // Example: Id 4 gives Id='4'.
            database.update("PointsSummary", values,
                    "Id='" + pointssummary.getId() + "'", null);
            Cursor cursor = database.query("PointsSummary", Constants.tblPointsSummary_Column, "Id"
                    + " = " + pointssummary.getId(), null, null, null, null);

            if (cursor.moveToFirst())
                newpointssummary = cursorToPointsSummary(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newpointssummary;
    }

    /**
     * No try/catch, and the delete count is discarded.
     */
    public void deletePointsSummary(PointsSummary pointssummary) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = pointssummary.getId();
        Resources.setPrintLine("Points Summary deleted with id: " + id);

        database.delete("PointsSummary", "Id = " + id, null);
    }

    /**
     * Example: detailPointsSummary("Road_Status_Id = 12") returns the first points row stored with
     * Road_Status_Id 12, or null.
     */
    public PointsSummary detailPointsSummary(String strCondition) {
        PointsSummary pointssummarys = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor cursor = database.query("PointsSummary", Constants.tblPointsSummary_Column, strCondition.trim(),
                    null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                pointssummarys = cursorToPointsSummary(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointssummarys;
    }

    /**
     * Example: getPointsSummary("AccountId = 9") lists the points rows for AccountId 9. No total
     * is computed here, so a caller adds up getPoints itself.
     */
    public List<PointsSummary> getPointsSummary(String strCondition) {
        List<PointsSummary> pointssummarys = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            pointssummarys = new ArrayList<PointsSummary>();
            Cursor cursor = database.query("PointsSummary", Constants.tblPointsSummary_Column, strCondition, null,
                    null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                PointsSummary pointssummary = cursorToPointsSummary(cursor);
                pointssummarys.add(pointssummary);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointssummarys;
    }

    /**
     * Six positions: Id, svrID, AccountId, Road_Status_Id, Points, IsSynched.
     */
    private PointsSummary cursorToPointsSummary(Cursor cursor) {
        PointsSummary pointssummary = new PointsSummary();
        pointssummary.setId(cursor.getInt(0));
        pointssummary.setSvrId(cursor.getInt(1));
        pointssummary.setAccountId(cursor.getInt(2));
        pointssummary.setRoadStatusId(cursor.getInt(3));
        pointssummary.setPoints(cursor.getInt(4));
        pointssummary.setIsSynched(cursor.getInt(5));

        return pointssummary;
    }

    /*Table YatriDocumentType and it's CRUD(Create read update delete )  function */

    public YatriDocumentType createYatriDocumentType(YatriDocumentType yatridocumenttype) {
        // Returns the document type as read back, or null.
        YatriDocumentType newyatridocumenttype = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();

            // SvrPkId stores getSvrId and is read back into setSvrId at position 1.
            values.put("SvrPkId", yatridocumenttype.getSvrId());
            values.put("Description", yatridocumenttype.getDescription());
            values.put("Detail", yatridocumenttype.getDetail());
            values.put("IsSynched", yatridocumenttype.getIsSynched());

            // A -1 on failure leads to a null result.
            long insertId = database.insert("YatriDocumentType" , null, values);
            Cursor cursor = database.query("YatriDocumentType", Constants.tblYatriDocumentType_Column,
                    "Id" + " = " + insertId, null, null, null, null);

            if (cursor.moveToFirst())
                newyatridocumenttype = cursorToYatriDocumentType(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newyatridocumenttype;
    }

    /**
     * Rewrites the four non-Id columns on the row whose Id is the argument's getId.
     */
    public YatriDocumentType updateYatriDocumentType(YatriDocumentType yatridocumenttype) {
        YatriDocumentType newyatridocumenttype = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put("SvrPkId", yatridocumenttype.getSvrId());
            values.put("Description", yatridocumenttype.getDescription());
            values.put("Detail", yatridocumenttype.getDetail());
            values.put("IsSynched", yatridocumenttype.getIsSynched());

            // Example: Id 2 gives Id = '2'.
            database.update("YatriDocumentType" , values,
                    "Id" + " = '" + yatridocumenttype.getId() + "'", null);
            Cursor cursor = database.query("YatriDocumentType" , Constants.tblYatriDocumentType_Column,
                    "Id" + " = " + yatridocumenttype.getId(), null, null, null, null);

            if (cursor.moveToFirst())
                newyatridocumenttype = cursorToYatriDocumentType(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newyatridocumenttype;
    }

    /**
     * No exception handling, and the delete count is ignored.
     */
    public void deleteYatriDocumentType(YatriDocumentType yatridocumenttype) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = yatridocumenttype.getId();
        Resources.setPrintLine("Yatri Document Type deleted with id: " + id);
        database.delete("YatriDocumentType", "Id = " + id, null);
    }

    /**
     * Example: detailYatriDocumentType("SvrPkId = 1") returns the first type stored with SvrPkId
     * 1.
     */
    public YatriDocumentType detailYatriDocumentType(String strCondition) {
        YatriDocumentType yatridocumenttypes = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();

            Cursor cursor = database.query("YatriDocumentType" , Constants.tblYatriDocumentType_Column,
                    strCondition.trim(), null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                yatridocumenttypes = cursorToYatriDocumentType(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return yatridocumenttypes;
    }

    /**
     * A null strCondition lists every type.
     */
    public List<YatriDocumentType> getYatriDocumentType (String strCondition) {
        List<YatriDocumentType> yatridocumenttypes = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            yatridocumenttypes = new ArrayList<YatriDocumentType>();
            Cursor cursor = database.query("YatriDocumentType", Constants.tblYatriDocumentType_Column, strCondition,
                    null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                YatriDocumentType yatridocumentype = cursorToYatriDocumentType(cursor);
                yatridocumenttypes.add(yatridocumentype);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return yatridocumenttypes;
    }

    /**
     * Five positions: Id, SvrPkId, Description, Detail, IsSynched.
     */
    private YatriDocumentType cursorToYatriDocumentType(Cursor cursor) {
        YatriDocumentType yatridocumenttype = new YatriDocumentType();
        yatridocumenttype.setId(cursor.getInt(0));
        yatridocumenttype.setSvrId(cursor.getInt(1));
        yatridocumenttype.setDescription(cursor.getString(2));
        yatridocumenttype.setDetail(cursor.getString(3));
        yatridocumenttype.setIsSynched(cursor.getInt(4));

        return yatridocumenttype;
    }

    /*Table Trip and it's CRUD(Create read update delete )  function */

    public Trip createTrip(Trip trip) {
        // Returns the trip as read back, or null.
        Trip newtrip = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // The source and destination coordinates are stored and read back as strings.
            // TripNumber is text as well, read at position 3.
            values.put("SvrPkId", trip.getSvrId());
            values.put("AccountId", trip.getAccountId());
            values.put("TripNumber", trip.getTripNumber());
            values.put("SourceAddress", trip.getSourceAddress());
            values.put("SourceLatitude", trip.getSourceLatitude());
            values.put("SourceLongitude", trip.getSourceLongitude());
            values.put("DestinationAddress", trip.getDestinationAddress());
            values.put("DestinationLatitude", trip.getDestinationLatitude());
            values.put("DestinationLongitude", trip.getDestinationLongitude());
            // TripStats is read back with getInt at position 10.
            values.put("TripStats", trip.getTripStats());
            values.put("IsSynched", trip.getIsSynched());

            // A -1 on failure leaves the read-back empty.
            long insertId = database.insert("Trip", null, values);
            Cursor cursor = database.query("Trip", Constants.tblTrip_Column, "Id"
                    + " = " + insertId, null, null, null, null);
            if (cursor.moveToFirst())
                newtrip = cursorToTrip(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newtrip;
    }

    /**
     * Rewrites all eleven non-Id columns of the row whose Id is trip.getId().
     */
    public Trip updateTrip(Trip trip) {
        Trip newtrip = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put("SvrPkId", trip.getSvrId());
            values.put("AccountId", trip.getAccountId());
            values.put("TripNumber", trip.getTripNumber());
            values.put("SourceAddress", trip.getSourceAddress());
            values.put("SourceLatitude", trip.getSourceLatitude());
            values.put("SourceLongitude", trip.getSourceLongitude());
            values.put("DestinationAddress", trip.getDestinationAddress());
            values.put("DestinationLatitude", trip.getDestinationLatitude());
            values.put("DestinationLongitude", trip.getDestinationLongitude());
            values.put("TripStats", trip.getTripStats());
            values.put("IsSynched", trip.getIsSynched());

            // Example: Id 6 gives Id = '6'.
            database.update("Trip", values,
                    "Id" + " = '" + trip.getId() + "'", null);
            Cursor cursor = database.query("Trip", Constants.tblTrip_Column, "Id"
                    + " = " + trip.getId(), null, null, null, null);

            if (cursor.moveToFirst())
                newtrip = cursorToTrip(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newtrip;
    }

    /**
     * Deletes only the Trip row. Rows in other tables, such as TripStatus, are not touched by this
     * method.
     */
    public void deleteTrip(Trip trip) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = trip.getId();
        Resources.setPrintLine("Trip deleted with id: " + id);
        database.delete("Trip", "Id = " + id, null);
    }

    /**
     * Example: detailTrip("TripNumber = 'T1'") returns the first trip with that number.
     */
    public Trip detailTrip(String strCondition) {
        Trip trip = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();

            Cursor cursor = database.query("Trip", Constants.tblTrip_Column, strCondition.trim(),
                    null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                trip = cursorToTrip(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trip;
    }

	/**
	 * Example: getTrip("AccountId = 9 AND IsSynched = 0") lists the unsynched trips stored for
	 * AccountId 9.
	 */
	public List<Trip> getTrip(String strCondition) {
		List<Trip> lstTrip = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			lstTrip = new ArrayList<Trip>();

			Cursor cursor = database.query("Trip", Constants.tblTrip_Column, strCondition, null, null, null, null);
			
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				Trip trip = cursorToTrip(cursor);
				lstTrip.add(trip);
				cursor.moveToNext();
			}
			// make sure to close the cursor
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return lstTrip;
	}

	/**
	 * Twelve positions: Id, SvrPkId, AccountId, TripNumber, the three source columns, the three
	 * destination columns, TripStats, IsSynched.
	 */
	private Trip cursorToTrip(Cursor cursor) {
		Trip trip = new Trip();

		trip.setId(cursor.getInt(0));
		trip.setSvrId(cursor.getInt(1));
		trip.setAccountId(cursor.getInt(2));
		trip.setTripNumber(cursor.getString(3));
		trip.setSourceAddress(cursor.getString(4));
		trip.setSourceLatitude(cursor.getString(5));
		trip.setSourceLongitude(cursor.getString(6));
		trip.setDestinationAddress(cursor.getString(7));
		trip.setDestinationLatitude(cursor.getString(8));
		trip.setDestinationLongitude(cursor.getString(9));
		trip.setTripStats(cursor.getInt(10));
		trip.setIsSynched(cursor.getInt(11));

		return trip;
	}

	/**
	 * Returns the status row as read back, or null.
	 */
	public TripStatus createTripStatus(TripStatus tripStatus) {
		TripStatus tripStatus2 = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("SvrPkId", tripStatus.getSvrId());
			// TripId is read back at position 2 and Status at position 3, both as ints.
			values.put("TripId", tripStatus.getTripId());
			values.put("Status", tripStatus.getStatus());
			values.put("StatusDateTime", tripStatus.getStatusDateTime());
			values.put("IsSynched", tripStatus.getIsSynched());

			// A -1 on failure gives a null result.
			long insertId = database.insert("TripStatus", null, values);
			Cursor cursor = database.query("TripStatus", Constants.tblTripStatus_Column, "Id = " + insertId, null,
					null, null, null);
			if (cursor.moveToFirst())
				tripStatus2 = cursorToTripStatus(cursor);

			// make sure to close the cursor
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tripStatus2;
	}

	/**
	 * Rewrites the five non-Id columns on the row whose Id is tripStatus.getId().
	 */
	public TripStatus updateTripStatus(TripStatus tripStatus) {
		TripStatus tripStatus2 = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("SvrPkId", tripStatus.getSvrId());
			values.put("TripId", tripStatus.getTripId());
			values.put("Status", tripStatus.getStatus());
			values.put("StatusDateTime", tripStatus.getStatusDateTime());
			values.put("IsSynched", tripStatus.getIsSynched());

			// Example: Id 7 gives Id = '7'.
			database.update("TripStatus", values, "Id = '" + tripStatus.getId() + "'", null);
			Cursor cursor = database.query("TripStatus", Constants.tblTripStatus_Column, "Id = " + tripStatus.getId(), null,
					null, null, null);

			if (cursor.moveToFirst())
				tripStatus2 = cursorToTripStatus(cursor);
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return tripStatus2;
	}

	/**
	 * No exception handling, and the delete count is dropped.
	 */
	public void deleteTripStatus(TripStatus tripStatus) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = tripStatus.getId();
		Resources.setPrintLine("Trip Status deleted with id: " + id);
		database.delete("TripStatus", "Id = " + id, null);
	}

	/**
	 * Example: detailTripStatus("TripId = 4") returns the first status row stored with TripId 4,
	 * or null.
	 */
	public TripStatus detailTripStatus(String strCondition) {
		TripStatus tripStatus = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			Cursor cursor = null;

			cursor = database.query("TripStatus", Constants.tblTripStatus_Column, strCondition.trim(), null, null,
					null, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					cursor.moveToFirst();
					tripStatus = cursorToTripStatus(cursor);
				}
			}

			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tripStatus;
	}

	/**
	 * Example: getTripStatus("TripId = 4") lists the status rows stored with TripId 4 in SQLite's
	 * order, because no ORDER BY is applied.
	 */
	public List<TripStatus> getTripStatus(String strCondition) {
		List<TripStatus> tripStatus = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			tripStatus = new ArrayList<TripStatus>();

			Cursor cursor = database.query("TripStatus", Constants.tblTripStatus_Column, strCondition, null, null, null,
					null);

			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				TripStatus trip = cursorToTripStatus(cursor);
				tripStatus.add(trip);
				cursor.moveToNext();
			}
			// make sure to close the cursor
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return tripStatus;
	}

	/**
	 * Six positions: Id, SvrPkId, TripId, Status, StatusDateTime, IsSynched.
	 */
	private TripStatus cursorToTripStatus(Cursor cursor) {
		TripStatus tripStatus = new TripStatus();

		tripStatus.setId(cursor.getInt(0));
		tripStatus.setSvrId(cursor.getInt(1));
		tripStatus.setTripId(cursor.getInt(2));
		tripStatus.setStatus(cursor.getInt(3));
		tripStatus.setStatusDateTime(cursor.getString(4));
		tripStatus.setIsSynched(cursor.getInt(5));

		return tripStatus;
	}

	/**
	 * Returns the coupon as read back, or null.
	 */
	public Coupon createCoupon(Coupon coupon) {
		Coupon coupon2 = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("SvrPkId", coupon.getSvrId());
			values.put("ClientId", coupon.getClientId());
			values.put("AccountId", coupon.getAccountId());
			values.put("CouponCode", coupon.getCouponCode());
			// RedeemAmount is read back as a string at position 5, and IsRedeem as an int at
			// position 7.
			values.put("RedeemAmount", coupon.getRedeemAmount());
			values.put("RedeemDateTime", coupon.getRedeemDateTime());
			values.put("IsRedeem", coupon.getIsRedeem());
			values.put("IsSynched", coupon.getIsSynched());

			// Returns -1 on failure, which leads to a null result.
			long insertId = database.insert("Coupon", null, values);
			Cursor cursor = database.query("Coupon", Constants.tblCoupon_Column, "Id = " + insertId, null, null, null, null);

			if (cursor.moveToFirst())
				coupon2 = cursorToCoupon(cursor);

			// make sure to close the cursor
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return coupon2;
	}

	/**
	 * Rewrites the eight non-Id columns on the row whose Id is coupon.getId().
	 */
	public Coupon updateCoupon(Coupon coupon) {
		Coupon coupon2 = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("SvrPkId", coupon.getSvrId());
			values.put("ClientId", coupon.getClientId());
			values.put("AccountId", coupon.getAccountId());
			values.put("CouponCode", coupon.getCouponCode());
			values.put("RedeemAmount", coupon.getRedeemAmount());
			values.put("RedeemDateTime", coupon.getRedeemDateTime());
			values.put("IsRedeem", coupon.getIsRedeem());
			values.put("IsSynched", coupon.getIsSynched());

			// Example: Id 3 gives Id = '3'.
			database.update("Coupon", values, "Id = '" + coupon.getId() + "'", null);
			Cursor cursor = database.query("Coupon", Constants.tblCoupon_Column, "Id = " + coupon.getId(), null, null, null, null);

			if (cursor.moveToFirst())
				coupon2 = cursorToCoupon(cursor);
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return coupon2;
	}

	/**
	 * Errors propagate, and the delete count is ignored.
	 */
	public void deleteCoupon(Coupon coupon) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = coupon.getId();
		Resources.setPrintLine("Coupon deleted with id: " + id);
		database.delete("Coupon", "Id = " + id, null);
	}

	/**
	 * Example: detailCoupon("CouponCode = 'X'") returns the first coupon with that code, or null.
	 */
	public Coupon detailCoupon(String strCondition) {
		Coupon coupon = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			Cursor cursor = null;

			cursor = database.query("Coupon", Constants.tblCoupon_Column, strCondition.trim(), null, null, null, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					cursor.moveToFirst();
					coupon = cursorToCoupon(cursor);
				}
			}

			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return coupon;
	}

	/**
	 * Example: getCoupon("IsRedeem = 0") lists the coupons whose IsRedeem is 0.
	 */
	public List<Coupon> getCoupon(String strCondition) {
		List<Coupon> coupon = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			coupon = new ArrayList<Coupon>();

			Cursor cursor = database.query("Coupon", Constants.tblCoupon_Column, strCondition, null, null, null, null);

			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				Coupon coupon2 = cursorToCoupon(cursor);
				coupon.add(coupon2);
				cursor.moveToNext();
			}
			// make sure to close the cursor
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return coupon;
	}

	/**
	 * Nine positions: Id, SvrPkId, ClientId, AccountId, CouponCode, RedeemAmount, RedeemDateTime,
	 * IsRedeem, IsSynched.
	 */
	private Coupon cursorToCoupon(Cursor cursor) {
		Coupon coupons = new Coupon();

		coupons.setId(cursor.getInt(0));
		coupons.setSvrId(cursor.getInt(1));
		coupons.setClientId(cursor.getInt(2));
		coupons.setAccountId(cursor.getInt(3));
		coupons.setCouponCode(cursor.getString(4));
		coupons.setRedeemAmount(cursor.getString(5));
		coupons.setRedeemDateTime(cursor.getString(6));
		coupons.setIsRedeem(cursor.getInt(7));
		coupons.setIsSynched(cursor.getInt(8));

		return coupons;
	}

	/*
	 * Table Yatri
	 */

	public Yatri detailYatri(String strCondition) {
		// Example: detailYatri("AccountId = 9") returns the first Yatri row stored for AccountId
		// 9. Returns null on no match or a null clause.
		Yatri yatris = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			Cursor cursor = null;

			cursor = database.query("Yatri", Constants.tblYatri_Column, strCondition.trim(), null, null, null, null);

			if (cursor != null) {

				if (cursor.moveToFirst()) {
					cursor.moveToFirst();
					yatris = cursorToYatri(cursor);
				}
			}

			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return yatris;
	}
	
	/**
	 * Reads Id, SvrPkId and the account id with getLong. The written columns AccountId,
	 * MobileNumber, IdProof and ProofType map to setAccount_id, setMobile_no, setId_proof and
	 * setProof_type.
	 */
	private Yatri cursorToYatri(Cursor cursor) {
		Yatri yatri = new Yatri();

		yatri.setId(cursor.getLong(0));
		yatri.setSvrPkId(cursor.getLong(1));
		yatri.setDescription(cursor.getString(2));
		yatri.setAccount_id(cursor.getLong(3));
		yatri.setMobile_no(cursor.getString(4));
		yatri.setId_proof(cursor.getString(5));
		yatri.setProofDetail(cursor.getString(6));
		yatri.setProof_type(cursor.getInt(7));
		yatri.setSex(cursor.getString(8));
		yatri.setAge(cursor.getInt(9));
		yatri.setBlood_group(cursor.getString(10));
		yatri.setUpdated_on(cursor.getString(11));
		yatri.setIsSynched(cursor.getInt(12));
		return yatri;
	}

	/**
	 * Rewrites the twelve non-Id columns on the row whose Id is yatri.getId(), and returns it as
	 * read back.
	 */
	public Yatri updateYatri(Yatri yatri) {
		Yatri yatri2 = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("SvrPkId", yatri.getSvrPkId());
			values.put("Description", yatri.getDescription());
			values.put("AccountId", yatri.getAccount_id());
			values.put("MobileNumber", yatri.getMobile_no());
			values.put("IdProof", yatri.getId_proof());
			values.put("ProofDetail", yatri.getProofDetail());
			values.put("ProofType", yatri.getProof_type());
			values.put("Sex", yatri.getSex());
			values.put("Age", yatri.getAge());
			values.put("BloodGroup", yatri.getBlood_group());
			values.put("UpdatedOn", yatri.getUpdated_on());
			values.put("IsSynched", yatri.getIsSynched());

			// Example: Id 5 gives Id = '5'.
			database.update("Yatri", values, "Id = '" + yatri.getId() + "'", null);
			Cursor cursor = database.query("Yatri", Constants.tblYatri_Column, "Id = " + yatri.getId(), null, null, null, null);

			if (cursor.moveToFirst())
				yatri2 = cursorToYatri(cursor);
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return yatri2;
	}

	/**
	 * Returns the Yatri as read back, or null. It writes the same twelve values as updateYatri.
	 */
	public Yatri createYatri(Yatri yatri) {
		Yatri yatri2 = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("SvrPkId", yatri.getSvrPkId());
			values.put("Description", yatri.getDescription());
			values.put("AccountId", yatri.getAccount_id());
			values.put("MobileNumber", yatri.getMobile_no());
			values.put("IdProof", yatri.getId_proof());
			values.put("ProofDetail", yatri.getProofDetail());
			values.put("ProofType", yatri.getProof_type());
			values.put("Sex", yatri.getSex());
			values.put("Age", yatri.getAge());
			values.put("BloodGroup", yatri.getBlood_group());
			values.put("UpdatedOn", yatri.getUpdated_on());
			values.put("IsSynched", yatri.getIsSynched());

			// A -1 on failure leads to a null result.
			long insertId = database.insert("Yatri", null, values);
			Cursor cursor = database.query("Yatri", Constants.tblYatri_Column, "Id = " + insertId, null, null, null, null);

			if (cursor.moveToFirst())
				yatri2 = cursorToYatri(cursor);

			// make sure to close the cursor
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return yatri2;
	}


	/**
	 * Example: detailRoute("SvrPkId = 2") returns the first route stored with SvrPkId 2, or null.
	 */
	public Route detailRoute(String strCondition) {
		Route routes = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			Cursor cursor = null;

			cursor = database.query("Route", Constants.tblRoute_Column, strCondition.trim(), null, null, null, null);

			if (cursor != null) {

				if (cursor.moveToFirst()) {
					cursor.moveToFirst();
					routes = cursorToRoute(cursor);
				}
			}

			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return routes;
	}

	/**
	 * Reads 11 columns by position from Constants.tblRoute_Column.
	 */
	private Route cursorToRoute(Cursor cursor) {
		// Order: Id, SvrPkId, Name, Description, the three To columns, the three From columns,
		// IsSynched. The To columns come before the From columns.
		Route route = new Route();

		route.setId(cursor.getLong(0));
		route.setSvrId(cursor.getInt(1));
		route.setName(cursor.getString(2));
		route.setDescription(cursor.getString(3));
		route.setToAddress(cursor.getString(4));
		route.setToLatitude(cursor.getString(5));
		route.setToLongitude(cursor.getString(6));
		route.setFromAddress(cursor.getString(7));
		route.setFromLatitude(cursor.getString(8));
		route.setFromLongitude(cursor.getString(9));
		route.setIsSynched(cursor.getInt(10));
		return route;
	}

	/**
	 * Rewrites the ten non-Id columns on the row whose Id is route.getId().
	 */
	public Route updateRoute(Route route) {
		Route route2 = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("SvrPkId", route.getSvrId());
			values.put("Name", route.getName());
			values.put("Description", route.getDescription());
			values.put("ToAddress", route.getToAddress());
			values.put("ToLatitude", route.getToLatitude());
			values.put("ToLongitude", route.getToLongitude());
			values.put("FromAddress", route.getFromAddress());
			values.put("FromLatitude", route.getFromLatitude());
			values.put("FromLongitude", route.getFromLongitude());
			values.put("IsSynched", route.getIsSynched());

			// Example: Id 1 gives Id = '1'.
			database.update("Route", values, "Id = '" + route.getId() + "'", null);
			Cursor cursor = database.query("Route", Constants.tblRoute_Column, "Id = " + route.getId(), null, null, null, null);

			if (cursor.moveToFirst())
				route2 = cursorToRoute(cursor);
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return route2;
	}

	/**
	 * Returns the route as read back, or null.
	 */
	public Route createRoute(Route route) {
		Route route2 = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("SvrPkId", route.getSvrId());
			values.put("Name", route.getName());
			values.put("Description", route.getDescription());
			values.put("ToAddress", route.getToAddress());
			values.put("ToLatitude", route.getToLatitude());
			values.put("ToLongitude", route.getToLongitude());
			values.put("FromAddress", route.getFromAddress());
			values.put("FromLatitude", route.getFromLatitude());
			values.put("FromLongitude", route.getFromLongitude());
			values.put("IsSynched", route.getIsSynched());

			// A -1 on failure leaves the read-back empty.
			long insertId = database.insert("Route", null, values);
			Cursor cursor = database.query("Route", Constants.tblRoute_Column, "Id = " + insertId, null, null, null, null);

			if (cursor.moveToFirst())
				route2 = cursorToRoute(cursor);

			// make sure to close the cursor
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return route2;
	}

	/**
	 * Deletes by Id without exception handling.
	 */
	public void deleteRoute(Route route) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = route.getId();
		Resources.setPrintLine("Route deleted with id: " + id);
		database.delete("Route", "Id = " + id, null);
	}


	/**
	 * Example: detailPlaces("RouteId = 3") returns the first place stored with RouteId 3.
	 */
	public Places detailPlaces(String strCondition) {
		Places places = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			Cursor cursor = null;

			cursor = database.query("Places", Constants.tblPlaces_Column, strCondition.trim(), null, null, null, null);

			if (cursor != null) {

				if (cursor.moveToFirst()) {
					cursor.moveToFirst();
					places = cursorToPlaces(cursor);
				}
			}

			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return places;
	}

	/**
	 * Twelve positions. RoadStatusCategoryId, RoadStatusCategoryTypeId and RouteId are read with
	 * getLong.
	 */
	private Places cursorToPlaces(Cursor cursor) {
		Places place = new Places();

		place.setId(cursor.getLong(0));
		place.setSvrId(cursor.getInt(1));
		place.setRoadStatusCategoryId(cursor.getLong(2));
		place.setRoadStatusCategoryTypeId(cursor.getLong(3));
		place.setName(cursor.getString(4));
		place.setDescription(cursor.getString(5));
		place.setLatitude(cursor.getString(6));
		place.setLongitude(cursor.getString(7));
		place.setOpen_time(cursor.getString(8));
		place.setClose_time(cursor.getString(9));
		place.setRouteId(cursor.getLong(10));
		place.setIsSynched(cursor.getInt(11));
		return place;
	}

	/**
	 * Rewrites the non-Id columns on the row whose Id is place.getId(), and returns it as read
	 * back.
	 */
	public Places updatePlaces(Places place) {
		Places place2 = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("SvrPkId", place.getSvrId());
			values.put("RoadStatusCategoryId", place.getRoadStatusCategoryId());
			// SQLite ignores case in column names, so RoadStatusCategorytypeId reaches the same
			// column however its case is written in tblPlaces_Column.
			values.put("RoadStatusCategorytypeId", place.getRoadStatusCategoryTypeId());
			values.put("Name", place.getName());
			values.put("Description", place.getDescription());
			values.put("Latitude", place.getLatitude());
			values.put("Longitude", place.getLongitude());
			values.put("OpenTime", place.getOpen_time());
			values.put("CloseTime", place.getClose_time());
			values.put("RouteId", place.getRouteId());
			values.put("SvrPkId", place.getSvrId());
			values.put("IsSynched", place.getIsSynched());

			// Example: Id 8 gives Id = '8'.
			database.update("Places", values, "Id = '" + place.getId() + "'", null);
			Cursor cursor = database.query("Places", Constants.tblPlaces_Column, "Id = " + place.getId(), null, null, null, null);

			if (cursor.moveToFirst())
				place2 = cursorToPlaces(cursor);
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return place2;
	}

	/**
	 * Returns the place as read back, or null. It writes the same values as updatePlaces.
	 */
	public Places creatPlaces(Places place) {
		Places place2 = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("SvrPkId", place.getSvrId());
			values.put("RoadStatusCategoryId", place.getRoadStatusCategoryId());
			values.put("RoadStatusCategorytypeId", place.getRoadStatusCategoryTypeId());
			values.put("Name", place.getName());
			values.put("Description", place.getDescription());
			values.put("Latitude", place.getLatitude());
			values.put("Longitude", place.getLongitude());
			values.put("OpenTime", place.getOpen_time());
			values.put("CloseTime", place.getClose_time());
			values.put("RouteId", place.getRouteId());
			values.put("SvrPkId", place.getSvrId());
			values.put("IsSynched", place.getIsSynched());

			// A -1 on failure gives a null result.
			long insertId = database.insert("Places", null, values);
			Cursor cursor = database.query("Places", Constants.tblPlaces_Column, "Id = " + insertId, null, null, null, null);

			if (cursor.moveToFirst())
				place2 = cursorToPlaces(cursor);

			// make sure to close the cursor
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return place2;
	}

	/**
	 * Deletes by Id without exception handling.
	 */
	public void deletePlaces(Places place) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = place.getId();
		Resources.setPrintLine("Route deleted with id: " + id);
		database.delete("Places", "Id = " + id, null);
	}
}
