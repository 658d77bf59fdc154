package com.melvevia.mtoll.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvevia.mtoll.constant.Constants;
import com.melvevia.mtoll.entities.Coupon;
import com.melvevia.mtoll.entities.Places;
import com.melvevia.mtoll.entities.Route;
import com.melvevia.mtoll.entities.Trip;
import com.melvevia.mtoll.entities.TripStatus;
import com.melvevia.mtoll.entities.Yatri;
import com.melvevia.mtoll.resources.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the Trip, TripStatus, Coupon, Yatri, Route and Places tables. Rows are mapped by
 * column position, so each cursorToX method depends on the column order of the matching
 * Constants.tblX_Column array. Every method except the delete methods catches all exceptions,
 * prints them, and returns null or a partial result.
 */
public class MtollDataSource {

	private MtollDatabase dbHelper;

	/**
	 * strCondition is a raw WHERE clause without the keyword; null selects every row. An empty
	 * list means no match. Null means the database could not be opened.
	 */
	public List<Trip> getTrip(String strCondition) {
		List<Trip> comments = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			comments = new ArrayList<Trip>();

			// Columns come from Constants.tblTrip_Column, and cursorToTrip reads them by index, so
			// both must be kept in the same order.
			Cursor cursor = database.query("Trip", Constants.tblTrip_Column, strCondition, null, null, null, null);
			
			cursor.moveToFirst();

			// If a row fails to map, the loop stops and the caller gets the rows read so far.
			while (!cursor.isAfterLast()) {
				Trip trip = cursorToTrip(cursor);
				comments.add(trip);
				cursor.moveToNext();
			}
			// make sure to close the cursor
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return comments;
	}

	/**
	 * Indexes 0 to 11 follow tblTrip_Column. Adding or reordering a column there shifts every
	 * later field.
	 */
	private Trip cursorToTrip(Cursor cursor) {
		Trip trips = new Trip();

		trips.setId(cursor.getInt(0));
		trips.setSvrId(cursor.getInt(1));
		trips.setAccountId(cursor.getInt(2));
		trips.setTripNumber(cursor.getString(3));
		trips.setSourceAddress(cursor.getString(4));
		trips.setSourceLatitude(cursor.getString(5));
		trips.setSourceLongitude(cursor.getString(6));
		trips.setDestinationAddress(cursor.getString(7));
		trips.setDestinationLatitude(cursor.getString(8));
		trips.setDestinationLongitude(cursor.getString(9));
		trips.setTripStats(cursor.getInt(10));
		trips.setIsSynched(cursor.getInt(11));

		return trips;
	}

	/**
	 * Inserts the row and returns it as re-read from the table, so the result carries the Id that
	 * SQLite assigned. Id is not put into values.
	 */
	public TripStatus createTripStatus(TripStatus tripStatus) {
		TripStatus tripStatus2 = null;
		try {
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("SvrPkId", tripStatus.getSvrId());
			values.put("TripId", tripStatus.getTripId());
			values.put("Status", tripStatus.getStatus());
			values.put("StatusDateTime", tripStatus.getStatusDateTime());
			values.put("IsSynched", tripStatus.getIsSynched());

			// insert returns -1 on failure. The query for "Id = -1" is then empty, mapping that
			// empty row throws, and the method returns null.
			long insertId = database.insert("TripStatus", null, values);
			// The re-read matches on Id, so this relies on Id being the row id that insert
			// returns.
			Cursor cursor = database.query("TripStatus", Constants.tblTripStatus_Column, "Id = " + insertId, null,
					null, null, null);
			cursor.moveToFirst();

			tripStatus2 = cursorToTripStatus(cursor);

			// make sure to close the cursor
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tripStatus2;
	}

	/**
	 * Matches the row on tripStatus.getId() and returns it as re-read after the update. Returns
	 * null if no row has that Id, because mapping an empty cursor throws.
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

			// The Id is quoted here but unquoted in the re-read. Both forms match an integer Id
			// column because SQLite converts the text literal to the column's integer affinity.
			database.update("TripStatus", values, "Id = '" + tripStatus.getId() + "'", null);
			Cursor cursor = database.query("TripStatus", Constants.tblTripStatus_Column, "Id = " + tripStatus.getId(), null,
					null, null, null);

			cursor.moveToFirst();
			tripStatus2 = cursorToTripStatus(cursor);
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return tripStatus2;
	}

	/**
	 * There is no try/catch, so database errors reach the caller. The log line is printed before
	 * the delete, even when no row matches.
	 */
	public void deleteTripStatus(TripStatus tripStatus) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = tripStatus.getId();
		Resources.setPrintLine("Trip Status deleted with id: " + id);
		database.delete("TripStatus", "Id = " + id, null);
	}

	/**
	 * Returns only the first matching row, or null if nothing matches. A null strCondition fails
	 * on trim() and also gives null, unlike getTripStatus, where null selects all rows.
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
	 * Same contract as getTrip: an empty list for no match, null only if opening the database
	 * failed.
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
	 * Indexes 0 to 5 follow Constants.tblTripStatus_Column.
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
	 * Like createTripStatus, this returns the stored row with its generated Id, or null if the
	 * insert fails.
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
			values.put("RedeemAmount", coupon.getRedeemAmount());
			values.put("RedeemDateTime", coupon.getRedeemDateTime());
			values.put("IsRedeem", coupon.getIsRedeem());
			values.put("IsSynched", coupon.getIsSynched());

			long insertId = database.insert("Coupon", null, values);
			Cursor cursor = database.query("Coupon", Constants.tblCoupon_Column, "Id = " + insertId, null, null, null, null);

			cursor.moveToFirst();
			coupon2 = cursorToCoupon(cursor);

			// make sure to close the cursor
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return coupon2;
	}

	/**
	 * Returns the row as re-read by coupon.getId(), or null when that Id is absent.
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

			// RedeemAmount is stored from and read back as a string (see cursorToCoupon), so no
			// numeric conversion happens here.
			database.update("Coupon", values, "Id = '" + coupon.getId() + "'", null);
			Cursor cursor = database.query("Coupon", Constants.tblCoupon_Column, "Id = " + coupon.getId(), null, null, null, null);

			cursor.moveToFirst();
			coupon2 = cursorToCoupon(cursor);
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return coupon2;
	}

	/**
	 * Errors propagate to the caller. The message is logged whether or not a row was deleted.
	 */
	public void deleteCoupon(Coupon coupon) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = coupon.getId();
		Resources.setPrintLine("Coupon deleted with id: " + id);
		database.delete("Coupon", "Id = " + id, null);
	}

	/**
	 * First matching row or null. A null condition yields null rather than all rows.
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
	 * An empty list means no match. Null means the database could not be opened.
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
	 * Indexes 0 to 8 follow Constants.tblCoupon_Column.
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
		// Returns the first Yatri row matching strCondition, or null if none matches or the
		// condition is null.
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
	 * Ids are read with getLong, unlike the int ids of the other tables. Indexes 0 to 12 follow
	 * Constants.tblYatri_Column.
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
	 * Writes all twelve non-Id columns, then returns the row as re-read by yatri.getId(). Returns
	 * null if that Id does not exist.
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

			database.update("Yatri", values, "Id = '" + yatri.getId() + "'", null);
			Cursor cursor = database.query("Yatri", Constants.tblYatri_Column, "Id = " + yatri.getId(), null, null, null, null);

			cursor.moveToFirst();
			yatri2 = cursorToYatri(cursor);
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return yatri2;
	}

	/**
	 * The inserted row is read back by the id that insert returns. On a failed insert that id is
	 * -1 and the result is null.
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

			long insertId = database.insert("Yatri", null, values);
			Cursor cursor = database.query("Yatri", Constants.tblYatri_Column, "Id = " + insertId, null, null, null, null);

			cursor.moveToFirst();
			yatri2 = cursorToYatri(cursor);

			// make sure to close the cursor
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return yatri2;
	}


	/**
	 * First matching Route or null. strCondition must not be null.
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
	 * Reads 9 columns by position from Constants.tblRoute_Column.
	 */
	private Route cursorToRoute(Cursor cursor) {
		Route route = new Route();

		route.setId(cursor.getLong(0));
		route.setSvrId(cursor.getInt(1));
		route.setName(cursor.getString(2));
		route.setToAddress(cursor.getString(3));
		route.setToLatitude(cursor.getString(4));
		route.setToLongitude(cursor.getString(5));
		route.setFromAddress(cursor.getString(6));
		route.setFromLatitude(cursor.getString(7));
		route.setIsSynched(cursor.getInt(8));
		return route;
	}

	/**
	 * Returns the row re-read after the update, or null if route.getId() matches nothing.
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

			database.update("Route", values, "Id = '" + route.getId() + "'", null);
			Cursor cursor = database.query("Route", Constants.tblRoute_Column, "Id = " + route.getId(), null, null, null, null);

			cursor.moveToFirst();
			route2 = cursorToRoute(cursor);
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return route2;
	}

	/**
	 * Returns the stored row with its generated Id, or null if the insert or the re-read fails.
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

			long insertId = database.insert("Route", null, values);
			Cursor cursor = database.query("Route", Constants.tblRoute_Column, "Id = " + insertId, null, null, null, null);

			cursor.moveToFirst();
			route2 = cursorToRoute(cursor);

			// make sure to close the cursor
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return route2;
	}

	/**
	 * Exceptions are not caught here. The log precedes the delete.
	 */
	public void deleteRoute(Route route) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = route.getId();
		Resources.setPrintLine("Route deleted with id: " + id);
		database.delete("Route", "Id = " + id, null);
	}


	/**
	 * First matching Places row or null. A null condition gives null.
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
		place.setOpen_time(cursor.getString(7));
		place.setClose_time(cursor.getString(7));
		place.setRouteId(cursor.getLong(7));
		place.setIsSynched(cursor.getInt(8));
		return place;
	}

	/**
	 * Returns the re-read row, or null if place.getId() matches no row.
	 */
	public Places updatePlaces(Places place) {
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

			database.update("Places", values, "Id = '" + place.getId() + "'", null);
			Cursor cursor = database.query("Places", Constants.tblPlaces_Column, "Id = " + place.getId(), null, null, null, null);

			cursor.moveToFirst();
			place2 = cursorToPlaces(cursor);
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return place2;
	}

	/**
	 * Returns the stored row with its generated Id, or null on failure.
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

			long insertId = database.insert("Places", null, values);
			Cursor cursor = database.query("Places", Constants.tblPlaces_Column, "Id = " + insertId, null, null, null, null);

			cursor.moveToFirst();
			place2 = cursorToPlaces(cursor);

			// make sure to close the cursor
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return place2;
	}

	/**
	 * Exceptions propagate to the caller, as in the other delete methods.
	 */
	public void deletePlaces(Places place) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		long id = place.getId();
		Resources.setPrintLine("Route deleted with id: " + id);
		database.delete("Places", "Id = " + id, null);
	}

}
