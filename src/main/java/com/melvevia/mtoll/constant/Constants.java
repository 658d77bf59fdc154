/*
 * Gathers the app's fixed values in one place: timing and limit numbers, network and Bluetooth
 * identifiers, string keys for stored settings and bundles, a shared date pattern, and the local
 * SQLite schema. Each table is described by a table-name constant, one constant per column, a
 * CREATE TABLE string concatenated from those constants, and a column array listing them for
 * queries. The CREATE strings are built only from final String constants, so they are compile-time
 * constants that the compiler copies into every class that reads them, and changing one takes
 * effect in a caller only after that caller is recompiled. Editing a CREATE string changes a table
 * only where that statement is executed again.
 */
package com.melvevia.mtoll.constant;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;

/**
 * Holds only static members and no instance state. Nothing here checks that a column array matches
 * its CREATE string, so when a column is added, removed or moved, both must be edited together.
 */
public class Constants {

	public static final int numCutOff = 74;
	/**
	 * A single MAC-format string; it equals the first entry of arraybluetoothIP, so changing one
	 * without the other makes the two disagree.
	 */
	public static  final String bluetoothIP = "BB:A0:56:09:2B:15";
	/**
	 * Four MAC-format strings in a fixed order. The array reference is final but its elements are
	 * not, so any code holding the array can overwrite an entry, and every other reader then sees
	 * the changed value.
	 */
	public static  final String[] arraybluetoothIP = {"BB:A0:56:09:2B:15", "BB:A0:56:0C:11:19", "BB:00:00:15:1B:13", "BB:00:00:15:08:24"};

	// service suspend delay duration
	public static final int SuspendDelayDuration = 14400000;

	/**
	 * 2*60*1000 evaluates to 120,000. Read as milliseconds that is two minutes, and
	 * SuspendDelayDuration's 14,400,000 on the same scale is 120 times longer, which is four
	 * hours.
	 */
	public static final int ServiceDelayDuration = 2*60*1000;
	/**
	 * The two direction addresses differ only in their third octet, so a comparison against them
	 * has to use the whole string; a check on a shorter prefix would match both.
	 */
	public static final String strDirectionOne = "192.168.2.1";
	public static final String strDirectionTwo = "192.168.3.1";

	/**
	 * networkSSID and networkSSID2 hold the same literal, so an exact comparison against either
	 * matches the same network name. networkSSID1 adds a suffix and does not match that
	 * comparison.
	 */
	public static final String networkSSID = "mtoll";

	public static final String networkSSID1 = "mtoll_l";
	public static final String networkSSID2 = "mtoll";
	public static final String networkPass = "FFFFFFFFFF";

	/**
	 * Both direction network names begin with the literal of networkSSID and add a digit, so a
	 * startsWith test on networkSSID also matches these two and networkSSID1, while an equals test
	 * does not.
	 */
	public static final String directionNetwork1 = "mtoll1";
	public static final String directionNetwork2 = "mtoll2";
	/**
	 * A plain int with no unit given here. Amount and balance columns in several tables below are
	 * stored as text, so they must be parsed to numbers before they are compared with this value.
	 */
	public static final int MinimumAmount = 100;

	/**
	 * The stored value is the literal on the right, which does not match the field name, so both
	 * the writer and the reader of this key must use the field and not a retyped name.
	 */
	public static final String mTollRelayFound = "mParkRelayFound";

	/**
	 * These three keys are public static but not final, so they are ordinary fields and not
	 * compile-time constants. Any code can reassign one, every later reader then uses the new key,
	 * and the compiler does not inline them. The literal of isPairingReceiverRegistered differs in
	 * spelling from its field name, so the field must be used.
	 */
	public static  String isScanningSvceRunning = "isScanningSvceRunning";
	public static  String isPairingReceiverRegistered = "isParingReceiverRegistered";
	public static  String alarmRunning = "alarmRunning";

	/**
	 * Final literals like these are inlined into each class that uses them, so a sender and a
	 * receiver compiled against the same values agree on the token.
	 */
	public static final String restartBoothService = "restartBoothService";
	public static final String discoveryFinished = "discoveryFinished";

	/**
	 * The same literal is used as a column name in Transactions, Wallets and Coupon. The overlap
	 * matters only if a single map or bundle mixes a stored setting with column values.
	 */
	public static final String ClientId = "ClientId";

	public static final String TransactionInProcess = "TransactionInProcess";

	// shared prefernce value
	public static final String LoginId = "LoginId";
	/**
	 * Each literal in this block must be unique within the store it is used with; two fields
	 * holding the same literal would read and write one shared entry.
	 */
	public static final String FirebaseToken = "FirebaseToken";
	public static final String LanguageFlag = "Language";
	public static final String UserId = "UserId";
	public static final String CustomerId = "CustomerId";
	public static final String ServiceStatus = "ServiceStatus";
	public static final String RegistrationStatus = "RegistrationStatus";
	public static final String LoginStatus = "LoginStatus";
	public static final String SignUpStatus = "SignUpStatus";
	public static final String UniqueId = "UniqueId";
	public static final String Password = "Password";
	public static final String Token = "Token";
	public static final String AccountId = "AccountId";
	public static final String CountrySet = "CountrySet";
	public static final String VehicleSync = "VehicleSync";
	/**
	 * ServiceDelayTime and ServiceDelayDateTime are separate keys, so writing one leaves the other
	 * unchanged, and code that needs both must set both. Their literals carry a prefix the field
	 * names lack, so lookups must go through the fields.
	 */
	public static final String ServiceDelayTime = "mTollDelayTime";
	public static final String ServiceDelayDateTime = "mTollDelayDateTime";
	/**
	 * ServiceSuspend and SuspendTime are separate keys, like the delay pair above, and must be
	 * updated together if they are meant to describe the same suspension.
	 */
	public static final String ServiceSuspend = "mTollSuspend";
	public static final String SuspendTime = "mTollSuspendTime";
	public static final String ServiceTransaction = "mTollTransaction";
	public static final String ServiceDelay = "mTollDelay";
	/**
	 * PoorWIFIStatus and the two PoorWIFI delay keys below follow the same pattern as the service
	 * delay keys: a status key plus separate keys for a delay value and a date-time.
	 */
	public static final String PoorWIFIStatus = "mTollPoorWIFI";

	public static final String PoorWIFIDelayTime = "mTollPoorDelayTime";
	public static final String PoorWIFIDelayDateTime = "mTollPoorDelayDateTime";
	/**
	 * LIdDelayDateTime and the three LId keys that follow are separate entries, so a cell ID, area
	 * code and operator read back together are consistent only if they were written together.
	 */
	public static final String LIdDelayDateTime = "LidDelayDateTime";
	public static final String LIdiCellID="iCellID";
	public static final String LIdiLAC="iLAC";
	public static final String LIdOperator="mOperator";

	// service running flag
	public static final String ServiceRunningStatus = "IsServiceRunning";

	/**
	 * CurrentLID and CurrentCID, like the latitude and longitude keys below, are separate keys;
	 * nothing here ties each pair together, so both halves must be written for the pair to stay
	 * consistent.
	 */
	public static final String CurrentLID = "CurrentLID";
	public static final String CurrentCID = "CurrentCID";

	public static final String CurrentLatitude = "CurrentLatitude";
	public static final String CurrentLongitude = "CurrentLongitude";
	public static final String PhoneId = "PhoneId";

	//bundle keys
	public static final String IsNewStatus = "IsNewStatus";

	/**
	 * The lint warning silenced here concerns the implicit default locale; the pattern uses the
	 * device's default locale and time zone. Fields are zero-padded and HH runs from 00 to 23, so
	 * 3:05:09 in the afternoon formats as 15:05:09, and strings in this pattern sort in time order
	 * as plain text. SimpleDateFormat keeps mutable state, so this one shared instance must not be
	 * used by two threads at once without locking.
	 */
	@SuppressLint("SimpleDateFormat")
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


	/**
	 * The User table and its column-name constants. Several constants below share literals with
	 * other tables, such as Id, Password and Token; that is allowed because column names only need
	 * to be unique within one table.
	 */
	public static final String tblUser = "User";
	public static final String tblUser_ID = "Id";
	public static final String tblUser_Pk_UId = "Pk_UId";
	public static final String tblUser_AccountId = "AccountId";
	public static final String tblUser_PhoneId = "PhoneId";
	public static final String tblUser_FName = "FirstName";
	public static final String tblUser_LName = "LastName";
	public static final String tblUser_Email = "Email";
	public static final String tblUser_ProfilePic = "ProfilePic";
	public static final String tblUser_Password = "Password";
	public static final String tblUser_Address = "Address";
	public static final String tblUser_Street = "Street";
	public static final String tblUser_City = "City";
	public static final String tblUser_State = "State";
	public static final String tblUser_PostalCode = "PostalCode";
	public static final String tblUser_ALTPhone = "ALTPhone";
	public static final String tblUser_Phone = "Phone";
	public static final String tblUser_Organization = "Organization";
	public static final String tblUser_LicenseNumber = "LicenseNumber";
	public static final String tblUser_IssuingAuthority = "IssuingAuthority";
	public static final String tblUser_LicenseIssueDate = "LicenseIssueDate";
	public static final String tblUser_LicenseExpiryDate = "LicenseExpiryDate";
	public static final String tblUser_LicensePic = "LicensePic";
	public static final String tblUser_PhoneKin = "PhoneKin";
	public static final String tblUser_PhoneDoctor = "PhoneDoctor";
	public static final String tblUser_BloodGroup = "BloodGroup";
	public static final String tblUser_MyInsurance = "MyInsurance";
	public static final String tblUser_Country = "Country";
	public static final String tblUser_Token = "Token";
	public static final String tblUser_SocialId = "SocialId";

	/**
	 * Builds 29 columns: an autoincrement Id, then three integers that default to 0, then 25 text
	 * columns marked not null with no default. An insert that leaves out any of those 25 columns
	 * fails with a NOT NULL constraint error. With autoincrement, an Id value is not reused after
	 * its row is deleted.
	 */
	public static final String tblUser_CREATE = "create table " + tblUser + "(" + tblUser_ID
			+ " integer primary key autoincrement, " + tblUser_Pk_UId + " integer DEFAULT 0, "+ tblUser_AccountId + " integer DEFAULT 0, "+ tblUser_PhoneId + " integer DEFAULT 0, "
			+ tblUser_FName + " text not null, " + tblUser_LName
			+ " text not null, " + tblUser_Email + " text not null, "
			+ tblUser_ProfilePic + " text not null, " + tblUser_Password
			+ " text not null, " + tblUser_Address + " text not null, " + tblUser_Street
			+ " text not null, " + tblUser_City + " text not null, " + tblUser_State
			+ " text not null, " + tblUser_PostalCode + " text not null, "
			+ tblUser_ALTPhone + " text not null, " + tblUser_Phone
			+ " text not null, " + tblUser_Organization + " text not null, "
			+ tblUser_LicenseNumber + " text not null, " + tblUser_IssuingAuthority
			+ " text not null, " + tblUser_LicenseIssueDate + " text not null, "
			+ tblUser_LicenseExpiryDate + " text not null, " + tblUser_LicensePic
			+ " text not null, " + tblUser_PhoneKin + " text not null, " + tblUser_PhoneDoctor
			+ " text not null, "
			+ tblUser_BloodGroup + " text not null, " + tblUser_MyInsurance
			+ " text not null, "+ tblUser_Country + " text not null, " + tblUser_Token
			+ " text not null, " + tblUser_SocialId + " text not null"
			+ ");";

	/**
	 * Lists the same 29 names in the same order as the CREATE string, so a cursor queried with
	 * this projection puts column n of the table at index n. For example, index 4 is FirstName.
	 * The array is not final, so any code can replace it or overwrite an element for every other
	 * reader.
	 */
	public static String[] tblUser_Column = {tblUser_ID, tblUser_Pk_UId, tblUser_AccountId, tblUser_PhoneId, tblUser_FName, tblUser_LName, tblUser_Email, tblUser_ProfilePic, tblUser_Password,
			tblUser_Address, tblUser_Street, tblUser_City, tblUser_State, tblUser_PostalCode, tblUser_ALTPhone, tblUser_Phone, tblUser_Organization, tblUser_LicenseNumber, tblUser_IssuingAuthority,
			tblUser_LicenseIssueDate, tblUser_LicenseExpiryDate, tblUser_LicensePic, tblUser_PhoneKin, tblUser_PhoneDoctor, tblUser_BloodGroup, tblUser_MyInsurance, tblUser_Country, tblUser_Token, tblUser_SocialId};

	/**
	 * Vehicle holds both a text Type and an integer TypeId; the two are separate columns, and
	 * nothing here keeps them in agreement.
	 */
	public static final String tblVehicle = "Vehicle";
	public static final String tblVehicle_ID = "Id";
	public static final String tblVehicle_Pk_VId = "Pk_VId";
	public static final String tblVehicle_Type = "Type";
	public static final String tblVehicle_Make = "Make";
	public static final String tblVehicle_Model = "Model";
	public static final String tblVehicle_Year = "Year";
	public static final String tblVehicle_LicensePlateNumber = "LicensePlateNumber";
	public static final String tblVehicle_ImageFront = "ImageFront";
	public static final String tblVehicle_ImageSide = "ImageSide";
	public static final String tblVehicle_isExempt = "isExempt";
	public static final String tblVehicle_isDeleted = "isDeleted";
	public static final String tblVehicle_isSynched = "isSynched";
	public static final String tblVehicle_Type_ID = "TypeId";

	/**
	 * Builds 13 columns. Seven text columns from Type to ImageSide are required. Pk_VId, the three
	 * flags and TypeId default to 0. No CHECK constraint limits the flags, so they accept any
	 * integer and not only 0 or 1. Year is text, which orders correctly only while every year has
	 * four digits.
	 */
	public static final String tblVehicle_CREATE = "create table "
			+ tblVehicle + "(" + tblVehicle_ID
			+ " integer primary key autoincrement, " + tblVehicle_Pk_VId
			+ " integer DEFAULT 0, "
			+ tblVehicle_Type + " text not null, " + tblVehicle_Make
			+ " text not null, " + tblVehicle_Model + " text not null, "
			+ tblVehicle_Year + " text not null, " + tblVehicle_LicensePlateNumber
			+ " text not null, " + tblVehicle_ImageFront
			+ " text not null, " + tblVehicle_ImageSide + " text not null, "
			+ tblVehicle_isExempt + " integer DEFAULT 0, "
			+ tblVehicle_isDeleted + " integer DEFAULT 0, "
			+ tblVehicle_isSynched + " integer DEFAULT 0, "
			+ tblVehicle_Type_ID + " integer DEFAULT 0);";

	/**
	 * Matches the CREATE order, so index 9 is isExempt and index 12 is TypeId.
	 */
	public static String[] tblVehicle_Column = { tblVehicle_ID, tblVehicle_Pk_VId, tblVehicle_Type, tblVehicle_Make, tblVehicle_Model,
			tblVehicle_Year, tblVehicle_LicensePlateNumber,	tblVehicle_ImageFront, tblVehicle_ImageSide, tblVehicle_isExempt, tblVehicle_isDeleted,
			tblVehicle_isSynched, tblVehicle_Type_ID };

	/**
	 * VehicleClass keeps two description columns side by side; both are required text.
	 */
	public static final String tblVehicleClass = "VehicleClass";
	public static final String tblVehicleClass_ID = "Id";
	public static final String tblVehicleClass_SvrPk_Id = "SvrPk_Id";

	public static final String tblVehicleClass_Country_Id = "Country_Id";
	public static final String tblVehicleClass_Description = "Description";
	public static final String tblVehicleClass_DescriptionH = "DescriptionH";
	public static final String tblVehicleClass_isSynched = "isSynched";

	/**
	 * Builds 6 columns. Only Description and DescriptionH must be given on insert; SvrPk_Id,
	 * Country_Id and isSynched default to 0.
	 */
	public static final String tblVehicleClass_CREATE = "create table "
			+ tblVehicleClass + "(" + tblVehicleClass_ID
			+ " integer primary key autoincrement, " + tblVehicleClass_SvrPk_Id
			+ " integer DEFAULT 0, "+ tblVehicleClass_Country_Id + " integer DEFAULT 0, "
			+ tblVehicleClass_Description + " text not null, " + tblVehicleClass_DescriptionH
			+ " text not null, " + tblVehicleClass_isSynched
			+ " integer DEFAULT 0);";

	public static String[] tblVehicleClass_Column = { tblVehicleClass_ID, tblVehicleClass_SvrPk_Id, tblVehicleClass_Country_Id,
			tblVehicleClass_Description, tblVehicleClass_DescriptionH, tblVehicleClass_isSynched };


	/**
	 * VehicleMake links to a class through VehicleClassId, and VehicleModel below links to a make
	 * through VehicleMakeId. Neither declares a REFERENCES clause, so SQLite does not reject an id
	 * that matches no row and does not act when the parent row is deleted.
	 */
	public static final String tblVehicleMake = "VehicleMake";
	public static final String tblVehicleMake_ID = "Id";
	public static final String tblVehicleMake_SvrPk_Id = "SvrPk_Id";
	public static final String tblVehicleMake_Fk_Id = "Fk_Id";
	public static final String tblVehicleMake_VehicleClassId = "VehicleClassId";
	public static final String tblVehicleMake_Description = "Description";
	public static final String tblVehicleMake_DescriptionH = "DescriptionH";
	public static final String tblVehicleMake_isSynched = "isSynched";

	/**
	 * Builds 7 columns; every integer column defaults to 0 and only the two description columns
	 * are required. A make inserted without VehicleClassId gets 0.
	 */
	public static final String tblVehicleMake_CREATE = "create table "
			+ tblVehicleMake + "(" + tblVehicleMake_ID
			+ " integer primary key autoincrement, " + tblVehicleMake_SvrPk_Id + " integer DEFAULT 0, "
			+ tblVehicleMake_Fk_Id + " integer DEFAULT 0, "
			+ tblVehicleMake_VehicleClassId + " integer DEFAULT 0, "
			+ tblVehicleMake_Description + " text not null, " + tblVehicleMake_DescriptionH
			+ " text not null, " + tblVehicleMake_isSynched
			+ " integer DEFAULT 0);";

	/**
	 * Same order as the CREATE string, so VehicleClassId is at index 3.
	 */
	public static String[] tblVehicleMake_Column = { tblVehicleMake_ID, tblVehicleMake_SvrPk_Id, tblVehicleMake_Fk_Id, tblVehicleMake_VehicleClassId,
			tblVehicleMake_Description, tblVehicleMake_DescriptionH, tblVehicleMake_isSynched };


	/**
	 * Shares its column layout with VehicleMake, with VehicleMakeId where VehicleMake has
	 * VehicleClassId.
	 */
	public static final String tblVehicleModel = "VehicleModel";
	public static final String tblVehicleModel_ID = "Id";
	public static final String tblVehicleModel_SvrPk_Id = "SvrPk_Id";
	public static final String tblVehicleModel_Fk_Id = "Fk_Id";
	public static final String tblVehicleModel_VehicleMakeId = "VehicleMakeId";
	public static final String tblVehicleModel_Description = "Description";
	public static final String tblVehicleModel_DescriptionH = "DescriptionH";
	public static final String tblVehicleModel_isSynched = "isSynched";

	/**
	 * Builds 7 columns; only Description and DescriptionH are required, and a model inserted
	 * without VehicleMakeId gets 0.
	 */
	public static final String tblVehicleModel_CREATE = "create table "
			+ tblVehicleModel + "(" + tblVehicleModel_ID
			+ " integer primary key autoincrement, " + tblVehicleModel_SvrPk_Id + " integer DEFAULT 0, "
			+ tblVehicleModel_Fk_Id + " integer DEFAULT 0, "
			+ tblVehicleModel_VehicleMakeId + " integer DEFAULT 0, "
			+ tblVehicleModel_Description + " text not null, " + tblVehicleModel_DescriptionH
			+ " text not null, " + tblVehicleModel_isSynched
			+ " integer DEFAULT 0);";

	public static String[] tblVehicleModel_Column = { tblVehicleModel_ID, tblVehicleModel_SvrPk_Id, tblVehicleModel_Fk_Id, tblVehicleModel_VehicleMakeId,
			tblVehicleModel_Description, tblVehicleModel_DescriptionH, tblVehicleModel_isSynched };


	/**
	 * The constant is tblCountry but the table it names is Countries; SQL must use the constant's
	 * value, not the field name.
	 */
	public static final String tblCountry = "Countries";
	public static final String tblCountry_ID = "Id";
	public static final String tblCountry_SvrPk_Id = "SvrPk_Id";
	/**
	 * Prefix is a text column, so a value with a leading plus sign or leading zeros is kept as
	 * entered.
	 */
	public static final String tblCountry_prefix = "Prefix";
	public static final String tblCountry_Name = "Name";
	public static final String tblCountry_NameHindi = "NameHindi";
	public static final String tblCountry_ShortName = "ShortName";
	public static final String tblCountry_isSynched = "isSynched";

	/**
	 * Builds 7 columns. Prefix, Name, NameHindi and ShortName are required; SvrPk_Id and isSynched
	 * default to 0.
	 */
	public static final String tblCountry_CREATE = "create table " + tblCountry + "(" + tblCountry_ID + " integer primary key autoincrement, "
			+ tblCountry_SvrPk_Id + " integer DEFAULT 0, " + tblCountry_prefix + " text not null, "
			+ tblCountry_Name + " text not null, " + tblCountry_NameHindi
			+ " text not null, " + tblCountry_ShortName + " text not null, "
			+ tblCountry_isSynched + " integer DEFAULT 0);";

	public static String[] tblCountry_Column = { tblCountry_ID, tblCountry_SvrPk_Id, tblCountry_prefix, tblCountry_Name, tblCountry_NameHindi, tblCountry_ShortName, tblCountry_isSynched };

	/**
	 * Transactions keeps Date and Time in separate text columns, so ordering by moment needs both,
	 * date first and then time.
	 */
	public static final String tblTransactions = "Transactions";
	public static final String tblTransactions_ID = "Id";
	public static final String tblTransactions_SvrPk_Id = "SvrPk_Id";
	public static final String tblTransactions_SvrPk_TxnSId = "SvrPk_TxnSId";
	public static final String tblTransactions_Date = "Date";
	public static final String tblTransactions_Time = "Time";
	/**
	 * Amount is text, and text compares character by character: "100" sorts before "20" because
	 * '1' comes before '2'. Numeric sorting or comparison needs CAST(Amount AS REAL) or parsing in
	 * Java.
	 */
	public static final String tblTransactions_Amount = "Amount";
	public static final String tblTransactions_Merchant = "Merchant";
	public static final String tblTransactions_isSynched = "isSynched";
	public static final String tblTransactions_clientId = "ClientId";

	/**
	 * Builds 9 columns. Date, Time, Amount and Merchant are required; the two server id columns,
	 * isSynched and ClientId default to 0.
	 */
	public static final String tblTransactions_CREATE = "create table " + tblTransactions + "(" + tblTransactions_ID
			+ " integer primary key autoincrement, " + tblTransactions_SvrPk_Id + " integer DEFAULT 0, "
			+ tblTransactions_SvrPk_TxnSId + " integer DEFAULT 0, " + tblTransactions_Date + " text not null, " + tblTransactions_Time
			+ " text not null, " + tblTransactions_Amount + " text not null, " + tblTransactions_Merchant + " text not null, "
			+ tblTransactions_isSynched + " integer DEFAULT 0, " + tblTransactions_clientId + " integer DEFAULT 0);";

	/**
	 * Same order as the CREATE string, so Amount is at index 5 and ClientId at index 8.
	 */
	public static String[] tblTransactions_Column = { tblTransactions_ID, tblTransactions_SvrPk_Id, tblTransactions_SvrPk_TxnSId, tblTransactions_Date,
			tblTransactions_Time, tblTransactions_Amount, tblTransactions_Merchant, tblTransactions_isSynched, tblTransactions_clientId };

	/**
	 * Column names in TollPlazas are mostly upper case. SQLite matches column names without regard
	 * to case, so the same column can be written either way in SQL.
	 */
	public static final String tblTollPlazas = "TollPlazas";
	public static final String tblTollPlazas_ID = "Id";
	/**
	 * The field is named SvrPk_Id but the column it names is SvrId, the same literal other tables
	 * use for their SvrId constants.
	 */
	public static final String tblTollPlazas_SvrPk_Id = "SvrId";
	public static final String tblTollPlazas_DESCRIPTION = "DESCRIPTION";
	public static final String tblTollPlazas_LOCATION = "LOCATION";
	public static final String tblTollPlazas_STREET = "STREET";
	public static final String tblTollPlazas_CITY = "CITY";
	public static final String tblTollPlazas_STATE_NAME = "STATE_NAME";
	public static final String tblTollPlazas_Emergency_Contacts_Id = "EMERGENCY_CONTACTS_ID";
	/**
	 * Latitude and longitude are stored as text; distance or range checks need them parsed to
	 * numbers first.
	 */
	public static final String tblTollPlazas_LATITUDE = "LATITUDE";
	public static final String tblTollPlazas_LONGITUDE = "LONGITUDE";
	public static final String tblTollPlazas_Radius = "RADIUS";
	public static final String tblTollPlazas_IsRegistered = "IsRegistered";
	public static final String tblTollPlazas_isSynched = "isSynched";
	public static final String tblTollPlazas_Client_Id = "clientId";

	/**
	 * Builds 14 columns. Eight text columns from DESCRIPTION to LONGITUDE are required. SvrId,
	 * RADIUS, IsRegistered, isSynched and clientId default to 0, so a plaza inserted without a
	 * radius gets 0. EMERGENCY_CONTACTS_ID is text, not integer.
	 */
	public static final String tblTollPlazas_CREATE = "create table " + tblTollPlazas + "(" + tblTollPlazas_ID
			+ " integer primary key autoincrement, " + tblTollPlazas_SvrPk_Id + " integer DEFAULT 0, " + tblTollPlazas_DESCRIPTION + " text not null, "
			+ tblTollPlazas_LOCATION + " text not null, " + tblTollPlazas_STREET
			+ " text not null, " + tblTollPlazas_CITY + " text not null, " + tblTollPlazas_STATE_NAME
			+ " text not null, " + tblTollPlazas_Emergency_Contacts_Id + " text not null, "
			+ tblTollPlazas_LATITUDE + " text not null, " + tblTollPlazas_LONGITUDE + " text not null, "
			+ tblTollPlazas_Radius + " integer DEFAULT 0, " + tblTollPlazas_IsRegistered + " integer DEFAULT 0, "
			+ tblTollPlazas_isSynched + " integer DEFAULT 0, " + tblTollPlazas_Client_Id + " integer DEFAULT 0);";


	/**
	 * Matches the CREATE order: RADIUS is at index 10 and clientId at index 13.
	 */
	public static String[] tblTollPlazas_Column = { tblTollPlazas_ID, tblTollPlazas_SvrPk_Id, tblTollPlazas_DESCRIPTION, tblTollPlazas_LOCATION, tblTollPlazas_STREET, tblTollPlazas_CITY,
			tblTollPlazas_STATE_NAME, tblTollPlazas_Emergency_Contacts_Id, tblTollPlazas_LATITUDE, tblTollPlazas_LONGITUDE, tblTollPlazas_Radius, tblTollPlazas_IsRegistered,
			tblTollPlazas_isSynched, tblTollPlazas_Client_Id };

	public static final String tblCellOperator = "CellOperator";
	public static final String tblCellOperator_ID = "Id";
	public static final String tblCellOperator_Code = "Code";
	public static final String tblCellOperator_Name = "Name";

	/**
	 * Builds 3 columns; only Name is required and Code defaults to 0.
	 */
	public static final String tblCellOperator_CREATE = "create table " + tblCellOperator + "(" + tblCellOperator_ID
			+ " integer primary key autoincrement, " + tblCellOperator_Code + " integer DEFAULT 0, "
			+ tblCellOperator_Name + " text not null);";

	public static String[] tblCellOperator_Column = { tblCellOperator_ID, tblCellOperator_Code, tblCellOperator_Name };

	/**
	 * TowerBTS rows carry a server id, an operator id and an LId, all integers.
	 */
	public static final String tblTowerBTS = "TowerBTS";
	public static final String tblTowerBTS_ID = "Id";
	public static final String tblTowerBTS_SvrID = "SvrId";
	/**
	 * The field is named CellOperatorId but the column is OperatorId; SQL sees only the value.
	 */
	public static final String tblTowerBTS_CellOperatorId = "OperatorId";
	public static final String tblTowerBTS_LId = "LId";

	/**
	 * All three columns besides Id default to 0, so an insert with no values at all still succeeds
	 * and yields a row of zeros.
	 */
	public static final String tblTowerBTS_CREATE = "create table " + tblTowerBTS + "(" + tblTowerBTS_ID
			+ " integer primary key autoincrement, " + tblTowerBTS_SvrID + " integer DEFAULT 0, "
			+ tblTowerBTS_CellOperatorId + " integer DEFAULT 0, " + tblTowerBTS_LId + " integer DEFAULT 0);";

	public static String[] tblTowerBTS_Column = { tblTowerBTS_ID, tblTowerBTS_SvrID, tblTowerBTS_CellOperatorId, tblTowerBTS_LId };

	/**
	 * GatewayTrn has no isSynched column and uses IsUpload instead, defaulting to 0.
	 */
	public static final String tblGatewayTrn = "GatewayTrn";
	public static final String tblGatewayTrn_ID = "Id";
	public static final String tblGatewayTrn_WalletType = "WalletType";
	public static final String tblGatewayTrn_WalletFaceValue = "WalletFaceValue";
	public static final String tblGatewayTrn_walletAccountId = "WalletAccountId";
	public static final String tblGatewayTrn_IsUpload = "IsUpload";

	/**
	 * Builds 5 columns; WalletType and WalletFaceValue are required text, and WalletAccountId and
	 * IsUpload default to 0.
	 */
	public static final String tblGatewayTrn_CREATE = "create table " + tblGatewayTrn + "(" + tblGatewayTrn_ID
			+ " integer primary key autoincrement, " + tblGatewayTrn_WalletType + " text not null, "
			+ tblGatewayTrn_WalletFaceValue + " text not null, " + tblGatewayTrn_walletAccountId + " integer DEFAULT 0, "
			+ tblGatewayTrn_IsUpload + " integer DEFAULT 0);";

	public static String[] tblGatewayTrn_Column = { tblGatewayTrn_ID, tblGatewayTrn_WalletType, tblGatewayTrn_WalletFaceValue, tblGatewayTrn_walletAccountId, tblGatewayTrn_IsUpload };

	/**
	 * The SvrId constant is declared last here but is the second column in both the CREATE string
	 * and the column array.
	 */
	public static final String tblWallet = "Wallets";
	public static final String tblWallet_ID = "Id";
	public static final String tblWallet_Balance = "Balance";
	public static final String tblWallet_Name = "Name";
	public static final String tblWallet_ClientId = "ClientId";
	public static final String tblWallet_ClientName = "ClientName";
	public static final String tblWallet_isSynched = "isSynched";
	public static final String tblWallet_SvrPk_Id = "SvrId";

	/**
	 * Builds 7 columns. Balance, Name and ClientName are required; Balance is text, so it sorts as
	 * text, as described for Transactions.Amount.
	 */
	public static final String tblWallet_CREATE = "create table " + tblWallet + "(" + tblWallet_ID
			+ " integer primary key autoincrement, " + tblWallet_SvrPk_Id + " integer DEFAULT 0, "
			+ tblWallet_Balance + " text not null, " + tblWallet_Name + " text not null, " + tblWallet_ClientId
			+ " integer DEFAULT 0, " + tblWallet_ClientName + " text not null, " + tblWallet_isSynched + " integer DEFAULT 0);";

	/**
	 * Same order as the CREATE string, so Balance is at index 2.
	 */
	public static String[] tblWallet_Column = { tblWallet_ID, tblWallet_SvrPk_Id, tblWallet_Balance, tblWallet_Name, tblWallet_ClientId, tblWallet_ClientName, tblWallet_isSynched };


	/**
	 * CustomerLocation uses Account_Id and Vehicle_Id with underscores, unlike the AccountId
	 * spelling in most other tables.
	 */
	public static final String tblCustomerLocation = "CustomerLocation";
	public static final String tblCustomerLocation_ID = "Id";
	public static final String tblCustomerLocation_AccountId = "Account_Id";
	public static final String tblCustomerLocation_VehicleId = "Vehicle_Id";

	public static final String tblCustomerLocation_Latitude = "Latitude";
	public static final String tblCustomerLocation_Longitude = "Longitude";
	public static final String tblCustomerLocation_LocDate = "LocDate";
	public static final String tblCustomerLocation_Token = "Token";
	public static final String tblCustomerLocation_isSynched = "isSynched";

	/**
	 * Builds 8 columns. Account_Id and Vehicle_Id are integer not null with no default, and the
	 * four text columns are required too, so six values must be given; only isSynched defaults to
	 * 0.
	 */
	public static final String tblCustomerLocation_CREATE = "create table " + tblCustomerLocation + "(" + tblCustomerLocation_ID
			+ " integer primary key autoincrement, " + tblCustomerLocation_AccountId + " integer not null, " + tblCustomerLocation_VehicleId
			+ " integer not null, " + tblCustomerLocation_Latitude + " text not null, " + tblCustomerLocation_Longitude + " text not null, "
			+ tblCustomerLocation_LocDate + " text not null, " + tblCustomerLocation_Token + " text not null, "
			+ tblCustomerLocation_isSynched + " integer DEFAULT 0);";

	public static String[] tblCustomerLocation_Column = { tblCustomerLocation_ID, tblCustomerLocation_AccountId, tblCustomerLocation_VehicleId, tblCustomerLocation_Latitude,
			tblCustomerLocation_Longitude, tblCustomerLocation_LocDate, tblCustomerLocation_Token, tblCustomerLocation_isSynched };


	/**
	 * RoadSafetyDetail is the only table here declared without its own Id column.
	 */
	public static final String tblRoadSafetyDetail = "RoadSafetyDetail";
	public static final String tblRoadSafetyDetail_AccountId = "Account_Id";
	public static final String tblRoadSafetyDetail_PhoneNoOfKin = "Phone_No_Of_Kin";
	public static final String tblRoadSafetyDetail_PhoneNoOfDoctor = "Phone_No_Of_Doctor";
	public static final String tblRoadSafetyDetail_BloodGroup = "Blood_Group";
	public static final String tblRoadSafetyDetail_MyInsurance = "My_Insurance";
	public static final String tblRoadSafetyDetail_Token = "Token";
	public static final String tblRoadSafetyDetail_isSynched = "isSynched";

	/**
	 * Declares no primary key or UNIQUE constraint, so SQLite's hidden rowid identifies rows, and
	 * inserting the same Account_Id twice stores two rows. Six values must be given on insert;
	 * only isSynched defaults to 0.
	 */
	public static final String tblRoadSafetyDetail_CREATE = "create table " + tblRoadSafetyDetail
			+ " ("
			+ tblRoadSafetyDetail_AccountId + " integer not null, " + tblRoadSafetyDetail_PhoneNoOfKin
			+ " text not null, " + tblRoadSafetyDetail_PhoneNoOfDoctor + " text not null, " + tblRoadSafetyDetail_BloodGroup
			+ " text not null, " + tblRoadSafetyDetail_MyInsurance + " text not null, " + tblRoadSafetyDetail_Token
			+ " text not null, " + tblRoadSafetyDetail_isSynched + " integer DEFAULT 0);";

	/**
	 * Has no Id entry because the table declares none; the hidden rowid is returned only if
	 * requested by name.
	 */
	public static String[] tblRoadSafetyDetail_Column = { tblRoadSafetyDetail_AccountId, tblRoadSafetyDetail_PhoneNoOfKin, tblRoadSafetyDetail_PhoneNoOfDoctor,
			tblRoadSafetyDetail_BloodGroup, tblRoadSafetyDetail_MyInsurance, tblRoadSafetyDetail_Token, tblRoadSafetyDetail_isSynched };


	/**
	 * Uses ID in upper case; because SQLite matches column names without regard to case, Id in SQL
	 * refers to the same column.
	 */
	public static final String tblRoadStatusCategoriesType = "RoadStatusCategoriesType";
	public static final String tblRoadStatusCategoriesType_Id = "ID";
	public static final String tblRoadStatusCategoriesType_CategoryId = "Category_Id";
	public static final String tblRoadStatusCategoriesType_Description = "Description";
	public static final String tblRoadStatusCategoriesType_Icon = "Icon";
	public static final String tblRoadStatusCategoriesType_isSynched = "isSynched";

	/**
	 * Builds 5 columns. Category_Id, Description and Icon are required; isSynched defaults to 0.
	 */
	public static final String tblRoadStatusCategoriesType_CREATE = "create table " + tblRoadStatusCategoriesType
			+ "("
			+ tblRoadStatusCategoriesType_Id + " integer primary key autoincrement, " + tblRoadStatusCategoriesType_CategoryId
			+ " integer not null, " + tblRoadStatusCategoriesType_Description + " text not null, " + tblRoadStatusCategoriesType_Icon
			+ " text not null, " + tblRoadStatusCategoriesType_isSynched + " integer DEFAULT 0);";

	public static String[] tblRoadStatusCategoriesType_Column = { tblRoadStatusCategoriesType_Id, tblRoadStatusCategoriesType_CategoryId, tblRoadStatusCategoriesType_Description,
			tblRoadStatusCategoriesType_Icon, tblRoadStatusCategoriesType_isSynched };


	/**
	 * Icon is stored as text.
	 */
	public static final String tblRoadStatusCategories = "RoadStatusCategories";
	public static final String tblRoadStatusCategories_Id = "ID";
	public static final String tblRoadStatusCategories_Title = "Title";
	public static final String tblRoadStatusCategories_Description = "Description";
	public static final String tblRoadStatusCategories_Icon = "Icon";
	public static final String tblRoadStatusCategories_isPlace = "IsPlace";
	public static final String tblRoadStatusCategories_isSynched = "isSynched";

	/**
	 * Builds 6 columns. Title, Description and Icon are required; IsPlace and isSynched default to
	 * 0, and with no CHECK constraint either one accepts any integer.
	 */
	public static final String tblRoadStatusCategories_CREATE = "create table " + tblRoadStatusCategories
			+ "("
			+ tblRoadStatusCategories_Id + " integer primary key autoincrement, " + tblRoadStatusCategories_Title
			+ " text not null, " + tblRoadStatusCategories_Description + " text not null, " + tblRoadStatusCategories_Icon
			+ " text not null, " + tblRoadStatusCategories_isPlace + " integer DEFAULT 0, " + tblRoadStatusCategories_isSynched
			+ " integer DEFAULT 0);";

	public static String[] tblRoadStatusCategories_Column = { tblRoadStatusCategories_Id, tblRoadStatusCategories_Title, tblRoadStatusCategories_Description, tblRoadStatusCategories_Icon,
			tblRoadStatusCategories_isPlace, tblRoadStatusCategories_isSynched };


	/**
	 * RoadStatus refers to a category, a category type, a route and an account by integer id, with
	 * no REFERENCES clauses.
	 */
	public static final String tblRoadStatus = "RoadStatus";
	public static final String tblRoadStatus_Id = "ID";
	public static final String tblRoadStatus_SvrId = "SvrId";
	public static final String tblRoadStatus_AccountId = "AccountId";
	public static final String tblRoadStatus_CategoryId = "CategoryId";
	public static final String tblRoadStatus_CategoryTypeId = "CategoryTypeId";
	public static final String tblRoadStatus_RouteId = "RouteId";
	public static final String tblRoadStatus_UserDetail = "UserDetail";
	public static final String tblRoadStatus_VehicleDetails = "VehicleDetails";
	public static final String tblRoadStatus_VehicleImage = "VehicleImage";
	public static final String tblRoadStatus_Description = "Description";
	public static final String tblRoadStatus_StatusImage1 = "StatusImage1";
	public static final String tblRoadStatus_StatusImage2 = "StatusImage2";
	public static final String tblRoadStatus_StatusImage3 = "StatusImage3";
	public static final String tblRoadStatus_StatusAudio = "StatusAudio";
	public static final String tblRoadStatus_Longitude = "Longitude";
	public static final String tblRoadStatus_Latitude = "Latitude";
	/**
	 * In the CREATE string the trailing space in this literal is only whitespace before the type,
	 * so the column is created as location.
	 */
	public static final String tblRoadStatus_location = "location ";
	public static final String tblRoadStatus_statusDateTime = "StatusDateTime";
	public static final String tblRoadStatus_Token = "Token";
	public static final String tblRoadStatus_isSynched = "isSynched";

	/**
	 * Builds 20 columns. The five integer ids after Id default to 0. The 13 text columns from
	 * UserDetail to Token are required, including all three image columns and the audio column, so
	 * a report with fewer images must still supply non-null text for each. isSynched defaults to
	 * 0.
	 */
	public static final String tblRoadStatus_CREATE = "create table " + tblRoadStatus
			+ "("
			+ tblRoadStatus_Id + " integer primary key autoincrement, " + tblRoadStatus_SvrId + " integer DEFAULT 0, "
			+ tblRoadStatus_AccountId + " integer DEFAULT 0, " + tblRoadStatus_CategoryId + " integer DEFAULT 0, "
			+ tblRoadStatus_CategoryTypeId + " integer DEFAULT 0, " + tblRoadStatus_RouteId + " integer DEFAULT 0, "
			+ tblRoadStatus_UserDetail + " text not null, " + tblRoadStatus_VehicleDetails + " text not null, "
			+ tblRoadStatus_VehicleImage + " text not null, " + tblRoadStatus_Description + " text not null, "
			+ tblRoadStatus_StatusImage1 + " text not null, " + tblRoadStatus_StatusImage2 + " text not null, "
			+ tblRoadStatus_StatusImage3 + " text not null, " + tblRoadStatus_StatusAudio + " text not null, "
			+ tblRoadStatus_Longitude + " text not null, " + tblRoadStatus_Latitude + " text not null, "
			+ tblRoadStatus_location + " text not null, " + tblRoadStatus_statusDateTime + " text not null, "
			+ tblRoadStatus_Token + " text not null, " + tblRoadStatus_isSynched + " integer DEFAULT 0);";

	/**
	 * Lists the 20 names in CREATE order, so StatusImage1 is at index 10 and StatusDateTime at
	 * index 17.
	 */
	public static String[] tblRoadStatus_Column = { tblRoadStatus_Id,tblRoadStatus_SvrId,tblRoadStatus_AccountId,tblRoadStatus_CategoryId,tblRoadStatus_CategoryTypeId,tblRoadStatus_RouteId,tblRoadStatus_UserDetail,tblRoadStatus_VehicleDetails, tblRoadStatus_VehicleImage, tblRoadStatus_Description, tblRoadStatus_StatusImage1,
			tblRoadStatus_StatusImage2, tblRoadStatus_StatusImage3, tblRoadStatus_StatusAudio, tblRoadStatus_Longitude, tblRoadStatus_Latitude, tblRoadStatus_location, tblRoadStatus_statusDateTime,
			tblRoadStatus_Token, tblRoadStatus_isSynched };


	/**
	 * Each TollBooths row points to its plaza through TollPlazaId; no REFERENCES clause enforces
	 * it.
	 */
	public static final String tblTollBooths = "TollBooths";
	public static final String tblTollBooths_Id = "Id";
	public static final String tblTollBooths_TollPlazaId = "TollPlazaId";
	public static final String tblTollBooths_SvrId = "SvrId";
	public static final String tblTollBooths_BoothType = "BoothType";
	public static final String tblTollBooths_RouterIp = "RouterIp";
	public static final String tblTollBooths_Lane_No = "LaneNo";
	public static final String tblTollBooths_RelayType = "RelayType";
	public static final String tblTollBooths_RelayAccess = "RelayAccess";
	public static final String tblTollBooths_CommCodes = "CommCodes";
	public static final String tblTollBooths_RelayNo = "RelayNo";
	public static final String tblTollBooths_isSynched = "isSynched";
	public static final String tblTollBooths_BeaconMacAddress = "BeaconMacAddress";

	/**
	 * Builds 12 columns in this order: Id, TollPlazaId, SvrId, BoothType, RouterIp, LaneNo,
	 * RelayType, RelayAccess, CommCodes, RelayNo, isSynched, BeaconMacAddress. Nine columns have
	 * no default and must be given; only RelayNo and isSynched default to 0.
	 */
	public static final String tblTollBooths_CREATE = "create table " + tblTollBooths
			+ " (" + tblTollBooths_Id + " integer primary key autoincrement, " + tblTollBooths_TollPlazaId
			+ " integer not null, " + tblTollBooths_SvrId + " integer not null, " + tblTollBooths_BoothType
			+ " integer not null, " + tblTollBooths_RouterIp + " text not null, " + tblTollBooths_Lane_No
			+ " integer not null, " + tblTollBooths_RelayType + " text not null, " + tblTollBooths_RelayAccess
			+ " text not null, " + tblTollBooths_CommCodes + " text not null, " + tblTollBooths_RelayNo
			+ " integer DEFAULT 0, " + tblTollBooths_isSynched + " integer DEFAULT 0, " + tblTollBooths_BeaconMacAddress
			+ " text not null);";

	/**
	 * Unlike most arrays here, this one does not follow the CREATE order: SvrId is at index 10
	 * instead of 2. A cursor queried with this projection returns columns in this array's order,
	 * so index 2 is BoothType and index 10 is SvrId, and code reading by position must use these
	 * indices.
	 */
	public static String[] tblTollBooths_Column = { tblTollBooths_Id, tblTollBooths_TollPlazaId, tblTollBooths_BoothType, tblTollBooths_RouterIp,
			tblTollBooths_Lane_No, tblTollBooths_RelayType, tblTollBooths_RelayAccess, tblTollBooths_CommCodes, tblTollBooths_RelayNo, tblTollBooths_isSynched,
			tblTollBooths_SvrId, tblTollBooths_BeaconMacAddress };


	/**
	 * CustomerTrans links a plaza, wallet, booth, vehicle, phone and partner by integer id.
	 */
	public static final String tblCustomerTrans = "CustomerTrans";
	public static final String tblCustomerTrans_Id = "Id";
	public static final String tblCustomerTrans_SvrId = "SvrId";
	public static final String tblCustomerTrans_TollPlazaId = "TollPlazaId";
	public static final String tblCustomerTrans_WalletId = "WalletId";
	public static final String tblCustomerTrans_TollBoothId = "TollBoothId";
	public static final String tblCustomerTrans_VehicleId = "VehicleId";
	public static final String tblCustomerTrans_PhoneId = "PhoneId";
	public static final String tblCustomerTrans_TransPartnerId = "TransPartnerId";
	public static final String tblCustomerTrans_CreateDatetime = "CreateDateTime";
	public static final String tblCustomerTrans_OutDatetime = "OutDateTime";
	public static final String tblCustomerTrans_Amount = "Amount";
	public static final String tblCustomerTrans_Balance = "Balance";
	public static final String tblCustomerTrans_Exempt = "Exempt";
	public static final String tblCustomerTrans_IsComplete = "IsComplete";
	public static final String tblCustomerTrans_IsSynched = "IsSynched";

	/**
	 * Builds 15 columns. The 13 columns from SvrId to IsComplete are not null with no default, so
	 * every insert must supply all of them; only IsSynched defaults to 0. Exempt and IsComplete
	 * are text, so their values are compared as strings.
	 */
	public static final String tblCustomerTrans_CREATE = "create table " + tblCustomerTrans
			+ " ( " + tblCustomerTrans_Id + " integer primary key autoincrement, " + tblCustomerTrans_SvrId
			+ " integer not null, " + tblCustomerTrans_TollPlazaId + " integer not null, " + tblCustomerTrans_WalletId
			+ " integer not null, " + tblCustomerTrans_TollBoothId + " integer not null, " + tblCustomerTrans_VehicleId
			+ " integer not null, " + tblCustomerTrans_PhoneId + " integer not null, " + tblCustomerTrans_TransPartnerId
			+ " integer not null, " + tblCustomerTrans_CreateDatetime + " text not null, " + tblCustomerTrans_OutDatetime
			+ " text not null,  " + tblCustomerTrans_Amount + " text not null, " + tblCustomerTrans_Balance
			+ " text not null, " + tblCustomerTrans_Exempt + " text not null, " + tblCustomerTrans_IsComplete
			+ " text not null, " + tblCustomerTrans_IsSynched + " integer DEFAULT 0);";

	/**
	 * Same order as the CREATE string, so Amount is at index 10 and IsComplete at index 13.
	 */
	public static String[] tblCustomerTrans_Column = { tblCustomerTrans_Id, tblCustomerTrans_SvrId, tblCustomerTrans_TollPlazaId	, tblCustomerTrans_WalletId, tblCustomerTrans_TollBoothId,
			tblCustomerTrans_VehicleId, tblCustomerTrans_PhoneId, tblCustomerTrans_TransPartnerId, tblCustomerTrans_CreateDatetime, tblCustomerTrans_OutDatetime, tblCustomerTrans_Amount, tblCustomerTrans_Balance,
			tblCustomerTrans_Exempt,	tblCustomerTrans_IsComplete, tblCustomerTrans_IsSynched	 };


	/**
	 * CurrentTolls keys a Price by plaza and vehicle class.
	 */
	public static final String tblCurrentTolls = "CurrentTolls";
	public static final String tblCurrentTolls_Id = "Id";
	public static final String tblCurrentTolls_SvrId = "SvrId";
	public static final String tblCurrentTolls_Price = "Price";
	public static final String tblCurrentTolls_TollPlazaId = "TollPlazaId";
	public static final String tblCurrentTolls_VehicleClassId = "VehicleClassId";
	public static final String tblCurrentTolls_IsSynched = "IsSynched";


	/**
	 * Builds 6 columns, four of them required. No UNIQUE constraint covers TollPlazaId with
	 * VehicleClassId, so the same pair can occur in several rows and a lookup by that pair can
	 * return more than one price. Price is text.
	 */
	public static final String tblCurrentTolls_CREATE = "create table "
			+ tblCurrentTolls + " ("
			+ tblCurrentTolls_Id + " integer primary key autoincrement, " + tblCurrentTolls_SvrId + " integer not null, "
			+ tblCurrentTolls_Price + " text not null, " + tblCurrentTolls_TollPlazaId + " integer not null, "
			+ tblCurrentTolls_VehicleClassId + " integer not null, " + tblCurrentTolls_IsSynched
			+ " integer DEFAULT 0);";


	public static String[] tblCurrentTolls_Column = { tblCurrentTolls_Id, tblCurrentTolls_SvrId, tblCurrentTolls_Price, tblCurrentTolls_TollPlazaId, tblCurrentTolls_VehicleClassId,
			tblCurrentTolls_IsSynched };


	/**
	 * Several literals in this table end with a space; SQL ignores that whitespace.
	 */
	public static final String tblEmergencyContacts = "EmergencyContacts";
	public static final String tblEmergencyContacts_Id = "Id";
	public static final String tblEmergencyContacts_svrID = "svrID";
	public static final String tblEmergencyContacts_ClientID = "ClientID";
	/**
	 * In the CREATE string the trailing space here, as in LastName below, only separates the name
	 * from its type, so the columns are created as TollPlazaId and LastName.
	 */
	public static final String tblEmergencyContacts_TollPlazaId = "TollPlazaId ";
	public static final String tblEmergencyContacts_FirstName = "FirstName";
	public static final String tblEmergencyContacts_LastName = "LastName ";
	public static final String tblEmergencyContacts_Email = "Email";
	public static final String tblEmergencyContacts_Phone = "Phone";
	public static final String tblEmergencyContacts_AltPhone = "AltPhone";
	public static final String tblEmergencyContacts_isSynched = "isSynched";


	/**
	 * Builds 10 columns. Eight must be supplied, from svrID to AltPhone; only isSynched defaults
	 * to 0.
	 */
	public static final String tblEmergencyContacts_CREATE = "create table "
			+ tblEmergencyContacts + " ( "
			+ tblEmergencyContacts_Id + " integer primary key autoincrement, " + tblEmergencyContacts_svrID + " integer not null, "
			+ tblEmergencyContacts_ClientID + " integer not null, " + tblEmergencyContacts_TollPlazaId + " integer not null, "
			+ tblEmergencyContacts_FirstName + " text not null, " + tblEmergencyContacts_LastName + " text not null, "
			+ tblEmergencyContacts_Email + " text not null, " + tblEmergencyContacts_Phone + " text not null, "
			+ tblEmergencyContacts_AltPhone + " text not null, " + tblEmergencyContacts_isSynched + " integer DEFAULT 0);";

	public static String[] tblEmergencyContacts_Column = { tblEmergencyContacts_Id, tblEmergencyContacts_svrID, tblEmergencyContacts_ClientID, tblEmergencyContacts_TollPlazaId,
			tblEmergencyContacts_FirstName, tblEmergencyContacts_LastName, tblEmergencyContacts_Email, tblEmergencyContacts_Phone, tblEmergencyContacts_AltPhone,
			tblEmergencyContacts_isSynched };


	/**
	 * TollMessageNotification stores both PlazaID and a PlazaName text copy, so a plaza's name can
	 * differ from the one shown in TollPlazas.
	 */
	public static final String tblTollMessageNotification = "TollMessageNotification";
	public static final String tblTollMessageNotification_Id = "Id";
	public static final String tblTollMessageNotification_SvrID = "svrID";
	public static final String tblTollMessageNotification_AccountID = "AccountID";
	public static final String tblTollMessageNotification_PlazaID = "PlazaID";
	public static final String tblTollMessageNotification_TollMessage = "TollMessage";
	public static final String tblTollMessageNotification_Title = "Title";
	/**
	 * The trailing space is absorbed as whitespace in the CREATE string, so the column is created
	 * as Category.
	 */
	public static final String tblTollMessageNotification_Category = "Category ";
	public static final String tblTollMessageNotification_TollTime = "TollTime";
	public static final String tblTollMessageNotification_PlazaName = "PlazaName";
	public static final String tblTollMessageNotification_IsSynched = "IsSynched";

	/**
	 * Builds 10 columns. The five text columns from TollMessage to PlazaName are required; svrID,
	 * AccountID, PlazaID and IsSynched default to 0. TollTime is text, so it sorts in time order
	 * only if every value has the same fixed-width layout.
	 */
	public static final String tblTollMessageNotification_CREATE = "create table "
			+ tblTollMessageNotification + " ( "
			+ tblTollMessageNotification_Id + " integer primary key autoincrement, " + tblTollMessageNotification_SvrID + " integer DEFAULT 0, "
			+ tblTollMessageNotification_AccountID + " integer DEFAULT 0, " + tblTollMessageNotification_PlazaID + " integer DEFAULT 0, "
			+ tblTollMessageNotification_TollMessage + " text not null, " + tblTollMessageNotification_Title + " text not null, "
			+ tblTollMessageNotification_Category + " text not null, " + tblTollMessageNotification_TollTime + " text not null, "
			+ tblTollMessageNotification_PlazaName + " text not null, " + tblTollMessageNotification_IsSynched + " integer DEFAULT 0)";

	public static String[] tblTollMessageNotification_Column = { tblTollMessageNotification_Id, tblTollMessageNotification_SvrID, tblTollMessageNotification_AccountID, tblTollMessageNotification_PlazaID,
			tblTollMessageNotification_TollMessage, tblTollMessageNotification_Title, tblTollMessageNotification_Category, tblTollMessageNotification_TollTime, tblTollMessageNotification_PlazaName,
			tblTollMessageNotification_IsSynched };


	/**
	 * Client stores address parts in separate text columns, and Pincode is text, so leading zeros
	 * are kept.
	 */
	public static final String tblClient = "Client";
	public static final String tblClient_Id = "Id";
	public static final String tblClient_SvrPkId = "SvrPkId";
	/**
	 * The trailing space becomes whitespace in the CREATE string, so the column is created as
	 * CompanyName.
	 */
	public static final String tblClient_CompanyName = "CompanyName ";
	public static final String tblClient_Contact = "Contact";
	public static final String tblClient_Phone = "Phone";
	public static final String tblClient_Street = "Street";
	public static final String tblClient_City = "City";
	public static final String tblClient_StateName = "StateName";
	public static final String tblClient_Pincode = "Pincode";
	public static final String tblClient_IsSynched = "IsSynched";

	/**
	 * Builds 10 columns. SvrPkId and the seven text columns are required; only IsSynched defaults
	 * to 0.
	 */
	public static final String tblClient_CREATE = "create table "
			+ tblClient + " ( "
			+ tblClient_Id + " integer primary key autoincrement, " + tblClient_SvrPkId + " integer not null, "
			+ tblClient_CompanyName + " text not null, " + tblClient_Contact + " text not null, "
			+ tblClient_Phone + " text not null, " + tblClient_Street + " text not null, "
			+ tblClient_City + " text not null, " + tblClient_StateName + " text not null, "
			+ tblClient_Pincode + " text not null, " + tblClient_IsSynched + " integer DEFAULT 0)";

	public static String[] tblClient_Column = { tblClient_Id, tblClient_SvrPkId, tblClient_CompanyName, tblClient_Contact, tblClient_Phone, tblClient_Street, tblClient_City,
			tblClient_StateName, tblClient_Pincode, tblClient_IsSynched };
	
	
	/**
	 * PointsSummary ties points to an account and a road status id.
	 */
	public static final String tblPointsSummary = "PointsSummary";
	public static final String tblPointsSummary_Id = "Id";
	public static final String tblPointsSummary_Svr_Id = "svrID";
	public static final String tblPointsSummary_Account_Id = "AccountId";
	public static final String tblPointsSummary_Road_Status_Id = "Road_Status_Id";
	public static final String tblPointsSummary_Points = "Points";
	public static final String tblPointsSummary_IsSynched = "IsSynched";

	/**
	 * Builds 6 columns. svrID, AccountId, Road_Status_Id and Points are required. Points is text,
	 * so a total needs SUM, which reads numeric-looking text as numbers, or parsing in Java.
	 */
	public static final String tblPointsSummary_CREATE = "create table "
			+ tblPointsSummary + " ( "
			+ tblPointsSummary_Id + " integer primary key autoincrement, " + tblPointsSummary_Svr_Id + " integer not null, "
			+ tblPointsSummary_Account_Id + " integer not null, " + tblPointsSummary_Road_Status_Id + " integer not null, "
			+ tblPointsSummary_Points + " text not null, " + tblPointsSummary_IsSynched + " integer DEFAULT 0)";

	public static String[] tblPointsSummary_Column = { tblPointsSummary_Id, tblPointsSummary_Svr_Id, tblPointsSummary_Account_Id, tblPointsSummary_Road_Status_Id, tblPointsSummary_Points, tblPointsSummary_IsSynched };

	//yatri document type table

	public static final String tblYatriDocumentType = "YatriDocumentType";
	/**
	 * YatriDocumentType holds a description and a detail text per server id.
	 */
	public static final String tblYatriDocumentType_Id = "Id";
	public static final String tblYatriDocumentType_SvrPkId = "SvrPkId";
	public static final String tblYatriDocumentType_Description = "Description";
	public static final String tblYatriDocumentType_Detail = "Detail";
	public static final String tblYatriDocumentType_IsSynched = "IsSynched";


	/**
	 * Builds 5 columns; SvrPkId, Description and Detail are required and IsSynched defaults to 0.
	 */
	public static final String tblYatriDocumentType_CREATE = "create table "
			+ tblYatriDocumentType + " ( "
			+ tblYatriDocumentType_Id + " integer primary key autoincrement, "
			+ tblYatriDocumentType_SvrPkId + " integer not null, "
			+ tblYatriDocumentType_Description + " text not null, "
			+ tblYatriDocumentType_Detail + " text not null, "
			+ tblYatriDocumentType_IsSynched + " integer DEFAULT 0)";

	public static String[] tblYatriDocumentType_Column = { tblYatriDocumentType_Id, tblYatriDocumentType_SvrPkId, tblYatriDocumentType_Description,
			tblYatriDocumentType_Detail, tblYatriDocumentType_IsSynched };

	//trip table
	public static final String tblTrip = "Trip";
	/**
	 * Trip stores each end of a route as an address plus text latitude and longitude.
	 */
	public static final String tblTrip_Id = "Id";
	public static final String tblTrip_SvrPkId = "SvrPkId";
	public static final String tblTrip_AccountId = "AccountId";
	public static final String tblTrip_TripNumber = "TripNumber";
	public static final String tblTrip_SourceAddress = "SourceAddress";
	public static final String tblTrip_SourceLatitude = "SourceLatitude";
	public static final String tblTrip_SourceLongitude = "SourceLongitude";
	public static final String tblTrip_DestinationAddress = "DestinationAddress";
	public static final String tblTrip_DestinationLatitude = "DestinationLatitude";
	public static final String tblTrip_DestinationLongitude = "DestinationLongitude";
	public static final String tblTrip_TripStats = "TripStats";
	public static final String tblTrip_IsSynched = "IsSynched";


	/**
	 * Builds 12 columns. Ten are required, from SvrPkId through TripStats; only IsSynched defaults
	 * to 0. TripStats is integer not null, so every insert must give a trip state.
	 */
	public static final String tblTrip_CREATE = "create table "
			+ tblTrip + " ( "
			+ tblTrip_Id + " integer primary key autoincrement, "
			+ tblTrip_SvrPkId + " integer not null, "
			+ tblTrip_AccountId + " integer not null, "
			+ tblTrip_TripNumber + " text not null, "
			+ tblTrip_SourceAddress + " text not null, "
			+ tblTrip_SourceLatitude + " text not null, "
			+ tblTrip_SourceLongitude + " text not null, "
			+ tblTrip_DestinationAddress + " text not null, "
			+ tblTrip_DestinationLatitude + " text not null, "
			+ tblTrip_DestinationLongitude + " text not null, "
			+ tblTrip_TripStats + " integer not null, "
			+ tblTrip_IsSynched + " integer DEFAULT 0)";

	/**
	 * Declared final, unlike the earlier arrays, so the reference cannot be reassigned, but its
	 * elements can still be overwritten.
	 */
	public static final String[] tblTrip_Column = { tblTrip_Id, tblTrip_SvrPkId, tblTrip_AccountId, tblTrip_TripNumber,
			tblTrip_SourceAddress, tblTrip_SourceLatitude, tblTrip_SourceLongitude,
			tblTrip_DestinationAddress, tblTrip_DestinationLatitude, tblTrip_DestinationLongitude, tblTrip_TripStats, tblTrip_IsSynched};

	//trip status table
	public static final String tblTripStatus = "TripStatus";
	/**
	 * TripStatus records status changes for a trip through TripId, with no REFERENCES clause to
	 * Trip.
	 */
	public static final String tblTripStatus_Id = "Id";
	public static final String tblTripStatus_SvrPkId = "SvrPkId";
	public static final String tblTripStatus_TripId = "TripId";
	public static final String tblTripStatus_Status = "Status";
	public static final String tblTripStatus_StatusDateTime = "StatusDateTime";
	public static final String tblTripStatus_IsSynched = "IsSynched";


	/**
	 * Builds 6 columns; SvrPkId, TripId, Status and StatusDateTime are required. If StatusDateTime
	 * is written with dateFormat, ordering by it as text gives time order.
	 */
	public static final String tblTripStatus_CREATE = "create table "
			+ tblTripStatus + " ( "
			+ tblTripStatus_Id + " integer primary key autoincrement, "
			+ tblTripStatus_SvrPkId + " integer not null, "
			+ tblTripStatus_TripId + " integer not null, "
			+ tblTripStatus_Status + " integer not null, "
			+ tblTripStatus_StatusDateTime + " text not null, "
			+ tblTripStatus_IsSynched + " integer DEFAULT 0)";

	public static final String[] tblTripStatus_Column = { tblTripStatus_Id, tblTripStatus_SvrPkId, tblTripStatus_TripId,
			tblTripStatus_Status, tblTripStatus_StatusDateTime,  tblTripStatus_IsSynched};



	//coupon table
	public static final String tblCoupon = "Coupon";
	/**
	 * Coupon records a code, a redeemed amount and a redemption time per client and account.
	 */
	public static final String tblCoupon_Id = "Id";
	public static final String tblCoupon_SvrPkId = "SvrPkId";
	public static final String tblCoupon_ClientId = "ClientId";
	public static final String tblCoupon_AccountId = "AccountId";
	public static final String tblCoupon_CouponCode = "CouponCode";
	public static final String tblCoupon_RedeemAmount = "RedeemAmount";
	public static final String tblCoupon_RedeemDateTime = "RedeemDateTime";
	public static final String tblCoupon_IsRedeem = "IsRedeem";
	public static final String tblCoupon_IsSynched = "IsSynched";


	/**
	 * Builds 9 columns. Six are required, from SvrPkId to RedeemDateTime, so a coupon not yet
	 * redeemed still needs non-null text for RedeemAmount and RedeemDateTime. IsRedeem and
	 * IsSynched default to 0.
	 */
	public static final String tblCoupon_CREATE = "create table "
			+ tblCoupon + " ( "
			+ tblCoupon_Id + " integer primary key autoincrement, "
			+ tblCoupon_SvrPkId + " integer not null, "
			+ tblCoupon_ClientId + " integer not null, "
			+ tblCoupon_AccountId + " integer not null, "
			+ tblCoupon_CouponCode + " text not null, "
			+ tblCoupon_RedeemAmount + " text not null, "
			+ tblCoupon_RedeemDateTime + " text not null, "
			+ tblCoupon_IsRedeem + " integer DEFAULT 0, "
			+ tblCoupon_IsSynched + " integer DEFAULT 0)";

	/**
	 * Same order as the CREATE string, so CouponCode is at index 4 and IsRedeem at index 7.
	 */
	public static final String[] tblCoupon_Column = { tblCoupon_Id, tblCoupon_SvrPkId, tblCoupon_ClientId, tblCoupon_AccountId,
			tblCoupon_CouponCode, tblCoupon_RedeemAmount, tblCoupon_RedeemDateTime, tblCoupon_IsRedeem, tblCoupon_IsSynched};

	//yatri table
	public static final String tblYatri = "Yatri";
	/**
	 * Yatri stores identity and contact details for a person tied to an AccountId.
	 */
	public static final String tblYatri_Id = "Id";
	public static final String tblYatri_SvrPkId = "SvrPkId";
	public static final String tblYatri_Description = "Description";
	public static final String tblYatri_AccountId = "AccountId";
	public static final String tblYatri_MobileNumber = "MobileNumber";
	public static final String tblYatri_IdProof = "IdProof";
	public static final String tblYatri_ProofDetail = "ProofDetail";
	public static final String tblYatri_ProofType = "ProofType";
	public static final String tblYatri_Sex = "Sex";
	public static final String tblYatri_Age = "Age";
	public static final String tblYatri_BloodGroup = "BloodGroup";
	public static final String tblYatri_UpdatedOn = "UpdatedOn";
	public static final String tblYatri_IsSynched = "IsSynched";


	/**
	 * IsSynched here is "integer not null" with no default, unlike most tables where it defaults
	 * to 0. Every insert must set it explicitly, along with the ten other not-null columns from
	 * SvrPkId to BloodGroup. Only UpdatedOn defaults to 0. MobileNumber and ProofDetail have
	 * text affinity, so a numeric-looking value is kept as entered and any leading zero is
	 * kept.
	 */
	public static final String tblYatri_CREATE = "create table "
			+ tblYatri + " ( "
			+ tblYatri_Id + " integer primary key autoincrement, "
			+ tblYatri_SvrPkId + " integer not null, "
			+ tblYatri_Description + " text not null, "
			+ tblYatri_AccountId + " integer not null, "
			+ tblYatri_MobileNumber + " text not null, "
			+ tblYatri_IdProof + " text not null, "
			+ tblYatri_ProofDetail + " text not null, "
			+ tblYatri_ProofType + " text not null, "
			+ tblYatri_Sex + " text not null, "
			+ tblYatri_Age + " integer not null, "
			+ tblYatri_BloodGroup + " text not null, "
			+ tblYatri_UpdatedOn + " integer DEFAULT 0, "
			+ tblYatri_IsSynched + " integer not null)";

	public static final String[] tblYatri_Column = { tblYatri_Id, tblYatri_SvrPkId, tblYatri_Description, tblYatri_AccountId, tblYatri_MobileNumber, tblYatri_IdProof,
			tblYatri_ProofDetail, tblYatri_ProofType, tblYatri_Sex, tblYatri_Age, tblYatri_BloodGroup, tblYatri_UpdatedOn, tblYatri_IsSynched};


	//route table
	public static final String tblRoute = "Route";
	/**
	 * Route keeps From and To endpoints, each as an address plus text coordinates.
	 */
	public static final String tblRoute_Id = "Id";
	public static final String tblRoute_SvrPkId = "SvrPkId";
	public static final String tblRoute_Name = "Name";
	public static final String tblRoute_Description = "Description";
	public static final String tblRoute_ToAddress = "ToAddress";
	public static final String tblRoute_ToLatitude = "ToLatitude";
	public static final String tblRoute_ToLongitude = "ToLongitude";
	public static final String tblRoute_FromAddress = "FromAddress";
	public static final String tblRoute_FromLatitude = "FromLatitude";
	public static final String tblRoute_FromLongitude = "FromLongitude";
	public static final String tblRoute_IsSynched = "IsSynched";


	/**
	 * Builds 11 columns. Every column except Id is not null with no default, including IsSynched,
	 * so all ten values must be given on every insert.
	 */
	public static final String tblRoute_CREATE = "create table "
			+ tblRoute + " ( "
			+ tblRoute_Id + " integer primary key autoincrement, "
			+ tblRoute_SvrPkId + " integer not null, "
			+ tblRoute_Name + " text not null, "
			+ tblRoute_Description + " text not null, "
			+ tblRoute_ToAddress + " text not null, "
			+ tblRoute_ToLatitude + " text not null, "
			+ tblRoute_ToLongitude + " text not null, "
			+ tblRoute_FromAddress + " text not null, "
			+ tblRoute_FromLatitude + " text not null, "
			+ tblRoute_FromLongitude + " text not null, "
			+ tblRoute_IsSynched + " integer not null)";

	public static final String[] tblRoute_Column = { tblRoute_Id, tblRoute_SvrPkId, tblRoute_Name, tblRoute_Description, tblRoute_ToAddress, tblRoute_ToLatitude,
			tblRoute_ToLongitude, tblRoute_FromAddress, tblRoute_FromLatitude, tblRoute_FromLongitude, tblRoute_IsSynched};


	// Places table
	public static final String tblPlaces = "Places";
	/**
	 * Places ties a named location with opening hours to a road status category, a category type
	 * and a route.
	 */
	public static final String tblPlaces_id = "Id";
	public static final String tblPlaces_SvrPkId = "SvrPkId";
	public static final String tblPlaces_RoadStatusCategoryId = "RoadStatusCategoryId";
	/**
	 * The literal spells type in lower case, unlike the field name; SQLite matches column names
	 * without regard to case, so either spelling refers to this column in SQL statements.
	 */
	public static final String tblPlaces_RoadStatusCategoryTypeId = "RoadStatusCategorytypeId";
	public static final String tblPlaces_Name = "Name";
	public static final String tblPlaces_Description = "Description";
	public static final String tblPlaces_Latitude = "Latitude";
	public static final String tblPlaces_Longitude = "Longitude";
	public static final String tblPlaces_OpenTime = "OpenTime";
	public static final String tblPlaces_CloseTime = "CloseTime";
	public static final String tblPlaces_RouteId = "RouteId";
	public static final String tblPlaces_IsSynched = "IsSynched";

	/**
	 * Builds 12 columns. All eleven columns after Id are not null with no default, IsSynched
	 * included, so every insert must supply each one. OpenTime and CloseTime are text, so they
	 * compare as strings.
	 */
	public static final String tblPlaces_CREATE = "create table "
			+ tblPlaces + " ( "
			+ tblPlaces_id + " integer primary key autoincrement, "
			+ tblPlaces_SvrPkId + " integer not null, "
			+ tblPlaces_RoadStatusCategoryId + " integer not null, "
			+ tblPlaces_RoadStatusCategoryTypeId + " integer not null, "
			+ tblPlaces_Name + " text not null, "
			+ tblPlaces_Description + " text not null, "
			+ tblPlaces_Latitude + " text not null, "
			+ tblPlaces_Longitude + " text not null, "
			+ tblPlaces_OpenTime + " text not null, "
			+ tblPlaces_CloseTime + " text not null, "
			+ tblPlaces_RouteId + " integer not null, "
			+ tblPlaces_IsSynched + " integer not null)";

	/**
	 * Same order as the CREATE string, so OpenTime is at index 8 and RouteId at index 10.
	 */
	public static final String[] tblPlaces_Column = { tblPlaces_id, tblPlaces_SvrPkId, tblPlaces_RoadStatusCategoryId, tblPlaces_RoadStatusCategoryTypeId,
			tblPlaces_Name, tblPlaces_Description, tblPlaces_Latitude, tblPlaces_Longitude, tblPlaces_OpenTime, tblPlaces_CloseTime, tblPlaces_RouteId,
			tblPlaces_IsSynched };
}
