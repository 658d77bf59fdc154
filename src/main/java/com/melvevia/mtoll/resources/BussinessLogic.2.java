package com.melvevia.mtoll.resources;

import android.content.Context;
import android.database.DatabaseUtils;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.dto.PortOnNewDeviceDTO;
import com.melvevia.mtoll.dto.RoadStatusDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.TripDTO;
import com.melvevia.mtoll.entities.Trip;
import com.melvevia.mtoll.entities.User;
import com.google.android.gms.location.places.Place;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Static helpers for the server calls. Each one checks network availability first and waits for
 * the server's reply. When offline, createTrip, updateTripStatus, getTripServer and
 * syncCustomerData return null, while the road status, porting and config calls return a StatusDTO
 * carrying a message.
 */
public class BussinessLogic{

	/**
	 * Trip Work
	 * 
	 * */

	public static StatusDTO createTrip(Place Origin,Place Destination,Context mContext, User user) {
		// Stays null when offline or when the request or parsing throws, so callers must handle a
		// null result.
		StatusDTO statusDTO = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			if (MtollNetworking.isNetworkAvailable(mContext)) {

				String strObj1 = mapper.writeValueAsString(user.getAccountId());
				String strObj2 = URLEncoder.encode(user.getToken());
				// The trip JSON is built by hand. The addresses go in as they are, and each
				// latitude and longitude is sent as a quoted string, so a latitude of 12.97
				// arrives as "12.97".
				String tripObj = "{\"sourceAddress\":\""+Origin.getAddress()+"\",\"sourceLatitude\":\""+Origin.getLatLng().latitude+"\",\"sourceLongitude\":\""+Origin.getLatLng().longitude
						+"\",\"destinationAddress\":\""+Destination.getAddress()+"\",\"destinationLatitude\":\""+Destination.getLatLng().latitude+"\",\"destinationLongitude\":\""+Destination.getLatLng().longitude+"\"}";

				// Service URL for adding a trip
				String regURL = mContext.getResources().getString(R.string.serviceUrl)+mContext.getResources().getString(R.string.addTrip);

				/** Post json data to server by using multipart form **/
				String charset = "UTF-8";

				MultipartUtility multipart = new MultipartUtility(regURL, charset);
				multipart.addHeaderField("User-Agent", "CodeJava");
				multipart.addHeaderField("Test-Header", "Header-Value");
				multipart.addFormField(mContext.getResources().getString(R.string.tripJsonKeyAccountId), strObj1);
				multipart.addFormField(mContext.getResources().getString(R.string.tripJsonKeyToken), strObj2);
				multipart.addFormField(mContext.getResources().getString(R.string.tripJsonKeyDTOString), tripObj);
				JSONObject json = multipart.finish();	// response from server.
				String jsonInString = json.toString();

				statusDTO = mapper.readValue(jsonInString, StatusDTO.class);
				Resources.setPrintLine("Trip Status>>>>>>    "+statusDTO.getText());

				// Check Status DTO if success then save all trip on local database. (Add or Update). 
				if(statusDTO!=null && statusDTO.getStatusType().equals("success") ){
					// statusDTO is already assigned at this point, so if saving the trips throws,
					// the catch below still returns the server's success status to the caller.
					setAllTrip(statusDTO.getTripDTOs(),mContext);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusDTO;

	}



	public static StatusDTO updateTripStatus(String TripID,int TripStatus,User user,Context mContext) {
		StatusDTO statusDTO = null;
		try {

			if (MtollNetworking.isNetworkAvailable(mContext)) {

				RestTemplate restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
				MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();

				// Every value is turned into a string by concatenation, so a status of 2 is sent
				// as "2". Only the token is URL-encoded.
				map.add(mContext.getResources().getString(R.string.tripJsonKeyAccountId), ""+user.getAccountId());
				map.add(mContext.getResources().getString(R.string.tripJsonKeyToken), ""+URLEncoder.encode(user.getToken()));
				map.add(mContext.getResources().getString(R.string.tripJsonKeyId), ""+TripID);
				map.add(mContext.getResources().getString(R.string.tripJsonKeyStatus), ""+TripStatus);

				// Service URL for posting and getting the data json string
				String regURL = mContext.getResources().getString(R.string.serviceUrl)+mContext.getResources().getString(R.string.updateTrip);
				// Execute HTTP Post Request
				statusDTO = restTemplate.postForObject(regURL, map, StatusDTO.class);

				Resources.setPrintLine("Update Trip Status>>>>>>    "+statusDTO);

				if(statusDTO!=null && statusDTO.getStatusType().equals("success") ){
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusDTO;

	}



	public static StatusDTO getTripServer(TripDTO tripDTO,User user,Context mContext) {
		StatusDTO statusDTO = null;

		try {
			ObjectMapper mapper = new ObjectMapper();
			if (MtollNetworking.isNetworkAvailable(mContext)) {

				// writeValueAsString produces the JSON form of the value. A numeric id is sent as
				// its digits, and a String id would arrive wrapped in quotes.
				String strObj1 = mapper.writeValueAsString(user.getAccountId());
				String strObj2 = URLEncoder.encode(user.getToken());
				String strObj3 = mapper.writeValueAsString(tripDTO.getId());

				// Service URL for getting a trip
				String regURL = mContext.getResources().getString(R.string.serviceUrl)+mContext.getResources().getString(R.string.getTrip);

				/** Post json data to server by using multipart form **/
				String charset = "UTF-8";

				MultipartUtility multipart = new MultipartUtility(regURL, charset);
				multipart.addHeaderField("User-Agent", "CodeJava");
				multipart.addHeaderField("Test-Header", "Header-Value");
				multipart.addFormField(mContext.getResources().getString(R.string.tripJsonKeyAccountId), strObj1);
				multipart.addFormField(mContext.getResources().getString(R.string.tripJsonKeyToken), strObj2);
				multipart.addFormField(mContext.getResources().getString(R.string.tripJsonKeyId), strObj3);
				JSONObject json = multipart.finish();	// response from server.
				String jsonInString = json.toString();

				statusDTO = mapper.readValue(jsonInString, StatusDTO.class);
				Resources.setPrintLine("Get Trip Status>>>>>>    "+statusDTO);

				if(statusDTO!=null && statusDTO.getStatusType().equals("success") ){
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusDTO;
	}



	public static List<Trip> getTripLocal(Context mContext,String tripId) {

		// Starts as an empty list, so the method returns an empty list if building the data source
		// or the query throws.
		List<Trip> currTrip = new ArrayList<Trip>();
		try{

			// Look the trip up by its server primary key
			String strCondition = "SvrPkId=" + DatabaseUtils.sqlEscapeString(tripId);

			MtollDataSource dataSource = new MtollDataSource(mContext);
			currTrip = dataSource.getTrip(strCondition);

		}catch (Exception e){
			e.printStackTrace();
		}
		return currTrip;

	}


	/**
	 * Road Status
	 * 
	 * */


	public static StatusDTO updateRoadStatusHazard(RoadStatusDTO roadStatusDTO,String sourceFileUri,Context mContext) {
		StatusDTO statusDTO = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			if (MtollNetworking.isNetworkAvailable(mContext)) {

				String strObj = mapper.writeValueAsString(roadStatusDTO);
				System.out.println("anmol >> str"+strObj);
				Resources.setPrintLine("updateRoadStatus >> strObj>> "+strObj);

				String regURL = mContext.getResources().getString(R.string.serviceUrl)+mContext.getResources().getString(R.string.roadStatusMapping);
				Resources.setPrintLine("updateRoadStatus >> regURL>> "+regURL);

				/** Post json data to server by using multipart form **/
				String charset = "UTF-8";
				MultipartUtility multipart = new MultipartUtility(regURL, charset);
				multipart.addHeaderField("User-Agent", "CodeJava");
				multipart.addHeaderField("Test-Header", "Header-Value");
				multipart.addFormField(mContext.getResources().getString(R.string.roadStatusJsonKey), strObj);
				// An empty path sends only the JSON field, with no audio part. A null path throws
				// inside the try, so the method then returns null.
				if(!sourceFileUri.equalsIgnoreCase("")){
					File file = new File(sourceFileUri); 
					multipart.addFilePart(mContext.getResources().getString(R.string.roadStatusFileKeyStatusAudio), file);
				}

				JSONObject json = multipart.finish();	// response from server.
				String jsonInString = json.toString();
				Resources.setPrintLine("updateUser >> jsonInString>> "+jsonInString);

				statusDTO = mapper.readValue(jsonInString, StatusDTO.class);
			}else{
				//Intimate Internet not available
				statusDTO  = new StatusDTO();
				// Offline gives a failure status here instead of null, so callers can show the
				// text.
				statusDTO.setStatusType("failure");
				statusDTO.setText("Internet not available.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusDTO;
	}





	/**
	 * Login, Registereation, Forgot password , Port To New Mathod
	 * 
	 * */

	public static String forgotPassword(String strEmail,Context mContext) {

		String strResult = "failure";
		try {

			RestTemplate restTemplate;
			StatusDTO statusDTO;

			if(MtollNetworking.isNetworkAvailable(mContext)){
				// Create a new RestTemplate instance
				restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

				String regURL = mContext.getResources().getString(R.string.serviceUrl)+mContext.getResources().getString(R.string.forgotPassMapping);
				regURL = regURL + "?"+mContext.getResources().getString(R.string.forgotPassKey)+"="+strEmail.trim();

				statusDTO = restTemplate.getForObject(regURL, StatusDTO.class);

				Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());

				// Check if status type is success
				if(statusDTO.getStatusType().trim().equals("success")){
					strResult = statusDTO.getText();
				}else {
					strResult = statusDTO.getText();
				}
			}else {
				strResult = "Internet not available.";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strResult;
	}

	/**Send OTP to new Port Device & Port to New Device.
	 * 
	 * */

	public static StatusDTO sendOTPToPort(String strOldPh,String strNewPh, String strEmail,Context mContext) {

		StatusDTO statusDTO = null;
		RestTemplate restTemplate;
		try {
			if(MtollNetworking.isNetworkAvailable(mContext)){
				// Create a new RestTemplate instance
				restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

				// Service URL for sending the porting OTP
				String regURL = mContext.getResources().getString(R.string.serviceUrl)+mContext.getResources().getString(R.string.portWithOTPMapping);

				regURL = regURL + "?"+mContext.getResources().getString(R.string.portWithOTPPHKey)+"="+strOldPh;
				regURL = regURL + "&"+mContext.getResources().getString(R.string.portWithOTPNewPHKey)+"="+strNewPh;
				regURL = regURL + "&"+mContext.getResources().getString(R.string.portWithOTPEmailKey)+"="+strEmail;

				Resources.setPrintLine("syncCustomerData>> getOptrans>> regURL>> "+regURL.trim());

				statusDTO = restTemplate.getForObject(regURL, StatusDTO.class);

				Resources.setPrintLine("syncCustomerData>> getOptrans>> Json Object to Post >> statusCustDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("syncCustomerData>> getOptrans>> Json Object to Post >> statusCustDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("syncCustomerData>> getOptrans>> Json Object to Post >> statusCustDTO.getVehicleClassDTOs()>>> "+statusDTO.getVehicleClassDTOs());

				// Check if status type is success
				if(statusDTO!=null && statusDTO.getStatusType().trim().equals("success")){
				}else {
					statusDTO  = new StatusDTO();
					statusDTO.setStatusType("failure");
					statusDTO.setText("I/O problem. Please check after some time.");
				}
			}else{
				//Intimate Internet not available
				statusDTO  = new StatusDTO();
				statusDTO.setStatusType("failure");
				statusDTO.setText("Please check internet is not working.");
			}
		} catch (Exception e) {
			// The exception message also goes to the log file. The method returns whatever
			// statusDTO held, which is null if the request itself failed.
			Resources.writeLogFile(mContext, e.getMessage());
			e.printStackTrace();
		}

		return statusDTO;
	}


	public static StatusDTO portToNewDevice(String strOldPh,String strNewPh, String strEmail,String strPass,Context mContext) {

		StatusDTO statusDTO = null;
		RestTemplate restTemplate;
		try {
			if(MtollNetworking.isNetworkAvailable(mContext)){
				// Create a new RestTemplate instance
				restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

				// Service URL for porting to a new device
				String regURL = mContext.getResources().getString(R.string.serviceUrl)+mContext.getResources().getString(R.string.portToDeviceMapping);


				//Data to post
				PortOnNewDeviceDTO newDeviceDTO = new PortOnNewDeviceDTO();
				newDeviceDTO.setPreviousPhoneNumber(strOldPh);
				newDeviceDTO.setNewPhoneNumber(strNewPh);
				newDeviceDTO.setEmail(strEmail);
				newDeviceDTO.setPassword(strPass);

				// Unlike sendOTPToPort, a non-success reply is returned as received. Only a
				// missing reply is replaced below.
				statusDTO = restTemplate.postForObject(regURL, newDeviceDTO, StatusDTO.class);

				Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());

				// Fall back to a failure status if the server returned nothing
				if(statusDTO==null){
					statusDTO  = new StatusDTO();
					statusDTO.setStatusType("failure");
					statusDTO.setText("I/O problem. Please check after some time.");
				}

			}else{
				//Intimate Internet not available
				statusDTO  = new StatusDTO();
				statusDTO.setStatusType("failure");
				statusDTO.setText("Please check internet is not working.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusDTO;
	}


	public static StatusDTO syncCustomerData(String accountId,String strToken,Context mContext) {

		RestTemplate restTemplate;
		StatusDTO statusCustDTO = null;
		try {
			if(MtollNetworking.isNetworkAvailable(mContext)){
				// Create a new RestTemplate instance
				restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

				// Service URL for syncing the customer data
				String regURL = mContext.getResources().getString(R.string.serviceUrl)+mContext.getResources().getString(R.string.syncDataMapping);

				regURL = regURL + "?"+mContext.getResources().getString(R.string.accountIdKey)+"="+accountId;

				// Logged before the token is appended
				Resources.setPrintLine("syncCustomerData>> getOptrans>> regURL>> "+regURL.trim());

				// The token is URL-encoded because it travels in the query string. The account id
				// above is appended as given.
				regURL = regURL + "&"+mContext.getResources().getString(R.string.tokenKey)+"="+URLEncoder.encode(strToken);

				statusCustDTO = restTemplate.getForObject(regURL, StatusDTO.class);

				Resources.setPrintLine("syncCustomerData>> getOptrans>> Json Object to Post >> statusCustDTO.getStatusType()>>> "+statusCustDTO.getStatusType());
				Resources.setPrintLine("syncCustomerData>> getOptrans>> Json Object to Post >> statusCustDTO.getText()>>> "+statusCustDTO.getText());
				Resources.setPrintLine("syncCustomerData>> getOptrans>> Json Object to Post >> statusCustDTO.getVehicleClassDTOs()>>> "+statusCustDTO.getVehicleClassDTOs());
			}
		} catch (Exception e) {
			Resources.writeLogFile(mContext, e.getMessage());
			e.printStackTrace();
		}
		return statusCustDTO;
	}


	public static StatusDTO setAllConfig(Context mContext) {

		StatusDTO statusDTO = null;
		try {

			String regURL = mContext.getResources().getString(R.string.serviceUrl)+mContext.getResources().getString(R.string.configMapping);
			Resources.setPrintLine("Countries List Url >> " +regURL);
			RestTemplate restTemplate = new RestTemplate();
			if(MtollNetworking.isNetworkAvailable(mContext)){
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
				// The config request is sent without an account id or token.
				statusDTO = restTemplate.getForObject(regURL, StatusDTO.class);
				Resources.setPrintLine("Json Object to Post >> Countries  >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("Json Object to Post >> Countries  >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("Json Object to Post >> Countries  >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("Json Object to Post >> Countries  >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());

				if(statusDTO.getStatusType().trim().equals("success")){
				}
			}else{
				// This offline result sets only the text and no status type, unlike the other
				// offline fallbacks that set "failure".
				statusDTO = new StatusDTO();
				statusDTO.setText("Internet not available.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusDTO;
	}	

}
