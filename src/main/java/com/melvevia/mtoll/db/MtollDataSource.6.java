package com.melvevia.mtoll.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvevia.mtoll.constant.Constants;
import com.melvevia.mtoll.entities.Client;
import com.melvevia.mtoll.entities.PointsSummary;
import com.melvevia.mtoll.entities.TollMessageNotifications;
import com.melvevia.mtoll.entities.Trip;
import com.melvevia.mtoll.entities.YatriDocumentType;
import com.melvevia.mtoll.resources.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Local SQLite access for the TollMessageNotification, Client, PointsSummary, YatriDocumentType
 * and Trip tables. Each table has the same set of operations. Create and update return the row as
 * read back from the table. Detail returns one row and get returns a list. Rows are always
 * addressed by the local Id column, never by the server id.
 */
public class MtollDataSource {

    /**
     * Every method, including the read-only ones, takes its handle from getWritableDatabase on
     * this helper.
     */
    private MtollDatabase dbHelper;

    /*Table TollMessageNotifications  and it's CRUD(Create read update delete )  function */

    public TollMessageNotifications updateTollMessageNotifications(TollMessageNotifications tollmessagenotification) {
        // Returns null when anything in the try fails, including when no row carries the given Id.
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
            // The update matches on the local Id only. If no row has that Id, nothing changes and
            // the read below finds no row.
            database.update("TollMessageNotification", values,
                    "Id='" + tollmessagenotification.getId() + "'", null);
            Cursor cursor = database.query("TollMessageNotification",
                    Constants.tblTollMessageNotification_Column, "Id = " + tollmessagenotification.getId(), null, null, null, null);

            // When the query is empty, moveToFirst returns false and the column reads in
            // cursorToTollMessageNotifications throw. The catch turns that into a null return.
            cursor.moveToFirst();
            newtollmessagenotification = cursorToTollMessageNotifications(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newtollmessagenotification;
    }

    /**
     * This runs outside any try block, so a database error reaches the caller here, unlike in the
     * read and write methods.
     */
    public void deleteTollMessageNotifications(TollMessageNotifications tollmessagenotification) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = tollmessagenotification.getId();
        // The log line is printed before the delete runs, so it appears even when no row had this
        // Id.
        Resources.setPrintLine("Toll Messages Notification deleted with id: " + id);
        database.delete("TollMessageNotification", "Id = " + id, null);
    }

    /**
     * strCondition is the raw WHERE text and is passed as it is, so the caller supplies any
     * quoting. A null condition throws at trim and the method returns null. When several rows
     * match, only the first in query order is returned. When none match, the method returns null.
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
     * A null or empty condition selects every row. An empty result gives an empty list. Null is
     * returned only when opening the database fails. A failure after the list exists returns the
     * rows read up to that point.
     */
    public List<TollMessageNotifications> getTollMessageNotifications(String strCondition) {
        List<TollMessageNotifications> tollmessagenotifications = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            tollmessagenotifications = new ArrayList<TollMessageNotifications>();
            Cursor cursor = database.query("TollMessageNotification",
                    Constants.tblTollMessageNotification_Column, strCondition, null, null, null, null);
            // On an empty cursor isAfterLast is already true, so the loop body never runs.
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
     * Same as the single-argument form, but strOrderBy is raw ORDER BY text. With null, the row
     * order is whatever SQLite yields.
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
     * Reads by column position, so the indexes must follow the order of
     * Constants.tblTollMessageNotification_Column: 0 is Id and 9 is IsSynched. Reordering that
     * array silently shifts every field. The cursor must already sit on a row.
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
        // Inserts the row, then reads it back by the id that insert returned. The re-read relies
        // on Id holding that rowid.
        Client newClient = null;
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

            // insert returns -1 on failure. The query then looks for Id = -1, finds nothing, and
            // the method returns null through the catch.
            long insertId = database.insert("Client", null, values);
            Cursor cursor = database.query("Client", Constants.tblClient_Column, "Id"
                    + " = " + insertId, null, null, null, null);
            cursor.moveToFirst();
            newClient = cursorToClient(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newClient;
    }

    /**
     * Writes every column from the given object and returns the stored row. Null is returned if no
     * row has client.getId().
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

            database.update("Client", values,
                    "Id='" + client.getId() + "'", null);
            Cursor cursor = database.query("Client", Constants.tblClient_Column, "Id"
                    + " = " + client.getId(), null, null, null, null);

            cursor.moveToFirst();
            newclient = cursorToClient(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newclient;
    }

    /**
     * A database error here propagates to the caller. Deleting an Id that has no row changes
     * nothing.
     */
    public void deleteClient(Client client) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = client.getId();
        Resources.setPrintLine("Client deleted with id: " + id);
        database.delete("Client", "Id = " + id, null);
    }

    /**
     * Returns the first row matching the raw condition, or null when none match or the condition
     * is null.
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
     * A null condition returns all clients. An empty list means no match. Null means the database
     * could not be opened.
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
     * Positions 0 to 9 must match the order of Constants.tblClient_Column, with Id first and
     * IsSynched last.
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
        // Same insert-then-read-back flow as createClient. A failed insert yields -1 and therefore
        // a null return.
        PointsSummary newpointssummary = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
           values.put("svrID",pointssummary.getSvrId());
            values.put("AccountId", pointssummary.getAccountId());
            values.put("Road_Status_Id", pointssummary.getRoadStatusId());
            values.put("Points", pointssummary.getPoints());
            values.put("IsSynched", pointssummary.getIsSynched());

            long insertId = database.insert("PointsSummary", null, values);
            Cursor cursor = database.query("PointsSummary", Constants.tblPointsSummary_Column,
                    "Id"+ " = " + insertId, null, null, null, null);
            cursor.moveToFirst();
            newpointssummary = cursorToPointsSummary(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newpointssummary;
    }

    /**
     * The update is keyed on the local Id. The svrID value is only rewritten, not used to find the
     * row.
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


            database.update("PointsSummary", values,
                    "Id='" + pointssummary.getId() + "'", null);
            Cursor cursor = database.query("PointsSummary", Constants.tblPointsSummary_Column, "Id"
                    + " = " + pointssummary.getId(), null, null, null, null);

            cursor.moveToFirst();
            newpointssummary = cursorToPointsSummary(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newpointssummary;
    }

    /**
     * A database error here propagates to the caller.
     */
    public void deletePointsSummary(PointsSummary pointssummary) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = pointssummary.getId();
        Resources.setPrintLine("Points Summary deleted with id: " + id);

        database.delete("PointsSummary", "Id = " + id, null);
    }

    /**
     * Returns the first row matching the raw condition. Null is returned on no match or on a null
     * condition.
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
     * A null condition returns every row. Failures after the database opens leave the rows
     * collected so far.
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
     * Six columns, read in the order of Constants.tblPointsSummary_Column: 0 Id, 1 svrID, 4
     * Points, 5 IsSynched.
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
        // The object's svr id is stored in the SvrPkId column, and cursorToYatriDocumentType reads
        // that same position back into setSvrId.
        YatriDocumentType newyatridocumenttype = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put("SvrPkId", yatridocumenttype.getSvrId());
            values.put("Description", yatridocumenttype.getDescription());
            values.put("Detail", yatridocumenttype.getDetail());
            values.put("IsSynched", yatridocumenttype.getIsSynched());

            // A failed insert returns -1. The read-back by Id = -1 then finds no row and the
            // method returns null.
            long insertId = database.insert("YatriDocumentType" , null, values);
            Cursor cursor = database.query("YatriDocumentType", Constants.tblYatriDocumentType_Column,
                    "Id" + " = " + insertId, null, null, null, null);

            cursor.moveToFirst();
            newyatridocumenttype = cursorToYatriDocumentType(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newyatridocumenttype;
    }

    /**
     * Returns the row as stored after the update, or null when no row has this Id.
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

            database.update("YatriDocumentType" , values,
                    "Id" + " = '" + yatridocumenttype.getId() + "'", null);
            Cursor cursor = database.query("YatriDocumentType" , Constants.tblYatriDocumentType_Column,
                    "Id" + " = " + yatridocumenttype.getId(), null, null, null, null);

            cursor.moveToFirst();
            newyatridocumenttype = cursorToYatriDocumentType(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newyatridocumenttype;
    }

    /**
     * A database error here propagates to the caller.
     */
    public void deleteYatriDocumentType(YatriDocumentType yatridocumenttype) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = yatridocumenttype.getId();
        Resources.setPrintLine("Yatri Document Type deleted with id: " + id);
        database.delete("YatriDocumentType", "Id = " + id, null);
    }

    /**
     * Returns only the first matching row, or null when nothing matches or the condition is null.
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
     * A null condition returns every row. An empty list means no match.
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
     * Five columns, in the order of Constants.tblYatriDocumentType_Column: 0 Id, 1 SvrPkId, 4
     * IsSynched.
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
        // Latitude and longitude values are written exactly as the Trip getters return them. The
        // row is read back by the rowid from insert. A failed insert (-1) gives a null return.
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

            long insertId = database.insert("Trip", null, values);
            Cursor cursor = database.query("Trip", Constants.tblTrip_Column, "Id"
                    + " = " + insertId, null, null, null, null);
            cursor.moveToFirst();
            newtrip = cursorToTrip(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newtrip;
    }

    /**
     * Every column is overwritten from the given trip. The stored row is returned, or null when no
     * row has this Id.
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

            database.update("Trip", values,
                    "Id" + " = '" + trip.getId() + "'", null);
            Cursor cursor = database.query("Trip", Constants.tblTrip_Column, "Id"
                    + " = " + trip.getId(), null, null, null, null);

            cursor.moveToFirst();
            newtrip = cursorToTrip(cursor);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newtrip;
    }

    /**
     * A database error here propagates to the caller.
     */
    public void deleteTrip(Trip trip) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = trip.getId();
        Resources.setPrintLine("Trip deleted with id: " + id);
        database.delete("Trip", "Id = " + id, null);
    }

    /**
     * Returns the first trip matching the raw condition. Null is returned when none match or when
     * the condition is null.
     */
    public Trip detailTrip(String strCondition) {
        Trip trips = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();

            Cursor cursor = database.query("Trip", Constants.tblTrip_Column, strCondition.trim(),
                    null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                trips = cursorToTrip(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trips;
    }

}
