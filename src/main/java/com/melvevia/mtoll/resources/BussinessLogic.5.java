package com.melvevia.mtoll.resources;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.dto.BoomActionDTO;
import com.melvevia.mtoll.dto.CurrentTollsDTO;
import com.melvevia.mtoll.dto.CustomerDTO;
import com.melvevia.mtoll.dto.EmergencyContactsDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.TollBoothsDTO;
import com.melvevia.mtoll.entities.CurrentTolls;
import com.melvevia.mtoll.entities.EmergencyContacts;
import com.melvevia.mtoll.entities.TollBooths;
import com.melvevia.mtoll.entities.User;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.springframework.http.HttpHeaders;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

/**
 * Static helpers that copy server DTOs into the local MtollDataSource tables, post profile and
 * boom-gate actions to the service, and collect device details.
 */
public class BussinessLogic {
	/**
	 * Request code passed to requestPermissions for READ_PHONE_STATE; a permission result handler
	 * has to match this value, 11.
	 */
	private static int MY_PERMISSION_ACCESS_COURSE_LOCATION = 11;

	/**
	 * Upserts each DTO into the local emergency contacts table and marks it synched. An empty list
	 * writes nothing. Any exception ends the loop silently, and rows already written stay written.
	 */
	public static void setAllEmergencyContacts(List<EmergencyContactsDTO> emergencyContactsDTOList,Context mContext) {
		try {
			MtollDataSource mtollDataSource = new MtollDataSource(mContext);
			for (EmergencyContactsDTO emergencyContactsDTO: emergencyContactsDTOList) {
				Resources.setPrintLine("Json Object to Post >> EmergencyContacts  >> emergencyContactsDTO.getId()>>> "+emergencyContactsDTO.getId());
				Resources.setPrintLine("Json Object to Post >> EmergencyContacts  >> emergencyContactsDTO.getClientId()>>> "+emergencyContactsDTO.getClientId());
				Resources.setPrintLine("Json Object to Post >> EmergencyContacts  >> emergencyContactsDTO.getToolPlazaId()>>> "+emergencyContactsDTO.getToolPlazaId());
				Resources.setPrintLine("Json Object to Post >> EmergencyContacts  >> emergencyContactsDTO.getEmail()>>> "+emergencyContactsDTO.getEmail());
				// The existing row is found by its local Id column compared with the DTO's client
				// id. A match is overwritten in place; otherwise a new row is inserted.
				String strCondition="Id="+emergencyContactsDTO.getClientId();
				EmergencyContacts emergencyContacts=mtollDataSource.detailEmergencyContacts(strCondition);
				if(emergencyContacts!=null) {
					// A null id becomes the string "null" here, so parseInt throws and the rest of
					// the list is skipped.
					emergencyContacts.setEmergencyContactsId(Integer.parseInt(""+emergencyContactsDTO.getId()));
					emergencyContacts.setClientId(Integer.parseInt(""+emergencyContactsDTO.getClientId()));
					emergencyContacts.setTollPlazaId(Integer.parseInt(""+emergencyContactsDTO.getToolPlazaId()));
					emergencyContacts.setFirstName(emergencyContactsDTO.getFirstname());
					emergencyContacts.setLastName(emergencyContactsDTO.getLastname());
					emergencyContacts.setEmail(emergencyContactsDTO.getEmail());
					emergencyContacts.setPhone(emergencyContactsDTO.getPhone());
					emergencyContacts.setAltPhone(emergencyContactsDTO.getAltPhone());
					// 1 marks the row as already matching the server.
					emergencyContacts.setIsSynched(1);
					mtollDataSource.updateEmergencyContacts(emergencyContacts);
				} else {
					EmergencyContacts mEmergencyContacts = new EmergencyContacts();
					mEmergencyContacts.setEmergencyContactsId(Integer.parseInt(""+emergencyContactsDTO.getId()));
					mEmergencyContacts.setClientId(Integer.parseInt(""+emergencyContactsDTO.getClientId()));
					mEmergencyContacts.setTollPlazaId(Integer.parseInt(""+emergencyContactsDTO.getToolPlazaId()));
					mEmergencyContacts.setFirstName(emergencyContactsDTO.getFirstname());
					mEmergencyContacts.setLastName(emergencyContactsDTO.getLastname());
					mEmergencyContacts.setEmail(emergencyContactsDTO.getEmail());
					mEmergencyContacts.setPhone(emergencyContactsDTO.getPhone());
					mEmergencyContacts.setAltPhone(emergencyContactsDTO.getAltPhone());
					mEmergencyContacts.setIsSynched(1);
					mtollDataSource.createEmergencyContacts(mEmergencyContacts);
				}
			}
		} catch (Exception ignore) {
		}
	}
	/**
	 * Same upsert pattern for toll booths, keyed on SvrId, the server id. An exception in any item
	 * abandons the remaining items.
	 */
	public static void setAllTollBooth(List<TollBoothsDTO> tollBoothsDTOs,Context mContext) {
		try {
			MtollDataSource mtollDataSource = new MtollDataSource(mContext);
			for (TollBoothsDTO tollBooth: tollBoothsDTOs) {
				Resources.setPrintLine("setAllTollBooth >> boothsDTO.getId()>>> "+tollBooth.getId());
				Resources.setPrintLine("setAllTollBooth >> boothsDTO.getTollPlazaId()>>> "+tollBooth.getTollPlazaId());
				Resources.setPrintLine("setAllTollBooth >> boothsDTO.getBoothType()>>> "+tollBooth.getBoothType());
				Resources.setPrintLine("setAllTollBooth >> boothsDTO.getRouterIp()>>> "+tollBooth.getRouterIp());
				Resources.setPrintLine("setAllTollBooth >> boothsDTO.getLaneNo()>>> "+tollBooth.getLaneNo());
				Resources.setPrintLine("setAllTollBooth >> boothsDTO.getRelayType()>>> "+tollBooth.getRelayType());
				Resources.setPrintLine("setAllTollBooth >> boothsDTO.getRelayAccess()>>> "+tollBooth.getRelayAccess());
				Resources.setPrintLine("setAllTollBooth >> boothsDTO.getCommCodes()>>> "+tollBooth.getCommCodes());
				Resources.setPrintLine("setAllTollBooth >> boothsDTO.getRelayNumber()>>> "+tollBooth.getRelayNumber());
				Resources.setPrintLine("setAllTollBooth >> boothsDTO.getBeaconMacAddress()>>> "+tollBooth.getBeaconMacAddress());
				String strCondition="SvrId="+tollBooth.getId();
				TollBooths mTollBooths=mtollDataSource.detailTollBooths(strCondition);
				if(mTollBooths!=null) {
					mTollBooths.setSvrId(Integer.parseInt(""+tollBooth.getId()));
					mTollBooths.setToll_plaza_id(Integer.parseInt(""+tollBooth.getTollPlazaId()));
					mTollBooths.setBooth_type(tollBooth.getBoothType());
					mTollBooths.setRouter_ip(tollBooth.getRouterIp());
					mTollBooths.setLane_no(tollBooth.getLaneNo());
					mTollBooths.setRelay_type(tollBooth.getRelayType());
					mTollBooths.setRelay_access(tollBooth.getRelayAccess());
					mTollBooths.setComm_codes(tollBooth.getCommCodes());
					mTollBooths.setRelay_no(tollBooth.getRelayNumber());
					mTollBooths.setBeaconMacAddress(tollBooth.getBeaconMacAddress());
					mTollBooths.setIsSynched(1);
					mtollDataSource.updateTollBooths(mTollBooths);
				} else {
					TollBooths mTollBoothsNew = new TollBooths();
					mTollBoothsNew.setSvrId(Integer.parseInt(""+tollBooth.getId()));
					mTollBoothsNew.setToll_plaza_id(Integer.parseInt(""+tollBooth.getTollPlazaId()));
					mTollBoothsNew.setBooth_type(tollBooth.getBoothType());
					mTollBoothsNew.setRouter_ip(tollBooth.getRouterIp());
					mTollBoothsNew.setLane_no(tollBooth.getLaneNo());
					mTollBoothsNew.setRelay_type(tollBooth.getRelayType());
					mTollBoothsNew.setRelay_access(tollBooth.getRelayAccess());
					mTollBoothsNew.setComm_codes(tollBooth.getCommCodes());
					mTollBoothsNew.setRelay_no(tollBooth.getRelayNumber());
					mTollBoothsNew.setBeaconMacAddress(tollBooth.getBeaconMacAddress());
					mTollBoothsNew.setIsSynched(1);
					mtollDataSource.createTollBooths(mTollBoothsNew);
				}
			}
		} catch (Exception ignore) {
		}
	}
	/**
	 * Same upsert pattern for current tolls, keyed on SvrId. The server id is stored through
	 * setCurrentTollId, so that is the value the SvrId lookup sees.
	 */
	public static void setAllCurrentTolls(List<CurrentTollsDTO> currentTollsDTOs,Context mContext) {
		try {
			MtollDataSource mtollDataSource = new MtollDataSource(mContext);
			for (CurrentTollsDTO currentTollsDTO: currentTollsDTOs) {
				Resources.setPrintLine("setAllCurrentTolls >> tollsDTO.getId()>>> "+currentTollsDTO.getId());
				Resources.setPrintLine("setAllCurrentTolls >> tollsDTO.getTollPlazaId()>>> "+currentTollsDTO.getTollPlazaId());
				Resources.setPrintLine("setAllCurrentTolls >> tollsDTO.getPrice()>>> "+currentTollsDTO.getPrice());
				Resources.setPrintLine("setAllCurrentTolls >> tollsDTO.getVehicleClassId()>>> "+currentTollsDTO.getVehicleClassId());
				String strCondition="SvrId="+currentTollsDTO.getId();
				CurrentTolls currentTolls=mtollDataSource.detailCurrentTolls(strCondition);
				if(currentTolls!=null) {
					currentTolls.setCurrentTollId(Integer.parseInt(""+currentTollsDTO.getId()));
					currentTolls.setIsSynched(1);
					currentTolls.setPrice(currentTollsDTO.getPrice());
					currentTolls.setToll_plaza_id(Integer.parseInt(""+currentTollsDTO.getTollPlazaId()));
					currentTolls.setVehicle_class_id(Integer.parseInt(""+currentTollsDTO.getVehicleClassId()));
					mtollDataSource.updateCurrentTolls(currentTolls);
				} else {
					CurrentTolls currentTollsLocal = new CurrentTolls();
					currentTollsLocal.setCurrentTollId(Integer.parseInt(""+currentTollsDTO.getId()));
					currentTollsLocal.setIsSynched(1);
					currentTollsLocal.setPrice(currentTollsDTO.getPrice());
					currentTollsLocal.setToll_plaza_id(Integer.parseInt(""+currentTollsDTO.getTollPlazaId()));
					currentTollsLocal.setVehicle_class_id(Integer.parseInt(""+currentTollsDTO.getVehicleClassId()));
					mtollDataSource.createCurrentTolls(currentTollsLocal);
				}
			}
		} catch (Exception ignore) {
		}
	}
	/**
	 * Returns "failure" on any exception, including a null response or status type. It also
	 * returns "failure" when the server accepts the profile but the local updateUser call reports
	 * false. When the server does not report success, its text is returned. "Internet not
	 * available." is returned only when no network is detected.
	 */
	public static String updateProfile(User mUser,Context mContext) {
		String strResult="failure";
		try {
			if (MtollNetworking.isNetworkAvailable(mContext)) {
				// The device details are only logged and are not copied into the posted DTO.
				HashMap<String, String> hmResult=BussinessLogic.getSystemInformation(mContext);
				Resources.setPrintLine("hmResult>> imei>> "+hmResult.get("imei"));
				Resources.setPrintLine("hmResult>> MODEL>> "+hmResult.get("MODEL"));
				Resources.setPrintLine("hmResult>> androidOS>> "+hmResult.get("androidOS"));
				Resources.setPrintLine("hmResult>> macAddress>> "+hmResult.get("macAddress"));
				Resources.setPrintLine("hmResult>> serviceProvider>> "+hmResult.get("serviceProvider"));
				CustomerDTO customerDTO = new CustomerDTO();
				customerDTO.setId(mUser.getId());
				customerDTO.setFirstname(mUser.getFirstname());
				customerDTO.setLastname(mUser.getLastname());
				customerDTO.setEmail(mUser.getEmail());
				customerDTO.setPassword(mUser.getPassword());
				customerDTO.setStreet(mUser.getStreet());
				customerDTO.setCity(mUser.getCity());
				customerDTO.setStateName(mUser.getStateName());
				customerDTO.setPostalCode(mUser.getPostalCode());
				customerDTO.setAltPhone(mUser.getAltPhone());
				customerDTO.setOrganization(mUser.getOrganization());
				customerDTO.setLicenseNumber(mUser.getLicenseNumber());
				customerDTO.setLicenseIssueDate(mUser.getLicenseIssueDate());
				customerDTO.setLicenseExpiryDate(mUser.getLicenseExpiryDate());
				customerDTO.setLicensePic(mUser.getLicensePic());
				customerDTO.setPhoneKin(mUser.getPhoneKin());
				customerDTO.setPhoneDoctor(mUser.getPhoneDoctor());
				customerDTO.setBloodGroup(mUser.getBloodGroup());
				customerDTO.setMyInsurance(mUser.getMyInsurance());
				customerDTO.setCountryName(mUser.getCountryName());
				customerDTO.setPhone(mUser.getPhone());
				// Account and phone ids are sent as strings. A null value becomes the text "null".
				customerDTO.setAccountId(""+mUser.getAccountId());
				customerDTO.setPhoneId(""+mUser.getPhoneId());
				customerDTO.setToken(mUser.getToken());
				customerDTO.setProfilePic(mUser.getProfilePic());
				customerDTO.setAddress(mUser.getAddress());
				customerDTO.setSocialId(mUser.getSocialId());
				RestTemplate restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
				// The endpoint is the two resource strings joined with nothing between them, so
				// any '/' has to be in one of them.
				final String regURL = mContext.getResources().getString(R.string.serviceUrl) + mContext.getResources().getString(R.string.profileUpdateMapping);
				StatusDTO statusDTO = restTemplate.postForObject(regURL, customerDTO, StatusDTO.class);
				Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());

				// The match is case-sensitive after trimming. "Success" or "SUCCESS" goes to the
				// else branch and returns the server text.
				if (statusDTO.getStatusType().trim().equals("success")) {
					boolean blnStatus=updateUser(mUser,mContext);
					if(blnStatus) {
						strResult=statusDTO.getText();
					}
				} else {
					strResult=statusDTO.getText();
				}

				HttpHeaders httpHeaders = new HttpHeaders();
				httpHeaders.set("Connection", "Close");
			} else {
				strResult="Internet not available.";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strResult;
	}

	/**
	 * The returned string is always "failure", because strResult is never reassigned. The caller
	 * learns the outcome only from the alert boxes. An exception, such as a null user for the
	 * stored UserId, shows no alert.
	 */
	public static String setBoomAction(boolean mboomAction,Context mContext) {
		String strResult="failure";
		try {
			if (MtollNetworking.isNetworkAvailable(mContext)) {
				int numUId = MtollPreferences.loadIntPreferences("UserId", mContext);
				User mUser=getUser(numUId,mContext);

				BoomActionDTO mBoomActionDTO = new BoomActionDTO();
				mBoomActionDTO.setId(null);
				// The timestamp is the device clock at the moment of posting.
				mBoomActionDTO.setTimeIn(new Date());
				mBoomActionDTO.setOpenGate(mboomAction);
				mBoomActionDTO.setParkingLotsId(Long.parseLong("0"));
				mBoomActionDTO.setTollBoothsId(Long.parseLong("0"));
				mBoomActionDTO.setPhoneId(Long.parseLong(""+mUser.getAccountId()));
				RestTemplate restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
				final String regURL = mContext.getResources().getString(R.string.serviceUrl) + mContext.getResources().getString(R.string.addBoomActionMapping);
				StatusDTO statusDTO = restTemplate.postForObject(regURL, mBoomActionDTO, StatusDTO.class);
				Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());

				if (statusDTO.getStatusType().trim().equals("success")) {
					Resources.alertBox(mContext.getResources().getString(R.string.PayProceedOk),mContext);
				} else {
					Resources.alertBox(mContext.getResources().getString(R.string.PayProceedOk),mContext);
				}
			} else {
				Resources.alertBox(mContext.getResources().getString(R.string.InernetNotAvailable),mContext);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strResult;
	}

	/**
	 * Builds a map with these keys: CellCountry, imei, phone, androidOS, serviceProvider,
	 * macAddress and MODEL. Callers get null for any key that was not reached. The first exception
	 * stops collection silently, so the map can hold only CellCountry.
	 */
	public static HashMap<String, String> getSystemInformation(Context mContext) {
		HashMap<String, String> hmResult=new HashMap<String, String>();
		try {
			TelephonyManager tManager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			hmResult.put("CellCountry", tManager.getNetworkCountryIso());
			if (ContextCompat.checkSelfPermission(mContext,
					Manifest.permission.READ_PHONE_STATE)
					!= PackageManager.PERMISSION_GRANTED) {
				// The cast requires mContext to be an Activity; otherwise it throws and the map
				// keeps only CellCountry. requestPermissions does not wait for the user. Without
				// the permission, the getDeviceId call below can throw on the first run, and the
				// map then keeps only CellCountry.
				ActivityCompat.requestPermissions((Activity) mContext,
						new String[]{Manifest.permission.READ_PHONE_STATE},
						MY_PERMISSION_ACCESS_COURSE_LOCATION);

			}
			// getDeviceId and getLine1Number may return null even when they do not throw.
			hmResult.put("imei", tManager.getDeviceId());
			hmResult.put("phone", tManager.getLine1Number());
			hmResult.put("androidOS", Build.VERSION.RELEASE);
			hmResult.put("serviceProvider", tManager.getNetworkOperatorName());

			WifiManager wifiMan = (WifiManager) mContext.getSystemService(
					Context.WIFI_SERVICE);
			WifiInfo wifiInf = wifiMan.getConnectionInfo();
			// wifiInf can be null when Wi-Fi is unavailable. The resulting exception leaves MODEL
			// unset.
			hmResult.put("macAddress", wifiInf.getMacAddress());

			String manufacturer = Build.MANUFACTURER;
			String model = Build.MODEL;
			// This avoids repeating the maker in MODEL. The check is case-sensitive. Manufacturer
			// "HTC" with model "HTC One" gives "HTC One". Manufacturer "samsung" with model
			// "SM-G900" gives "Samsung SM-G900".
			if (model.startsWith(manufacturer)) {
				hmResult.put("MODEL", capitalize(model));
			} else {
				hmResult.put("MODEL", capitalize(manufacturer) + " " + model);
			}
		} catch (Exception e) {
		}
		return hmResult;
	}
	/**
	 * Null or empty input gives "". Only the first character is uppercased and the rest is kept as
	 * is: "samsung" gives "Samsung", and "lGE" gives "LGE".
	 */
	private static String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

}
