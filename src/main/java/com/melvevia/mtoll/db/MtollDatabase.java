/*
 * Owns the app's on-device SQLite schema through one shared SQLiteOpenHelper. getInstance hands
 * every caller the same helper, and the framework calls onCreate the first time the database file
 * is opened, building all 31 tables. When DATABASE_VERSION rises above the version stored in the
 * file, onUpgrade drops each of those tables and rebuilds them empty. No foreign keys are
 * declared, so links between tables, such as TollPlazaId or VehicleId, rest only on the code that
 * writes them.
 */
package com.melvevia.mtoll.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Constructed only through getInstance, since the constructor is private.
 */
public class MtollDatabase extends SQLiteOpenHelper {

    /**
     * File name of the database inside the app's private database directory; renaming it makes the
     * helper open a new, empty file.
     */
    public static final String DATABASE_NAME = "mtoll.db";

    /**
     * Version stored in the file after onCreate or onUpgrade succeeds; raising it, for example
     * from 1 to 2, makes the next open call onUpgrade(db, 1, 2) and wipe every table.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Lazily set on the first getInstance call and kept for the life of the process.
     */
    private static MtollDatabase instance;

    /**
     * Synchronized so that two threads arriving together cannot each build a helper; the Context
     * from the first call is the one kept, and contexts passed later are ignored.
     */
    public static synchronized MtollDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new MtollDatabase(context);
        }
        return instance;
    }

    /**
     * Passing null as the cursor factory gives the framework's default cursors; no file is opened
     * here, only on the first getReadableDatabase or getWritableDatabase call.
     */
    private MtollDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * Runs inside the transaction the helper opens, so if any statement throws, the whole schema
     * rolls back, the version stays unset, and the next open tries again. Every statement is a
     * plain create table, with no if-not-exists guard, so it must only run on an empty database.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Most columns are text not null with no default, so an insert must supply each of them or
        // it fails with a NOT NULL constraint error; only the integer id columns fall back to 0.
        db.execSQL("create table User" +
                "(Id integer primary key autoincrement," +
                " Pk_UId integer DEFAULT 0," +
                " AccountId integer DEFAULT 0," +
                " PhoneId integer DEFAULT 0," +
                " FirstName text not null, " +
                "LastName text not null, " +
                "Email text not null, " +
                "ProfilePic text not null, " +
                "Password text not null, " +
                "Address text not null, " +
                "Street text not null, " +
                "City text not null, " +
                "State text not null, " +
                "PostalCode text not null, " +
                "ALTPhone text not null, " +
                "Phone text not null, " +
                "Organization text not null, " +
                "LicenseNumber text not null, " +
                "IssuingAuthority text not null, " +
                "LicenseIssueDate text not null, " +
                "LicenseExpiryDate text not null, " +
                "LicensePic text not null," +
                "PhoneKin text not null," +
                "PhoneDoctor text not null," +
                "BloodGroup text not null," +
                "MyInsurance text not null," +
                "Country text not null," +
                "Token text not null, " +
                "SocialId text not null" +
                ");");

        // An insert that leaves out isExempt, isDeleted, isSynched and TypeId stores 0 in each,
        // but leaving out Make or any other text column fails. Year is stored as text.
        db.execSQL("create table Vehicle" +
                "(Id integer primary key autoincrement," +
                " Pk_VId integer DEFAULT 0," +
                " Type text not null," +
                " Make text not null, " +
                "Model text not null, " +
                "Year text not null, " +
                "LicensePlateNumber text not null, " +
                "ImageFront text not null, " +
                "ImageSide text not null, " +
                "isExempt integer DEFAULT 0," +
                "isDeleted integer DEFAULT 0," +
                "isSynched integer DEFAULT 0,"+
                "TypeId integer DEFAULT 0"+
                ");");

        // Description and DescriptionH are both required, so a row needs both strings even when
        // one is empty.
        db.execSQL("create table VehicleClass" +
                "(Id integer primary key autoincrement," +
                " SvrPk_Id integer DEFAULT 0," +
                " Country_Id integer DEFAULT 0," +
                " Description text not null, " +
                "DescriptionH text not null, " +
                "isSynched integer DEFAULT 0"+
                ");");

        // VehicleClassId and Fk_Id are plain integers with no constraint, so a make can point to a
        // class row that does not exist.
        db.execSQL("create table VehicleMake" +
                "(Id integer primary key autoincrement," +
                " SvrPk_Id integer DEFAULT 0," +
                " Fk_Id integer DEFAULT 0," +
                " VehicleClassId integer DEFAULT 0," +
                " Description text not null, " +
                "DescriptionH text not null, " +
                "isSynched integer DEFAULT 0"+
                ");");

        // Uses the same column layout as VehicleMake, with VehicleMakeId in place of
        // VehicleClassId.
        db.execSQL("create table VehicleModel" +
                "(Id integer primary key autoincrement," +
                " SvrPk_Id integer DEFAULT 0," +
                " Fk_Id integer DEFAULT 0," +
                " VehicleMakeId integer DEFAULT 0," +
                " Description text not null, " +
                "DescriptionH text not null, " +
                "isSynched integer DEFAULT 0"+
                ");");

        // Date, Time and Amount are text, so ordering by Amount compares strings: '9.5' sorts
        // after '10.0'. Any numeric sort or sum needs a cast or has to be done in Java.
        db.execSQL("create table Transactions" +
                "(Id integer primary key autoincrement," +
                " SvrPk_Id integer DEFAULT 0," +
                " SvrPk_TxnSId integer DEFAULT 0," +
                " Date text not null, " +
                "Time text not null, " +
                "Amount text not null, " +
                "Merchant text not null, " +
                "isSynched integer DEFAULT 0,"+
                "ClientId integer DEFAULT 0"+
                ");");

        // Name and NameHindi are both required text columns.
        db.execSQL("create table Countries" +
                "(Id integer primary key autoincrement," +
                " SvrPk_Id integer DEFAULT 0," +
                " Prefix text not null, " +
                "Name text not null, " +
                "NameHindi text not null, " +
                "ShortName text not null,"+
                "isSynched integer DEFAULT 0"+
                ");");


        // LATITUDE and LONGITUDE are held as text, while RADIUS is an integer that defaults to 0
        // when it is not given.
        db.execSQL("create table TollPlazas" +
                "(Id integer primary key autoincrement," +
                " SvrId integer DEFAULT 0," +
                " DESCRIPTION text not null," +
                " LOCATION text not null, " +
                "STREET text not null, " +
                "CITY text not null, " +
                "STATE_NAME text not null, " +
                "EMERGENCY_CONTACTS_ID text not null, " +
                "LATITUDE text not null, " +
                "LONGITUDE text not null, " +
                "RADIUS integer DEFAULT 0, " +
                "IsRegistered integer DEFAULT 0," +
                "isSynched integer DEFAULT 0,"+
                "clientId integer DEFAULT 0"+
                ");");

        // Only id, Code and Name; Code defaults to 0.
        db.execSQL("create table CellOperator" +
                "(Id integer primary key autoincrement," +
                " Code integer DEFAULT 0," +
                " Name text not null" +
                ");");

        // Every column apart from the key is an integer that defaults to 0, so an insert with no
        // values still succeeds.
        db.execSQL("create table TowerBTS" +
                "(Id integer primary key autoincrement," +
                " SvrId integer DEFAULT 0," +
                " OperatorId integer DEFAULT 0," +
                " LId integer DEFAULT 0" +
                ");");

        // WalletFaceValue is text, and IsUpload defaults to 0.
        db.execSQL("create table GatewayTrn" +
                "(Id integer primary key autoincrement," +
                " WalletType text not null," +
                " WalletFaceValue text not null, " +
                "WalletAccountId integer DEFAULT 0, " +
                "IsUpload integer DEFAULT 0"+
                ");");

        // Balance is text, with the same string-ordering effect as Transactions.Amount.
        db.execSQL("create table Wallets" +
                "(Id integer primary key autoincrement," +
                " SvrId integer DEFAULT 0," +
                " Balance text not null, " +
                "Name text not null, " +
                "ClientId integer DEFAULT 0, " +
                "ClientName text not null," +
                "isSynched integer DEFAULT 0"+
                ");");

        // Account_Id and Vehicle_Id are not null and have no default, so every location row must
        // name both.
        db.execSQL("create table CustomerLocation" +
                "(Id integer primary key autoincrement," +
                " Account_Id integer not null," +
                " Vehicle_Id integer not null, " +
                "Latitude text not null, " +
                "Longitude text not null, " +
                "LocDate text not null, " +
                "Token text not null, "+
                "isSynched integer DEFAULT 0"+
                ");");

        // Declares no primary key, so SQLite uses only its hidden rowid and nothing stops two rows
        // for the same Account_Id. Updates therefore need a where clause on Account_Id to reach
        // existing rows.
        db.execSQL("create table RoadSafetyDetail " +
                "(Account_Id integer not null," +
                " Phone_No_Of_Kin text not null," +
                " Phone_No_Of_Doctor text not null, " +
                "Blood_Group text not null, " +
                "My_Insurance text not null," +
                "Token text not null, "+
                "isSynched integer DEFAULT 0"+
                ");");

        // Category_Id is a bare integer and is not tied to RoadStatusCategories.ID by any
        // constraint.
        db.execSQL("create table RoadStatusCategoriesType" +
                "(ID integer primary key autoincrement," +
                " Category_Id integer not null," +
                " Description text not null, " +
                "Icon text not null, "+
                "isSynched integer DEFAULT 0"+
                ");");

        // IsPlace defaults to 0 when an insert leaves it out.
        db.execSQL("create table RoadStatusCategories" +
                "(ID integer primary key autoincrement," +
                " Title text not null," +
                " Description text not null, " +
                "Icon text not null, "+
                "IsPlace integer DEFAULT 0, " +
                "isSynched integer DEFAULT 0"+
                ");");

        // Sixteen text columns are not null, among them three image columns and an audio column,
        // so a report with fewer attachments still has to store a value, such as an empty string,
        // in each. The location column is spelled in lower case, and SQLite column names are
        // case-insensitive.
        db.execSQL("create table RoadStatus" +
                "(ID integer primary key autoincrement," +
                " SvrId integer DEFAULT 0," +
                " AccountId integer DEFAULT 0," +
                " CategoryId integer DEFAULT 0," +
                " CategoryTypeId integer DEFAULT 0," +
                " RouteId integer DEFAULT 0," +
                " UserDetail text not null, " +
                "VehicleDetails text not null, " +
                "VehicleImage text not null, " +
                "Description text not null, " +
                "StatusImage1 text not null, " +
                "StatusImage2 text not null, " +
                "StatusImage3 text not null, " +
                "StatusAudio text not null, " +
                "Longitude text not null," +
                "Latitude text not null," +
                "location  text not null," +
                "StatusDateTime text not null," +
                "Token text not null, " +
                "isSynched integer DEFAULT 0" +
                ");");

        // SvrId, BoothType and LaneNo have no defaults, so each must be supplied; only RelayNo and
        // isSynched fall back to 0.
        db.execSQL("create table TollBooths " +
                "(Id integer primary key autoincrement," +
                " TollPlazaId integer not null," +
                " SvrId integer not null," +
                " BoothType integer not null, " +
                "RouterIp text not null," +
                "LaneNo integer not null, " +
                "RelayType text not null, "+
                "RelayAccess text not null, "+
                "CommCodes text not null, "+
                "RelayNo integer DEFAULT 0, "+
                "isSynched integer DEFAULT 0,"+
                "BeaconMacAddress text not null"+
                ");");

        // Amount, Balance, Exempt and IsComplete are all stored as text. A flag such as IsComplete
        // is therefore compared as a string, not as 0 or 1.
        db.execSQL("create table CustomerTrans " +
                "( Id integer primary key autoincrement," +
                " SvrId integer not null," +
                " TollPlazaId integer not null," +
                " WalletId integer not null," +
                " TollBoothId integer not null," +
                " VehicleId integer not null," +
                " PhoneId integer not null," +
                " TransPartnerId integer not null," +
                " CreateDateTime text not null," +
                " OutDateTime text not null, " +
                "Amount text not null," +
                "Balance text not null, "+
                "Exempt text not null, "+
                "IsComplete text not null," +
                "IsSynched integer DEFAULT 0" +
                ");");


        // Price is text; each row links a TollPlazaId to a VehicleClassId with no uniqueness rule,
        // so duplicate pairs are allowed.
        db.execSQL("create table CurrentTolls " +
                "(Id integer primary key autoincrement," +
                " SvrId integer not null," +
                " Price text not null," +
                " TollPlazaId integer not null," +
                " VehicleClassId integer not null, " +
                "IsSynched integer DEFAULT 0"+
                ");");

        // TollPlazaId and ClientID are both required, so every contact row must carry both.
        db.execSQL("create table EmergencyContacts " +
                "( Id integer primary key autoincrement," +
                " svrID integer not null," +
                " ClientID integer not null," +
                " TollPlazaId  integer not null," +
                " FirstName text not null," +
                " LastName  text not null," +
                " Email text not null," +
                " Phone text not null, " +
                "AltPhone text not null, "+
                "isSynched integer DEFAULT 0"+
                ");");

        // Unlike most tables here, every integer id column defaults to 0, while all five text
        // columns are required.
        db.execSQL("create table TollMessageNotification " +
                "( Id integer primary key autoincrement," +
                " svrID integer DEFAULT 0," +
                " AccountID integer DEFAULT 0," +
                " PlazaID integer DEFAULT 0," +
                " TollMessage text not null," +
                " Title text not null," +
                " Category  text not null," +
                " TollTime text not null, " +
                "PlazaName text not null, "+
                "IsSynched integer DEFAULT 0"+
                ")");

        // SvrPkId has no default, so every insert must supply it along with all the address
        // fields.
        db.execSQL("create table Client " +
                "( Id integer primary key autoincrement," +
                " SvrPkId integer not null," +
                " CompanyName  text not null," +
                " Contact text not null," +
                " Phone text not null," +
                " Street text not null, " +
                "City text not null, "+
                "StateName text not null, "+
                "Pincode text not null, "+
                "IsSynched integer DEFAULT 0"+
                ")");

        // Points is text, so totals over it need a cast or Java-side parsing.
        db.execSQL("create table PointsSummary " +
                "( Id integer primary key autoincrement," +
                " svrID integer not null," +
                " AccountId integer not null," +
                " Road_Status_Id integer not null," +
                " Points text not null, " +
                "IsSynched integer DEFAULT 0"+
                ")");

        // Small lookup table of three value columns, all of them required.
        db.execSQL("create table YatriDocumentType " +
                "( Id integer primary key autoincrement," +
                " SvrPkId integer not null," +
                " Description text not null," +
                " Detail text not null," +
                "IsSynched integer DEFAULT 0"+
                ")");

        // TripStats is a required integer with no default.
        db.execSQL("create table Trip " +
                "( Id integer primary key autoincrement," +
                " SvrPkId integer not null," +
                " AccountId integer not null," +
                " TripNumber text not null," +
                " SourceAddress text not null, " +
                "SourceLatitude text not null, "+
                "SourceLongitude text not null, "+
                "DestinationAddress text not null, "+
                "DestinationLatitude text not null, "+
                "DestinationLongitude text not null, "+
                "TripStats integer not null, "+
                "IsSynched integer DEFAULT 0"+
                ")");

        // Rows link to Trip only through the unconstrained TripId integer.
        db.execSQL("create table TripStatus " +
                "( Id integer primary key autoincrement," +
                " SvrPkId integer not null," +
                " TripId integer not null," +
                " Status integer not null," +
                " StatusDateTime text not null, " +
                "IsSynched integer DEFAULT 0"+
                ")");

        // RedeemAmount and RedeemDateTime are required text columns, so a coupon that has not been
        // redeemed still needs values for them; IsRedeem defaults to 0.
        db.execSQL("create table Coupon " +
                "( Id integer primary key autoincrement," +
                " SvrPkId integer not null," +
                " ClientId integer not null," +
                " AccountId integer not null," +
                " CouponCode text not null, " +
                "RedeemAmount text not null, "+
                "RedeemDateTime text not null, "+
                "IsRedeem integer DEFAULT 0, "+
                "IsSynched integer DEFAULT 0"+
                ")");

        // IsSynched here is not null with no default, unlike most tables, so leaving it out of an
        // insert fails. UpdatedOn defaults to 0.
        db.execSQL("create table Yatri " +
                "( Id integer primary key autoincrement," +
                " SvrPkId integer not null," +
                " Description text not null," +
                " AccountId integer not null," +
                " MobileNumber integer not null," +
                " IdProof text not null, " +
                "ProofDetail integer not null, "+
                "ProofType text not null, "+
                "Sex text not null, "+
                "Age integer not null, "+
                "BloodGroup text not null, "+
                "UpdatedOn integer DEFAULT 0,"+
                "IsSynched integer not null"+
                ")");

        // IsSynched again has no default and must be given on every insert.
        db.execSQL("create table Route " +
                "( Id integer primary key autoincrement," +
                " SvrPkId integer not null," +
                " Name text not null," +
                " Description text not null," +
                " ToAddress text not null, " +
                "ToLatitude text not null, "+
                "ToLongitude text not null, "+
                "FromAddress text not null, "+
                "FromLatitude text not null, "+
                "FromLongitude text not null, "+
                "IsSynched integer not null"+
                ")");

        // Every column is required, including both category ids, RouteId and IsSynched, so partial
        // inserts fail.
        db.execSQL("create table Places " +
                "( Id integer primary key autoincrement," +
                " SvrPkId integer not null," +
                " RoadStatusCategoryId integer not null," +
                " RoadStatusCategorytypeId integer not null," +
                " Name text not null, " +
                "Description text not null, "+
                "Latitude text not null, "+
                "Longitude text not null, "+
                "OpenTime text not null, "+
                "CloseTime text not null, "+
                "RouteId integer not null, "+
                "IsSynched integer not null"+
                ")");

    }

    /**
     * Called only when the stored version is lower than DATABASE_VERSION, and it runs in the same
     * kind of transaction as onCreate. Nothing is migrated: every row on the device is lost and
     * must be fetched or entered again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Uses the class name as the log tag. With a stored version of 1 and a new version of 2,
        // it logs "Upgrading database from version 1 to 2, which will destroy all old data".
        Log.w(MtollDatabase.class.getName(),"Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");

        // The drop order does not matter because no foreign keys are declared. Each table added in
        // onCreate needs a matching drop here, or the create table that follows would fail because
        // the table already exists, and the upgrade would roll back.
        db.execSQL("DROP TABLE IF EXISTS User");
        db.execSQL("DROP TABLE IF EXISTS Vehicle");
        db.execSQL("DROP TABLE IF EXISTS VehicleClass");
        db.execSQL("DROP TABLE IF EXISTS VehicleMake");
        db.execSQL("DROP TABLE IF EXISTS VehicleModel");
        db.execSQL("DROP TABLE IF EXISTS Transactions");
        db.execSQL("DROP TABLE IF EXISTS Countries");
        db.execSQL("DROP TABLE IF EXISTS TollPlazas");
        db.execSQL("DROP TABLE IF EXISTS CellOperator");
        db.execSQL("DROP TABLE IF EXISTS TowerBTS");
        db.execSQL("DROP TABLE IF EXISTS GatewayTrn");
        db.execSQL("DROP TABLE IF EXISTS Wallets");
        db.execSQL("DROP TABLE IF EXISTS CustomerLocation");
        db.execSQL("DROP TABLE IF EXISTS RoadSafetyDetail");
        db.execSQL("DROP TABLE IF EXISTS RoadStatusCategoriesType");
        db.execSQL("DROP TABLE IF EXISTS RoadStatusCategories");
        db.execSQL("DROP TABLE IF EXISTS RoadStatus");
        db.execSQL("DROP TABLE IF EXISTS TollBooths");
        db.execSQL("DROP TABLE IF EXISTS CustomerTrans");
        db.execSQL("DROP TABLE IF EXISTS CurrentTolls");
        db.execSQL("DROP TABLE IF EXISTS EmergencyContacts");
        db.execSQL("DROP TABLE IF EXISTS TollMessageNotification");

        // These eight drops match the last eight tables that onCreate builds, so every created
        // table is removed before the rebuild.
        db.execSQL("DROP TABLE IF EXISTS Client");
        db.execSQL("DROP TABLE IF EXISTS PointsSummary");
        db.execSQL("DROP TABLE IF EXISTS YatriDocumentType");
        db.execSQL("DROP TABLE IF EXISTS Trip");
        db.execSQL("DROP TABLE IF EXISTS TripStatus");
        db.execSQL("DROP TABLE IF EXISTS Coupon");
        db.execSQL("DROP TABLE IF EXISTS Yatri");
        db.execSQL("DROP TABLE IF EXISTS Route");
        db.execSQL("DROP TABLE IF EXISTS Places");

        // Rebuilds the full schema in the now empty database, which is why the unguarded create
        // statements in onCreate succeed here.
        onCreate(db);
    }
}
