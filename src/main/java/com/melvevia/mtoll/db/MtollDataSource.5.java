package com.melvevia.mtoll.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvevia.mtoll.constant.Constants;
import com.melvevia.mtoll.entities.CurrentTolls;
import com.melvevia.mtoll.entities.CustomerTrans;
import com.melvevia.mtoll.entities.EmergencyContacts;
import com.melvevia.mtoll.entities.TollBooths;
import com.melvevia.mtoll.entities.TollMessageNotifications;
import com.melvevia.mtoll.resources.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Local SQLite access for the mtoll tables. Every public method opens the database through
 * dbHelper. The create and update methods return the row as re-read from the table, not the object
 * passed in. Read and write methods catch their own exceptions and report them only through
 * printStackTrace, so a null or partial result is the only failure signal callers get.
 */
public class MtollDataSource {

    private MtollDatabase dbHelper;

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
            // Every column is rewritten on update, so fields left unset on data overwrite the
            // stored values.
            values.put("isSynched", data.getIsSynched());
            values.put("BeaconMacAddress", data.getBeaconMacAddress());

            // After the update, the row is read back by Id so the caller gets what is actually
            // stored. If no row has this Id, the cursor is empty, the mapping throws, the catch
            // swallows it and null is returned.
            database.update("TollBooths", values, "Id = '" + data.getId() + "'", null);

            Cursor cursor = database.query("TollBooths", Constants.tblTollBooths_Column, "Id = "
                    + data.getId(), null, null, null, null);
            // The re-read relies on Id being unique, so exactly one row is expected here.
            cursor.moveToFirst();
            response = cursorToTollBooths(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Unlike the create, update and read methods, the delete methods have no try/catch, so
     * database errors reach the caller. Deleting an Id that has no row changes nothing and raises
     * no error.
     */
    public void deleteTollBooths(TollBooths data) {
        SQLiteDatabase database;
        database = dbHelper.getWritableDatabase();
        long id = data.getId();
        Resources.setPrintLine("Toll Booths deleted with id: " + id);
        database.delete("TollBooths", "Id = " + id, null);
    }

    /**
     * Returns only the first matching row, or null when nothing matches. strSQL is the bare WHERE
     * clause without the keyword. A null strSQL fails on trim() and yields null. An empty one
     * means no filter, so the first row of the whole table is returned.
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
     * strSQL is the bare WHERE clause, and null or empty returns every row. No match gives an
     * empty list. The result is null only if opening the database fails. A failure while reading
     * rows returns the rows collected so far.
     */
    public ArrayList<TollBooths> getTollBooths(String strSQL) {
        ArrayList<TollBooths> list = null;
        TollBooths response = null;
        SQLiteDatabase database;
        Cursor cursor;
        try {
            database = dbHelper.getWritableDatabase();
            list = new ArrayList<TollBooths>();
            cursor = database.query("TollBooths", Constants.tblTollBooths_Column, strSQL, null, null, null, null);
            // On an empty cursor moveToFirst has nowhere to go and isAfterLast is already true, so
            // the loop body never runs.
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
     * Columns are read by position, not by name, so these indexes must follow the order of
     * Constants.tblTollBooths_Column. Here SvrId comes back from index 10 even though it is
     * written first in updateTollBooths. Reordering either side silently puts values into the
     * wrong fields.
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
        // isSynched is kept as an int flag, not a boolean, matching how the update methods write
        // it.
        data.setIsSynched(cursor.getInt(9));
        data.setSvrId(cursor.getInt(10));
        data.setBeaconMacAddress(cursor.getString(11));
        return data;
    }

    public CustomerTrans createCustomerTrans(CustomerTrans data) {
        SQLiteDatabase database;
        ContentValues values;
        Cursor cursor;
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
            // insert returns the new row ID, and that value is used to re-read the row through Id,
            // so Id must be the table's row ID column. If the insert fails it returns -1, no row
            // matches, and the method returns null instead of throwing.
            long insertId = database.insert("CustomerTrans", null, values);
            cursor = database.query("CustomerTrans", Constants.tblCustomerTrans_Column, "Id = "
                    + insertId, null, null, null, null);
            cursor.moveToFirst();
            response = cursorToCustomerTrans(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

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

            // Every column is rewritten, so the caller must pass a fully populated CustomerTrans.
            // Id selects the row and is never itself changed.
            database.update("CustomerTrans", values, "Id = '" + data.getId() + "'", null);

            Cursor cursor = database.query("CustomerTrans", Constants.tblCustomerTrans_Column, "Id = "
                    + data.getId(), null, null, null, null);
            cursor.moveToFirst();
            response = cursorToCustomerTrans(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    public void deleteCustomerTrans(CustomerTrans data) {
        SQLiteDatabase database;
        database = dbHelper.getWritableDatabase();
        long id = data.getId();
        Resources.setPrintLine("Toll Message deleted with id: " + id);
        database.delete("CustomerTrans", "Id = " + id, null);
    }

    public CustomerTrans detailCustomerTrans(String strSQL) {
        Cursor cursor;
        CustomerTrans response = null;
        SQLiteDatabase database;
        try {
            database = dbHelper.getWritableDatabase();
            cursor = database.query("CustomerTrans", Constants.tblCustomerTrans_Column,
                    strSQL.trim(), null, null, null, null);
            // moveToFirst returning false means no row matched, and response stays null.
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
     * Reads by position against Constants.tblCustomerTrans_Column: 0 is Id, 1 is SvrId, and so on
     * up to 14 for IsSynched. Any change to that array's order must be mirrored here.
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
        // Amount and Balance are read as doubles. The other numeric columns here are read as int,
        // so any value beyond int range would not survive the read.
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
        SQLiteDatabase database;
        ContentValues values;
        Cursor cursor;
        CurrentTolls response = null;
        try {
            database = dbHelper.getWritableDatabase();
            values = new ContentValues();
            // This table keeps the server id in SvrId, taken from CurrentTollId, not from a
            // getSvrId getter.
            values.put("SvrId", data.getCurrentTollId());
            values.put("Price", data.getPrice());
            values.put("TollPlazaId", data.getToll_plaza_id());
            values.put("VehicleClassId", data.getVehicle_class_id());
            values.put("IsSynched", data.getIsSynched());
            long insertId = database.insert("CurrentTolls", null, values);
            cursor = database.query("CurrentTolls", Constants.tblCurrentTolls_Column, "Id = "
                    + insertId, null, null, null, null);
            cursor.moveToFirst();
            response = cursorToCurrentTolls(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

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

            // Only Id selects the row. SvrId, the server id taken from CurrentTollId, is
            // overwritten like any other column.
            database.update("CurrentTolls", values, "Id = '" + data.getId() + "'", null);

            Cursor cursor = database.query("CurrentTolls", Constants.tblCurrentTolls_Column, "Id = "
                    + data.getId(), null, null, null, null);
            cursor.moveToFirst();
            response = cursorToCurrentTolls(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    public void deleteCurrentTolls(CurrentTolls data) {
        SQLiteDatabase database;
        database = dbHelper.getWritableDatabase();
        long id = data.getId();
        Resources.setPrintLine("Wallets deleted with id: " + id);
        database.delete("CurrentTolls", "Id = " + id, null);
    }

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
     * Reads by position against Constants.tblCurrentTolls_Column. Index 1 holds the SvrId column,
     * which maps back to CurrentTollId, the same field createCurrentTolls and updateCurrentTolls
     * store there.
     */
    private CurrentTolls cursorToCurrentTolls(Cursor cursor) {
        CurrentTolls data = new CurrentTolls();
        data.setId(cursor.getInt(0));
        data.setCurrentTollId(cursor.getInt(1));
        // Price is stored and read back as text, so it reaches the entity as a string, not a
        // number.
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
        SQLiteDatabase database;
        ContentValues values;
        Cursor cursor;
        EmergencyContacts response = null;
        try {
            database = dbHelper.getWritableDatabase();
            values = new ContentValues();
            // The server id for a contact comes from EmergencyContactsId and is stored under
            // svrID.
            values.put("svrID", data.getEmergencyContactsId());
            values.put("ClientID", data.getClientId());
            values.put("TollPlazaId ", data.getTollPlazaId());
            values.put("FirstName", data.getFirstName());
            values.put("LastName ", data.getLastName());
            values.put("Email", data.getEmail());
            values.put("Phone", data.getPhone());
            values.put("AltPhone", data.getAltPhone());
            values.put("isSynched", data.getIsSynched());
            long insertId = database.insert("EmergencyContacts", null, values);
            cursor = database.query("EmergencyContacts", Constants.tblEmergencyContacts_Column, "Id = "
                    + insertId, null, null, null, null);
            cursor.moveToFirst();
            response = cursorToEmergencyContacts(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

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

            // Every listed column is overwritten from data, including the server id.
            database.update("EmergencyContacts", values, "Id = '" + data.getId() + "'", null);

            Cursor cursor = database.query("EmergencyContacts", Constants.tblEmergencyContacts_Column, "Id = "
                    + data.getId(), null, null, null, null);
            cursor.moveToFirst();
            response = cursorToEmergencyContacts(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    public void deleteEmergencyContacts(EmergencyContacts data) {
        SQLiteDatabase database;
        database = dbHelper.getWritableDatabase();
        long id = data.getId();
        Resources.setPrintLine("Emergency Contact deleted with id: " + id);
        database.delete("EmergencyContacts", "Id = " + id, null);
    }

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
     * Reads by position against Constants.tblEmergencyContacts_Column. Index 1 holds the server
     * id, which maps back to EmergencyContactsId.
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
        SQLiteDatabase database;
        ContentValues values;
        Cursor cursor;
        TollMessageNotifications response = null;
        try {
            database = dbHelper.getWritableDatabase();
            values = new ContentValues();
            values.put("svrID", data.getSvrId());
            values.put("AccountID", data.getAccountID());
            values.put("PlazaID", data.getPlazaID());
            values.put("TollMessage", data.getTollMessage());
            values.put("Title", data.getTitle());
            values.put("Category ", data.getCategory());
            values.put("TollTime", data.getTollTime());
            values.put("PlazaName", data.getPlazaName());
            values.put("IsSynched", data.getIsSynched());
            // The table name is singular, TollMessageNotification, unlike the entity class name.
            // Queries elsewhere must use this exact name.
            long insertId = database.insert("TollMessageNotification", null, values);
            cursor = database.query("TollMessageNotification", Constants.tblTollMessageNotification_Column, "Id = "
                    + insertId, null, null, null, null);
            cursor.moveToFirst();
            response = cursorToTollMessageNotifications(cursor);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

}
