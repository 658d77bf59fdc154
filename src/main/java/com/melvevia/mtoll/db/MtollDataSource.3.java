package com.melvevia.mtoll.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvevia.mtoll.constant.Constants;
import com.melvevia.mtoll.entities.CellOperator;
import com.melvevia.mtoll.entities.CustomerLocation;
import com.melvevia.mtoll.entities.GatewayTrns;
import com.melvevia.mtoll.entities.RoadSafetyDetail;
import com.melvevia.mtoll.entities.TowerBTS;
import com.melvevia.mtoll.entities.Wallets;
import com.melvevia.mtoll.resources.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the app's local SQLite tables. Every table gets the same set of operations.
 * Create and update write a row and read it back. Delete removes by key. Detail returns the first
 * match, and get returns every match. All but the deletes catch any exception, print it and return
 * null or a partial result, so callers must check for null.
 */
public class MtollDataSource {
	// Database fields
	private MtollDatabase dbHelper;
	
	// cell operator operations
	public List<CellOperator> getCellOperator(String strCondition)
	{
		// Stays null if opening the database throws. Once the list exists, a failure mid-read
		// returns the rows gathered so far, so null and a short list mean different things to the
		// caller.
		List<CellOperator> lstCellOperator = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			lstCellOperator = new ArrayList<CellOperator>();
			// strCondition becomes the WHERE clause as is, with no bound arguments, and null
			// selects every row. Any values inside it must already be quoted the way SQL expects.
			Cursor cursor = database.query("CellOperator",Constants.tblCellOperator_Column, 
				strCondition, null,null, null, null);
			// On an empty result isAfterLast is already true, so the loop never runs and an empty
			// list comes back.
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
	 * Reads by position, so indexes 0 to 2 must follow the column order of
	 * Constants.tblCellOperator_Column. Reordering that array without this method swaps which
	 * field gets which value.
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
		// Returns null when either the insert or the read-back fails.
		TowerBTS newTowerBTS = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("SvrId", towerBTSIn.getSvrId());
			values.put("OperatorId", towerBTSIn.getOperatorId());
			values.put("LId", towerBTSIn.getLid());
			
			// insert returns -1 on failure. The read-back then matches no row, the mapper throws
			// on the empty cursor, and the catch turns that into a null result.
			long insertId = database.insert("TowerBTS", null,values);
			// Reading the row back gives the caller the Id the database assigned, not whatever Id
			// towerBTSIn carried.
			Cursor cursor = database.query("TowerBTS",Constants.tblTowerBTS_Column,
					"Id = " + insertId, null,null, null, null);
			cursor.moveToFirst();
			newTowerBTS = cursorToTowerBTS(cursor);
			cursor.close();	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return newTowerBTS;
	}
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
			// The row is picked by the Id on towerBTSIn and only the other columns are written. If
			// no row has that Id nothing changes, and the read-back below yields null.
			database.update("TowerBTS",values, "Id='"+towerBTSIn.getId() + "'", null);
			Cursor cursor = database.query("TowerBTS",Constants.tblTowerBTS_Column,
					"Id = " + towerBTSIn.getId(), null,null, null, null);
			cursor.moveToFirst();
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
	 * Unlike the other operations this catches nothing, so a database failure reaches the caller.
	 * The message is printed before the delete, whether or not a row matches.
	 */
	public void deleteTowerBTS(TowerBTS towerBTSIn) 
	{
		SQLiteDatabase database = this.dbHelper.getWritableDatabase(); 
		long id = towerBTSIn.getId();
		Resources.setPrintLine("TowerBTS deleted with id: " + id);
		database.delete("TowerBTS", "Id = " + id, null);
	}
	/**
	 * Returns only the first matching row, or null when none match. strCondition must not be null
	 * here, because trim() would throw and the method would return null rather than the first row
	 * of the table.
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
	 * Column positions 0 to 3 must follow Constants.tblTowerBTS_Column.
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

		GatewayTrns newGatewayTrn = null;
		try 
		{
			SQLiteDatabase database = this.dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("WalletType", gatewayTrnIn.getWalletType());
			values.put("WalletFaceValue", gatewayTrnIn.getWalletFaceValue());
			values.put("WalletAccountId", gatewayTrnIn.getWalletAccountId());
			values.put("IsUpload", gatewayTrnIn.getIsUpload());
			// Same read-back pattern as createTowerBTS: a failed insert gives -1, no row matches
			// and the result is null.
			long insertId = database.insert("GatewayTrn", null,values);
			Cursor cursor = database.query("GatewayTrn",Constants.tblGatewayTrn_Column,
					"Id = " + insertId, null,null, null, null);
			cursor.moveToFirst();
			newGatewayTrn = cursorToGatewayTrn(cursor);
			cursor.close();	
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return newGatewayTrn;
	}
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
			// The row is picked by the Id on gatewayTrnIn. A missing Id leaves the table unchanged
			// and returns null from the read-back.
			database.update("GatewayTrn",values, "Id='"+gatewayTrnIn.getId() + "'", null);
			Cursor cursor = database.query("GatewayTrn",Constants.tblGatewayTrn_Column,
					"Id = " + gatewayTrnIn.getId(), null,null, null, null);
			cursor.moveToFirst();
			updatedGatewayTrn = cursorToGatewayTrn(cursor);
			cursor.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return updatedGatewayTrn;
	}
	public void deleteGatewayTrn(GatewayTrns gatewayTrnIn) 
	{
		SQLiteDatabase database = this.dbHelper.getWritableDatabase(); 
		long id = gatewayTrnIn.getId();
		Resources.setPrintLine("GatewayTrn deleted with id: " + id);
		database.delete("GatewayTrn", "Id = " + id, null);
	}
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
	 * Positions 0 to 4 must follow Constants.tblGatewayTrn_Column. WalletFaceValue is carried as
	 * text, not as a number.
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
		Wallets newWallets = null;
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
			// A failed insert returns -1, the read-back finds nothing, and the method returns
			// null.
			long insertId = database.insert("Wallets", null,values);
			Cursor cursor = database.query("Wallets",Constants.tblWallet_Column,
					"Id = " + insertId, null,null, null, null);
			cursor.moveToFirst();
			newWallets = cursorToWallet(cursor);
			cursor.close();	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return newWallets;
	}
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
			// SvrId, Balance and isSynched are all overwritten from walletsIn, so the caller must
			// pass the full current state, not only the changed fields.
			database.update("Wallets",values, "Id='"+walletsIn.getId() + "'", null);
			Cursor cursor = database.query("Wallets",Constants.tblWallet_Column,
					"Id = " + walletsIn.getId(), null,null, null, null);
			cursor.moveToFirst();
			updatedWallets = cursorToWallet(cursor);
			cursor.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return updatedWallets;
	}
	public void deleteWallet(Wallets walletsIn) 
	{
		SQLiteDatabase database = this.dbHelper.getWritableDatabase(); 
		long id = walletsIn.getId();
		Resources.setPrintLine("Wallets deleted with id: " + id);
		database.delete("Wallets", "Id = " + id, null);
	}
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
	 * Positions 0 to 6 must follow Constants.tblWallet_Column. Balance is stored and read as text,
	 * so any arithmetic on it happens outside this class.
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

		CustomerLocation newCustomerLocation = null;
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
					
			// A failed insert returns -1 and the method ends up returning null.
			long insertId = database.insert("CustomerLocation", null,values);
			Cursor cursor = database.query("CustomerLocation",Constants.tblCustomerLocation_Column,
					"Id = " + insertId, null,null, null, null);
			cursor.moveToFirst();
			newCustomerLocation = cursorToCustomerLocation(cursor);
			cursor.close();	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return newCustomerLocation;
	}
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
			// Every column except Id is overwritten from customerLocationIn, including isSynched.
			database.update("CustomerLocation",values, "Id = '"+customerLocationIn.getId() + "'", null);
			Cursor cursor = database.query("CustomerLocation",Constants.tblCustomerLocation_Column,
					"Id = " + customerLocationIn.getId(), null,null, null, null);
			cursor.moveToFirst();
			updatedCustomerLocation = cursorToCustomerLocation(cursor);
			cursor.close();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return updatedCustomerLocation;
	}
	public void deleteCustomerLocation(CustomerLocation customerLocationIn) 
	{
		SQLiteDatabase database = this.dbHelper.getWritableDatabase(); 
		long id = customerLocationIn.getId();
		Resources.setPrintLine("CustomerLocation deleted with id: " + id);
		database.delete("CustomerLocation", "Id = " + id, null);
	}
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
	 * Positions 0 to 7 must follow Constants.tblCustomerLocation_Column. Latitude, Longitude and
	 * LocDate are carried as text.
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
		// This table is addressed by Account_Id: update, delete and the read-back below all select
		// on it, not on Id.
		RoadSafetyDetail newRoadSafetyDetail = null;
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
			
			long insertId = database.insert("RoadSafetyDetail", null,values);
			Cursor cursor = database.query("RoadSafetyDetail",Constants.tblRoadSafetyDetail_Column,
					"Account_Id = " + insertId, null,null, null, null);
			cursor.moveToFirst();
			newRoadSafetyDetail = cursorToRoadSafetyDetail(cursor);
			cursor.close();	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return newRoadSafetyDetail;
	}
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
			
			// Account_Id is both written and used to pick the row, so this only rewrites the row
			// that already has this Account_Id and never changes its key. With no such row nothing
			// is written and null is returned.
			database.update("RoadSafetyDetail",values, "Account_Id = '"+roadSafetyDetailIn.getAccountId() + "'", null);
			Cursor cursor = database.query("RoadSafetyDetail",Constants.tblRoadSafetyDetail_Column,
					"Account_Id = " + roadSafetyDetailIn.getAccountId(), null,null, null, null);
			cursor.moveToFirst();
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
	 * Removes every row with this Account_Id. As with the other deletes, exceptions are not
	 * caught.
	 */
	public void deleteRoadSafetyDetail(RoadSafetyDetail roadSafetyDetailIn) 
	{
		SQLiteDatabase database = this.dbHelper.getWritableDatabase(); 
		long id = roadSafetyDetailIn.getAccountId();
		Resources.setPrintLine("RoadSafetyDetail deleted with Account id: " + id);
		database.delete("RoadSafetyDetail", "Account_Id = " + id, null);
	}
	/**
	 * Returns the first row matching strCondition, or null when none match or strCondition is
	 * null.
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


}
