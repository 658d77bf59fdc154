package com.melvevia.mtoll.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvevia.mtoll.constant.Constants;
import com.melvevia.mtoll.entities.CellOperator;
import com.melvevia.mtoll.entities.Countries;
import com.melvevia.mtoll.entities.TollPlazas;
import com.melvevia.mtoll.entities.Transations;
import com.melvevia.mtoll.entities.VehicleModel;
import com.melvevia.mtoll.resources.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the local SQLite tables VehicleModel, Countries, Transactions, TollPlazas and
 * CellOperator. Every call asks dbHelper for a writable database, reads included. Most methods
 * catch every exception, print it and return null, so callers must check for null.
 */
public class MtollDataSource {

	// Database fields
	private MtollDatabase dbHelper;

	/**
	 * Inserts one VehicleModel row and returns it as stored, with the Id that SQLite generated.
	 * The Id on the argument is ignored. Returns null if the insert or the re-read fails.
	 */
	public VehicleModel createVehicleModel(VehicleModel vehicleModel_) {

		VehicleModel vehicleModel_unit = null;

		try 
		{
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();


			values.put("SvrPk_Id", vehicleModel_.getSvrPkId());
			values.put("Fk_Id", vehicleModel_.getFkId());
			values.put("VehicleMakeId", vehicleModel_.getVehicleMakeId());
			values.put("Description", vehicleModel_.getDescription());
			values.put("DescriptionH", vehicleModel_.getDescriptionH());
			values.put("isSynched", vehicleModel_.getIsSynched());			

			// insert returns -1 on failure. The query below then matches no row, moveToFirst is
			// false and reading the empty cursor throws. The catch turns that into a null result.
			long insertId = database.insert("VehicleModel", null,values );
			// The row is read back so the caller gets the generated Id rather than the object it
			// passed in.
			Cursor cursor = database.query("VehicleModel",
					Constants.tblVehicleModel_Column, "Id" + " = " + insertId, null,
					null, null, null);

			cursor.moveToFirst();
			vehicleModel_unit = cursorToVehicleModel(cursor);
			cursor.close();		
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return 	vehicleModel_unit;		 
	}	

	/**
	 * Writes every field except Id to the row whose Id matches the argument, then returns that row
	 * as re-read. If no row has that Id, nothing is updated, the re-read is empty and null is
	 * returned.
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


			// Id is not in values, so the primary key never changes here. Only the WHERE clause
			// uses it.
			database.update("VehicleModel", values,
					"Id"+ "=" + "'" + VehicleModel_.getId() + "'", null);
			Cursor cursor = database.query("VehicleModel",
					Constants.tblVehicleModel_Column, "Id" + " = " + VehicleModel_.getId(), null,
					null, null, null);

			cursor.moveToFirst();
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
	 * Unlike the other methods, delete has no try/catch, so database exceptions reach the caller.
	 * An Id with no matching row deletes nothing.
	 */
	public void deleteVehicleModel(VehicleModel vehicleModel) {

		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = vehicleModel.getId();
		Resources.setPrintLine("User deleted with id: " + id);
		database.delete("VehicleModel", "Id"+ " = " + id, null);
	}

	/**
	 * strId is a complete SQL WHERE clause, for example "Id = 5", not a bare id. It is trimmed and
	 * passed unchanged as the selection. Only the first matching row is returned. Returns null
	 * when nothing matches or on any error, including a null argument, whose trim throws.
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
	 * strSelect is a WHERE clause passed unchanged. With null, every row is returned. Returns an
	 * empty list when nothing matches. Returns null only if opening the database fails, because
	 * the list is created after that step. An error while reading returns the rows collected so
	 * far.
	 */
	public List<VehicleModel> getVehicleModel(String strSelect)
	{


		List<VehicleModel> lstVehicleModel = null;
		try
		{

			SQLiteDatabase database = dbHelper.getWritableDatabase();
			lstVehicleModel = new ArrayList<VehicleModel>();
			Cursor cursor = database.query("VehicleModel", Constants.tblVehicleModel_Column,
					strSelect, null, null, null ,null);
			cursor.moveToFirst();

			// On an empty cursor, moveToFirst leaves isAfterLast true, so the loop body never
			// runs.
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
	 * Reads columns by position, not by name. The indices must follow the order of
	 * Constants.tblVehicleModel_Column, with Id at 0 and isSynched at 6. Reordering that array
	 * without changing these indices shifts every field.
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
	 * Same contract as createVehicleModel: insert, re-read by the generated Id, and return null on
	 * any failure.
	 */
	public Countries createCountry(Countries Country) 
	{

		Countries Country_unit = null;


		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("SvrPk_Id", Country.getSvrPkId());
			values.put("Prefix", Country.getPrefix());
			values.put("Name", Country.getName());
			values.put("NameHindi", Country.getNameHindi());
			values.put("ShortName", Country.getShortName());
			values.put("isSynched", Country.getIsSynched());

			long insertId = database.insert("Countries", null,
					values);
			Cursor cursor = database.query("Countries",
					Constants.tblCountry_Column, "Id" + " = " + insertId, null,
					null, null, null);

			cursor.moveToFirst();
			Country_unit = cursorToCountry(cursor);
			cursor.close();		
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return 	Country_unit;		 
	}	

	/**
	 * Updates all fields except Id for the row with the argument's Id. Returns the re-read row, or
	 * null if that Id is absent.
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

			database.update("Countries", values,
					"Id"+ "=" + "'" + Country.getId() + "'", null);
			Cursor cursor = database.query("Countries",
					Constants.tblCountry_Column, "Id" + " = " + Country.getId(), null,
					null, null, null);

			cursor.moveToFirst();
			Country_unit = cursorToCountry(cursor);
			cursor.close();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return Country_unit;

	}		

	public void deleteCountry(Countries Country) {

		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = Country.getId();
		Resources.setPrintLine("User deleted with id: " + id);
		database.delete("Countries", "Id"+ " = " + id, null);

	}

	/**
	 * strId is a full WHERE clause used as the selection, not a bare id. Returns the first match,
	 * or null.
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
	 * Same behaviour as getVehicleModel: null selection returns all rows, no match returns an
	 * empty list, and null is returned only if the database cannot be opened.
	 */
	public List<Countries> getCountry(String strSelect){

		List<Countries> lstCountries = null;
		try
		{

			SQLiteDatabase database = dbHelper.getWritableDatabase();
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
	 * Positional read. The indices follow the order of Constants.tblCountry_Column, with Id at 0.
	 */
	private Countries cursorToCountry(Cursor cursor){

		Countries Countries_unit = new Countries();
		Countries_unit.setId(cursor.getInt(0));
		Countries_unit.setSvrPkId(cursor.getInt(1));
		Countries_unit.setPrefix(cursor.getString(2));
		Countries_unit.setName(cursor.getString(3));
		Countries_unit.setNameHindi(cursor.getString(4));
		Countries_unit.setShortName(cursor.getString(4));
		Countries_unit.setIsSynched(cursor.getInt(5));



		return Countries_unit;

	}

	/**
	 * Inserts into the Transactions table and returns the stored row with its generated Id, or
	 * null on failure.
	 */
	public Transations createTransations(Transations transations) {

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
			
			long insertId = database.insert("Transactions", null,values );
			Cursor cursor = database.query("Transactions",
					Constants.tblTransactions_Column, "Id" + " = " + insertId, null,
					null, null, null);

			cursor.moveToFirst();
			transations_unit = cursorToTransations(cursor);
			cursor.close();		
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return 	transations_unit;		 
	}	

	/**
	 * Updates all fields except Id for the row with the argument's Id. Returns the re-read row, or
	 * null if that Id is absent.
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
			
			database.update("Transactions", values,
					"Id"+ "=" + "'" + transations.getId() + "'", null);
			Cursor cursor = database.query("Transactions",
					Constants.tblTransactions_Column, "Id" + " = " + transations.getId(), null,
					null, null, null);

			cursor.moveToFirst();
			transations_unit = cursorToTransations(cursor);
			cursor.close();
		} 
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return transations_unit;
	}		

	public void deleteTransations(Transations transations) {

		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = transations.getId();
		Resources.setPrintLine("User deleted with id: " + id);
		database.delete("Transactions", "Id"+ " = " + id, null);
	}

	/**
	 * strId is a complete WHERE clause, not a bare id. Returns the first matching row, or null.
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
	 * A null strSelect returns every transaction. No match returns an empty list. Null is returned
	 * only if the database cannot be opened.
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
	 * Positional read of nine columns, indices 0 to 8, in the order of
	 * Constants.tblTransactions_Column. Amount, Date and Time are read back as strings.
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
	 * The value from getTollPlazaId is stored in the SvrId column. The reader puts it back through
	 * setTollPlazaId from index 1. Returns the stored row with its generated Id, or null on
	 * failure.
	 */
	public TollPlazas createTollPlazas(TollPlazas tollPlazas)
	{

		TollPlazas TollPlazas_unit = null;


		try {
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

			long insertId = database.insert("TollPlazas", null,
					values);
			Cursor cursor = database.query("TollPlazas",
					Constants.tblTollPlazas_Column, "Id" + " = " + insertId, null,
					null, null, null);

			cursor.moveToFirst();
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
	 * Updates all fields except Id for the row with the argument's Id. Returns the re-read row, or
	 * null if that Id is absent.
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

			database.update("TollPlazas", values,
					"Id"+ "=" + "'" + tollPlazas.getId() + "'", null);
			Cursor cursor = database.query("TollPlazas",
					Constants.tblTollPlazas_Column, "Id" + " = " + tollPlazas.getId(), null,
					null, null, null);

			cursor.moveToFirst();
			TollPlazas_unit = cursorToTollPlazas(cursor);
			cursor.close();
		} 
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return TollPlazas_unit;
	}

	public void deleteTollPlazas(TollPlazas tollPlazas)
	{

		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = tollPlazas.getId();
		Resources.setPrintLine("User deleted with id: " + id);
		database.delete("TollPlazas", "Id"+ " = " + id, null);

	}

	/**
	 * strId is a complete WHERE clause, not a bare id. Returns the first matching row, or null.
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
	 * clientId is the second value written on insert but is read here from index 13. Read
	 * positions follow the order of Constants.tblTollPlazas_Column, not the order of the put
	 * calls.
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
	 * Only Code and Name are written. Id is generated on insert and used to read the row back.
	 * Returns null on failure.
	 */
	public CellOperator createCellOperator(CellOperator cellOperator)
	{

		CellOperator CellOperator_unit = null;


		try {

			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("Code", cellOperator.getCode());
			values.put("Name", cellOperator.getName());
		

			long insertId = database.insert("CellOperator", null,
					values);
			Cursor cursor = database.query("CellOperator",
					Constants.tblCellOperator_Column
					, 
					"Id" + " = " + insertId, null,
					null, null, null);

			cursor.moveToFirst();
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
	 * Updates Code and Name for the row with the argument's Id. Returns the re-read row, or null
	 * if that Id is absent.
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
			

			database.update("CellOperator", values,
					"Id"+ "=" + "'" + cellOperator.getId() + "'", null);
			Cursor cursor = database.query("CellOperator",Constants.tblCellOperator_Column, "Id" + " = " + cellOperator.getId(), null,
					null, null, null);

			cursor.moveToFirst();
			CellOperator_unit = cursorToCellOperator(cursor);
			cursor.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return CellOperator_unit;
	}

	public void deleteCellOperator(CellOperator cellOperator)
	{

		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = cellOperator.getId();
		Resources.setPrintLine("CellOperator deleted with id: " + id);
		database.delete("CellOperator",
				"Id" + " = " + id, null);

	}

	/**
	 * strId is a complete WHERE clause, not a bare id. Returns the first matching row, or null if
	 * nothing matches or on error.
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



}
