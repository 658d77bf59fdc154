package com.melvevia.mtoll.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvevia.mtoll.constant.Constants;
import com.melvevia.mtoll.entities.RoadSafetyDetail;
import com.melvevia.mtoll.entities.RoadStatus;
import com.melvevia.mtoll.entities.RoadStatusCategories;
import com.melvevia.mtoll.entities.RoadStatusCategoriesType;
import com.melvevia.mtoll.entities.TollBooths;
import com.melvevia.mtoll.entities.Yatri;
import com.melvevia.mtoll.resources.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-table access to the mtoll SQLite database. Each table section follows one pattern. Create
 * and update write the fields and read the stored row back. Detail returns the first match and get
 * returns every match for a raw WHERE string. Exceptions inside the try blocks are printed and
 * swallowed, so callers see null or an empty list instead of an error.
 */
public class MtollDataSource {
    // Database fields

    private MtollDatabase dbHelper;

    // Table RoadSafetyDetail starts
    public List<RoadSafetyDetail> getRoadSafetyDetail(String strCondition) {
        // Stays null only if opening the database throws. Once the query runs, the caller gets a
        // list: empty when no row matches, or holding only the rows read before an exception.
        List<RoadSafetyDetail> roadSafetyDetail = null;
        try {
            // getWritableDatabase is used even for reads; it opens the database, creating or
            // upgrading it first if needed.
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            roadSafetyDetail = new ArrayList<RoadSafetyDetail>();
            // strCondition is used as the raw WHERE clause with no bound arguments; null selects
            // every row.
            Cursor cursor = database.query("RoadSafetyDetail",
                    Constants.tblRoadSafetyDetail_Column, strCondition, null,
                    null, null, null);

            cursor.moveToFirst();
            // On an empty cursor moveToFirst leaves it after the last row, so the loop body never
            // runs.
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
     * Reads by column position, so Constants.tblRoadSafetyDetail_Column must list account id, KIN
     * phone, doctor phone, blood group, insurance, token and sync flag in that order. Reordering
     * the array silently shifts every field.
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
        RoadStatusCategoriesType newRoadStatusCategoriesType = null;

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("ID", roadStatusCategoriesType.getId());
            values.put("Category_Id",
                    roadStatusCategoriesType.getCategoryId());
            values.put("Description",
                    roadStatusCategoriesType.getDescription());
            values.put("Icon",
                    roadStatusCategoriesType.getIcon());
            values.put("isSynched",
                    roadStatusCategoriesType.getIsSynched());

            // insert() returns the new row id, or -1 when the insert fails. The re-read below
            // looks the row up by ID equal to that value, so it finds the row only when ID is the
            // table's row id. Otherwise, or on -1, the cursor is empty, reading it throws, and the
            // method returns null.
            long insertId = database.insert(
                    "RoadStatusCategoriesType", null, values);

            Cursor cursor = database.query(
                    "RoadStatusCategoriesType",
                    Constants.tblRoadStatusCategoriesType_Column,
                    "ID = " + insertId, null,
                    null, null, null);
            cursor.moveToFirst();

            newRoadStatusCategoriesType = cursorToRoadStatusCategoriesType(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newRoadStatusCategoriesType;
    }

    /**
     * Writes every field onto the row whose ID equals the object's id, then returns the row as
     * stored. The result is null when no row has that id, because reading the empty cursor throws.
     */
    public RoadStatusCategoriesType updateRoadStatusCategoriesType(
            RoadStatusCategoriesType roadStatusCategoriesType) {
        RoadStatusCategoriesType newRoadStatusCategoriesType = null;

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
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
            cursor.moveToFirst();

            newRoadStatusCategoriesType = cursorToRoadStatusCategoriesType(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newRoadStatusCategoriesType;
    }

    /**
     * Not wrapped in try, so a database error reaches the caller. An id that matches no row
     * deletes nothing and raises no error.
     */
    public void deleteRoadStatusCategoriesType(RoadStatusCategoriesType roadStatusCategoriesType) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = roadStatusCategoriesType.getId();
        Resources.setPrintLine("Road Status Categories Type deleted with id: " + id);
        database.delete("RoadStatusCategoriesType",
                "ID = " + id, null);
    }

    /**
     * Returns only the first matching row. The result is null when none matches, or when
     * strCondition is null, because trim() throws and the exception is caught.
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

    public List<RoadStatusCategoriesType> getRoadStatusCategoriesType(String strCondition) {
        // Null only if opening the database fails; otherwise a possibly empty list.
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
     * Positional reads; indexes 0 to 4 must match the order of
     * Constants.tblRoadStatusCategoriesType_Column.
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

            // Same read-back as the other create methods: a failed insert gives -1, no row
            // matches, and the result is null.
            long insertId = database.insert("RoadStatusCategories", null, values);

            Cursor cursor = database.query("RoadStatusCategories", Constants.tblRoadStatusCategories_Column,
                    "ID = " + insertId, null,
                    null, null, null);
            cursor.moveToFirst();

            newRoadStatusCategories = cursorToRoadStatusCategories(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newRoadStatusCategories;
    }

    /**
     * Same contract as updateRoadStatusCategoriesType: the row is found by the object's own id,
     * and the result is null when none matches.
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
            cursor.moveToFirst();

            newRoadStatusCategories = cursorToRoadStatusCategories(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newRoadStatusCategories;
    }

    /**
     * Errors propagate to the caller; a missing id deletes nothing.
     */
    public void deleteRoadStatusCategories(RoadStatusCategories roadStatusCategories) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = roadStatusCategories.getId();
        Resources.setPrintLine("Road Status Categories deleted with id: " + id);
        database.delete("RoadStatusCategories", "ID = " + id, null);
    }

    /**
     * First matching row only; null on no match or a null condition.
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

    public List<RoadStatusCategories> getRoadStatusCategories(String strCondition) {
        // Null only if opening the database fails; otherwise a possibly empty list.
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
     * Positional reads matching Constants.tblRoadStatusCategories_Column. The ID is read as a long
     * here, while the other tables read theirs with getInt.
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
        RoadStatus newRoadStatus = null;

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

            // ID is not put, so SQLite assigns it. The returned row id is then used to read the
            // stored row back, generated ID included.
            long insertId = database.insert("RoadStatus", null, values);

            Cursor cursor = database.query("RoadStatus", Constants.tblRoadStatus_Column,
                    "ID = " + insertId, null,
                    null, null, null);
            cursor.moveToFirst();

            newRoadStatus = cursorToRoadStatus(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newRoadStatus;
    }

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

            // The row is matched by getId(), which is not among the written values, so its ID
            // stays unchanged.
            long insertId = database.update("RoadStatus", values,
                    "ID = '" + roadStatus.getId() + "'", null);

            // update() returns the affected row count, so re-read the row by its own id
            Cursor cursor = database.query("RoadStatus", Constants.tblRoadStatus_Column,
                    "ID = " + roadStatus.getId(), null,
                    null, null, null);
            cursor.moveToFirst();

            updateRoadStatus = cursorToRoadStatus(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateRoadStatus;
    }

    /**
     * Errors propagate to the caller; a missing id deletes nothing.
     */
    public void deleteRoadStatus(RoadStatus roadStatus) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = roadStatus.getId();
        Resources.setPrintLine("Road Status deleted with id: " + id);
        database.delete("RoadStatus", "ID = " + id, null);
    }

    /**
     * First matching row only; null on no match or a null condition.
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

    public List<RoadStatus> getRoadStatus(String strCondition) {
        // Null only if opening the database fails; otherwise a possibly empty list.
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
     * Twenty positional reads, 0 to 19, that must follow the order of
     * Constants.tblRoadStatus_Column exactly, with ID at 0 and the sync flag at 19. Adding a
     * column anywhere but the end of that array shifts every later field.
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
        TollBooths newTollBooths = null;

        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("SvrId", tollBooths.getSvrId());
            values.put("TollPlazaId", tollBooths.getToll_plaza_id());
            values.put("BoothType", tollBooths.getBooth_type());
            values.put("RouterIp", tollBooths.getRouter_ip());
            values.put("LaneNo", tollBooths.getLane_no());
            values.put("RelayType", tollBooths.getRelay_type());
            values.put("RelayAccess", tollBooths.getRelay_access());
            values.put("CommCodes", tollBooths.getComm_codes());
            values.put("RelayNo", tollBooths.getRelay_no());
            values.put("isSynched", tollBooths.getIsSynched());
            values.put("BeaconMacAddress", tollBooths.getBeaconMacAddress());

            // ID is not put here either; the new row id drives the read-back below.
            long insertId = database.insert("TollBooths", null,
                    values);

            // "Id" matches an ID column because SQLite column names are case-insensitive.
            Cursor cursor = database.query("TollBooths",
                    Constants.tblTollBooths_Column, "Id"
                            + " = " + insertId, null, null, null, null);

            cursor.moveToFirst();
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
        // Null only if opening the database fails; otherwise a possibly empty list, with
        // strCondition as the raw WHERE clause.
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
}
