/*
 * Static helpers that connect the app's screens to a remote REST service and to the local database
 * through MtollDataSource. Remote calls join the serviceUrl resource with a per-endpoint mapping.
 * They either send a query or JSON body through a Spring RestTemplate, or post form fields and
 * files through MultipartUtility, and read the reply into a StatusDTO. Many calls test
 * MtollNetworking.isNetworkAvailable first, and most swallow exceptions, so callers get null, a
 * default or a partial result. Most setAll* methods upsert DTO lists from those replies, matching
 * rows by server id or description and cascading into child lists, while current-user ids live in
 * MtollPreferences.
 */
package com.melvevia.mtoll.resources;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.dto.BoomActionDTO;
import com.melvevia.mtoll.dto.ClientDTO;
import com.melvevia.mtoll.dto.CountriesDTO;
import com.melvevia.mtoll.dto.CouponDTO;
import com.melvevia.mtoll.dto.CurrentTollsDTO;
import com.melvevia.mtoll.dto.CustomerDTO;
import com.melvevia.mtoll.dto.CustomerLocationDTO;
import com.melvevia.mtoll.dto.CustomerTransDTO;
import com.melvevia.mtoll.dto.EmergencyContactsDTO;
import com.melvevia.mtoll.dto.HistoryDTO;
import com.melvevia.mtoll.dto.LicenseDetailDTO;
import com.melvevia.mtoll.dto.PayStatusDTO;
import com.melvevia.mtoll.dto.PlacesDTO;
import com.melvevia.mtoll.dto.PointSummaryDTO;
import com.melvevia.mtoll.dto.PortOnNewDeviceDTO;
import com.melvevia.mtoll.dto.RoadSafetyDetailDTO;
import com.melvevia.mtoll.dto.RoadStatusCategoriesDTO;
import com.melvevia.mtoll.dto.RoadStatusCategoriesTypeDTO;
import com.melvevia.mtoll.dto.RoadStatusDTO;
import com.melvevia.mtoll.dto.RouteDTO;
import com.melvevia.mtoll.dto.SignInDTO;
import com.melvevia.mtoll.dto.StatusBoomDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.SubRouteDTO;
import com.melvevia.mtoll.dto.TollBoothsDTO;
import com.melvevia.mtoll.dto.TollMessagesDTO;
import com.melvevia.mtoll.dto.TollPlazasDTO;
import com.melvevia.mtoll.dto.TripDTO;
import com.melvevia.mtoll.dto.TripStatusDTO;
import com.melvevia.mtoll.dto.VehicleClassDTO;
import com.melvevia.mtoll.dto.VehicleDTO;
import com.melvevia.mtoll.dto.VehicleMakeDTO;
import com.melvevia.mtoll.dto.VehicleModelDTO;
import com.melvevia.mtoll.dto.WalletDTO;
import com.melvevia.mtoll.dto.YatriDTO;
import com.melvevia.mtoll.dto.YatriDocumentTypeDTO;
import com.melvevia.mtoll.dto.YatriNewDto;
import com.melvevia.mtoll.entities.Client;
import com.melvevia.mtoll.entities.Countries;
import com.melvevia.mtoll.entities.Coupon;
import com.melvevia.mtoll.entities.CurrentTolls;
import com.melvevia.mtoll.entities.CustomerTrans;
import com.melvevia.mtoll.entities.EmergencyContacts;
import com.melvevia.mtoll.entities.GatewayTrns;
import com.melvevia.mtoll.entities.Places;
import com.melvevia.mtoll.entities.PointsSummary;
import com.melvevia.mtoll.entities.RoadStatus;
import com.melvevia.mtoll.entities.RoadStatusCategories;
import com.melvevia.mtoll.entities.RoadStatusCategoriesType;
import com.melvevia.mtoll.entities.Route;
import com.melvevia.mtoll.entities.TollBooths;
import com.melvevia.mtoll.entities.TollMessageNotifications;
import com.melvevia.mtoll.entities.TollPlazas;
import com.melvevia.mtoll.entities.Transations;
import com.melvevia.mtoll.entities.Trip;
import com.melvevia.mtoll.entities.TripStatus;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.entities.VehicleClass;
import com.melvevia.mtoll.entities.VehicleMake;
import com.melvevia.mtoll.entities.VehicleModel;
import com.melvevia.mtoll.entities.Wallets;
import com.melvevia.mtoll.entities.Yatri;
import com.melvevia.mtoll.entities.YatriDocumentType;
import com.melvevia.mtoll.services.MasterSyncService;

import com.google.android.gms.location.places.Place;

import java.io.File;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;
import org.springframework.http.HttpHeaders;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * No instance state is kept, and every member is static except getAllTollBooths and
 * getTollBoothsByMAC, which therefore need an instance to be called. Each method opens its own
 * MtollDataSource or RestTemplate, so no connection or template outlives a single call.
 */
public class BussinessLogic {

    /**
     * Asks the service to send a signup OTP with a GET whose query string carries the phone and
     * the country under key names taken from string resources. The values are appended exactly as
     * given. Returns null in three cases: the network check fails, the call throws, or the reply
     * is null. A null reply makes the first log line throw, and the catch then returns the
     * still-null reference. A non-null reply is returned unchanged, whatever its status type.
     */
    public static StatusDTO sendOTPForSignup(String mobileNumber, String strCountry, Context mContext) {
        StatusDTO statusCustDTO = null;
        int resultCode = 0;
        RestTemplate restTemplate = null;
        try {
            // Unlike signupUser, no failure StatusDTO is built here, so an offline caller must
            // handle a null result.
            if (!MtollNetworking.isNetworkAvailable(mContext)) {
                return statusCustDTO;
            }
            restTemplate = new RestTemplate();

            // HttpComponentsClientHttpRequestFactory makes the template send through the Apache
            // HttpClient instead of the default JDK connection. Every RestTemplate in this class
            // gets the same factory before it is used.
            restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
            String regURL = "";

            // serviceUrl and the mapping are concatenated with no separator. The slash between
            // base and path must therefore already be part of one of the two resource strings,
            // here and in every other URL built in this class.
            regURL += mContext.getResources().getString(R.string.serviceUrl);
            regURL += mContext.getResources().getString(R.string.signupOTPMapping);
            // Example: with phone 12345 and country IN, the URL gains
            // ?<phoneKey>=12345&<countryKey>=IN, where the two key names come from the resource
            // strings.
            regURL += "?"+mContext.getResources().getString(R.string.phoneKey)+"="+mobileNumber;
            regURL += "&"+mContext.getResources().getString(R.string.countryKey)+"="+strCountry;
            Resources.setPrintLine("syncCustomerData>> getOptrans>> regURL>> "+regURL.trim());
            // getForObject performs the GET and binds the JSON reply to StatusDTO. A non-2xx reply
            // raises an exception under Spring's default error handler, and the catch below turns
            // that into a null return.
            statusCustDTO = restTemplate.getForObject(regURL, StatusDTO.class);
            Resources.setPrintLine("syncCustomerData>> getOptrans>> Json Object to Post >> statusCustDTO.getStatusType()>>> "+statusCustDTO.getStatusType());
            Resources.setPrintLine("syncCustomerData>> getOptrans>> Json Object to Post >> statusCustDTO.getText()>>> "+statusCustDTO.getText());
            Resources.setPrintLine("syncCustomerData>> getOptrans>> Json Object to Post >> statusCustDTO.getVehicleClassDTOs()>>> "+statusCustDTO.getVehicleClassDTOs());
            resultCode = 0;
            return statusCustDTO;
        } catch (Exception exception) {
            // The exception message is also written to the app's log file through
            // Resources.writeLogFile before the stack trace is printed. signupUser only prints the
            // trace.
            Resources.writeLogFile(mContext, exception.getMessage());
            exception.printStackTrace();
        }
        return statusCustDTO;
    }


    /**
     * Posts the signup data as a JSON body and returns the server's StatusDTO. Offline, it returns
     * a locally made failure object instead, so callers can read getStatusType without a null
     * check in that case. A null reply makes the first log line throw, and null is returned. A
     * reply whose status type is null passes the log lines but throws on trim, and the catch then
     * returns that reply as it is.
     */
    public static StatusDTO signupUser(SignInDTO signInDTO, Context mContext) {
        int resultCode = 0;
        RestTemplate restTemplate = null;
        StatusDTO statusDTO = null;
        try {
            if (MtollNetworking.isNetworkAvailable(mContext)) {
                restTemplate = new RestTemplate();
            } else {
                // The offline object uses the same failure type and "Internet not available." text
                // as the other offline branches, so UI code can treat "offline" like a server-side
                // failure.
                statusDTO = new StatusDTO();
                statusDTO.setStatusType("failure");
                statusDTO.setText("Internet not available.");
                return statusDTO;
            }
            restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
            String regURL = "";
            regURL += mContext.getResources().getString(R.string.serviceUrl);
            regURL += mContext.getResources().getString(R.string.signupMapping);


            // postForObject serialises signInDTO to JSON through the template's message converters
            // and binds the response body to StatusDTO in one step.
            statusDTO = restTemplate.postForObject(regURL, signInDTO, StatusDTO.class);
            Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> " + statusDTO.getStatusType());
            Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> " + statusDTO.getText());
            Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> " + statusDTO.getName());
            Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> " + statusDTO.getOrderId());
            // The result of this check is not used; it only fails when no status type came back
            statusDTO.getStatusType().trim().equals("success");
            resultCode = 0;
            return statusDTO;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return statusDTO;
    }


    /**
     * Sends the profile as a multipart form: the SignInDTO serialised to JSON by Jackson goes in
     * one text field, and an optional image goes in a file part. An empty sourceFileUri means no
     * file part. Offline returns the failure StatusDTO. Any exception returns null, including a
     * null sourceFileUri, which throws on equalsIgnoreCase, or a reply Jackson cannot bind.
     */
    public static StatusDTO updateUser(SignInDTO signInDTO, String sourceFileUri, Context mContext) {
        ObjectMapper mapper;
        String jsonInString;
        JSONObject json;
        StatusDTO statusDTO = null;
        try {
            mapper = new ObjectMapper();
            if (MtollNetworking.isNetworkAvailable(mContext)) {
                Resources.setPrintLine("updateUser >> signInDTO>> " + signInDTO);
                // writeValueAsString produces the JSON text that becomes the value of the
                // updateProfileJsonKey form field. The server receives it as a form string rather
                // than as a JSON request body.
                String strObj = mapper.writeValueAsString(signInDTO);
                Resources.setPrintLine("updateUser >> strObj>> " + strObj);
                String regURL = mContext.getResources().getString(R.string.serviceUrl);
                regURL += mContext.getResources().getString(R.string.updateProfileMapping);
                Resources.setPrintLine("updateUser >> regURL>> " + regURL);
                // A MultipartUtility is created per call with the full URL and UTF-8. Headers and
                // parts are added first, and finish() is called last, once, to send everything and
                // read the reply.
                MultipartUtility multipart = new MultipartUtility(regURL, "UTF-8");
                multipart.addHeaderField("User-Agent", "CodeJava");
                multipart.addHeaderField("Test-Header", "Header-Value");

                multipart.addFormField(mContext.getResources().getString(R.string.updateProfileJsonKey), strObj);
                // equalsIgnoreCase with an empty string is true only for an empty path. Any
                // non-empty value is therefore handed to addFilePart as a File.
                if (!sourceFileUri.equalsIgnoreCase("")) {
                    File file = new File(sourceFileUri);
                    multipart.addFilePart(mContext.getResources().getString(R.string.updateProfileFileKey), file);
                }
                // finish() returns the reply as a JSONObject. It is turned back into text so
                // Jackson can bind it to StatusDTO with the same mapper that wrote the request.
                json = multipart.finish();
                jsonInString = json.toString();
                Resources.setPrintLine("updateUser >> jsonInString>> " + jsonInString);

                // With Jackson's default settings, readValue throws on reply fields that StatusDTO
                // does not declare unless the DTO is set to ignore them. The catch then returns
                // null.
                statusDTO = mapper.readValue(jsonInString, StatusDTO.class);


            } else {
                statusDTO = new StatusDTO();
                statusDTO.setStatusType("failure");
                statusDTO.setText("Internet not available.");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return statusDTO;
    }

    /**
     * Same flow as signupUser, posting the road safety DTO as a JSON body to the
     * updateRoadSafetyDetail mapping. Offline gives the local failure StatusDTO. A null reply
     * makes the first log line throw, so null is returned.
     */
    public static StatusDTO updateRoadSafetyDetail(RoadSafetyDetailDTO roadSafetyDetailDTO, Context mContext) {
        int resultCode = 0;
        RestTemplate restTemplate = null;
        StatusDTO statusDTO = null;
        try {
            if (MtollNetworking.isNetworkAvailable(mContext)) {
                restTemplate = new RestTemplate();
            } else {
                statusDTO = new StatusDTO();
                statusDTO.setStatusType("failure");
                statusDTO.setText("Internet not available.");
                return statusDTO;
            }
            restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
            String regURL = "";
            regURL += mContext.getResources().getString(R.string.serviceUrl);
            regURL += mContext.getResources().getString(R.string.updateRoadSafetyDetail);


            statusDTO = restTemplate.postForObject(regURL, roadSafetyDetailDTO, StatusDTO.class);
            Resources.setPrintLine("updateRoadSafetyDetail >> statusDTO.getStatusType()>>> " + statusDTO.getStatusType());
            Resources.setPrintLine("updateRoadSafetyDetail >> statusDTO.getText()>>> " + statusDTO.getText());
            Resources.setPrintLine("updateRoadSafetyDetail >> statusDTO.getName()>>> " + statusDTO.getName());
            Resources.setPrintLine("updateRoadSafetyDetail >> statusDTO.getOrderId()>>> " + statusDTO.getOrderId());
            resultCode = 0;
            return statusDTO;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return statusDTO;
    }

    /**
     * Mirrors the multipart updateUser, using the license JSON key and the license file key. An
     * empty sourceFileUri sends the JSON field alone. Offline returns the failure StatusDTO, and
     * any exception returns null.
     */
    public static StatusDTO updateLicenseDetail(LicenseDetailDTO licenseDetailDTO, String sourceFileUri, Context mContext) {
        ObjectMapper mapper;
        String jsonInString;
        JSONObject json;
        StatusDTO statusDTO = null;
        try {
            mapper = new ObjectMapper();
            if (MtollNetworking.isNetworkAvailable(mContext)) {
                Resources.setPrintLine("updateLicenseDetail >> licenseDetailDTO>> " + licenseDetailDTO);
                // The license DTO travels as JSON text inside a form field, not as a request body,
                // because the request is multipart.
                String strObj = mapper.writeValueAsString(licenseDetailDTO);
                String regURL = mContext.getResources().getString(R.string.serviceUrl);
                regURL += mContext.getResources().getString(R.string.licenseDetailMapping);
                Resources.setPrintLine("updateLicenseDetail >> regURL>> " + regURL);
                MultipartUtility multipart = new MultipartUtility(regURL, "UTF-8");
                multipart.addHeaderField("User-Agent", "CodeJava");
                multipart.addHeaderField("Test-Header", "Header-Value");

                multipart.addFormField(mContext.getResources().getString(R.string.licenseDetailJsonKey), strObj);
                if (!sourceFileUri.equalsIgnoreCase("")) {
                    File file = new File(sourceFileUri);
                    multipart.addFilePart(mContext.getResources().getString(R.string.licenseDetailFileKey), file);
                }
                json = multipart.finish();
                jsonInString = json.toString();
                Resources.setPrintLine("updateUser >> jsonInString>> " + jsonInString);

                statusDTO = mapper.readValue(jsonInString, StatusDTO.class);


            } else {
                statusDTO = new StatusDTO();
                statusDTO.setStatusType("failure");
                statusDTO.setText("Internet not available.");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return statusDTO;
    }

    /**
     * Posts a road status report as multipart: the DTO as JSON plus up to five optional files.
     * sourceFileUri needs at least five slots: index 0 is the vehicle image, 1 to 3 are status
     * images and 4 is audio, matching the resource keys. A null slot skips that part, while an
     * empty string is still passed on as a path. A shorter array throws
     * ArrayIndexOutOfBoundsException, and the catch returns null.
     */
    public static StatusDTO updateRoadStatus(RoadStatusDTO roadStatusDTO, String[] sourceFileUri, Context mContext) {
        ObjectMapper mapper;
        String jsonInString;
        JSONObject json;
        StatusDTO statusDTO = null;
        try {
            mapper = new ObjectMapper();
            if (MtollNetworking.isNetworkAvailable(mContext)) {
                 String strObj = mapper.writeValueAsString(roadStatusDTO);
                System.out.println("tester >> str" + strObj);
                Resources.setPrintLine("updateRoadStatus >> strObj>> " + strObj);
                String regURL = mContext.getResources().getString(R.string.serviceUrl);
                regURL += mContext.getResources().getString(R.string.roadStatusMapping);
                Resources.setPrintLine("updateRoadStatus >> regURL>> " + regURL);
                MultipartUtility multipart = new MultipartUtility(regURL, "UTF-8");
                multipart.addHeaderField("User-Agent", "CodeJava");
                multipart.addHeaderField("Test-Header", "Header-Value");
                multipart.addFormField(mContext.getResources().getString(R.string.roadStatusJsonKey), strObj);
                // Example: {null, "/x/a.jpg", null, null, "/x/r.3gp"} sends the JSON field, the
                // first status image and the audio file, and leaves out the vehicle image and the
                // other two status images.
                if (sourceFileUri[0] != null) {
                    File file = new File(sourceFileUri[0]);
                    multipart.addFilePart(mContext.getResources().getString(R.string.roadStatusFileKeyVehicle), file);
                }
                if (sourceFileUri[1] != null) {
                    File file = new File(sourceFileUri[1]);
                    multipart.addFilePart(mContext.getResources().getString(R.string.roadStatusFileKeyStatusOne), file);
                }
                if (sourceFileUri[2] != null) {
                    File file = new File(sourceFileUri[2]);
                    multipart.addFilePart(mContext.getResources().getString(R.string.roadStatusFileKeyStatusTwo), file);
                }
                if (sourceFileUri[3] != null) {
                    File file = new File(sourceFileUri[3]);
                    multipart.addFilePart(mContext.getResources().getString(R.string.roadStatusFileKeyStatusThree), file);
                }
                if (sourceFileUri[4] != null) {
                    File file = new File(sourceFileUri[4]);
                    multipart.addFilePart(mContext.getResources().getString(R.string.roadStatusFileKeyStatusAudio), file);
                }
                json = multipart.finish();
                jsonInString = json.toString();
                System.out.println("json >> " + json);

                statusDTO = mapper.readValue(jsonInString, StatusDTO.class);


            } else {
                statusDTO = new StatusDTO();
                statusDTO.setStatusType("failure");
                statusDTO.setText("Internet not available.");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return statusDTO;
    }

    /**
     * Registers a yatri on the server as multipart, then copies the returned yatri into the local
     * table. It needs a CustomerId preference that parses as an int and a local user row with that
     * id. Otherwise parseInt or the user lookup fails, and the catch returns null. Offline returns
     * the failure StatusDTO without touching preferences or the database.
     */
    public static StatusDTO addYatri(YatriNewDto yatriDTO, String sourceFileUri, Context mContext) {
        ObjectMapper mapper;
        String jsonInString;
        JSONObject json;
        StatusDTO statusDTO = null;
        try {
            mapper = new ObjectMapper();
            if (MtollNetworking.isNetworkAvailable(mContext)) {
                String strObj = mapper.writeValueAsString(yatriDTO);
                System.out.println("testeryatri >> str" + strObj);

                // The CustomerId preference is used as the local Pk_UId key passed to getUser, not
                // as a server id.
                String strCustId =MtollPreferences.loadStringPreferences("CustomerId",mContext);
                User user = getUser(Integer.parseInt(strCustId), mContext);
                String strAccountId = mapper.writeValueAsString(user.getAccountId());
                // The token is URL-encoded before it is placed in the form field, so characters
                // such as + and / arrive percent-escaped. The one-argument URLEncoder.encode uses
                // the platform's default charset.
                String strToken = URLEncoder.encode(user.getToken());
                // tripId is always 0 for this call. Jackson writes it as the JSON text 0, just as
                // the account id is written as its JSON literal.
                String strTripId = mapper.writeValueAsString(0);
                String regURL = mContext.getResources().getString(R.string.serviceUrl);
                regURL += mContext.getResources().getString(R.string.yatriMapping);
                MultipartUtility multipart = new MultipartUtility(regURL, "UTF-8");
                Resources.setPrintLine("addYatri >> regURL>> " + regURL);
                multipart.addHeaderField("User-Agent", "CodeJava");
                multipart.addHeaderField("Test-Header", "Header-Value");
                multipart.addFormField(mContext.getResources().getString(R.string.yatriJsonKey), strObj);
                multipart.addFormField(mContext.getResources().getString(R.string.yatriJsonKeyAccountId), strAccountId);
                multipart.addFormField(mContext.getResources().getString(R.string.yatriJsonKeyToken), strToken);
                multipart.addFormField(mContext.getResources().getString(R.string.yatriJsonKeyTripId), strTripId);
                // The no-file test here is equals(""), which for the empty string behaves the same
                // as the equalsIgnoreCase test used by the other upload methods.
                if (!sourceFileUri.equals("")) {
                    File file = new File(sourceFileUri);
                    multipart.addFilePart(mContext.getResources().getString(R.string.yatrifileKeyImage), file);
                }
                json = multipart.finish();

                System.out.println("tester >> json "+ json);
                jsonInString = json.toString();

                statusDTO = mapper.readValue(jsonInString, StatusDTO.class);

                YatriDTO dto = new YatriDTO();
                dto = statusDTO.getYatriDTO();

                // Store the yatri returned by the server locally
                if (statusDTO != null && statusDTO.getStatusType().equals("success")) {
                    // setAllYatri takes a list, so the single yatri from the reply is wrapped in a
                    // one-element list. setAllYatri then updates or inserts it by its server id.
                    List<YatriDTO> lstYatri = new ArrayList<>();
                    YatriDTO yatriDTO1 = statusDTO.getYatriDTO();
                    lstYatri.add(yatriDTO1);
                    BussinessLogic.setAllYatri(lstYatri, mContext);
                }
                else{
                    System.out.println("tester>> dto"+dto);
                }

            } else {
                statusDTO = new StatusDTO();
                statusDTO.setStatusType("failure");
                statusDTO.setText("Internet not available.");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return statusDTO;
    }

    /**
     * Same registration as addYatri, sent as a url-encoded form through RestTemplate with no
     * image. The same CustomerId preference and local user row are required. On a success reply
     * the returned yatri is stored locally. A null reply skips storage and is returned as null,
     * and any exception also returns null.
     */
    public static StatusDTO addYatriScan(YatriNewDto yatriNewDto, Context mContext) {
        int resultCode = 0;
        RestTemplate restTemplate = null;
        StatusDTO statusDTO = null;
        try {
            if (MtollNetworking.isNetworkAvailable(mContext)) {
                restTemplate = new RestTemplate();
            } else {
                statusDTO = new StatusDTO();
                statusDTO.setStatusType("failure");
                statusDTO.setText("Internet not available.");
                return statusDTO;
            }
            restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

            String strCustId =MtollPreferences.loadStringPreferences("CustomerId",mContext);
            User user = getUser(Integer.parseInt(strCustId), mContext);
            String strAccountId = String.valueOf(user.getAccountId());
            String strToken = URLEncoder.encode(user.getToken());
            String strTripId = String.valueOf(0);

            // String.valueOf sends the DTO's toString output, and the text "null" for a null DTO,
            // rather than Jackson JSON as addYatri does.
            String strObj = String.valueOf(yatriNewDto);

            // Passing a LinkedMultiValueMap as the body makes RestTemplate's form converter send
            // application/x-www-form-urlencoded. The four fields are written in insertion order.
            MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
            map.add("yatriDTOString",""+strObj);
            map.add("accountId",""+user.getAccountId());
            map.add("token",""+URLEncoder.encode(user.getToken()));
            map.add("tripId","0");




            String regURL = "";
            regURL += mContext.getResources().getString(R.string.serviceUrl);
            regURL += mContext.getResources().getString(R.string.yatriMapping);


            statusDTO = restTemplate.postForObject(regURL,map, StatusDTO.class);

            // Store the yatri returned by the server locally, as addYatri does
            if (statusDTO != null && statusDTO.getStatusType().equals("success")) {
                List<YatriDTO> lstYatri = new ArrayList<>();
                lstYatri.add(statusDTO.getYatriDTO());
                BussinessLogic.setAllYatri(lstYatri, mContext);
            }




            resultCode = 0;
            return statusDTO;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return statusDTO;
    }



	/**
	 * Trip Work
	 * 
	 * */

	public static StatusDTO createTrip(Place Origin,Place Destination,Context mContext, User user) {
		// Creates a trip on the server from two picked places and, on a success reply, stores the
		// returned trips locally. Offline it does nothing and returns null; no failure StatusDTO
		// is built. Any exception, including a place without coordinates, also returns null. The
		// server's reply is returned whatever its status.
		StatusDTO statusDTO = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			if (MtollNetworking.isNetworkAvailable(mContext)) {

				// The account id is written as JSON by Jackson and the token is URL-encoded. This
				// matches how addYatri and getTripServer send the same two fields.
				String strObj1 = mapper.writeValueAsString(user.getAccountId());
				String strObj2 = URLEncoder.encode(user.getToken());
				// The trip JSON is assembled by hand, with each coordinate written as a quoted
				// string. For example, a latitude of 12.97 becomes "sourceLatitude":"12.97" inside
				// the trip form field.
				String tripObj = "{\"sourceAddress\":\""+Origin.getAddress()+"\",\"sourceLatitude\":\""+Origin.getLatLng().latitude+"\",\"sourceLongitude\":\""+Origin.getLatLng().longitude
						+"\",\"destinationAddress\":\""+Destination.getAddress()+"\",\"destinationLatitude\":\""+Destination.getLatLng().latitude+"\",\"destinationLongitude\":\""+Destination.getLatLng().longitude+"\"}";

				// Service URL for adding a trip
				String regURL = mContext.getResources().getString(R.string.serviceUrl)+mContext.getResources().getString(R.string.addTrip);

				/** Post json data to server by using multipart form **/
				String charset = "UTF-8";

				// The account id, token and hand-built trip JSON are added under the trip key
				// resources in that order. finish() then sends them and returns the reply.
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
					// setAllTrip upserts each returned trip and its statuses. A null trip list
					// throws inside setAllTrip's own try, and nothing is stored, without any
					// effect on the returned StatusDTO.
					setAllTrip(statusDTO.getTripDTOs(),mContext);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusDTO;

	}



	/**
	 * Posts a trip id and a numeric status as a url-encoded form and returns the server's
	 * StatusDTO. Offline, a null reply or any exception returns null. Nothing is written locally,
	 * whatever the reply says.
	 */
	public static StatusDTO updateTripStatus(String TripID,int TripStatus,User user,Context mContext) {
		StatusDTO statusDTO = null;
		try {

			if (MtollNetworking.isNetworkAvailable(mContext)) {

				// A new template is created per call. The MultiValueMap body makes this a form
				// post rather than a JSON body.
				RestTemplate restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
				MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();

				map.add(mContext.getResources().getString(R.string.tripJsonKeyAccountId), ""+user.getAccountId());
				map.add(mContext.getResources().getString(R.string.tripJsonKeyToken), ""+URLEncoder.encode(user.getToken()));
				map.add(mContext.getResources().getString(R.string.tripJsonKeyId), ""+TripID);
				// The status is sent as its decimal text, for example 2 becomes "2". The trip id
				// string is sent as given.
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



	/**
	 * Fetches one trip by posting the account id, token and trip id as multipart fields. The reply
	 * is only logged and returned, and no trip is stored from it. Offline or on error it returns
	 * null.
	 */
	public static StatusDTO getTripServer(TripDTO tripDTO,User user,Context mContext) {
		StatusDTO statusDTO = null;

		try {
			ObjectMapper mapper = new ObjectMapper();
			if (MtollNetworking.isNetworkAvailable(mContext)) {

				String strObj1 = mapper.writeValueAsString(user.getAccountId());
				String strObj2 = URLEncoder.encode(user.getToken());
				// The trip id is written by Jackson, so a Long id of 15 is sent as the text 15. A
				// DTO without an id is sent as null.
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



	/**
	 * Reads the trips whose server key equals tripId from the local table. When the lookup throws,
	 * the empty list created first is returned. Otherwise the result of getTrip is returned as it
	 * is, null included.
	 */
	public static List<Trip> getTripLocal(Context mContext,String tripId) {

		List<Trip> currTrip = new ArrayList<Trip>();
		// DatabaseUtils.sqlEscapeString wraps tripId in single quotes and doubles any quote inside
		// it, so "12" becomes SvrPkId='12' and the value cannot end the literal early.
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
		// Single-file variant of updateRoadStatus that posts to the same roadStatusMapping. It
		// sends the DTO as JSON plus, when sourceFileUri is non-empty, one file. Offline yields
		// the failure StatusDTO. Any exception, including a null sourceFileUri, yields null.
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
				// The one file always goes under the audio part key, whatever kind of file the
				// path points to.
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

		// Returns a message string rather than a status. That string is the server's text whether
		// the call succeeded or not, "Internet not available." when offline, or "failure" when
		// anything throws. Throwing cases include a null email, a null reply and a reply without a
		// status type.
		String strResult = "failure";
		try {

			RestTemplate restTemplate;
			StatusDTO statusDTO;

			if(MtollNetworking.isNetworkAvailable(mContext)){
				// Create a new RestTemplate instance
				restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

				String regURL = mContext.getResources().getString(R.string.serviceUrl)+mContext.getResources().getString(R.string.forgotPassMapping);
				// Only the trimmed email is appended to the query, so spaces the user typed before
				// or after it are not sent.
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

		// Asks the server to send a porting OTP, identified by the old phone, the new phone and
		// the email in the query string. A reply whose trimmed status type is not "success" is
		// replaced by a local failure StatusDTO with a generic I/O message. Offline returns a
		// failure StatusDTO with its own wording. An exception, including a null reply, returns
		// null after writing the message to the log file.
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

				// A null reply makes the first log line below throw. The catch then writes the
				// message to the log file and returns null.
				statusDTO = restTemplate.getForObject(regURL, StatusDTO.class);

				Resources.setPrintLine("syncCustomerData>> getOptrans>> Json Object to Post >> statusCustDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("syncCustomerData>> getOptrans>> Json Object to Post >> statusCustDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("syncCustomerData>> getOptrans>> Json Object to Post >> statusCustDTO.getVehicleClassDTOs()>>> "+statusDTO.getVehicleClassDTOs());

				// Check if status type is success
				if(statusDTO!=null && statusDTO.getStatusType().trim().equals("success")){
				}else {
					// Replacing the reply drops the server's own failure text. Callers see server
					// text only when the status type is "success".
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
			Resources.writeLogFile(mContext, e.getMessage());
			e.printStackTrace();
		}

		return statusDTO;
	}


	/**
	 * Completes the port by posting the previous and new phone numbers, email and password as a
	 * PortOnNewDeviceDTO JSON body. Returns the server's StatusDTO, a failure StatusDTO when
	 * offline, or null when the post throws or its reply is null.
	 */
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
				// The four values are copied exactly as given. No trimming or validation happens
				// before the post.
				newDeviceDTO.setPreviousPhoneNumber(strOldPh);
				newDeviceDTO.setNewPhoneNumber(strNewPh);
				newDeviceDTO.setEmail(strEmail);
				newDeviceDTO.setPassword(strPass);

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


	/**
	 * GETs the customer's sync payload for an account and returns it unprocessed. Storing its
	 * lists is left to the caller. Returns null when offline or on any error, and the error
	 * message is also written to the log file.
	 */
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

				// Example: account id 42 and token a+b/c produce
				// ?<accountIdKey>=42&<tokenKey>=a%2Bb%2Fc. The account id itself is appended
				// without encoding.
				regURL = regURL + "&"+mContext.getResources().getString(R.string.tokenKey)+"="+URLEncoder.encode(strToken);

				// A reply that binds to null makes the following log lines throw. The catch then
				// records the message and returns null.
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


	/**
	 * Fetches the config payload with a GET and returns it without storing anything. A null reply
	 * or a network error returns null. A reply with a null status type still comes back, through
	 * the catch after trim throws.
	 */
	public static StatusDTO setAllConfig(Context mContext) {

		StatusDTO statusDTO = null;
		try {

			// The URL is built and logged before the network check, so even an offline call reads
			// both resource strings.
			String regURL = mContext.getResources().getString(R.string.serviceUrl)+mContext.getResources().getString(R.string.configMapping);
			Resources.setPrintLine("Countries List Url >> " +regURL);
			RestTemplate restTemplate = new RestTemplate();
			if(MtollNetworking.isNetworkAvailable(mContext)){
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
				statusDTO = restTemplate.getForObject(regURL, StatusDTO.class);
				Resources.setPrintLine("Json Object to Post >> Countries  >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("Json Object to Post >> Countries  >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("Json Object to Post >> Countries  >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("Json Object to Post >> Countries  >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());

				if(statusDTO.getStatusType().trim().equals("success")){
				}
			}else{
				// Unlike the other offline branches, no failure status type is set here, only the
				// text. Callers that test getStatusType on this object must allow for its default
				// value.
				statusDTO = new StatusDTO();
				statusDTO.setText("Internet not available.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusDTO;
	}	



    /**
     * Upserts wallets by matching SvrId to the server wallet id. Found rows are overwritten and
     * the others are inserted, and both are flagged synched. An exception for one wallet ends the
     * loop through the empty catch, so the later wallets are not stored and nothing is logged.
     */
    public static void setWalletDataList(List<WalletDTO> walletDTOs, Context mContext) {
        try {
            MtollDataSource mtollDataSource = new MtollDataSource(mContext);
            for (final WalletDTO walletDTO2 : walletDTOs) {
                // Example: walletId 7 gives the condition SvrId=7, with the id unquoted.
                String condition = "SvrId=" + walletDTO2.getWalletId();
                Wallets tempWallets = mtollDataSource.detailWallet(condition);
                Resources.setPrintLine("Wallets walletDTO2.getBalance() >> " + walletDTO2.getBalance());
                Resources.setPrintLine("Wallets walletDTO2.getClientId() >> " + walletDTO2.getClientId());
                Resources.setPrintLine("Wallets walletDTO2.getClientName() >> " + walletDTO2.getClientName());
                Resources.setPrintLine("Wallets walletDTO2.getWalletName() >> " + walletDTO2.getWalletName());
                Resources.setPrintLine("Wallets walletDTO2.getWalletId() >> " + walletDTO2.getWalletId());
                if (tempWallets != null) {
                    tempWallets.setBalance(walletDTO2.getBalance());
                    // Integer.parseInt("" + id) turns a boxed id into an int. A null id becomes
                    // the text "null" and throws, and a value above Integer.MAX_VALUE, such as
                    // 3000000000, throws as well.
                    tempWallets.setClientId(Integer.parseInt("" + walletDTO2.getClientId()));
                    tempWallets.setClientName(walletDTO2.getClientName());
                    tempWallets.setIsSynched(1);
                    tempWallets.setName(walletDTO2.getWalletName());
                    tempWallets.setSvrId(Integer.parseInt("" + walletDTO2.getWalletId()));
                    Wallets mWallets = mtollDataSource.updateWallet(tempWallets);
                    if (mWallets != null) {
                        Resources.setPrintLine("Wallets updated successfully >> " + mWallets.getId());
                    }
                } else {
                    Wallets mWallets = new Wallets();
                    mWallets.setBalance(walletDTO2.getBalance());
                    mWallets.setClientId(Integer.parseInt("" + walletDTO2.getClientId()));
                    mWallets.setClientName(walletDTO2.getClientName());
                    mWallets.setIsSynched(1);
                    mWallets.setName(walletDTO2.getWalletName());
                    mWallets.setSvrId(Integer.parseInt("" + walletDTO2.getWalletId()));
                    // The row returned by createWallet replaces mWallets. A null return only skips
                    // the log line; it is not treated as a failure.
                    mWallets = mtollDataSource.createWallet(mWallets);
                    if (mWallets != null) {
                        Resources.setPrintLine("Wallets created successfully >> " + mWallets.getId());
                    }
                }
            }
        } catch (final Exception e) {

        }
    }


    /**
     * Builds the country picker labels from the local table: Hindi names when selectedLanguage is
     * 1, English names for any other value. Example: three stored countries give a five-slot
     * array. If the read fails, null is returned rather than an array holding only the fixed
     * entries.
     */
    public static String[] getAllCountries(Context mContext, int selectedLanguage) {
        String[] mCountries = null;
        try {
            final String condition = null;
            final MtollDataSource mtollDataSource = new MtollDataSource(mContext);
            // The result of getCountry is cast to ArrayList. A different List type throws
            // ClassCastException, and a null result makes size() throw; both leave mCountries
            // null.
            final ArrayList<Countries> mCountriesList = (ArrayList<Countries>) mtollDataSource.getCountry(condition);
            int temp = 1;
            // First entry is "Select", last entry is "Other"
            mCountries = new String[mCountriesList.size() + 2];
            mCountries[0] = "Select";
            for (final Countries countries : mCountriesList) {

                if (selectedLanguage == 1) {
                    mCountries[temp] = countries.getNameHindi();
                } else {
                    mCountries[temp] = countries.getName();
                }
                temp++;
            }
            // After the loop temp equals size + 1, the last index. With three countries it is 4,
            // so Other always fills the final slot.
            mCountries[temp] = "Other";
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return mCountries;
    }

    /**
     * Reads the same country table but returns the entities themselves, with no Select or Other
     * entries. Returns null when the read throws.
     */
    public static List<Countries> getAllCountries(Context mContext) {
        List<Countries> mCountries = null;
        final String condition = null;
        try {
            final MtollDataSource mtollDataSource = new MtollDataSource(mContext);
            mCountries = (ArrayList<Countries>) mtollDataSource.getCountry(condition);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return mCountries;
    }


    /**
     * ISPLACE is compared with the IsPlace column, which setAllRoadSafety fills with 1 or 0 from
     * getIsPlace. So 1 lists the place categories and 0 the others, for example IsPlace=1.
     */
    public static List<RoadStatusCategories> getAllCategories(Context mContext, int ISPLACE) {
        List<RoadStatusCategories> mCategories = null;
        try {
            final String condition = "IsPlace=" + ISPLACE;
            final MtollDataSource mtollDataSource = new MtollDataSource(mContext);
            mCategories = (ArrayList<RoadStatusCategories>) mtollDataSource.getRoadStatusCategories(condition);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return mCategories;
    }


    /**
     * Passes a null condition, as the other get-all readers in this class do, and returns whatever
     * getYatri gives. Returns null if the read throws.
     */
    public static List<Yatri> getAllYatris(Context mContext) {
        List<Yatri> mYatris = null;
        final String condition = null;
        try {
            final MtollDataSource mtollDataSource = new MtollDataSource(mContext);
            mYatris = (ArrayList<Yatri>) mtollDataSource.getYatri(condition);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return mYatris;
    }

    /**
     * Unlike most readers here, a null result from getClient is replaced by an empty list. Callers
     * can iterate without a null check unless the read itself threw.
     */
    public static List<Client> getAllClients(Context mContext) {
        List<Client> mClients = null;
        final String condition = null;
        try {
            final MtollDataSource mtollDataSource = new MtollDataSource(mContext);
            mClients = (ArrayList<Client>) mtollDataSource.getClient(condition);
            if (mClients == null) {
                mClients = new ArrayList<>();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return mClients;
    }

    /**
     * Reads vehicle makes with a null condition, the same table that getAllVehicleMake below
     * filters by class. Returns null when the read throws.
     */
    public static List<VehicleMake> getAllMake(Context mContext) {
        List<VehicleMake> mCategories = null;
        final String condition = null;
        try {
            final MtollDataSource mtollDataSource = new MtollDataSource(mContext);
            mCategories = (ArrayList<VehicleMake>) mtollDataSource.getVehicleMake(condition);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return mCategories;
    }

    /**
     * Returns every category type without a filter. getAllCategoriesTypeByCategoryId narrows the
     * same table to one parent category.
     */
    public static List<RoadStatusCategoriesType> getAllCategoriesType(Context mContext) {
        List<RoadStatusCategoriesType> mRoadStatusCategoriesType = null;
        final String condition = null;
        try {
            final MtollDataSource mtollDataSource = new MtollDataSource(mContext);
            mRoadStatusCategoriesType = (ArrayList<RoadStatusCategoriesType>) mtollDataSource.getRoadStatusCategoriesType(condition);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return mRoadStatusCategoriesType;
    }

    /**
     * Example: category_id 4 gives the condition Category_Id=4. Only types whose stored category
     * matches are returned, and null is returned on error.
     */
    public static List<RoadStatusCategoriesType> getAllCategoriesTypeByCategoryId(Context mContext, int category_id) {
        List<RoadStatusCategoriesType> mRoadStatusCategoriesType = null;
        try {
            final String condition = "Category_Id=" + category_id;
            final MtollDataSource mtollDataSource = new MtollDataSource(mContext);
            mRoadStatusCategoriesType = (ArrayList<RoadStatusCategoriesType>) mtollDataSource.getRoadStatusCategoriesType(condition);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return mRoadStatusCategoriesType;
    }
    /**
     * Returns the yatri document types stored by setAllYatriDocumentType, or null if the read
     * throws.
     */
    public static List<YatriDocumentType> getAllDocumentType(Context mContext) {
        List<YatriDocumentType> mYatriDocumentType = null;
        final String condition = null;
        try {
            final MtollDataSource mtollDataSource = new MtollDataSource(mContext);
            mYatriDocumentType = (ArrayList<YatriDocumentType>) mtollDataSource.getYatriDocumentType(condition);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return mYatriDocumentType;
    }

    /**
     * Upserts vehicles by trimmed license plate. Each row's type text comes from the local vehicle
     * class found by the DTO's class id, so classes must be synced before vehicles. If that class
     * is missing, getDescription throws and the empty catch stops the loop, skipping this vehicle
     * and every later one.
     */
    public static void setAllVehicle(List<VehicleDTO> vehicleDTOs, Context mContext) {
        try {
            MtollDataSource mtollDataSource = new MtollDataSource(mContext);
            for (final VehicleDTO vehicleDTO : vehicleDTOs) {
                Resources.setPrintLine("Json Object to Post >> List Vehicle  >> vehicleDTO.getVehicleId()>>> " + vehicleDTO.getVehicleId());
                Resources.setPrintLine("Json Object to Post >> List Vehicle  >> vehicleDTO.getVehicleClassId()>>> " + vehicleDTO.getVehicleClassId());
                Resources.setPrintLine("Json Object to Post >> List Vehicle  >> vehicleDTO.getAccountId()>>> " + vehicleDTO.getAccountId());
                Resources.setPrintLine("Json Object to Post >> List Vehicle  >> vehicleDTO.getLicenseplate()>>> " + vehicleDTO.getLicenseplate());
                Resources.setPrintLine("Json Object to Post >> List Vehicle  >> vehicleDTO.getMake()>>> " + vehicleDTO.getMake());
                Resources.setPrintLine("Json Object to Post >> List Vehicle  >> vehicleDTO.getModel()>>> " + vehicleDTO.getModel());
                Resources.setPrintLine("Json Object to Post >> List Vehicle  >> vehicleDTO.getYear()>>> " + vehicleDTO.getYear());
                Resources.setPrintLine("Json Object to Post >> List Vehicle  >> vehicleDTO.getColor()>>> " + vehicleDTO.getColor());
                Resources.setPrintLine("Json Object to Post >> List Vehicle  >> vehicleDTO.getImageFront()>>> " + vehicleDTO.getImageFront());
                Resources.setPrintLine("Json Object to Post >> List Vehicle  >> vehicleDTO.getImageSide()>>> " + vehicleDTO.getImageSide());
                Resources.setPrintLine("Json Object to Post >> List Vehicle  >> vehicleDTO.isExempt()>>> " + vehicleDTO.isExempt());
                // The token is a credential and is masked in the log
                Resources.setPrintLine("Json Object to Post >> List Vehicle  >> vehicleDTO.getToken()>>> " + "****");

                // Vehicle classes are matched here on SvrPk_Id. setAllVehicleClasses finds the
                // same rows by Description instead.
                final String vehicleClassCondition = "SvrPk_Id=" + vehicleDTO.getVehicleClassId();
                final VehicleClass vehicleClass = mtollDataSource.detailVehicleClass(vehicleClassCondition);
                // Single quotes are doubled so the plate stays inside the SQL literal
                final String condition = "LicensePlateNumber='" + vehicleDTO.getLicenseplate().trim().replace("'", "''") + "'";
                // The trim applies only to the lookup. The stored plate keeps the DTO's spacing,
                // so " AB12" is found by "AB12" but saved as " AB12".
                final Vehicle vehicleTemp = mtollDataSource.detailVehicle(condition);
                if (vehicleTemp != null) {
                    // The matched row gets the server vehicle id, class and details. isDeleted is
                    // left as it was, while the insert branch sets it to 0.
                    vehicleTemp.setPkVId(Integer.parseInt("" + vehicleDTO.getVehicleId()));
                    vehicleTemp.setType(vehicleClass.getDescription());
                    vehicleTemp.setTypeId(Integer.parseInt("" + vehicleDTO.getVehicleClassId()));
                    vehicleTemp.setMake(vehicleDTO.getMake());
                    vehicleTemp.setModel(vehicleDTO.getModel());
                    vehicleTemp.setYear(vehicleDTO.getYear());
                    vehicleTemp.setLicensePlateNumber(vehicleDTO.getLicenseplate());
                    vehicleTemp.setImageFront(vehicleDTO.getImageFront());
                    vehicleTemp.setImageSide(vehicleDTO.getImageSide());
                    // The exempt flag is stored as 1 or 0. saveVehicle turns 1 back into true when
                    // it builds its DTO.
                    vehicleTemp.setIsExempt(vehicleDTO.isExempt() ? 1 : 0);
                    vehicleTemp.setIsSynched(1);
                    mtollDataSource.updateVehicle(vehicleTemp);
                } else {
                    final Vehicle mVehicle = new Vehicle();
                    mVehicle.setPkVId(Integer.parseInt("" + vehicleDTO.getVehicleId()));
                    mVehicle.setType(vehicleClass.getDescription());
                    mVehicle.setTypeId(Integer.parseInt("" + vehicleDTO.getVehicleClassId()));
                    mVehicle.setMake(vehicleDTO.getMake());
                    mVehicle.setModel(vehicleDTO.getModel());
                    mVehicle.setYear(vehicleDTO.getYear());
                    mVehicle.setLicensePlateNumber(vehicleDTO.getLicenseplate());
                    mVehicle.setImageFront(vehicleDTO.getImageFront());
                    mVehicle.setImageSide(vehicleDTO.getImageSide());
                    mVehicle.setIsExempt(vehicleDTO.isExempt() ? 1 : 0);
                    // New rows start not deleted, so getAllVehicles, which filters on isDeleted=0,
                    // lists them straight away.
                    mVehicle.setIsDeleted(0);
                    mVehicle.setIsSynched(1);
                    mtollDataSource.createVehicle(mVehicle);
                }
            }
        } catch (final Exception e) {

        }
    }


    /**
     * Fetches one month of wallet history and maps it to Transations objects that are only
     * returned, never written to the database. No network check is made first. A failure returns
     * the items mapped before it, which is an empty list when the fetch itself fails.
     */
    public static List<Transations> setAllHistory(Context mContext, String accountID, String strToken, String month, String year) {
        List<Transations> mTransations = new ArrayList<Transations>();
        try {
            String regURL = mContext.getResources().getString(R.string.serviceUrl) + mContext.getResources().getString(R.string.historyMapping);
            regURL = regURL + "?" + mContext.getResources().getString(R.string.accountIdKey) + "=" + accountID;
            // The token is encoded once, and the same encoded text goes into the URL and is used
            // for masking the log line. The masking therefore replaces exactly what appears in the
            // URL.
            String encodedToken = URLEncoder.encode(strToken);
            regURL = regURL + "&" + mContext.getResources().getString(R.string.tokenKey) + "=" + encodedToken;
            // Month and year are appended as given. For example, month 3 adds &<historyMonthKey>=3
            // with no padding.
            regURL = regURL + "&" + mContext.getResources().getString(R.string.historyMonthKey) + "=" + month;
            regURL = regURL + "&" + mContext.getResources().getString(R.string.historyYearKey) + "=" + year;
            // The token is a credential and is masked in the log
            Resources.setPrintLine("History List Url >> " + (encodedToken.isEmpty() ? regURL : regURL.replace(encodedToken, "****")));
            new MtollDataSource(mContext);
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

            // Offline, getForObject throws and the catch returns the still-empty list.
            StatusDTO statusDTO = restTemplate.getForObject(regURL, StatusDTO.class);
            Resources.setPrintLine("Json Object to Post >> Transactions  >> statusDTO.getStatusType()>>> " + statusDTO.getStatusType());
            Resources.setPrintLine("Json Object to Post >> Transactions  >> statusDTO.getText()>>> " + statusDTO.getText());
            Resources.setPrintLine("Json Object to Post >> Transactions  >> statusDTO.getName()>>> " + statusDTO.getName());
            Resources.setPrintLine("Json Object to Post >> Transactions  >> statusDTO.getOrderId()>>> " + statusDTO.getOrderId());

            // Only a success reply with a non-null history list is mapped. Any other reply returns
            // an empty list.
            if (statusDTO.getStatusType().trim().equals("success") && statusDTO.getHistoryDTOs() != null) {
                // The cast expects the bound list to be an ArrayList, which is the List type
                // Jackson creates by default. Any other type ends the method with an empty result.
                ArrayList<HistoryDTO> arrHistory = (ArrayList<HistoryDTO>) statusDTO.getHistoryDTOs();
                Resources.setPrintLine("Json Object to Post >> Transactions  >> arrHistory.size()>>> " + arrHistory.size());
                Resources.setPrintLine("Json Object to Post >> Transactions  >> arrHistory>>> " + arrHistory);

                for (final HistoryDTO historyDTO : arrHistory) {
                    Resources.setPrintLine("Json Object to Post >> Transactions  >> historyDTO.getSvrPk_Id()>>> " + historyDTO.getSvrPk_Id());
                    Resources.setPrintLine("Json Object to Post >> Transactions  >> historyDTO.getSvrPk_TxnSId()>>> " + historyDTO.getSvrPk_TxnSId());
                    Resources.setPrintLine("Json Object to Post >> Transactions  >> historyDTO.getDate()>>> " + historyDTO.getDate());
                    Resources.setPrintLine("Json Object to Post >> Transactions  >> historyDTO.getType()>>> " + historyDTO.getTime());
                    Resources.setPrintLine("Json Object to Post >> Transactions  >> historyDTO.getAmount()>>> " + historyDTO.getAmount());
                    Resources.setPrintLine("Json Object to Post >> Transactions  >> historyDTO.getMerchant()>>> " + historyDTO.getMerchant());
                    final String condition = "" + "SvrPk_Id=" + historyDTO.getSvrPk_Id() + " And " + "SvrPk_TxnSId=" + historyDTO.getSvrPk_TxnSId();
                    Transations tempTransations = new Transations();
                    tempTransations.setSvrPk_Id(Integer.parseInt("" + historyDTO.getSvrPk_Id()));
                    tempTransations.setSvrPk_TxnSId(Integer.parseInt("" + historyDTO.getSvrPk_TxnSId()));
                    // trim() on date, time and amount means a null field throws. Mapping stops
                    // there, and the items already added are returned.
                    tempTransations.setDate(historyDTO.getDate().trim());
                    tempTransations.setTime(historyDTO.getTime().trim());
                    tempTransations.setAmount(historyDTO.getAmount().trim());
                    tempTransations.setMerchant(historyDTO.getMerchant());
                    tempTransations.setIsSynched(1);
                    mTransations.add(tempTransations);
                }
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }
        return mTransations;
    }

    /**
     * Stores history DTOs as Transations. Rows are keyed by the pair SvrPk_Id and SvrPk_TxnSId, so
     * the same server id under another transaction id becomes a separate row. One bad DTO ends the
     * loop through the empty catch, and later DTOs are not stored.
     */
    public static void setAllHistory(List<HistoryDTO> historyDTOs, Context mContext) {
        try {
            MtollDataSource mtollDataSource = new MtollDataSource(mContext);
            for (final HistoryDTO historyDTO : historyDTOs) {
                Resources.setPrintLine("Json Object to Post >> Transactions  >> historyDTO.getSvrPk_Id()>>> " + historyDTO.getSvrPk_Id());
                Resources.setPrintLine("Json Object to Post >> Transactions  >> historyDTO.getSvrPk_TxnSId()>>> " + historyDTO.getSvrPk_TxnSId());
                Resources.setPrintLine("Json Object to Post >> Transactions  >> historyDTO.getDate()>>> " + historyDTO.getDate());
                Resources.setPrintLine("Json Object to Post >> Transactions  >> historyDTO.getType()>>> " + historyDTO.getTime());
                Resources.setPrintLine("Json Object to Post >> Transactions  >> historyDTO.getAmount()>>> " + historyDTO.getAmount());
                Resources.setPrintLine("Json Object to Post >> Transactions  >> historyDTO.getMerchant()>>> " + historyDTO.getMerchant());

                // Example: ids 10 and 3 give "SvrPk_Id=10 And SvrPk_TxnSId=3".
                final String condition = "" + "SvrPk_Id=" + historyDTO.getSvrPk_Id() + " And " + "SvrPk_TxnSId=" + historyDTO.getSvrPk_TxnSId();
                final Transations tempTransations = mtollDataSource.detailTransations(condition);
                if (tempTransations != null) {
                    tempTransations.setSvrPk_Id(Integer.parseInt("" + historyDTO.getSvrPk_Id()));
                    tempTransations.setSvrPk_TxnSId(Integer.parseInt("" + historyDTO.getSvrPk_TxnSId()));
                    tempTransations.setDate(historyDTO.getDate().trim());
                    tempTransations.setTime(historyDTO.getTime().trim());
                    tempTransations.setAmount(historyDTO.getAmount().trim());
                    tempTransations.setMerchant(historyDTO.getMerchant());
                    tempTransations.setIsSynched(1);
                    // This overload also stores the client id. getAllTransactions selects rows by
                    // that ClientId, which the network overload does not set.
                    tempTransations.setClientId(Integer.parseInt("" + historyDTO.getClientId()));
                    mtollDataSource.updateTransations(tempTransations);
                } else {
                    final Transations mTransations = new Transations();
                    mTransations.setSvrPk_Id(Integer.parseInt("" + historyDTO.getSvrPk_Id()));
                    mTransations.setSvrPk_TxnSId(Integer.parseInt("" + historyDTO.getSvrPk_TxnSId()));
                    mTransations.setDate(historyDTO.getDate().trim());
                    mTransations.setTime(historyDTO.getTime().trim());
                    mTransations.setAmount(historyDTO.getAmount().trim());
                    mTransations.setMerchant(historyDTO.getMerchant());
                    mTransations.setClientId(Integer.parseInt("" + historyDTO.getClientId()));
                    mTransations.setIsSynched(1);
                    mtollDataSource.createTransations(mTransations);
                }
            }

        } catch (final Exception e) {
        }
    }

    /**
     * Upserts vehicle classes by exact trimmed Description. For each class, its makes (and through
     * them, their models) are synced before the class row itself is written. A class whose
     * description changes on the server does not match its old row and is inserted as a new one.
     */
    public static void setAllVehicleClasses(final List<VehicleClassDTO> vehicleClassDTOs, final Context mContext) {
        try {
            final MtollDataSource mtollDataSource = new MtollDataSource(mContext);
            for (final VehicleClassDTO vehicleClassDTO : vehicleClassDTOs) {
                Resources.setPrintLine("Json Object to Post >> Vehicle Class  >> statusDTO.getVehicleClassId()>>> " + vehicleClassDTO.getVehicleClassId());
                Resources.setPrintLine("Json Object to Post >> Vehicle Class  >> statusDTO.getDescription()>>> " + vehicleClassDTO.getDescription());
                Resources.setPrintLine("Json Object to Post >> Vehicle Class  >> statusDTO.getDescriptionH()>>> " + vehicleClassDTO.getDescriptionH());
                Resources.setPrintLine("Json Object to Post >> Vehicle Class  >> statusDTO.getAxelNumber()>>> " + vehicleClassDTO.getAxelNumber());


                // Single quotes are doubled so the description stays inside the SQL literal
                final String condition = "Description='" + vehicleClassDTO.getDescription().trim().replace("'", "''") + "'";
                // A null description throws on trim. The empty catch then stops the sync for this
                // class and all remaining classes.
                final VehicleClass vehicleClass = mtollDataSource.detailVehicleClass(condition);

                if (vehicleClass != null) {
                    vehicleClass.setSvrPkId(Integer.parseInt("" + vehicleClassDTO.getVehicleClassId()));
                    vehicleClass.setCountryId(vehicleClassDTO.getAxelNumber());
                    vehicleClass.setDescription(vehicleClassDTO.getDescription());
                    // On update a missing Hindi description becomes an empty string. The insert
                    // branch below stores the value as received, null included.
                    vehicleClass.setDescriptionH((vehicleClassDTO.getDescriptionH() != null ? vehicleClassDTO.getDescriptionH() : ""));
                    vehicleClass.setIsSynched(1);
                    // setAllVehicleMake catches its own exceptions, including a null make list. A
                    // failure there does not stop this class row from being written.
                    setAllVehicleMake(vehicleClassDTO.getVehicleMake(), mContext);
                    mtollDataSource.updateVehicleClass(vehicleClass);
                } else {
                    final VehicleClass mVehicleClass = new VehicleClass();
                    mVehicleClass.setSvrPkId(Integer.parseInt("" + vehicleClassDTO.getVehicleClassId()));
                    mVehicleClass.setCountryId(vehicleClassDTO.getAxelNumber());
                    mVehicleClass.setDescription(vehicleClassDTO.getDescription());
                    mVehicleClass.setDescriptionH(vehicleClassDTO.getDescriptionH());
                    mVehicleClass.setIsSynched(1);
                    setAllVehicleMake(vehicleClassDTO.getVehicleMake(), mContext);
                    mtollDataSource.createVehicleClass(mVehicleClass);
                }
            }

        } catch (final Exception e) {
        }
    }



    //region Save Road Safety into database from DTOs

    public static void setAllRoadSafety(List<RoadStatusCategoriesDTO> roadStatusCategoriesDTOS, Context mContext) {
        // Upserts road status categories by trimmed Description, then their category types. On
        // both branches the server id is passed to setId, and the place flag is stored as 1 or 0
        // for getAllCategories to filter on. A failure in a category's own fields ends the loop
        // silently.
        try {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for (RoadStatusCategoriesDTO statusDTO : roadStatusCategoriesDTOS) {

                Resources.setPrintLine("Json Object to Post >> Road Status Categories  >> statusDTO.getId()>>> " + statusDTO.getId());
                Resources.setPrintLine("Json Object to Post >> Road Status Categories   >> statusDTO.getTitle()>>> " + statusDTO.getTitle());
                Resources.setPrintLine("Json Object to Post >> Road Status Categories   >> statusDTO.getDescription()>>> " + statusDTO.getDescription());
                Resources.setPrintLine("Json Object to Post >> Road Status Categories   >> statusDTO.getIcon()>>> " + statusDTO.getIcon());
                Resources.setPrintLine("Json Object to Post >> Road Status Categories   >> statusDTO.getIsPlace()>>> " + statusDTO.getIsPlace());

                // Quotes are doubled so the value stays a single SQL literal
                String strCondition = "Description='" + statusDTO.getDescription().trim().replace("'", "''") + "'";
                RoadStatusCategories statusCategories = dataSource.detailRoadStatusCategories(strCondition);
                if (statusCategories != null) {

                    statusCategories.setId(statusDTO.getId());
                    statusCategories.setTitle(statusDTO.getTitle());
                    statusCategories.setDescription(statusDTO.getDescription());
                    statusCategories.setIcon(statusDTO.getIcon());
                    statusCategories.setPlace(statusDTO.getIsPlace() ? 1 : 0);
                    statusCategories.setIsSynched(1);

                    dataSource.updateRoadStatusCategories(statusCategories);
                } else {

                    statusCategories = new RoadStatusCategories();
                    statusCategories.setId(statusDTO.getId());
                    statusCategories.setTitle(statusDTO.getTitle());
                    statusCategories.setDescription(statusDTO.getDescription());
                    statusCategories.setIcon(statusDTO.getIcon());
                    statusCategories.setPlace(statusDTO.getIsPlace() ? 1 : 0);
                    statusCategories.setIsSynched(1);

                    dataSource.createRoadStatusCategories(statusCategories);
                }

                // Types are synced after each category row is written. setAllRoadSafetyType
                // catches its own errors, so a null type list only skips the types of this
                // category.
                List<RoadStatusCategoriesTypeDTO> categoriesTypeDTOs = statusDTO.getCategoriesTypeDTOs();
                setAllRoadSafetyType(categoriesTypeDTOs, mContext);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Upserts category types by trimmed Description. On both branches the server id is passed to
     * setId, and getCategoryType later looks types up by that ID column.
     */
    public static void setAllRoadSafetyType(List<RoadStatusCategoriesTypeDTO> roadStatusCategoriesTypeDTOS, Context mContext) {
        try {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for (RoadStatusCategoriesTypeDTO statusDTO : roadStatusCategoriesTypeDTOS) {

                Resources.setPrintLine("Json Object to Post >> Road Status Categories Type  >> statusDTO.getId()>>> " + statusDTO.getId());
                Resources.setPrintLine("Json Object to Post >> Road Status Categories Type  >> statusDTO.getTitle()>>> " + statusDTO.getCategoryId());
                Resources.setPrintLine("Json Object to Post >> Road Status Categories Type  >> statusDTO.getDescription()>>> " + statusDTO.getDescription());
                Resources.setPrintLine("Json Object to Post >> Road Status Categories Type  >> statusDTO.getIcon()>>> " + statusDTO.getIcon());

                String strCondition = "Description='" + statusDTO.getDescription().trim().replace("'", "''") + "'";
                RoadStatusCategoriesType statusCategoriesType = dataSource.detailRoadStatusCategoriesType(strCondition);
                if (statusCategoriesType != null) {

                    // Integer.parseInt(id + "") narrows a boxed id to an int. A null id becomes
                    // "null" and throws, ending the loop through the empty catch.
                    statusCategoriesType.setId(Integer.parseInt(statusDTO.getId() + ""));
                    statusCategoriesType.setCategoryId(Integer.parseInt(statusDTO.getCategoryId() + ""));
                    statusCategoriesType.setDescription(statusDTO.getDescription());
                    statusCategoriesType.setIcon(statusDTO.getIcon());
                    statusCategoriesType.setIsSynched(1);

                    dataSource.updateRoadStatusCategoriesType(statusCategoriesType);
                } else {

                    statusCategoriesType = new RoadStatusCategoriesType();
                    statusCategoriesType.setId(Integer.parseInt(statusDTO.getId() + ""));
                    statusCategoriesType.setCategoryId(Integer.parseInt(statusDTO.getCategoryId() + ""));
                    statusCategoriesType.setDescription(statusDTO.getDescription());
                    statusCategoriesType.setIcon(statusDTO.getIcon());
                    statusCategoriesType.setIsSynched(1);

                    dataSource.createRoadRoadStatusCategoriesType(statusCategoriesType);
                }
            }
        } catch (Exception e) {

        }

    }

    //endregion


    //region Countries

    public static void setAllCountries(List<CountriesDTO> countriesDTOs, Context mContext) {
        // Upserts countries by trimmed English Name. The server id goes into SvrPkId, and the
        // prefix, short name and both name forms are overwritten. A failure ends the loop
        // silently.
        try {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for (CountriesDTO statusDTO : countriesDTOs) {

                Resources.setPrintLine("Json Object to Post >> Countries  >> countriesDTO.getCountryId()>>> " + statusDTO.getCountryId());
                Resources.setPrintLine("Json Object to Post >> Countries  >> countriesDTO.getPrefix()>>> " + statusDTO.getPrefix());
                Resources.setPrintLine("Json Object to Post >> Countries  >> countriesDTO.getShortName()>>> " + statusDTO.getShortName());
                Resources.setPrintLine("Json Object to Post >> Countries  >> countriesDTO.getName()>>> " + statusDTO.getName());
                Resources.setPrintLine("Json Object to Post >> Countries  >> countriesDTO.getNameHindi()>>> " + statusDTO.getNameHindi());

                // Matching uses the English name only. A change in just the Hindi name updates the
                // existing row, but renaming the English name inserts a second row.
                String strCondition = "Name='" + statusDTO.getName().trim().replace("'", "''") + "'";
                Countries countriesType = dataSource.detailCountry(strCondition);
                if (countriesType != null) {

                    countriesType.setSvrPkId(statusDTO.getCountryId());
                    countriesType.setPrefix(statusDTO.getPrefix());
                    countriesType.setName(statusDTO.getName());
                    countriesType.setNameHindi(statusDTO.getNameHindi());
                    countriesType.setShortName(statusDTO.getShortName());
                    countriesType.setIsSynched(1);

                    dataSource.updateCountry(countriesType);
                } else {

                    countriesType = new Countries();
                    countriesType.setSvrPkId(statusDTO.getCountryId());
                    countriesType.setPrefix(statusDTO.getPrefix());
                    countriesType.setName(statusDTO.getName());
                    countriesType.setNameHindi(statusDTO.getNameHindi());
                    countriesType.setShortName(statusDTO.getShortName());
                    countriesType.setIsSynched(1);

                    dataSource.createCountry(countriesType);
                }
            }
        } catch (Exception e) {

        }

    }

    //endregion


    //region Vehicle DTOs to Save

    public static void setAllVehicleMake(List<VehicleMakeDTO> vehicleMakeDTOs, Context mContext) {
        // Upserts vehicle makes by trimmed Description and syncs each make's models before the
        // make row is written. getAllVehicleMake later selects makes whose VehicleClassId matches
        // or whose Fk_Id equals a given id. Since Fk_Id is always 0 here, the second test matches
        // these rows only when that id is 0.
        try {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for (VehicleMakeDTO statusDTO : vehicleMakeDTOs) {

                Resources.setPrintLine("Json Object to Post >> Vehicle Make  >> vehicleMakeDTO.getId()>>> " + statusDTO.getId());
                Resources.setPrintLine("Json Object to Post >> Vehicle Make  >> vehicleMakeDTO.getVehicleClassId()>>> " + statusDTO.getVehicleClassId());
                Resources.setPrintLine("Json Object to Post >> Vehicle Make  >> vehicleMakeDTO.getDescription()>>> " + statusDTO.getDescription());
                Resources.setPrintLine("Json Object to Post >> Vehicle Make  >> vehicleMakeDTO.getDescriptionH()>>> " + statusDTO.getDescriptionH());

                String strCondition = "Description='" + statusDTO.getDescription().trim().replace("'", "''") + "'";
                VehicleMake vehicle = dataSource.detailVehicleMake(strCondition);
                if (vehicle != null) {

                    vehicle.setSvrPkId(Integer.parseInt("" + statusDTO.getId()));
                    // Fk_Id is set to 0 on both branches, so any earlier value on a matched row is
                    // replaced.
                    vehicle.setFkId(0);
                    vehicle.setVehicleClassId(Integer.parseInt(statusDTO.getVehicleClassId() + ""));
                    vehicle.setDescription(statusDTO.getDescription());
                    vehicle.setDescriptionH(statusDTO.getDescriptionH());
                    vehicle.setIsSynched(1);

                    // setAllVehicleModel has its own empty catch. A null or bad model list
                    // therefore does not stop this make from being saved.
                    setAllVehicleModel(statusDTO.getVehicleModel(), mContext);

                    dataSource.updateVehicleMake(vehicle);
                } else {

                    vehicle = new VehicleMake();
                    vehicle.setSvrPkId(Integer.parseInt("" + statusDTO.getId()));
                    vehicle.setFkId(0);
                    vehicle.setVehicleClassId(Integer.parseInt(statusDTO.getVehicleClassId() + ""));
                    vehicle.setDescription(statusDTO.getDescription());
                    vehicle.setDescriptionH(statusDTO.getDescriptionH());
                    vehicle.setIsSynched(1);

                    setAllVehicleModel(statusDTO.getVehicleModel(), mContext);

                    dataSource.createVehicleMake(vehicle);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Upserts models by trimmed Description with Fk_Id 0 and the make id from each DTO.
     * getAllVehicleModel later filters on that VehicleMakeId. A description shared by models of
     * two makes matches one row, which ends up with the make id of the last DTO processed.
     */
    public static void setAllVehicleModel(List<VehicleModelDTO> vehicleModelDTOs, Context mContext) {
        try {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for (VehicleModelDTO statusDTO : vehicleModelDTOs) {

                Resources.setPrintLine("Json Object to Post >> Vehicle Model  >> vehicleModelDTO.getId()>>> " + statusDTO.getId());
                Resources.setPrintLine("Json Object to Post >> Vehicle Model  >> vehicleModelDTO.getVehicleMakeId()>>> " + statusDTO.getVehicleMakeId());
                Resources.setPrintLine("Json Object to Post >> Vehicle Model  >> vehicleModelDTO.getDescription()>>> " + statusDTO.getDescription());
                Resources.setPrintLine("Json Object to Post >> Vehicle Model  >> vehicleModelDTO.getDescriptionH()>>> " + statusDTO.getDescriptionH());

                String strCondition = "Description='" + statusDTO.getDescription().trim().replace("'", "''") + "'";
                VehicleModel vehicleModel = dataSource.detailVehicleModel(strCondition);
                if (vehicleModel != null) {

                    vehicleModel.setSvrPkId(Integer.parseInt("" + statusDTO.getId()));
                    vehicleModel.setFkId(0);
                    // Each model keeps the make id from its own DTO, which need not be the make
                    // whose list is being synced.
                    vehicleModel.setVehicleMakeId(Integer.parseInt(statusDTO.getVehicleMakeId() + ""));
                    vehicleModel.setDescription(statusDTO.getDescription());
                    vehicleModel.setDescriptionH(statusDTO.getDescriptionH());
                    vehicleModel.setIsSynched(1);

                    dataSource.updateVehicleModel(vehicleModel);
                } else {

                    vehicleModel = new VehicleModel();
                    vehicleModel.setSvrPkId(Integer.parseInt("" + statusDTO.getId()));
                    vehicleModel.setFkId(0);
                    vehicleModel.setVehicleMakeId(Integer.parseInt(statusDTO.getVehicleMakeId() + ""));
                    vehicleModel.setDescription(statusDTO.getDescription());
                    vehicleModel.setDescriptionH(statusDTO.getDescriptionH());
                    vehicleModel.setIsSynched(1);

                    dataSource.createVehicleModel(vehicleModel);
                }
            }
        } catch (Exception e) {

        }
    }

    //endregion


    //region saving DTO into database Entities

    public static void setAllTollPlazas(List<TollPlazasDTO> tollPlazasDTOs, Context mContext) {
        // Upserts toll plazas by SvrId and, for each plaza, its booths, current tolls and
        // emergency contacts. When the list is non-empty and the IsNewStatus preference reads
        // false, the geofence service is started after every plaza is stored. An empty list does
        // nothing, and a null list throws on size() inside the try.
        try {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            if (tollPlazasDTOs.size() > 0) {
                for (TollPlazasDTO statusDTO : tollPlazasDTOs) {

                    Resources.setPrintLine("setAllTollPlazas >> tollPlazasDTO.getTollPlazaId()>>> " + statusDTO.getTollPlazaId());
                    Resources.setPrintLine("setAllTollPlazas >> tollPlazasDTO.getDescription()>>> " + statusDTO.getDescription());
                    Resources.setPrintLine("setAllTollPlazas >> tollPlazasDTO.getLocation()>>> " + statusDTO.getLocation());
                    Resources.setPrintLine("setAllTollPlazas >> tollPlazasDTO.getStreet()>>> " + statusDTO.getStreet());
                    Resources.setPrintLine("setAllTollPlazas >> tollPlazasDTO.getCity()>>> " + statusDTO.getCity());
                    Resources.setPrintLine("setAllTollPlazas >> tollPlazasDTO.getStateName()>>> " + statusDTO.getStateName());
                    Resources.setPrintLine("setAllTollPlazas >> tollPlazasDTO.getLatitude()>>> " + statusDTO.getLatitude());
                    Resources.setPrintLine("setAllTollPlazas >> tollPlazasDTO.getLongitude()>>> " + statusDTO.getLongitude());
                    Resources.setPrintLine("setAllTollPlazas >> tollPlazasDTO.isRegistered()>>> " + statusDTO.isRegistered());

                    // Example: plaza id 12 gives SvrId=12. The same id is then written to the row
                    // through setTollPlazaId.
                    String strCondition = "SvrId=" + statusDTO.getTollPlazaId();
                    TollPlazas tollPlazas = dataSource.detailTollPlazas(strCondition);
                    if (tollPlazas != null) {

                        tollPlazas.setTollPlazaId(Integer.parseInt("" + statusDTO.getTollPlazaId()));
                        tollPlazas.setClientId(Integer.parseInt("" + statusDTO.getClientId()));
                        tollPlazas.setDescription(statusDTO.getDescription());
                        tollPlazas.setLocation(statusDTO.getLocation());
                        tollPlazas.setStreet(statusDTO.getStreet());
                        tollPlazas.setCity(statusDTO.getCity());
                        tollPlazas.setStateName(statusDTO.getStateName());
                        tollPlazas.setLatitude(statusDTO.getLatitude());
                        tollPlazas.setLongitude(statusDTO.getLongitude());
                        // getRadius is text and is parsed here. A non-numeric radius throws, and
                        // the empty catch stops the whole sync, including the geofence start.
                        tollPlazas.setRadius(Integer.parseInt(statusDTO.getRadius()));
                        tollPlazas.setIsRegistered(statusDTO.isRegistered() ? 1 : 0);
                        tollPlazas.setIsSynched(1);

                        dataSource.updateTollPlazas(tollPlazas);
                    } else {

                        tollPlazas = new TollPlazas();
                        tollPlazas.setTollPlazaId(Integer.parseInt("" + statusDTO.getTollPlazaId()));
                        tollPlazas.setClientId(Integer.parseInt("" + statusDTO.getClientId()));
                        tollPlazas.setDescription(statusDTO.getDescription());
                        tollPlazas.setLocation(statusDTO.getLocation());
                        tollPlazas.setStreet(statusDTO.getStreet());
                        tollPlazas.setCity(statusDTO.getCity());
                        tollPlazas.setStateName(statusDTO.getStateName());
                        tollPlazas.setLatitude(statusDTO.getLatitude());
                        tollPlazas.setLongitude(statusDTO.getLongitude());
                        tollPlazas.setRadius(Integer.parseInt(statusDTO.getRadius()));
                        tollPlazas.setIsRegistered(statusDTO.isRegistered() ? 1 : 0);
                        tollPlazas.setIsSynched(1);

                        dataSource.createTollPlazas(tollPlazas);
                    }

                    // Children are synced after their plaza row, each inside its own catch, so a
                    // bad child list does not stop the loop over plazas.
                    setAllTollBooth(statusDTO.getTollBoothsDTOs(), mContext);
                    setAllCurrentTolls(statusDTO.getCurrentTollsDTOs(), mContext);
                    setAllEmergencyContacts(statusDTO.getEmergencyContactsDTOs(), mContext);
                }

                //region start MtollGeofence service

                boolean isNewStatus = MtollPreferences.loadBooleanPreferences("IsNewStatus", mContext);
                // The geofence service starts only when IsNewStatus is false. Because this check
                // sits after the loop, it runs once per call, not once per plaza.
                if (!isNewStatus) {

                    Resources.startMtollGeoFenceService(mContext);
                }

                //endregion
            }
        } catch (Exception e) {

        }
    }

    //endregion



	private static int MY_PERMISSION_ACCESS_COURSE_LOCATION = 11;

	/**
	 * Stores the emergency contacts of the plazas. A null list, or an id that cannot be narrowed
	 * to an int, ends the loop through the ignoring catch.
	 */
	public static void setAllEmergencyContacts(List<EmergencyContactsDTO> emergencyContactsDTOList,Context mContext) {
		try {
			MtollDataSource mtollDataSource = new MtollDataSource(mContext);
			for (EmergencyContactsDTO emergencyContactsDTO: emergencyContactsDTOList) {
				Resources.setPrintLine("Json Object to Post >> EmergencyContacts  >> emergencyContactsDTO.getId()>>> "+emergencyContactsDTO.getId());
				Resources.setPrintLine("Json Object to Post >> EmergencyContacts  >> emergencyContactsDTO.getClientId()>>> "+emergencyContactsDTO.getClientId());
				Resources.setPrintLine("Json Object to Post >> EmergencyContacts  >> emergencyContactsDTO.getToolPlazaId()>>> "+emergencyContactsDTO.getToolPlazaId());
				Resources.setPrintLine("Json Object to Post >> EmergencyContacts  >> emergencyContactsDTO.getEmail()>>> "+emergencyContactsDTO.getEmail());
				// The existing row is found by the server id. A match is overwritten in place;
				// otherwise a new row is inserted.
				String strCondition="svrID="+emergencyContactsDTO.getId();
				EmergencyContacts emergencyContacts=mtollDataSource.detailEmergencyContacts(strCondition);
				if(emergencyContacts!=null) {
					emergencyContacts.setEmergencyContactsId(Integer.parseInt(""+emergencyContactsDTO.getId()));
					emergencyContacts.setClientId(Integer.parseInt(""+emergencyContactsDTO.getClientId()));
					emergencyContacts.setTollPlazaId(Integer.parseInt(""+emergencyContactsDTO.getToolPlazaId()));
					emergencyContacts.setFirstName(emergencyContactsDTO.getFirstname());
					emergencyContacts.setLastName(emergencyContactsDTO.getLastname());
					emergencyContacts.setEmail(emergencyContactsDTO.getEmail());
					emergencyContacts.setPhone(emergencyContactsDTO.getPhone());
					emergencyContacts.setAltPhone(emergencyContactsDTO.getAltPhone());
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
	 * Upserts booths by SvrId, copying type, router IP, lane, relay fields and beacon MAC.
	 * getTollBoothByBeacon and getTollBoothsByMAC later match on the beacon and relay access text
	 * stored here, so those values must be kept exactly.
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
	 * Upserts per-class toll prices for each plaza by SvrId. The price is stored as received, as
	 * text, and calculateAmtToDeduct reads it back by plaza and vehicle class id.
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
	 * Copies the local User into a CustomerDTO and posts it. On a success reply, the same User is
	 * written back to the local table through the User overload of updateUser. Returns the server
	 * text only when that local update also succeeds, otherwise "failure". A server failure
	 * returns its text, offline returns "Internet not available.", and an exception returns
	 * "failure".
	 */
	public static String updateProfile(User mUser,Context mContext) {
		String strResult="failure";
		try {
			if (MtollNetworking.isNetworkAvailable(mContext)) {
				// getSystemInformation is called only for the log lines below, and none of its
				// values go into the DTO. It may request the phone-state permission, which needs
				// mContext to be an Activity; any error there is swallowed inside it.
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
				// The account id and phone id are sent as text, for example 42 becomes "42",
				// because the DTO setters take strings.
				customerDTO.setAccountId(""+mUser.getAccountId());
				customerDTO.setPhoneId(""+mUser.getPhoneId());
				customerDTO.setToken(mUser.getToken());
				customerDTO.setProfilePic(mUser.getProfilePic());
				customerDTO.setAddress(mUser.getAddress());
				customerDTO.setSocialId(mUser.getSocialId());
				RestTemplate restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
				final String regURL = mContext.getResources().getString(R.string.serviceUrl) + mContext.getResources().getString(R.string.profileUpdateMapping);
				StatusDTO statusDTO = restTemplate.postForObject(regURL, customerDTO, StatusDTO.class);
				Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());

				// A null status type throws here, and the catch returns "failure" even though the
				// server call itself completed.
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
	 * Posts a gate action for the current user and reports the outcome only through alert boxes.
	 * The PayProceedOk string is shown on success, the server text on failure, and the no-internet
	 * string when offline. strResult is never reassigned, so the method returns "failure" on every
	 * path.
	 */
	public static String setBoomAction(boolean mboomAction,Context mContext) {
		String strResult="failure";
		try {
			if (MtollNetworking.isNetworkAvailable(mContext)) {
				// The user comes from the UserId int preference that saveUser and updateUser
				// write. A missing user makes getAccountId throw, and then no alert is shown at
				// all.
				int numUId = MtollPreferences.loadIntPreferences("UserId", mContext);
				User mUser=getUser(numUId,mContext);

				BoomActionDTO mBoomActionDTO = new BoomActionDTO();
				mBoomActionDTO.setId(null);
				// timeIn is the device's current clock time, not a time obtained from the server.
				mBoomActionDTO.setTimeIn(new Date());
				mBoomActionDTO.setOpenGate(mboomAction);
				// Parking lot and booth ids are sent as 0, and the account id is placed in the
				// phone id field.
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
					Resources.alertBox(statusDTO.getText(),mContext);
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
	 * Collects device details into a map. The keys are added in this order: CellCountry, imei,
	 * phone, androidOS, serviceProvider, macAddress and MODEL. The empty catch returns whatever
	 * was added before a failure, so callers must allow for missing keys.
	 */
	public static HashMap<String, String> getSystemInformation(Context mContext) {
		HashMap<String, String> hmResult=new HashMap<String, String>();
		try {
			TelephonyManager tManager = (TelephonyManager) mContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			hmResult.put("CellCountry", tManager.getNetworkCountryIso());
			// When the permission is missing, it is requested with the class's request code. The
			// request does not block, so getDeviceId below still runs without the permission and
			// can throw SecurityException, leaving only CellCountry in the map. A non-Activity
			// context fails the cast with the same result.
			if (ContextCompat.checkSelfPermission(mContext,
					Manifest.permission.READ_PHONE_STATE)
					!= PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions((Activity) mContext,
						new String[]{Manifest.permission.READ_PHONE_STATE},
						MY_PERMISSION_ACCESS_COURSE_LOCATION);

			}
			hmResult.put("imei", tManager.getDeviceId());
			hmResult.put("phone", tManager.getLine1Number());
			hmResult.put("androidOS", Build.VERSION.RELEASE);
			hmResult.put("serviceProvider", tManager.getNetworkOperatorName());

			WifiManager wifiMan = (WifiManager) mContext.getSystemService(
					Context.WIFI_SERVICE);
			WifiInfo wifiInf = wifiMan.getConnectionInfo();
			// A null WifiManager or WifiInfo throws here, so neither macAddress nor MODEL is
			// added.
			hmResult.put("macAddress", wifiInf.getMacAddress());

			String manufacturer = Build.MANUFACTURER;
			String model = Build.MODEL;
			// startsWith is case-sensitive. Manufacturer abc with model "abc z1" gives "Abc z1",
			// with model "Z1" gives "Abc Z1", and manufacturer "ABC" with model "abc z1" gives
			// "ABC abc z1".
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
	 * Upper-cases only the first character and leaves the rest unchanged. Null or empty input
	 * gives an empty string, a string already starting in upper case is returned unchanged, and
	 * "xyz" gives "Xyz".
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


	/**
	 * @param vehicle
	 * @param mContext
	 * @param user
	 * @param sourceFileUri 
	 * @return
	 */
	public static String addVehicleToServer(
			Vehicle vehicle,
			Context mContext, User user, String []sourceFileUri){
		// Registers a new vehicle. The local class row, found by the vehicle's type text, supplies
		// the server class id. The DTO goes as JSON in a multipart field with optional front and
		// side images, and on success the vehicle is saved locally through the three-argument
		// saveVehicle. sourceFileUri needs two non-null entries, where an empty string means no
		// image. Any exception returns "failure" with nothing logged.
		String strResult="failure";
		StatusDTO statusDTO;
		try{
			ObjectMapper mapper = new ObjectMapper();
			if(MtollNetworking.isNetworkAvailable(mContext)){
				MtollDataSource dataSource=new MtollDataSource(mContext);

				// String.valueOf turns a null type into the text "null". The lookup then normally
				// finds no class, getSvrPkId below throws, and "failure" is returned.
				String strCondition="Description='"+String.valueOf(vehicle.getType()).replace("'", "''")+"'";

				VehicleClass vehicleClass = dataSource.detailVehicleClass(strCondition);

				VehicleDTO vehicleDTO = new VehicleDTO();
				// The vehicle id is left null here. deleteVehicleToServer and
				// updateVehicleToServer send the stored PkVId instead.
				vehicleDTO.setVehicleId(null);
				vehicleDTO.setVehicleClassId(Long.parseLong(""+vehicleClass.getSvrPkId()));
				vehicleDTO.setAccountId(Long.parseLong(""+user.getAccountId()));
				vehicleDTO.setLicenseplate(vehicle.getLicensePlateNumber());				
				vehicleDTO.setMake(vehicle.getMake());				
				vehicleDTO.setModel(vehicle.getModel());			
				vehicleDTO.setYear(vehicle.getYear());				
				vehicleDTO.setColor("");
				vehicleDTO.setImageFront(vehicle.getImageFront());				
				vehicleDTO.setImageSide(vehicle.getImageSide());
				vehicleDTO.setExempt(false);
				// The token is URL-encoded before it goes into the JSON, as in the other vehicle
				// calls.
				vehicleDTO.setToken(URLEncoder.encode(user.getToken()));

				Resources.setPrintLine("updateLicenseDetail >> licenseDetailDTO>> "+vehicleDTO);

				final String strObj = mapper.writeValueAsString(vehicleDTO);

				String regURL = mContext.getResources().getString(R.string.serviceUrl);
				regURL += mContext.getResources().getString(R.string.vehicleAddMapping);

				Resources.setPrintLine("updateLicenseDetail >> regURL>> "+regURL);

				MultipartUtility multipart = new MultipartUtility(regURL, "UTF-8");

				multipart.addHeaderField("User-Agent", "CodeJava");
				multipart.addHeaderField("Test-Header", "Header-Value");

				// The vehicle JSON goes in one text field, and the images follow as file parts,
				// front first and then side.
				multipart.addFormField(mContext.getResources().getString(R.string.vehicleDetailJsonKey), strObj);

				// each image is attached when its path is set
				if(!sourceFileUri[0].equalsIgnoreCase("")){
					File file1 = new File(sourceFileUri[0]);
					multipart.addFilePart(mContext.getResources().getString(R.string.vehicleDetailFileKeyFront), file1);
				}
				if(!sourceFileUri[1].equalsIgnoreCase("")){
					File file2 = new File(sourceFileUri[1]);
					multipart.addFilePart(mContext.getResources().getString(R.string.vehicleDetailFileKeySide), file2);
				}

				JSONObject json = multipart.finish();

				String jsonInString=json.toString();

				Resources.setPrintLine("updateUser >> jsonInString>> "+jsonInString);
				statusDTO = mapper.readValue(jsonInString, StatusDTO.class);

				Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());


				// Only a trimmed "success" triggers the local save. Any other status returns the
				// server text and leaves the local table untouched.
				if(statusDTO.getStatusType().trim().equals("success")){
					strResult = statusDTO.getText();
					// The local save's boolean result is not checked, so the server text is
					// returned even if saveVehicle inserts nothing.
					saveVehicle(vehicle,mContext,user);
				}else{
					strResult =statusDTO.getText();
				}

			}else{
				strResult ="Internet not available.";
				// Offline, a dialog using the dialog_report_accident layout is shown as well as
				// returning the message. Its cancel button only dismisses the dialog. Creating a
				// Dialog needs a UI context, and this must run on the main thread.
				final Dialog dialog = new Dialog(mContext);
				dialog.setContentView(R.layout.dialog_report_accident);

				Button btnDialogCancle=(Button) dialog.findViewById(R.id.btnDialogCancle);	
				btnDialogCancle.setOnClickListener(new View.OnClickListener() {			
					@Override
					public void onClick(View v) {
						dialog.dismiss();					
					}
				});			
				dialog.show();
			}


		}catch(Exception  e){
		}
		return strResult;
	}

	/**
	 * Instance method that returns booths attached to some plaza, or null when the read throws.
	 */
	public ArrayList<TollBooths> getAllTollBooths(Context mContext, int accountId){
		ArrayList<TollBooths>arTollBooths=null;
		try{

			// TollPlazaId>0 keeps only booths whose plaza id is positive, so rows stored with
			// plaza 0 are left out.
			String strCondition="TollPlazaId>0";
			MtollDataSource dataSource=new MtollDataSource(mContext);
			arTollBooths=dataSource.getTollBooths(strCondition);

		}catch(Exception e){
			e.printStackTrace();
		}
		return arTollBooths;
	}


	/**
	 * Returns the description of the plaza with that server id, or "generic" when none matches.
	 * There is no try here, so a datasource exception reaches the caller. A null id produces the
	 * condition SvrId=null.
	 */
	public static String getTollPlazaById(Long tollPlazaId,Context mContext){
		String tollPlazaName ="generic";
		MtollDataSource dataSource=new MtollDataSource(mContext);
		System.out.println("Alex getTollPlazaById >> tollPlazaId >> "+tollPlazaId);
		String strCondition="SvrId="+tollPlazaId;
		TollPlazas tollPlaza=dataSource.detailTollPlazas(strCondition);
		if(tollPlaza!=null){
			tollPlazaName=tollPlaza.getDescription();
		}
		return tollPlazaName;
	}
	/**
	 * Same lookup as above but returns the entity itself, with no fallback name and no try.
	 */
	public static TollPlazas getTollPlaza(Long tollPlazaId,Context mContext){
		MtollDataSource dataSource=new MtollDataSource(mContext);
		System.out.println("Alex getTollPlazaById >> tollPlazaId >> "+tollPlazaId);
		String strCondition="SvrId="+tollPlazaId;
		TollPlazas tollPlaza=dataSource.detailTollPlazas(strCondition);
	
		return tollPlaza;
	}
	
	/**
	 * The condition uses only ClientId. When several wallets share a client, which row comes back
	 * depends on detailWallet.
	 */
	public static Wallets getWallet(Long accountId,Long clientId,Context mContext){
		
		MtollDataSource dataSource=new MtollDataSource(mContext);
		System.out.println("Alex getWallet >> clientId >> "+clientId);
		String strCondition="ClientId="+clientId;
		Wallets wallet=dataSource.detailWallet(strCondition);
	
		return wallet;
	}


	/**
	 * Matches plazas on the exact latitude and longitude text, so "12.5" and "12.50" are different
	 * values here. The double overload further down compares the values numerically instead.
	 */
	public static String getTollPlazaByLatLong(String strLatitude,String strLongitude,Context mContext){
		String tollPlazaName ="";
		MtollDataSource dataSource=new MtollDataSource(mContext);
		System.out.println("Alex getTollPlazaByLatLong >> strLatitude >> "+strLatitude+" strLongitude >> "+strLongitude);
		String strCondition="LATITUDE='"+String.valueOf(strLatitude).replace("'", "''")+"' and LONGITUDE='"+String.valueOf(strLongitude).replace("'", "''")+"'";
		TollPlazas tollPlaza=dataSource.detailTollPlazas(strCondition);
		if(tollPlaza!=null){
			tollPlazaName=tollPlaza.getDescription();
		}
		return tollPlazaName;
	}
	/**
	 * @param vehicle
	 * @param mContext
	 * @param user
	 * @return
	 */
	public static String deleteVehicleToServer(Vehicle vehicle,
			Context mContext, User user) {

		// Sends the vehicle as a JSON body to the delete mapping and removes the local row only
		// after the server reports success. Otherwise the local row is kept and the server text is
		// returned. Offline returns the no-internet text, and errors return the fixed
		// could-not-delete message.
		String strResult="Unable to delete vehicle infromation. Please try again later.";
		StatusDTO statusDTO=null;
		try{

			if(MtollNetworking.isNetworkAvailable(mContext)){
				MtollDataSource dataSource=new MtollDataSource(mContext);

				String strCondition="Description='"+String.valueOf(vehicle.getType()).replace("'", "''")+"'";

				// As in addVehicleToServer, the class is found by the vehicle's type text. A
				// missing class throws, and the fixed message is returned.
				VehicleClass vehicleClass = dataSource.detailVehicleClass(strCondition);

				VehicleDTO vehicleDTO = new VehicleDTO();
				vehicleDTO.setVehicleId(Long.parseLong(""+vehicle.getPkVId()));
				vehicleDTO.setVehicleClassId(Long.parseLong(""+vehicleClass.getSvrPkId()));
				vehicleDTO.setAccountId(Long.parseLong(""+user.getAccountId()));
				vehicleDTO.setLicenseplate(vehicle.getLicensePlateNumber());				
				vehicleDTO.setMake(vehicle.getMake());				
				vehicleDTO.setModel(vehicle.getModel());			
				vehicleDTO.setYear(vehicle.getYear());				
				vehicleDTO.setColor("");
				vehicleDTO.setImageFront(vehicle.getImageFront());				
				vehicleDTO.setImageSide(vehicle.getImageSide());
				vehicleDTO.setExempt(false);
				vehicleDTO.setToken(URLEncoder.encode(user.getToken()));

				RestTemplate restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

				String regURL =mContext.getResources().getString(R.string.serviceUrl);
				regURL += mContext.getResources().getString(R.string.vehicleDeleteapping);

				// Delete is a JSON POST of the full vehicle DTO, not a multipart form.
				statusDTO = restTemplate.postForObject(regURL, vehicleDTO, StatusDTO.class);

				Resources.setPrintLine("deleteVehicleToServer >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("deleteVehicleToServer >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("deleteVehicleToServer >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("deleteVehicleToServer >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());


				if(statusDTO.getStatusType().trim().equals("success")){
					// The local delete happens before the text is set. If it throws, the catch
					// keeps the default message even though the server already deleted the
					// vehicle.
					dataSource.deleteVehicle(vehicle);
					strResult = statusDTO.getText();					
				}else{
					strResult =statusDTO.getText();
				}

			}else{
				strResult ="Internet not available.";				
			}

		}catch(Exception  e){
			e.printStackTrace();
		}
		return strResult;
	}


	/**
	 * @param vehicle
	 * @param mContext
	 * @param user
	 * @return
	 */
	public static String updateVehicleToServer(Vehicle vehicle,
			Context mContext, User user, String []sourceFileUri) {

		// Works like addVehicleToServer but sends the stored PkVId and blank image names in the
		// JSON, so only file parts carry new images. On success the local row is updated through
		// updateVehicle. Offline returns the no-internet text without showing a dialog, and any
		// exception returns "failure" silently.
		String strResult="failure";
		StatusDTO statusDTO;
		try{
			ObjectMapper mapper = new ObjectMapper();
			if(MtollNetworking.isNetworkAvailable(mContext)){
				MtollDataSource dataSource=new MtollDataSource(mContext);
				String strCondition="Description='"+String.valueOf(vehicle.getType()).replace("'", "''")+"'";

				VehicleClass vehicleClass = dataSource.detailVehicleClass(strCondition);

				VehicleDTO vehicleDTO = new VehicleDTO();
				vehicleDTO.setVehicleId(Long.parseLong(""+vehicle.getPkVId()));
				vehicleDTO.setVehicleClassId(Long.parseLong(""+vehicleClass.getSvrPkId()));
				vehicleDTO.setAccountId(Long.parseLong(""+user.getAccountId()));
				vehicleDTO.setLicenseplate(vehicle.getLicensePlateNumber());				
				vehicleDTO.setMake(vehicle.getMake());				
				vehicleDTO.setModel(vehicle.getModel());			
				vehicleDTO.setYear(vehicle.getYear());				
				vehicleDTO.setColor("");
				// Blank image names are sent in the JSON; any new front or side image travels only
				// as a file part below.
				vehicleDTO.setImageFront("");				
				vehicleDTO.setImageSide("");
				vehicleDTO.setExempt(false);
				vehicleDTO.setToken(URLEncoder.encode(user.getToken()));

				Resources.setPrintLine("updateLicenseDetail >> licenseDetailDTO>> "+vehicleDTO);

				final String strObj = mapper.writeValueAsString(vehicleDTO);

				String regURL = mContext.getResources().getString(R.string.serviceUrl);
				regURL += mContext.getResources().getString(R.string.vehicleUpdateMapping);

				Resources.setPrintLine("updateLicenseDetail >> regURL>> "+regURL);

				MultipartUtility multipart = new MultipartUtility(regURL, "UTF-8");

				multipart.addHeaderField("User-Agent", "CodeJava");
				multipart.addHeaderField("Test-Header", "Header-Value");

				multipart.addFormField(mContext.getResources().getString(R.string.vehicleDetailJsonKey), strObj);

				// each image is attached when its path is set
				if(!sourceFileUri[0].equalsIgnoreCase("")){
					File file1 = new File(sourceFileUri[0]);
					multipart.addFilePart(mContext.getResources().getString(R.string.vehicleDetailFileKeyFront), file1);
				}
				if(!sourceFileUri[1].equalsIgnoreCase("")){
					File file2 = new File(sourceFileUri[1]);
					multipart.addFilePart(mContext.getResources().getString(R.string.vehicleDetailFileKeySide), file2);
				}

				JSONObject json = multipart.finish();

				String jsonInString=json.toString();

				Resources.setPrintLine("updateUser >> jsonInString>> "+jsonInString);
				statusDTO = mapper.readValue(jsonInString, StatusDTO.class);

				Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());


				if(statusDTO.getStatusType().trim().equals("success")){
					strResult = statusDTO.getText();
					// The local row is written as the caller passed it. Nothing from the server
					// reply is copied back into it.
					updateVehicle(vehicle,mContext);
				}else{
					strResult =statusDTO.getText();
				}

			}else{
				strResult ="Internet not available.";
			}


		}catch(Exception  e){
		}
		return strResult;

	}

	/**
	 * @param strCode
	 * @param strTollCode
	 * @param strVehicleId
	 * @param mContext
	 * @param accountId 
	 * @param vehicle 
	 * @return
	 */
	public static StatusDTO payByExemptToServer(
			String strCode,
			String strTollCode,
			String strVehicleId,
			Context mContext,
			String accountId,
			Vehicle vehicle, String strToken) {

		// Calls the exemptVehicle mapping with the encoded code, vehicle id, account id and
		// encoded token as a GET query. Every path returns a non-null StatusDTO: the server's
		// reply, or a failure StatusDTO when offline or on any exception, including a null reply.
		StatusDTO statusDTO;

		try{

			if(MtollNetworking.isNetworkAvailable(mContext)){
				RestTemplate restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

				String regURL =mContext.getResources().getString(R.string.serviceUrl);
				regURL += mContext.getResources().getString(R.string.exemptVehicle);
				// The code is URL-encoded explicitly as UTF-8. The vehicle id and account id are
				// appended as given.
				regURL += "?"+mContext.getResources().getString(R.string.cardInfo)+"="+URLEncoder.encode(strCode,"UTF-8");
				regURL += "&"+mContext.getResources().getString(R.string.vehicleId)+"="+strVehicleId;
				regURL += "&"+mContext.getResources().getString(R.string.accountIdKey)+"="+accountId;
				regURL += "&"+mContext.getResources().getString(R.string.tokenKey)+"="+URLEncoder.encode(strToken,"UTF-8");

				// the token parameter is left out of the log
				Resources.setPrintLine("payByExemptToServer >> regURL>>> "+regURL.substring(0, regURL.lastIndexOf("&")));	

				statusDTO = restTemplate.getForObject(regURL, StatusDTO.class);
				
				Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());

			
			}else{
				statusDTO = new StatusDTO();
				statusDTO.setStatusType("failure");
				statusDTO.setText("Internet not available.");
			}

		}catch(Exception  e){
			// A null reply also ends up here, because the first log line throws, so callers always
			// get a status type to test.
			statusDTO = new StatusDTO();
			statusDTO.setStatusType("failure");
			statusDTO.setText("Network error. Please try again in few minutes.");

			e.printStackTrace();
		}
		return statusDTO;
	}

	/**
	 * @param strCard
	 * @param strAmount
	 * @param mContext
	 * @param accountId 
	 * @param strToken 
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static StatusDTO payByMtollCardToServer(String strCard,String strAmount, Context mContext,String accountId, String strToken) {
		// Calls the scratch card mapping with the card text and face value, both URL-encoded as
		// UTF-8, plus the account id and the encoded token. Like payByExemptToServer it never
		// returns null: offline and any exception, including a null reply, give a failure
		// StatusDTO.
		StatusDTO statusDTO;
		try{
			if(MtollNetworking.isNetworkAvailable(mContext)){
				RestTemplate restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

				String regURL =mContext.getResources().getString(R.string.serviceUrl);
				regURL +=mContext.getResources().getString(R.string.scratchcardMapping);			
				regURL += "?"+mContext.getResources().getString(R.string.cardInfoKey)+"="+URLEncoder.encode(strCard,"UTF-8");
				regURL += "&"+mContext.getResources().getString(R.string.faceValueKey)+"="+URLEncoder.encode(strAmount,"UTF-8");
				regURL += "&"+mContext.getResources().getString(R.string.accountIdKey)+"="+accountId;
				regURL += "&"+mContext.getResources().getString(R.string.tokenKey)+"="+URLEncoder.encode(strToken,"UTF-8");


				// A non-2xx reply throws under Spring's default error handler and becomes the
				// network-error failure object.
				statusDTO = restTemplate.getForObject(regURL, StatusDTO.class);
				
				Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());

			}else{
				statusDTO = new StatusDTO();
				statusDTO.setText("Internet not available.");
				statusDTO.setStatusType("failure");
			}


		}catch(Exception  e){
			e.printStackTrace();
			statusDTO = new StatusDTO();

			statusDTO.setText("Network error. Please try again in few minutes.");
			statusDTO.setStatusType("failure");
		}
		return statusDTO;
	}

	/**
	 * @param user
	 * @param mContext
	 * @return
	 */
	public static boolean saveUser(User user, Context mContext) {
		// Inserts the user locally and, when the insert returns a row, saves UserId, AccountId,
		// LoginId (the trimmed phone) and Password (trimmed) to preferences that later calls such
		// as setBoomAction read. A null phone or password throws after the first two saves. The
		// row then exists and UserId and AccountId are set, but false is returned.
		boolean blnResult=false;
		try{
			MtollDataSource dataSource=new MtollDataSource(mContext);
			User user2=dataSource.createUser(user);
			if(user2!=null){
				MtollPreferences.savePreferences("UserId", user2.getId(), mContext);
				// The account id is saved as its raw type here. updateUser prefixes it with an
				// empty string, so it is always stored through the String overload there.
				MtollPreferences.savePreferences("AccountId", user2.getAccountId(), mContext);
				MtollPreferences.savePreferences("LoginId",user2.getPhone().trim() , mContext);
				MtollPreferences.savePreferences("Password",user2.getPassword().trim() , mContext);
				blnResult=true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return blnResult;
	}


	/**
	 * @param user
	 * @param mContext
	 * @return
	 */
	public static boolean updateUser(User user, Context mContext) {
		// Updates the local user row and refreshes the same four preferences as saveUser. Returns
		// true only when the update returns a row and every preference write completes.
		boolean blnResult=false;
		try{
			MtollDataSource dataSource=new MtollDataSource(mContext);
			User user2=dataSource.updateUser(user);
			if(user2!=null){
				MtollPreferences.savePreferences("UserId", user2.getId(), mContext);
				MtollPreferences.savePreferences("AccountId", ""+user2.getAccountId(), mContext);
				MtollPreferences.savePreferences("LoginId",user2.getPhone().trim() , mContext);
				MtollPreferences.savePreferences("Password",user2.getPassword().trim() , mContext);
				blnResult=true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return blnResult;
	}

	
	/**
	 * @param numUId
	 * @param mContext
	 * @return
	 */
	public static User getUser(int numUId, Context mContext) {
		// Looks the user up by the local key Pk_UId and returns whatever detailUser gives, or null
		// when it throws. Example: numUId 3 gives Pk_UId=3.
		User user=null;
		try{
			String strCondition="Pk_UId="+numUId;
			MtollDataSource dataSource=new MtollDataSource(mContext);
			user=dataSource.detailUser(strCondition);
		
		}catch(Exception e){
			e.printStackTrace();
		}
		return user;
	}
	
	
	/**
	 * Inserts the vehicle locally, then passes it through setAllVehicle as a one-item DTO list.
	 * The row found by license plate thus receives the server class id, type text and synched
	 * flag. The DTO is built before the try, so a missing class or user throws to the caller
	 * instead of returning false.
	 */
	public static boolean saveVehicle(Vehicle vehicle,Context mContext, User user){
		boolean blnResult=false;
		MtollDataSource dataSource=new MtollDataSource(mContext);

		String strCondition="Description='"+String.valueOf(vehicle.getType()).replace("'", "''")+"'";

		VehicleClass vehicleClass = dataSource.detailVehicleClass(strCondition);


		VehicleDTO vehicleDTO = new VehicleDTO();
		vehicleDTO.setVehicleId(Long.parseLong(""+vehicle.getPkVId()));
		vehicleDTO.setVehicleClassId(Long.parseLong(""+vehicleClass.getSvrPkId()));
		vehicleDTO.setAccountId(Long.parseLong(""+user.getAccountId()));
		vehicleDTO.setLicenseplate(vehicle.getLicensePlateNumber());				
		vehicleDTO.setMake(vehicle.getMake());				
		vehicleDTO.setModel(vehicle.getModel());			
		vehicleDTO.setYear(vehicle.getYear());				
		vehicleDTO.setColor("");
		vehicleDTO.setImageFront("");				
		vehicleDTO.setImageSide("");
		// The DTO carries empty image names, which setAllVehicle copies onto the matched row.
		vehicleDTO.setExempt((vehicle.getIsExempt()==1));

		try{
			// createVehicle runs first, so setAllVehicle finds the new row by plate and updates it
			// rather than inserting a duplicate.
			Vehicle vehicle2=dataSource.createVehicle(vehicle);

			if(vehicle2!=null){			
				List<VehicleDTO> vehiclesDTOs = new ArrayList<VehicleDTO>();
				vehiclesDTOs.add(0, vehicleDTO);
				setAllVehicle(vehiclesDTOs,mContext);
				String strCondition2="Id="+vehicle2.getId();
				dataSource.detailVehicle(strCondition2);
				blnResult=true;
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
		return blnResult;
	}


    // save a vehicle in the local db.
    public static boolean saveVehicle(Vehicle vehicle, Context mContext) {
        // Plain local insert with no class lookup or DTO pass. Returns true when createVehicle
        // returns a row, and false on null or exception.
        boolean blnResult = false;
        try {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            vehicle = dataSource.createVehicle(vehicle);
            if (vehicle != null)
                blnResult = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blnResult;
    }

    // update a vehicle in the local db.
    public static boolean updateVehicle(Vehicle vehicle, Context mContext) {
        // Plain local update. Returns true when updateVehicle returns a row, and false on null or
        // exception.
        boolean blnResult = false;
        try {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            vehicle = dataSource.updateVehicle(vehicle);
            if (vehicle != null)
                blnResult = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blnResult;
    }

    /**
     * Lists the vehicles not marked deleted. setCurrentLocation treats the first of them as the
     * current vehicle.
     */
    public static ArrayList<Vehicle> getAllVehicles(Context mContext) {
        ArrayList<Vehicle> arrVehicles = null;

        try {
            String strCondition = "isDeleted=0";
            MtollDataSource dataSource = new MtollDataSource(mContext);
            arrVehicles = (ArrayList<Vehicle>) dataSource.getVehicle(strCondition);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrVehicles;
    }

    /**
     * Returns the balance text of the client's wallet, or "0" when there is no wallet or the read
     * fails.
     */
    public static String getClientBalance(Context mContext, int pkClientId) {
        String strBalance = "0";
        try {
            String strCondition = "ClientId=" + pkClientId;
            MtollDataSource dataSource = new MtollDataSource(mContext);
            Wallets wallets = dataSource.detailWallet(strCondition);
            if (wallets != null) {
                strBalance =  wallets.getBalance();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return strBalance;
    }

    @SuppressLint("SimpleDateFormat")
    public static List<Transations> getAllTransactions(Context mContext, int pkClientId) {
        // Returns the client's stored transactions. An error leaves the empty list created first,
        // while a null from getTransations is passed through unchanged.
        List<Transations> arrTransations = new ArrayList<Transations>();
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
            // get current date time with Date()
            Date date = new Date();

            String strCondition =  "ClientId=" + pkClientId;
            MtollDataSource dataSource = new MtollDataSource(mContext);
            arrTransations = dataSource.getTransations(strCondition);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrTransations;
    }

    private static int getDaysBetweenDates(Date startDate, Date endDate)
    {
        // One day is 1000*60*60*24 = 86,400,000 ms, which fits in an int. Two dates 36 hours apart
        // give 129,600,000 / 86,400,000 = 1, because integer division truncates. A start after the
        // end gives a negative count.
        return (int) ((endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Builds the vehicle class picker labels. Hindi descriptions are used when numLanguage is 1
     * and English ones otherwise, between a leading Select Vehicle Class and a trailing Other.
     * Null is returned if the read fails.
     */
    public static String[] getAllVehicleClass(Context mContext, int numLanguage) {
        String strResult[] = null;
        try {
            String strCondition = null;
            MtollDataSource dataSource = new MtollDataSource(mContext);
            ArrayList<VehicleClass> arrVehicleClass = (ArrayList<VehicleClass>) dataSource.getVehicleClass(strCondition);
            int numCount = 1;
            strResult = new String[arrVehicleClass.size()+2]; // one for the default select option and one for the extra item.
            strResult[0] = "Select Vehicle Class";
            for (VehicleClass vehicleClass : arrVehicleClass) {
                if (numLanguage == 1)
                    strResult[numCount] = vehicleClass.getDescriptionH();
                else
                    strResult[numCount] = vehicleClass.getDescription();
                numCount = numCount + 1;
            }
            // numCount ends at size + 1, the last slot. With two classes, Other lands at index 3
            // of a four-slot array.
            strResult[numCount] = "Other";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strResult;
    }

    /**
     * Example: vehicleClassId 3 and numId 0 select the makes with VehicleClassId=3 or Fk_Id=0.
     * Since setAllVehicleMake stores Fk_Id 0, numId 0 brings in every synced make, not just the
     * makes of class 3.
     */
    public static String[] getAllVehicleMake(Context mContext, int numLanguage, int vehicleClassId, int numId) {
        String strResult[] = null;
        try {
            String strCondition = "VehicleClassId=" + vehicleClassId + " or Fk_Id="+numId;
            MtollDataSource dataSource = new MtollDataSource(mContext);
            ArrayList<VehicleMake> arrVehicleMake = (ArrayList<VehicleMake>) dataSource.getVehicleMake(strCondition);
            int numCount = 1;
            // The array holds only the leading Select Vehicle Make plus one slot per make, with no
            // Other entry. Five makes give six slots.
            strResult = new String[arrVehicleMake.size()+1]; // one for default select option.
            strResult[0] = "Select Vehicle Make";
            for (VehicleMake vehicleMake: arrVehicleMake) {
                if (numLanguage == 1)
                    strResult[numCount] = vehicleMake.getDescriptionH();
                else
                    strResult[numCount] = vehicleMake.getDescription();
                numCount = numCount + 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strResult;
    }

    /**
     * Lists the models of one make under a leading Select Vehicle Model, in Hindi when numLanguage
     * is 1. Four models give five slots, and null is returned on error.
     */
    public static String[] getAllVehicleModel(Context mContext, int numLanguage, int vehicleMakeId, int numId) {
        String strResult[] = null;
        try {
            String strCondition = "VehicleMakeId=" + vehicleMakeId;
            MtollDataSource dataSource = new MtollDataSource(mContext);
            ArrayList<VehicleModel> arrVehicleModel = (ArrayList<VehicleModel>) dataSource.getVehicleModel(strCondition);
            int numCount = 1;
            strResult = new String[arrVehicleModel.size()+1]; // one for default select option.
            strResult[0] = "Select Vehicle Model";
            for (VehicleModel vehicleModel: arrVehicleModel) {
                if (numLanguage == 1)
                    strResult[numCount] = vehicleModel.getDescriptionH();
                else
                    strResult[numCount] = vehicleModel.getDescription();
                numCount = numCount + 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strResult;
    }

    // save wallet transaction locally and upload it to the server.
    public static String setWalletToServer(String strVoucherCode, String reqAmount, Context mContext, User user) {
        // Records a top-up as a GatewayTrns row with IsUpload 0 before any network call, so the
        // attempt is kept even when offline or failing. After a success reply the same row is set
        // to IsUpload 1. Returns "success", the server's failure text, "Internet not available.",
        // or a network-error message when anything throws.
        String strResult = null;
        try {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            GatewayTrns gatewayTrns = new GatewayTrns();
            gatewayTrns.setWalletType(strVoucherCode);
            gatewayTrns.setWalletFaceValue(reqAmount);
            gatewayTrns.setWalletAccountId(user.getAccountId());
            gatewayTrns.setIsUpload(0);
            // The row returned by createGatewayTrn is kept, so the later update targets the same
            // record.
            gatewayTrns = dataSource.createGatewayTrn(gatewayTrns);

            if (MtollNetworking.isNetworkAvailable(mContext)) {
                RestTemplate restTemplate = new RestTemplate();
                restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

                String regURL = mContext.getResources().getString(R.string.serviceUrl) + mContext.getResources().getString(R.string.walletTransMapping);
                // The voucher code and face value are URL-encoded as UTF-8, and the account id is
                // appended as it is.
                regURL = regURL + "?" + mContext.getResources().getString(R.string.walletTypeKey) + "=" + URLEncoder.encode(gatewayTrns.getWalletType(), "UTF-8");
                regURL = regURL + "&" + mContext.getResources().getString(R.string.walletFaceValueKey) + "=" + URLEncoder.encode(gatewayTrns.getWalletFaceValue(), "UTF-8");
                regURL = regURL + "&" + mContext.getResources().getString(R.string.walletAccountIdKey) + "=" + gatewayTrns.getWalletAccountId();
                StatusDTO statusDTO = restTemplate.getForObject(regURL, StatusDTO.class);

                Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> " + statusDTO.getStatusType());
                Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> " + statusDTO.getText());
                Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> " + statusDTO.getName());
                Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> " + statusDTO.getOrderId());

                // Only a trimmed "success" marks the row uploaded. Any other reply leaves IsUpload
                // at 0.
                if (statusDTO.getStatusType().trim().equals("success")) {
                    strResult = statusDTO.getStatusType();
                    gatewayTrns.setIsUpload(1);
                    dataSource.updateGatewayTrn(gatewayTrns);
                } else {
                    strResult = statusDTO.getText();
                }
            } else {
                strResult = "Internet not available.";
            }
        } catch (Exception e) {
            e.printStackTrace();
            strResult = "Network error. Please try again in few minutes.";
        }
        return strResult;
    }

    // save boom request actions to local server.
    public static StatusBoomDTO setBoomService(long accountId, long vehicleId, String strMacId, String strWifiZone, boolean blnTxnBoom, boolean openGate, Context mContext) {
        // Posts a boom request to the local service URL, not the main serviceUrl, without checking
        // the network. Most flags start false and the amounts at 0.0. Only the MAC, Wi-Fi zone,
        // press-to-go, open-gate, account and vehicle values come from the caller. Returns null on
        // any error.
        StatusBoomDTO statusBoomDTO = null;
        // The URL is built before the try, so a missing string resource throws to the caller
        // instead of returning null.
        String strURL = mContext.getResources().getString(R.string.localServiceUrl) + mContext.getResources().getString(R.string.setBoom);

        try {

            Resources.setPrintLine("Service >> setBoomService >> accountId>> " +accountId );
            Resources.setPrintLine("Service >> setBoomService >> vehicleId>> " + vehicleId);
            Resources.setPrintLine("Service >> setBoomService >> phoneMac>>  " + strMacId);
            Resources.setPrintLine("Service >> setBoomService >> wifiZone>>  " + strWifiZone);

            // creating post data object to server.
            BoomActionDTO boomActionDTO = new BoomActionDTO();
            boomActionDTO.setId(null);
            boomActionDTO.setTimeIn(null);
            boomActionDTO.setTimeUpdated(null);
            boomActionDTO.setPhoneMac(strMacId);
            boomActionDTO.setWifiZone(strWifiZone);
            boomActionDTO.setPhoneNumber(null);
            boomActionDTO.setBoomSVCE(false);
            boomActionDTO.setValidCustomer(false);
            boomActionDTO.setUpdatedByServer(false);
            boomActionDTO.setTxnComplete(false);
            boomActionDTO.setPressToGo(blnTxnBoom);
            boomActionDTO.setOpenGate(openGate);
            boomActionDTO.setTollDeducted(0.0);
            boomActionDTO.setBalance(0.0);
            boomActionDTO.setTxnId(null);
            boomActionDTO.setDirection(0);
            boomActionDTO.setAccountId(accountId);
            boomActionDTO.setParkingLotsId(null);
            // The booth id is set to 1 and the phone id is left null. setBoomAction instead sends
            // booth 0 and puts the account id in the phone id field.
            boomActionDTO.setTollBoothsId(Long.parseLong("1"));
            boomActionDTO.setPhoneId(null);
            boomActionDTO.setVehicleId(vehicleId);

            RestTemplate restTemplate = new RestTemplate();
            restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
            Resources.setPrintLine("Service >> setBoomService >> webservice called..  ");
            // A null reply makes the print line below throw, and the catch returns null.
            statusBoomDTO = restTemplate.postForObject(strURL, boomActionDTO, StatusBoomDTO.class);
            System.out.println("Json Object to Post >> statusDTO.getStatusType()>>> " + statusBoomDTO.getStatusType());
            System.out.println("Json Object to Post >> statusDTO.getText()>>> " + statusBoomDTO.getText());
            System.out.println("Json Object to Post >> statusDTO.getName()>>> " + statusBoomDTO.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBoomDTO;
    }

    // save boom request actions to local server.
    public static StatusBoomDTO openBoomService(BoomActionDTO boomActionDTO, boolean gateOpen, Context mContext) {
        // Sets the gate flag on the caller's BoomActionDTO, which keeps that change afterwards,
        // and posts it to the local setOpenGate mapping. Returns the reply, or null on any error.
        String strURL = mContext.getResources().getString(R.string.localServiceUrl) + mContext.getResources().getString(R.string.setOpenGate);
        StatusBoomDTO statusDTO = null;
        try {
            boomActionDTO.setOpenGate(gateOpen);
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
            statusDTO = restTemplate.postForObject(strURL, boomActionDTO, StatusBoomDTO.class);
            System.out.println("Json Object to Post >> statusDTO.getStatusType()>>> " + statusDTO.getStatusType());
            System.out.println("Json Object to Post >> statusDTO.getText()>>> " + statusDTO.getText());
            System.out.println("Json Object to Post >> statusDTO.getName()>>> " + statusDTO.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusDTO;
    }

    // get boom request actions from local server.
    public static StatusBoomDTO getBoomAction(long boomId, Context mContext) {
        // GETs one boom action by id from the local service; boomId 15 appends ?boomId=15. Returns
        // null on error or when the reply is null.
        StatusBoomDTO statusDTO = null;
        String strURL = mContext.getResources().getString(R.string.localServiceUrl) + mContext.getResources().getString(R.string.getBoom);
        strURL = strURL + "?" + "boomId=" + boomId;
        try {
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
            statusDTO = restTemplate.getForObject(strURL, StatusBoomDTO.class);
            Resources.setPrintLine("Json Object to Post >> Exempt  >> statusDTO.getStatusType()>>> " + statusDTO.getStatusType());
            Resources.setPrintLine("Json Object to Post >> Exempt  >> statusDTO.getText()>>> " + statusDTO.getText());
            Resources.setPrintLine("Json Object to Post >> Exempt  >> statusDTO.getName()>>> " + statusDTO.getName());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusDTO;
    }

    // send passenger current location to the server.
    public static StatusDTO setCurrentLocation(double myLatitude, double myLongitude, String token, long accountId, Context mContext) {
        // Posts the phone's position with a local timestamp in yyyy-MM-dd HH:mm:ss (24-hour)
        // format and the first non-deleted vehicle's server id. No network check is made. Errors,
        // including getAllVehicles returning null, return null.
        StatusDTO statusDTO = null;
        String strURL = mContext.getResources().getString(R.string.serviceUrl) + mContext.getResources().getString(R.string.custLocationMapping);
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            ArrayList<Vehicle> arrVehicles = BussinessLogic.getAllVehicles(mContext);
            // creating post data object to server.
            CustomerLocationDTO customerLocation = new CustomerLocationDTO();
            customerLocation.setAccountId(accountId);

            customerLocation.setLatitude("" + myLatitude);
            customerLocation.setLocDate(dateFormat.format(new Date()));
            customerLocation.setLongitude("" + myLongitude);
            customerLocation.setToken(token);
            // With no stored vehicle, 0 is sent as the vehicle id. Otherwise the first listed
            // vehicle's PkVId is widened to long.
            customerLocation.setVehicleId((arrVehicles.size() > 0) ? (long) arrVehicles.get(0).getPkVId() : Long.parseLong("0"));

            RestTemplate restTemplate = new RestTemplate();
            restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
            Resources.setPrintLine("Service >> setCurrentLocation >> webservice called..  ");
            statusDTO = restTemplate.postForObject(strURL, customerLocation, StatusDTO.class);
            System.out.println("Json Object to Post >> statusDTO.getStatusType()>>> " + statusDTO.getStatusType());
            System.out.println("Json Object to Post >> statusDTO.getText()>>> " + statusDTO.getText());
            System.out.println("Json Object to Post >> statusDTO.getName()>>> " + statusDTO.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusDTO;
    }

    // get dynamic route informations from server.
    public static StatusDTO setRouteInfo(Context mContext, User user, String fromCity, String toCity) {
        // Fetches routes between two cities and, on a success reply, stores them with their
        // plazas, places, sub-routes and road statuses through setAllRoutes. Offline it returns a
        // StatusDTO with only its text set. If that object's status type is null, trim throws and
        // the catch returns the object unchanged.
        StatusDTO statusDTO = null;
        try {

            // Example: account 42 and cities A and B give serviceUrl +
            // getRoutes?accountId=42&token=<encoded>&fromCity=A&toCity=B. The path is written
            // inline rather than read from a resource.
            String routeURL = mContext.getResources().getString(R.string.serviceUrl) + "getRoutes?accountId=" + user.getAccountId() + "&token=" + URLEncoder.encode(user.getToken()) + "&fromCity=" + fromCity + "&toCity=" + toCity;

            // the token is masked so it does not end up in the log.
            Resources.setPrintLine("Route List Url >> " + routeURL.replace(URLEncoder.encode(user.getToken()), "***"));

            RestTemplate restTemplate = new RestTemplate();
            if (MtollNetworking.isNetworkAvailable(mContext)) {
                restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
                // A null reply makes the log line throw, and the catch returns null before any
                // route is stored.
                statusDTO = restTemplate.getForObject(routeURL, StatusDTO.class);
                Resources.setPrintLine("Json Object to Post >> Routes  >> statusDTO.getStatusType()>>> " + statusDTO.getStatusType());
            } else {
                statusDTO = new StatusDTO();
                statusDTO.setText("Internet not available.");
            }

            // Only a trimmed "success" stores routes. Any other status returns the reply without
            // touching the database.
            if (statusDTO.getStatusType().trim().equals("success")) {
                List<RouteDTO> routeDTOS = statusDTO.getRouteDTO();
                setAllRoutes(routeDTOS, mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusDTO;
    }




    // insert or update routes in local db.
    public static void setAllRoutes(List<RouteDTO> routeDTOS, Context mContext) {
        // Upserts routes by trimmed Description. For each route, the toll plazas, places,
        // sub-routes and road statuses are synced before the route row is written. Each child sync
        // has its own catch, so a failure there does not stop the route loop. A failure in the
        // route's own fields ends the loop and is printed.
        try {

            // create our datasource object
            MtollDataSource dataSource = new MtollDataSource(mContext);
            Route route = null;
            // check whether the route already exists or not.
            for (RouteDTO routeObj : routeDTOS) {
                Resources.setPrintLine("Json Object to Post >> ROUTE  >> statusDTO.getName()>>> " + routeObj.getName());
                Resources.setPrintLine("Json Object to Post >> ROUTE  >> statusDTO.getDescription()>>> " + routeObj.getDescription());
                Resources.setPrintLine("Json Object to Post >> ROUTE  >> statusDTO.getToAddress()>>> " + routeObj.getToAddress());
                Resources.setPrintLine("Json Object to Post >> ROUTE  >> statusDTO.getFromAddress()>>> " + routeObj.getFromAddress());

                // single quotes are doubled so the description stays a SQL literal.
                String strCondition = "Description='" + routeObj.getDescription().trim().replace("'", "''") + "'";
                // A route whose description changed on the server does not match its old row and
                // is inserted as a new route.
                route = dataSource.detailRoute(strCondition);

                // if object found then update old object, else create new one/.
                if (route != null) {
                    route.setSvrId(Integer.parseInt("" + routeObj.getId()));
                    route.setName(routeObj.getName());
                    route.setDescription(routeObj.getDescription());
                    route.setToAddress(routeObj.getToAddress());
                    route.setToLatitude(routeObj.getToLatitude());
                    route.setToLongitude(routeObj.getToLongitude());
                    route.setFromAddress(routeObj.getFromAddress());
                    route.setFromLatitude(routeObj.getFromLatitude());
                    route.setFromLongitude(routeObj.getFromLongitude());
                    route.setIsSynched(1);

                    // Plaza sync may start the geofence service, so it can start while this route
                    // row is still unwritten.
                    setAllTollPlazas(routeObj.getTollplazasDTOs(), mContext);
                    setAllRoutePlaces(routeObj.getPlacesDTOs(), mContext);
                    setAllSubRoutes(routeObj.getSubRouteDTOs(), mContext);
                    setAllRoadStatus(routeObj.getRoadStatusDTOs(), mContext);

                    dataSource.updateRoute(route);
                } else {
                    // create a new route.
                    route = new Route();
                    route.setSvrId(Integer.parseInt("" + routeObj.getId()));
                    route.setName(routeObj.getName());
                    route.setDescription(routeObj.getDescription());
                    route.setToAddress(routeObj.getToAddress());
                    route.setToLatitude(routeObj.getToLatitude());
                    route.setToLongitude(routeObj.getToLongitude());
                    route.setFromAddress(routeObj.getFromAddress());
                    route.setFromLatitude(routeObj.getFromLatitude());
                    route.setFromLongitude(routeObj.getFromLongitude());
                    route.setIsSynched(1);

                    setAllTollPlazas(routeObj.getTollplazasDTOs(), mContext);
                    setAllRoutePlaces(routeObj.getPlacesDTOs(), mContext);
                    setAllSubRoutes(routeObj.getSubRouteDTOs(), mContext);
                    setAllRoadStatus(routeObj.getRoadStatusDTOs(), mContext);

                    dataSource.createRoute(route);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Upserts places by SvrPkId with their category ids, open and close times and route id. An
     * empty list does nothing, and a null list throws on size() into the empty catch.
     */
    public static void setAllRoutePlaces(List<PlacesDTO> placesDTOS, Context mContext){
        try{
            String strCondition = null;
            Places objEntity = null;
            MtollDataSource dataSource = new MtollDataSource(mContext);
            if(placesDTOS.size()>0){
                for(PlacesDTO objEachObject : placesDTOS){
                    Resources.setPrintLine("setAllRoutePlaces >> placesDTO.getId()>>> "+objEachObject.getId());
                    Resources.setPrintLine("setAllRoutePlaces >> placesDTO.getRoadStatusCategoryId()>>> "+objEachObject.getRoadStatusCategoryId());
                    Resources.setPrintLine("setAllRoutePlaces >> placesDTO.getRoadStatusCategoryTypeId()>>> "+objEachObject.getRoadStatusCategoryTypeId());
                    Resources.setPrintLine("setAllRoutePlaces >> placesDTO.getName()>>> "+objEachObject.getName());
                    Resources.setPrintLine("setAllRoutePlaces >> placesDTO.getDescription()>>> "+objEachObject.getDescription());
                    Resources.setPrintLine("setAllRoutePlaces >> placesDTO.getRouteId()>>> "+objEachObject.getRouteId());
                    Resources.setPrintLine("setAllRoutePlaces >> placesDTO.getLatitude()>>> "+objEachObject.getLatitude());
                    Resources.setPrintLine("setAllRoutePlaces >> placesDTO.getLongitude()>>> "+objEachObject.getLongitude());

                    // Example: place id 8 gives SvrPkId=8. The matched row keeps its local
                    // identity while every other field is overwritten.
                    strCondition = "SvrPkId="+objEachObject.getId();

                    objEntity = dataSource.detailPlaces(strCondition);

                    if(objEntity!=null){

                        objEntity.setSvrId(Integer.parseInt(""+objEachObject.getId()));
                        objEntity.setRoadStatusCategoryId(objEachObject.getRoadStatusCategoryId());
                        objEntity.setRoadStatusCategoryTypeId(objEachObject.getRoadStatusCategoryTypeId());
                        objEntity.setName(objEachObject.getName());
                        objEntity.setDescription(objEachObject.getDescription());
                        objEntity.setLatitude(objEachObject.getLatitude());
                        objEntity.setLongitude(objEachObject.getLongitude());
                        objEntity.setOpen_time(objEachObject.getOpen_time());
                        objEntity.setClose_time(objEachObject.getClose_time());
                        objEntity.setRouteId(objEachObject.getRouteId());
                        objEntity.setIsSynched(1);
                        dataSource.updatePlaces(objEntity);
                    } else{
                        objEntity = new Places();
                        objEntity.setSvrId(Integer.parseInt(""+objEachObject.getId()));
                        objEntity.setRoadStatusCategoryId(objEachObject.getRoadStatusCategoryId());
                        objEntity.setRoadStatusCategoryTypeId(objEachObject.getRoadStatusCategoryTypeId());
                        objEntity.setName(objEachObject.getName());
                        objEntity.setDescription(objEachObject.getDescription());
                        objEntity.setLatitude(objEachObject.getLatitude());
                        objEntity.setLongitude(objEachObject.getLongitude());
                        objEntity.setOpen_time(objEachObject.getOpen_time());
                        objEntity.setClose_time(objEachObject.getClose_time());
                        objEntity.setRouteId(objEachObject.getRouteId());
                        objEntity.setIsSynched(1);
                        dataSource.creatPlaces(objEntity);
                    }
                }
            }

        } catch (Exception e){

        }
    }

    /**
     * Sub-routes are stored in the same route table as routes and matched the same way, by
     * Description. A sub-route sharing a route's description therefore overwrites that route's
     * row. Unlike setAllRoutes, no nested sub-routes are followed.
     */
    public static void setAllSubRoutes(List<SubRouteDTO> subRouteDTOS, Context mContext){
        try{
            String strCondition = null;
            Route objEntity = null;
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for(SubRouteDTO objEachObject : subRouteDTOS){
                Resources.setPrintLine("Json Object to Post >> ROUTE "+" >> statusDTO.getName()>>> "+objEachObject.getName());
                Resources.setPrintLine("Json Object to Post >> ROUTE "+" >> statusDTO.getDescription()>>> "+objEachObject.getDescription());
                Resources.setPrintLine("Json Object to Post >> ROUTE "+" >> statusDTO.getToAddress()>>> "+objEachObject.getToAddress());
                Resources.setPrintLine("Json Object to Post >> ROUTE "+" >> statusDTO.getFromAddress()>>> "+objEachObject.getFromAddress());

                // A null description throws on trim, and the catch prints the error and skips
                // every remaining sub-route.
                strCondition = "Description='"+objEachObject.getDescription().trim().replace("'", "''")+"'";

                objEntity = dataSource.detailRoute(strCondition);

                if(objEntity!=null){


                    objEntity.setSvrId(Integer.parseInt(""+objEachObject.getId()));
                    objEntity.setName(objEachObject.getName());
                    objEntity.setDescription(objEachObject.getDescription());
                    objEntity.setToAddress(objEachObject.getToAddress());
                    objEntity.setToLatitude(objEachObject.getToLatitude());
                    objEntity.setToLongitude(objEachObject.getToLongitude());
                    objEntity.setFromAddress(objEachObject.getFromAddress());
                    objEntity.setFromLatitude(objEachObject.getFromLatitude());
                    objEntity.setFromLongitude(objEachObject.getFromLongitude());
                    objEntity.setIsSynched(1);
                    /*
                    *************************************TOLL PAZA ********************
                     */
                    setAllTollPlazas(objEachObject.getTollplazasDTOs(),mContext);
                    /*
                    *************************************PLACES ********************
                     */
                    setAllRoutePlaces(objEachObject.getPlacesDTOs(),mContext);
                    /*
                    *************************************ROAD STATUS TYPE ********************
                     */
                    setAllRoadStatus(objEachObject.getRoadStatusDTOs(),mContext);

                    dataSource.updateRoute(objEntity);
                } else{
                    objEntity = new Route();

                    objEntity.setSvrId(Integer.parseInt(""+objEachObject.getId()));
                    objEntity.setName(objEachObject.getName());
                    objEntity.setDescription(objEachObject.getDescription());
                    objEntity.setToAddress(objEachObject.getToAddress());
                    objEntity.setToLatitude(objEachObject.getToLatitude());
                    objEntity.setToLongitude(objEachObject.getToLongitude());
                    objEntity.setFromAddress(objEachObject.getFromAddress());
                    objEntity.setFromLatitude(objEachObject.getFromLatitude());
                    objEntity.setFromLongitude(objEachObject.getFromLongitude());
                    objEntity.setIsSynched(1);
                    /*
                    *************************************TOLL PAZA ********************
                     */
                    setAllTollPlazas(objEachObject.getTollplazasDTOs(),mContext);
                    /*
                    *************************************PLACES ********************
                     */
                    setAllRoutePlaces(objEachObject.getPlacesDTOs(),mContext);
                    /*
                    *************************************ROAD STATUS TYPE ********************
                     */
                    setAllRoadStatus(objEachObject.getRoadStatusDTOs(),mContext);

                    dataSource.createRoute(objEntity);
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the plazas whose clientId equals ClientId. A null result becomes an empty list, but
     * an exception still returns null.
     */
    public static List<TollPlazas> getAllRouteTollPlaza(Context mContext, int ClientId){
        List<TollPlazas> lstMerchants = null;
        try{
            String strCondition = "clientId="+ClientId;
            MtollDataSource dataSource = new MtollDataSource(mContext);
            lstMerchants = dataSource.getTollPlazas(strCondition);
            if(lstMerchants == null) lstMerchants = new ArrayList<TollPlazas>();
        } catch (Exception e){
            e.printStackTrace();
        }

        return lstMerchants;
    }

    /**
     * Returns every stored plaza. A null result becomes an empty list, while an exception returns
     * null.
     */
    public static List<TollPlazas> getAllTollPlaza(Context mContext){
        List<TollPlazas> lstMerchants = null;
        String strCondition = null;
        try{
            MtollDataSource dataSource = new MtollDataSource(mContext);
            lstMerchants = dataSource.getTollPlazas(strCondition);
            if(lstMerchants == null) lstMerchants = new ArrayList<TollPlazas>();
        } catch (Exception e){
            e.printStackTrace();
        }

        return lstMerchants;
    }

    /**
     * Instance method that matches RelayAccess exactly against the trimmed MAC text. Case and
     * separators must equal what setAllTollBooth stored from getRelayAccess.
     */
    public ArrayList<TollBooths> getTollBoothsByMAC(Context mContext, String MACaddress){
        ArrayList<TollBooths> lstTollBooths = null;
        try{
            String strCondition = "RelayAccess='"+MACaddress.trim().replace("'", "''")+"'";
            MtollDataSource objDataSource = new MtollDataSource(mContext);

            lstTollBooths = objDataSource.getTollBooths(strCondition);

        } catch (Exception e){
            e.printStackTrace();
        }
        return lstTollBooths;
    }

    /**
     * Returns the price of the first current-toll row for the plaza and vehicle class, parsed as a
     * double. Returns 0.0 when there is no row or any parse fails. Example: " 5" and "2" give
     * TollPlazaId=5 and VehicleClassId=2, and a stored price "45.50" returns 45.5.
     */
    public static double calculateAmtToDeduct(String strTollPlazaId, String strVehicleClassId, Context mContext){
        double dblResult = 00.0;
        try{
            MtollDataSource objDataSource = new MtollDataSource(mContext);
            SimpleDateFormat objSDF = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

            Resources.setPrintLine("\nCalculate Amount >> strTollPlazaId >> "+strTollPlazaId);
            Resources.setPrintLine("\nCalculate Amount >> strVehicleClassId >> "+strVehicleClassId);

            // Both ids are trimmed and parsed as longs before being placed in the condition, so
            // non-numeric input throws and returns 0.0.
            String strCondition = "TollPlazaId="+Long.parseLong(strTollPlazaId.trim())+" and VehicleClassId="+Long.parseLong(strVehicleClassId.trim());
            List<CurrentTolls> lstCurrentTolls = objDataSource.getCurrentTolls(strCondition);
            if(lstCurrentTolls.size()>0){
                dblResult = Double.parseDouble(lstCurrentTolls.get(0).getPrice());
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return dblResult;
    }

    /**
     * Inserts a transaction locally and then makes sure MasterSyncService is running, whether or
     * not the insert succeeded. Returns true only when createCustomerTrans returned a row.
     */
    public static boolean setCustomerTrans(CustomerTrans customerTrans, Context mContext){
        boolean blnResult = false;
        try{
            MtollDataSource dataSource = new MtollDataSource(mContext);
            CustomerTrans objReturn = dataSource.createCustomerTrans(customerTrans);
            if(objReturn!= null) blnResult = true;

            if(!Resources.isMasterSyncServiceRunning(mContext)){
                Intent masterService = new Intent(mContext, MasterSyncService.class);
                // The static context field is assigned before startService, so it is already set
                // when the service starts.
                MasterSyncService.mContext = mContext;
                mContext.startService(masterService);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return blnResult;
    }

    /**
     * Uploads every local transaction still marked IsSynched=0 in one POST with the account id and
     * token. On a success reply, each returned DTO is matched back to a pending row with the same
     * plaza, booth and wallet, which receives the server id and is marked synched. Returns the
     * reply, or null on any error.
     */
    public static StatusDTO uploadCustomerTrans(String accountId, String strToken, Context mContext){
        StatusDTO statusDTO = null;
        String strURL = mContext.getResources().getString(R.string.serviceUrl)
                + mContext.getResources().getString(R.string.custTransMapping);

        try{
            System.out.println("uploadCustomerTrans >> strURL>>> "+strURL);

            SimpleDateFormat objSDF = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");

            MtollDataSource objDataSource = new MtollDataSource(mContext);
            String strCondition = "IsSynched=0";
            // An empty pending list still sends a request carrying no transactions.
            List<CustomerTrans> lstTransList = objDataSource.getCustomerTrans(strCondition);
            CustomerTransDTO customerTransDTO = null;

            /*************************************statusDTO creation************************/

            StatusDTO objEntityTrans = new StatusDTO();
            // accountId must parse as a long; otherwise the method returns null without posting.
            objEntityTrans.setAccountId(Long.parseLong(accountId));
            objEntityTrans.setToken(strToken);

            List<CustomerTransDTO> lstTransDTOs = new ArrayList<CustomerTransDTO>();
            for(CustomerTrans v : lstTransList){

                System.out.println("uploadCustomerTrans >> customerTrans.getId()>>> "+v.getId());
                System.out.println("uploadCustomerTrans >> customerTrans.getOutDatetime()>>> "+v.getOutDatetime());
                System.out.println("uploadCustomerTrans >> customerTrans.getAmount()>>> "+v.getAmount());
                System.out.println("uploadCustomerTrans >> customerTrans.getBalance()>>> "+v.getBalance());
                System.out.println("uploadCustomerTrans >> customerTrans.getIsComplete()>>> "+v.getIsComplete());
                System.out.println("uploadCustomerTrans >> customerTrans.getExempt()>>> "+v.getExempt());
                System.out.println("uploadCustomerTrans >> customerTrans.getCreateDatetime()>>> "+v.getCreateDatetime());
                System.out.println("uploadCustomerTrans >> customerTrans.getPhoneId()>>> "+v.getPhoneId());
                System.out.println("uploadCustomerTrans >> customerTrans.getTollBoothId()>>> "+v.getTollBoothId());
                System.out.println("uploadCustomerTrans >> customerTrans.getTollPlazaId()>>> "+v.getTollPlazaId());
                System.out.println("uploadCustomerTrans >> customerTrans.getTransPartnerId()>>> "+v.getTransPartnerId());
                System.out.println("uploadCustomerTrans >> customerTrans.getVehicleId()>>> "+v.getVehicleId());
                System.out.println("uploadCustomerTrans >> customerTrans.getWalletId()>>> "+v.getWalletId());



                customerTransDTO = new CustomerTransDTO();
                customerTransDTO.setOutDatetime(v.getOutDatetime());
                customerTransDTO.setAmount(v.getAmount());
                customerTransDTO.setBalance(v.getBalance());
                // Local int flags become booleans: any value of 1 or more counts as true.
                customerTransDTO.setComplete(v.getIsComplete()>=1);
                customerTransDTO.setExempt(v.getExempt()>=1);
                // The DTO id is the row's stored server id, not its local id.
                customerTransDTO.setId(v.getSvrId());
                customerTransDTO.setCreateDatetime(v.getCreateDatetime());
                // Phone and partner ids are widened to BigInteger through long parsing, so any
                // local int value fits.
                customerTransDTO.setPhoneId(BigInteger.valueOf(Long.parseLong(""+v.getPhoneId())));
                customerTransDTO.setTollBoothId(Long.parseLong(""+v.getTollBoothId()));
                customerTransDTO.setTollPlazaId(Long.parseLong(""+v.getTollPlazaId()));
                customerTransDTO.setTransPartnerId(BigInteger.valueOf(Long.parseLong(""+v.getTransPartnerId())));
                customerTransDTO.setVehicleId(Long.parseLong(""+v.getVehicleId()));
                customerTransDTO.setWalletId(Long.parseLong(""+v.getWalletId()));
                lstTransDTOs.add(customerTransDTO);

            }

            objEntityTrans.setCustomerTransDTOs(lstTransDTOs);

            RestTemplate restTemplate = new RestTemplate();
            restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
            Resources.setPrintLine("uploadCustomerTrans >> >> webservice called..  ");
            // A null reply makes the print line below throw, and no local row is marked synched.
            statusDTO = restTemplate.postForObject(strURL, objEntityTrans, StatusDTO.class);

            System.out.println("uploadCustomerTrans >> Json Object to Post >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
            System.out.println("uploadCustomerTrans >> Json Object to Post >> statusDTO.getText()>>> "+statusDTO.getText());
            System.out.println("uploadCustomerTrans >> Json Object to Post >> statusDTO.getName()>>> "+statusDTO.getName());

            if(statusDTO.getStatusType().trim().equals("success")){
                /*******************************************************************/
                /************************** Response to local DB *******************/
                /*******************************************************************/

                CustomerTrans customerTrans = null;
                List<CustomerTransDTO> lstCustomerTransDTOs = statusDTO.getCustomerTransDTOs();
                for(CustomerTransDTO v : lstCustomerTransDTOs){
                    // Example: a returned DTO with plaza 5, booth 2 and wallet 9 matches
                    // "IsSynched=0 and TollPlazaId=5 and TollBoothId=2 and WalletId=9". Once that
                    // row is updated to IsSynched 1, it no longer fits the condition, so a second
                    // DTO with the same keys matches another pending row.
                    strCondition = "IsSynched=0 and TollPlazaId="+v.getTollPlazaId()+" and "+
                            "TollBoothId"+"="+v.getTollBoothId()+" and "+
                            "WalletId"+"="+v.getWalletId();
                    customerTrans = objDataSource.detailCustomerTrans(strCondition);
                    if(customerTrans!=null){
                        // parseInt narrows the server id. An id above Integer.MAX_VALUE throws,
                        // and the catch stops marking the remaining rows.
                        customerTrans.setSvrId(Integer.parseInt(""+v.getId()));
                        customerTrans.setIsSynched(1);
                        customerTrans.setAmount(v.getAmount());
                        customerTrans.setBalance(v.getBalance());
                        customerTrans.setCreateDatetime(v.getCreateDatetime());
                        customerTrans.setExempt((v.isExempt()?1:0));
                        customerTrans.setIsComplete(((v.isComplete())?1:0));
                        customerTrans.setOutDatetime(v.getOutDatetime());
                        customerTrans.setPhoneId(Integer.parseInt(""+v.getPhoneId()));
                        customerTrans.setTollBoothId(Integer.parseInt(""+v.getTollBoothId()));
                        customerTrans.setTollPlazaId(Integer.parseInt(""+v.getTollPlazaId()));
                        customerTrans.setTransPartnerId(Integer.parseInt(""+v.getTransPartnerId()));
                        customerTrans.setVehicleId(Integer.parseInt(""+v.getVehicleId()));
                        customerTrans.setWalletId(Integer.parseInt(""+v.getWalletId()));
                        objDataSource.updateCustomerTrans(customerTrans);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return statusDTO;
    }

    /**
     * Compares coordinates numerically by casting the stored text, so "12.50" and "12.5" both
     * match 12.5. The comparison is exact equality on doubles. There is no try, so errors reach
     * the caller.
     */
    public static TollPlazas getTollPlazaByLatLong(double latitude, double longitude, Context mContext){
        MtollDataSource datasource = new MtollDataSource(mContext);
        System.out.println("Alex>> getTollPlazaByLatLong >> latitude >> "+latitude);
        System.out.println("Alex>> getTollPlazaByLatLong >> longitude >> "+longitude);
        String strCondition = "CAST(LATITUDE AS DOUBLE)="+latitude+" and CAST(LONGITUDE AS DOUBLE)="+longitude;
        TollPlazas tollPlaza = datasource.detailTollPlazas(strCondition);
        return tollPlaza;
    }

    /**
     * Matches BeaconMacAddress exactly. String.valueOf turns a null argument into the text "null"
     * instead of throwing.
     */
    public static TollBooths getTollBoothByBeacon(Context mContext, String beaconMacAddress){
        TollBooths tollBooth = null;
        try{
            String strCondition = "BeaconMacAddress='"+String.valueOf(beaconMacAddress).replace("'", "''")+"'";
            MtollDataSource objDataSource = new MtollDataSource(mContext);
            tollBooth = objDataSource.detailTollBooths(strCondition);
        } catch(Exception e){
            e.printStackTrace();
        }
        return tollBooth;
    }

    /**
     * Upserts clients by SvrPkId, compared as a quoted literal. Unlike most sync methods here, it
     * sets no IsSynched flag. A failure ends the loop silently.
     */
    public static void setAllClients(List<ClientDTO> clientDTOs, Context mContext){
        try{
            String strCondition = null;
            Client objEntity = null;
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for(ClientDTO objEachObject : clientDTOs){
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getId()>>> "+objEachObject.getId());
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getCompanyName()>>> "+objEachObject.getCompanyName());
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getContact()>>> "+objEachObject.getContact());
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getPhone()>>> "+objEachObject.getPhone());
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getStreet()>>> "+objEachObject.getStreet());
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getCity()>>> "+objEachObject.getCity());
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getStateName()>>> "+objEachObject.getStateName());
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getPincode()>>> "+objEachObject.getPincode());

                strCondition = "SvrPkId='"+objEachObject.getId()+"'";
                objEntity = dataSource.detailClient(strCondition);
                if(objEntity!=null){
                    // The (int) cast keeps only the low 32 bits of an id beyond int range instead
                    // of throwing as parseInt would.
                    objEntity.setSvrPkId((int)objEachObject.getId());
                    objEntity.setCompanyName(objEachObject.getCompanyName());
                    objEntity.setContact(objEachObject.getContact());
                    objEntity.setPhone(objEachObject.getPhone());
                    objEntity.setStreet(objEachObject.getStreet());
                    objEntity.setCity(objEachObject.getCity());
                    objEntity.setStateName(objEachObject.getStateName());
                    objEntity.setPincode(objEachObject.getPincode());

                    dataSource.updateClient(objEntity);
                } else{
                    objEntity = new Client();
                    objEntity.setSvrPkId((int)objEachObject.getId());
                    objEntity.setCompanyName(objEachObject.getCompanyName());
                    objEntity.setContact(objEachObject.getContact());
                    objEntity.setPhone(objEachObject.getPhone());
                    objEntity.setStreet(objEachObject.getStreet());
                    objEntity.setCity(objEachObject.getCity());
                    objEntity.setStateName(objEachObject.getStateName());
                    objEntity.setPincode(objEachObject.getPincode());

                    dataSource.createClient(objEntity);
                }
            }
        } catch (Exception e){

        }
    }


    /*
     * Syncs lists of server DTOs into the local database (document types, yatris, road statuses,
     * coupons and trips): each record is updated if its server id is already stored, otherwise
     * created, and marked as synched. Errors are silently ignored.
     */

    public static void setAllYatriDocumentType(List<YatriDocumentTypeDTO> yatriDocumentTypeDTOs , Context mContext)
    {
        try
        {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for ( YatriDocumentTypeDTO yatriDocumentTypeDTO : yatriDocumentTypeDTOs )
            {
                Resources.setPrintLine("Json Object to Post >> YatriDocumentType  >> yatriDocumentTypeDTO.getId()>>> "+yatriDocumentTypeDTO.getId());
                Resources.setPrintLine("Json Object to Post >> YatriDocumentType  >> yatriDocumentTypeDTO.getDescription()>>> "+yatriDocumentTypeDTO.getDescription());
                Resources.setPrintLine("Json Object to Post >> YatriDocumentType  >> yatriDocumentTypeDTO.getDetail()>>> "+yatriDocumentTypeDTO.getDetail());
                // the token itself is not written to the log
                Resources.setPrintLine("Json Object to Post >> YatriDocumentType  >> yatriDocumentTypeDTO.getToken()>>> "+(yatriDocumentTypeDTO.getToken() != null ? "****" : null));

                // Example: id 4 gives SvrPkId='4'. The server id is then narrowed with (int) on
                // both branches, and a null id throws into the empty catch.
                String strCondition = "SvrPkId="+"'"+yatriDocumentTypeDTO.getId()+"'";
                YatriDocumentType yatriDocumentType = dataSource.detailYatriDocumentType(strCondition);
                if(yatriDocumentType != null )
                {
                    yatriDocumentType.setSvrId((int) yatriDocumentTypeDTO.getId().longValue());
                    yatriDocumentType.setDescription(yatriDocumentTypeDTO.getDescription());
                    yatriDocumentType.setDetail(yatriDocumentTypeDTO.getDetail());
                    yatriDocumentType.setIsSynched(1);
                    dataSource.updateYatriDocumentType(yatriDocumentType);
                }

                else{
                    yatriDocumentType = new YatriDocumentType();
                    yatriDocumentType.setSvrId((int) yatriDocumentTypeDTO.getId().longValue());
                    yatriDocumentType.setDescription(yatriDocumentTypeDTO.getDescription());
                    yatriDocumentType.setDetail(yatriDocumentTypeDTO.getDetail());
                    yatriDocumentType.setIsSynched(1);
                    dataSource.createYatriDocumentType(yatriDocumentType);
                }
            }
        }
        catch (Exception e)
        {

        }

    }

    /**
     * Upserts yatris by SvrPkId. addYatri and addYatriScan pass the single yatri from a success
     * reply here. A null element in the list throws on getId and is swallowed, so nothing after it
     * is stored.
     */
    public static void setAllYatri(List<YatriDTO> yatriDTOS , Context mContext)
    {
        try
        {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for ( YatriDTO yatriDTO : yatriDTOS )
            {
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getId()>>> "+yatriDTO.getId());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getDescription()>>> "+yatriDTO.getDescription());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getAccount_id()>>> "+yatriDTO.getAccount_id());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getMobile_no()>>> "+yatriDTO.getMobile_no());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getId_proof()>>> "+yatriDTO.getId_proof());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getProof_detail()>>> "+yatriDTO.getProofDetail());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getProof_type()>>> "+yatriDTO.getProof_type());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getSex()>>> "+yatriDTO.getSex());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getAge()>>> "+yatriDTO.getAge());
                Resources.setPrintLine("Json Object to Post >> Yatri  >> yatriDTO.getBlood_group()>>> "+yatriDTO.getBlood_group());

                String strCondition = "SvrPkId="+"'"+yatriDTO.getId()+"'";
                Yatri yatri = dataSource.detailYatri(strCondition);
                if(yatri != null )
                {
                    yatri.setSvrPkId(yatriDTO.getId().longValue());
                    yatri.setDescription(yatriDTO.getDescription());
                    yatri.setAccount_id(yatriDTO.getAccount_id());
                    yatri.setMobile_no(yatriDTO.getMobile_no());
                    yatri.setId_proof(yatriDTO.getId_proof());
                    yatri.setProofDetail(yatriDTO.getProofDetail());
                    yatri.setProof_type(yatriDTO.getProof_type());
                    yatri.setSex(yatriDTO.getSex());
                    yatri.setAge(yatriDTO.getAge());
                    yatri.setBlood_group(yatriDTO.getBlood_group());
                    yatri.setIsSynched(1);
                    dataSource.updateYatri(yatri);
                }

                else{
                    yatri = new Yatri();
                    yatri.setSvrPkId(yatriDTO.getId().longValue());
                    yatri.setDescription(yatriDTO.getDescription());
                    yatri.setAccount_id(yatriDTO.getAccount_id());
                    yatri.setMobile_no(yatriDTO.getMobile_no());
                    yatri.setId_proof(yatriDTO.getId_proof());
                    yatri.setProofDetail(yatriDTO.getProofDetail());
                    yatri.setProof_type(yatriDTO.getProof_type());
                    yatri.setSex(yatriDTO.getSex());
                    yatri.setAge(yatriDTO.getAge());
                    yatri.setBlood_group(yatriDTO.getBlood_group());
                    yatri.setIsSynched(1);
                    dataSource.createYatri(yatri);
                }
            }
        }
        catch (Exception e)
        {

        }

    }


    /**
     * Upserts road status reports by SvrId, with all text, media names, location, date and token
     * fields. Account, category, type and route ids are narrowed through parseInt, so a null one
     * ends the loop silently.
     */
    public static void setAllRoadStatus(List<RoadStatusDTO> roadStatusDTOs , Context mContext)
    {
        try
        {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for ( RoadStatusDTO roadStatusDTO : roadStatusDTOs )
            {
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getId()>>> "+roadStatusDTO.getId());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getAccountId()>>> "+roadStatusDTO.getAccountId());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getCategoryId()>>> "+roadStatusDTO.getCategoryId());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getCategoryTypeId()>>> "+roadStatusDTO.getCategoryTypeId());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getRouteId()>>> "+roadStatusDTO.getRouteId());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getUserDetails>>> "+roadStatusDTO.getUserDetails());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getVehicleDetails()>>> "+roadStatusDTO.getVehicleDetails());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getVehicleImage()>>> "+roadStatusDTO.getVehicleImage());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getDescription()>>> "+roadStatusDTO.getDescription());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getStatusImage1()>>> "+roadStatusDTO.getStatusImage1());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getStatusImage2()>>> "+roadStatusDTO.getStatusImage2());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getStatusImage3()>>> "+roadStatusDTO.getStatusImage3());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getStatusAudio()>>> "+roadStatusDTO.getStatusAudio());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getLongitude()>>> "+roadStatusDTO.getLongitude());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getLatitude()>>> "+roadStatusDTO.getLatitude());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getLocation()>>> "+roadStatusDTO.getLocation());
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getstatusDateTime>>> "+roadStatusDTO.getStatusDateTime());
                // the token itself is not written to the log
                Resources.setPrintLine("Json Object to Post >> RoadStatusDTO  >> roadStatusDTO.getToken()>>> "+(roadStatusDTO.getToken() != null ? "****" : null));


                String strCondition = "SvrId="+roadStatusDTO.getId();
                RoadStatus roadStatus = dataSource.detailRoadStatus(strCondition);
                if(roadStatus != null  )
                {
                    roadStatus.setSvrId(Integer.parseInt(roadStatusDTO.getId()+""));
                    roadStatus.setAccountId(Integer.parseInt(roadStatusDTO.getAccountId()+""));
                    roadStatus.setCategoryId(Integer.parseInt(roadStatusDTO.getCategoryId()+""));
                    roadStatus.setCategoryTypeId(Integer.parseInt(roadStatusDTO.getCategoryTypeId()+""));
                    roadStatus.setRouteId(Integer.parseInt(roadStatusDTO.getRouteId()+""));
                    roadStatus.setUserDetails(roadStatusDTO.getUserDetails());
                    roadStatus.setVehicleDetails(roadStatusDTO.getVehicleDetails());
                    roadStatus.setVehicleImage(roadStatusDTO.getVehicleImage());
                    roadStatus.setDescription(roadStatusDTO.getDescription());
                    roadStatus.setStatusImage1(roadStatusDTO.getStatusImage1());
                    roadStatus.setStatusImage2(roadStatusDTO.getStatusImage2());
                    roadStatus.setStatusImage3(roadStatusDTO.getStatusImage3());
                    roadStatus.setStatusAudio(roadStatusDTO.getStatusAudio());
                    roadStatus.setLongitude(roadStatusDTO.getLongitude());
                    roadStatus.setLatitude(roadStatusDTO.getLatitude());
                    roadStatus.setLocation(roadStatusDTO.getLocation());
                    roadStatus.setStatusDateTime(roadStatusDTO.getStatusDateTime());
                    roadStatus.setToken(roadStatusDTO.getToken());
                    roadStatus.setIsSynched(1);
                    dataSource.updateRoadStatus(roadStatus);
                }
                else{
                    roadStatus = new RoadStatus();
                    roadStatus.setSvrId(Integer.parseInt(roadStatusDTO.getId()+""));
                    roadStatus.setAccountId(Integer.parseInt(roadStatusDTO.getAccountId()+""));
                    roadStatus.setCategoryId(Integer.parseInt(roadStatusDTO.getCategoryId()+""));
                    roadStatus.setCategoryTypeId(Integer.parseInt(roadStatusDTO.getCategoryTypeId()+""));
                    roadStatus.setRouteId(Integer.parseInt(roadStatusDTO.getRouteId()+""));
                    roadStatus.setUserDetails(roadStatusDTO.getUserDetails());
                    roadStatus.setVehicleDetails(roadStatusDTO.getVehicleDetails());
                    roadStatus.setVehicleImage(roadStatusDTO.getVehicleImage());
                    roadStatus.setDescription(roadStatusDTO.getDescription());
                    roadStatus.setStatusImage1(roadStatusDTO.getStatusImage1());
                    roadStatus.setStatusImage2(roadStatusDTO.getStatusImage2());
                    roadStatus.setStatusImage3(roadStatusDTO.getStatusImage3());
                    roadStatus.setStatusAudio(roadStatusDTO.getStatusAudio());
                    roadStatus.setLongitude(roadStatusDTO.getLongitude());
                    roadStatus.setLatitude(roadStatusDTO.getLatitude());
                    roadStatus.setLocation(roadStatusDTO.getLocation());
                    roadStatus.setStatusDateTime(roadStatusDTO.getStatusDateTime());
                    roadStatus.setToken(roadStatusDTO.getToken());
                    roadStatus.setIsSynched(1);
                    dataSource.createRoadStatus(roadStatus);
                }
            }
        }
        catch (Exception e)
        {

        }
    }


    /**
     * Upserts coupons by SvrPkId. Ids are narrowed with (int), the redeem amount is stored as its
     * string form, and the redeem flag is stored as 1 or 0. A failure ends the loop silently.
     */
    public static void setAllCoupon(List<CouponDTO> couponDTOs , Context mContext)
    {
        try
        {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for ( CouponDTO couponDTO : couponDTOs )
            {
                Resources.setPrintLine("Json Object to Post >> CouponDTO  >> couponDTO.getId()>>> "+couponDTO.getId());
                Resources.setPrintLine("Json Object to Post >> CouponDTO  >> couponDTO.getClientId()>>> "+couponDTO.getClientId());
                Resources.setPrintLine("Json Object to Post >> CouponDTO  >> couponDTO.getAccountId()>>> "+couponDTO.getAccountId());
                Resources.setPrintLine("Json Object to Post >> CouponDTO  >> couponDTO.getCouponCode()>>> "+couponDTO.getCouponCode());
                Resources.setPrintLine("Json Object to Post >> CouponDTO  >> couponDTO.getRedeemAmount()>>> "+couponDTO.getRedeemAmount());
                Resources.setPrintLine("Json Object to Post >> CouponDTO  >> couponDTO.getRedeemDateTime()>>> "+couponDTO.getRedeemDateTime());
                Resources.setPrintLine("Json Object to Post >> CouponDTO  >> couponDTO.getIsRedeem()>>> "+couponDTO.getIsRedeem());

                String strCondition = "SvrPkId="+"'"+couponDTO.getId()+"'";
                Coupon coupon = dataSource.detailCoupon(strCondition);
                if(coupon != null )
                {
                    coupon.setSvrId((int)couponDTO.getId().longValue());
                    coupon.setClientId((int)couponDTO.getClientId().longValue());
                    coupon.setAccountId((int)couponDTO.getAccountId().longValue());
                    coupon.setCouponCode(couponDTO.getCouponCode());
                    coupon.setRedeemAmount(couponDTO.getRedeemAmount()+"");
                    coupon.setRedeemDateTime(couponDTO.getRedeemDateTime());
                    coupon.setIsRedeem(couponDTO.getIsRedeem() == true ? 1 : 0 );
                    coupon.setIsSynched(1);
                    dataSource.updateCoupon(coupon);
                }else{
                    coupon = new Coupon();
                    coupon.setSvrId((int)couponDTO.getId().longValue());
                    coupon.setClientId((int)couponDTO.getClientId().longValue());
                    coupon.setAccountId((int)couponDTO.getAccountId().longValue());
                    coupon.setCouponCode(couponDTO.getCouponCode());
                    coupon.setRedeemAmount(couponDTO.getRedeemAmount()+"");
                    coupon.setRedeemDateTime(couponDTO.getRedeemDateTime());
                    coupon.setIsRedeem(couponDTO.getIsRedeem() == true ? 1 : 0 );
                    coupon.setIsSynched(1);
                    dataSource.createCoupon(coupon);
                }
            }

        }
        catch (Exception e)
        {

        }

    }

    /**
     * Upserts trips by SvrPkId and then each trip's statuses. createTrip passes the trips from a
     * success reply here. Ids are narrowed with (int), and a null id ends the loop silently.
     */
    public static void setAllTrip(List<TripDTO> tripDTOs , Context mContext)
    {
        try
        {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for ( TripDTO tripDTO : tripDTOs )
            {
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getId()>>> "+tripDTO.getId());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getAccountId()>>> "+tripDTO.getAccountId());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getTripNumber()>>> "+tripDTO.getTripNumber());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getSourceAddress()>>> "+tripDTO.getSourceAddress());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getSourceLatitude()>>> "+tripDTO.getSourceLatitude());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getSourceLongitude()>>> "+tripDTO.getSourceLongitude());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getDestinationAddress()>>> "+tripDTO.getDestinationAddress());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getDestinationLatitude()>>> "+tripDTO.getDestinationLatitude());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getDestinationLongitude()>>> "+tripDTO.getDestinationLongitude());
                Resources.setPrintLine("Json Object to Post >> TripDTO  >> tripDTO.getTripStats()>>> "+tripDTO.getTripStats());

                String strCondition = "SvrPkId="+"'"+tripDTO.getId()+"'";
                Trip trip = dataSource.detailTrip(strCondition);
                if(trip != null )
                {
                    trip.setSvrId((int)tripDTO.getId().longValue());
                    trip.setAccountId((int)tripDTO.getAccountId().longValue());
                    trip.setTripNumber(tripDTO.getTripNumber());
                    trip.setSourceAddress(tripDTO.getSourceAddress());
                    trip.setSourceLatitude(tripDTO.getSourceLatitude());
                    trip.setSourceLongitude(tripDTO.getSourceLongitude());
                    trip.setDestinationAddress(tripDTO.getDestinationAddress());
                    trip.setDestinationLatitude(tripDTO.getDestinationLatitude());
                    trip.setDestinationLongitude(tripDTO.getDestinationLongitude());
                    trip.setTripStats(tripDTO.getTripStats());
                    trip.setIsSynched(1);
                    dataSource.updateTrip(trip);
                }else{
                    trip = new Trip();
                    trip.setSvrId((int)tripDTO.getId().longValue());
                    trip.setAccountId((int)tripDTO.getAccountId().longValue());
                    trip.setTripNumber(tripDTO.getTripNumber());
                    trip.setSourceAddress(tripDTO.getSourceAddress());
                    trip.setSourceLatitude(tripDTO.getSourceLatitude());
                    trip.setSourceLongitude(tripDTO.getSourceLongitude());
                    trip.setDestinationAddress(tripDTO.getDestinationAddress());
                    trip.setDestinationLatitude(tripDTO.getDestinationLatitude());
                    trip.setDestinationLongitude(tripDTO.getDestinationLongitude());
                    trip.setTripStats(tripDTO.getTripStats());
                    trip.setIsSynched(1);
                    dataSource.createTrip(trip);
                }

                // Statuses are synced after their trip row. A failure inside setAllTripStatus is
                // caught there and does not stop the trip loop.
                List<TripStatusDTO> tripStatusDTOs = tripDTO.getTripStatusDTOs();
                setAllTripStatus(tripStatusDTOs,mContext);
            }

        }
        catch (Exception e)
        {

        }

    }



    /**
     * Upserts trip status rows by SvrPkId, narrowing the server id and trip id with intValue. A
     * null id ends the loop through the empty catch.
     */
    public static void setAllTripStatus(List<TripStatusDTO> arrTripStatusDTO, Context mContext) {
        try {
            MtollDataSource datasource = new MtollDataSource(mContext);
            for (TripStatusDTO objTripStatusDTO : arrTripStatusDTO) {

                Resources.setPrintLine("Json Object to Post >> TripStatus  >> tripStatusDTO.getId()>>> " + objTripStatusDTO.getId());
                Resources.setPrintLine("Json Object to Post >> TripStatus  >> tripStatusDTO.getId()>>> " + objTripStatusDTO.getTripId());
                Resources.setPrintLine("Json Object to Post >> TripStatus  >> tripStatusDTO.getId()>>> " + objTripStatusDTO.getStatus());
                Resources.setPrintLine("Json Object to Post >> TripStatus  >> tripStatusDTO.getId()>>> " + objTripStatusDTO.getStatusDateTime());

                String strCondition = "SvrPkId='" + objTripStatusDTO.getId() + "'";
                TripStatus objTripStatus = datasource.detailTripStatus(strCondition);
                if (objTripStatus != null) {
                    objTripStatus.setSvrId(objTripStatusDTO.getId().intValue());
                    objTripStatus.setTripId(objTripStatusDTO.getTripId().intValue());
                    objTripStatus.setStatus(objTripStatusDTO.getStatus());
                    objTripStatus.setStatusDateTime(objTripStatusDTO.getStatusDateTime());
                    objTripStatus.setIsSynched(1);//1 for syched else 0

                    datasource.updateTripStatus(objTripStatus);
                } else {
                    objTripStatus = new TripStatus();
                    objTripStatus.setSvrId(objTripStatusDTO.getId().intValue());
                    objTripStatus.setTripId(objTripStatusDTO.getTripId().intValue());
                    objTripStatus.setStatus(objTripStatusDTO.getStatus());
                    objTripStatus.setStatusDateTime(objTripStatusDTO.getStatusDateTime());
                    objTripStatus.setIsSynched(1);//1 for syched else 0

                    datasource.createTripStatus(objTripStatus);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stores a single toll message notification, keyed by svrID equal to the message id. Unlike
     * the list sync methods, errors are printed. getAllNotifications later reads these rows by
     * AccountID.
     */
    public static void setTollMessages(TollMessagesDTO objTollMessagesDTO, Context mContext) {
        try {

            MtollDataSource datasource = new MtollDataSource(mContext);

            Resources.setPrintLine("Json Object to Post >> setTollMessages  >> messagesDTO.getTollMessageId()>>> " + objTollMessagesDTO.getTollMessageId());
            Resources.setPrintLine("Json Object to Post >> setTollMessages  >> messagesDTO.getTollMessage()>>> " + objTollMessagesDTO.getTollMessage());
            Resources.setPrintLine("Json Object to Post >> setTollMessages  >> messagesDTO.getCategory()>>> " + objTollMessagesDTO.getCategory());
            Resources.setPrintLine("Json Object to Post >> setTollMessages  >> messagesDTO.getPlazaName()>>> " + objTollMessagesDTO.getPlazaName());
            Resources.setPrintLine("Json Object to Post >> setTollMessages  >> messagesDTO.getTitle()>>> " + objTollMessagesDTO.getTitle());
            Resources.setPrintLine("Json Object to Post >> setTollMessages  >> messagesDTO.getTollTime()>>> " + objTollMessagesDTO.getTollTime());
            Resources.setPrintLine("Json Object to Post >> setTollMessages  >> messagesDTO.getAccountId()>>> " + objTollMessagesDTO.getAccountId());
            Resources.setPrintLine("Json Object to Post >> setTollMessages  >> messagesDTO.getPlazaId()>>> " + objTollMessagesDTO.getPlazaId());

            String strCondition = "svrID=" + objTollMessagesDTO.getTollMessageId();
            TollMessageNotifications objTollMessageNotifications = datasource.detailTollMessageNotifications(strCondition);
            if (objTollMessageNotifications != null) {

                objTollMessageNotifications.setSvrId(Integer.parseInt(objTollMessagesDTO.getTollMessageId() + ""));
                objTollMessageNotifications.setAccountID(Integer.parseInt(objTollMessagesDTO.getAccountId() + ""));
                objTollMessageNotifications.setPlazaID(Integer.parseInt(objTollMessagesDTO.getPlazaId() + ""));
                objTollMessageNotifications.setTollMessage(objTollMessagesDTO.getTollMessage());
                objTollMessageNotifications.setTitle(objTollMessagesDTO.getTitle());
                objTollMessageNotifications.setCategory(objTollMessagesDTO.getCategory());
                objTollMessageNotifications.setTollTime(objTollMessagesDTO.getTollTime());
                objTollMessageNotifications.setPlazaName(objTollMessagesDTO.getPlazaName());
                objTollMessageNotifications.setIsSynched(1);

                datasource.updateTollMessageNotifications(objTollMessageNotifications);

                Resources.setPrintLine("Json Object to Post >> setTollMessages  >> Updated ");


            } else {

                objTollMessageNotifications = new TollMessageNotifications();
                objTollMessageNotifications.setSvrId(Integer.parseInt(objTollMessagesDTO.getTollMessageId() + ""));
                objTollMessageNotifications.setAccountID(Integer.parseInt(objTollMessagesDTO.getAccountId() + ""));
                objTollMessageNotifications.setPlazaID(Integer.parseInt(objTollMessagesDTO.getPlazaId() + ""));
                objTollMessageNotifications.setTollMessage(objTollMessagesDTO.getTollMessage());
                objTollMessageNotifications.setTitle(objTollMessagesDTO.getTitle());
                objTollMessageNotifications.setCategory(objTollMessagesDTO.getCategory());
                objTollMessageNotifications.setTollTime(objTollMessagesDTO.getTollTime());
                objTollMessageNotifications.setPlazaName(objTollMessagesDTO.getPlazaName());
                objTollMessageNotifications.setIsSynched(1);

                datasource.createTollMessageNotifications(objTollMessageNotifications);

                Resources.setPrintLine("Json Object to Post >> setTollMessages  >> Inserted ");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts point entries by svrID with their account, road status and points. getTotalPoints
     * later sums the Points column of an account's rows.
     */
    public static void setAllPointSummary(List<PointSummaryDTO> arrPointSummaryDTO, Context mContext) {
        try {
            MtollDataSource datasource = new MtollDataSource(mContext);
            for (PointSummaryDTO objPointSummaryDTO : arrPointSummaryDTO) {

                Resources.setPrintLine("Json Object to Post >> PointSummary  >> pointSummaryDTO.getId()>>> " + objPointSummaryDTO.getId());
                Resources.setPrintLine("Json Object to Post >> PointSummary  >> pointSummaryDTO.getAccountId()>>> " + objPointSummaryDTO.getAccountId());
                Resources.setPrintLine("Json Object to Post >> PointSummary  >> pointSummaryDTO.getRoadStatusId()>>> " + objPointSummaryDTO.getRoadStatusId());
                Resources.setPrintLine("Json Object to Post >> PointSummary  >> pointSummaryDTO.getPoints()>>> " + objPointSummaryDTO.getPoints());

                String strCondition = "svrID=" + objPointSummaryDTO.getId();
                PointsSummary objPointsSummary = datasource.detailPointsSummary(strCondition);
                if (objPointsSummary != null) {
                    objPointsSummary.setSvrId(Integer.parseInt(objPointSummaryDTO.getId() + ""));
                    objPointsSummary.setAccountId(Integer.parseInt(objPointSummaryDTO.getAccountId() + ""));
                    objPointsSummary.setRoadStatusId(Integer.parseInt(objPointSummaryDTO.getRoadStatusId() + ""));
                    objPointsSummary.setSvrId(Integer.parseInt(objPointSummaryDTO.getId() + ""));
                    objPointsSummary.setAccountId(Integer.parseInt(objPointSummaryDTO.getAccountId() + ""));
                    objPointsSummary.setRoadStatusId(Integer.parseInt(objPointSummaryDTO.getRoadStatusId() + ""));
                    objPointsSummary.setPoints(objPointSummaryDTO.getPoints());
                    objPointsSummary.setIsSynched(1);//1 for syched else 0

                    datasource.updatePointsSummary(objPointsSummary);
                } else {
                    objPointsSummary = new PointsSummary();
                    objPointsSummary.setSvrId(Integer.parseInt(objPointSummaryDTO.getId() + ""));
                    objPointsSummary.setAccountId(Integer.parseInt(objPointSummaryDTO.getAccountId() + ""));
                    objPointsSummary.setRoadStatusId(Integer.parseInt(objPointSummaryDTO.getRoadStatusId() + ""));
                    objPointsSummary.setSvrId(Integer.parseInt(objPointSummaryDTO.getId() + ""));
                    objPointsSummary.setAccountId(Integer.parseInt(objPointSummaryDTO.getAccountId() + ""));
                    objPointsSummary.setRoadStatusId(Integer.parseInt(objPointSummaryDTO.getRoadStatusId() + ""));
                    objPointsSummary.setPoints(objPointSummaryDTO.getPoints());
                    objPointsSummary.setIsSynched(1);//1 for syched else 0

                    datasource.createPointsSummary(objPointsSummary);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Upserts customer transactions from server summaries by SvrId. Rows already given their
     * server id by uploadCustomerTrans are updated rather than duplicated. Phone and partner ids
     * use intValue, so a null there throws and ends the loop silently.
     */
    public static void setAllTransSummary(List<CustomerTransDTO> arrCustomerTransDTO, Context mContext) {
        try {
            MtollDataSource datasource = new MtollDataSource(mContext);
            for (CustomerTransDTO objCustomerTransDTO : arrCustomerTransDTO) {

                Resources.setPrintLine("Json Object to Post >> CustomerTrans  >> customerTransDTO.getId()>>> " + objCustomerTransDTO.getId());
                Resources.setPrintLine("Json Object to Post >> CustomerTrans  >> customerTransDTO.getId()>>> " + objCustomerTransDTO.getTollPlazaId());
                Resources.setPrintLine("Json Object to Post >> CustomerTrans  >> customerTransDTO.getId()>>> " + objCustomerTransDTO.getWalletId());
                Resources.setPrintLine("Json Object to Post >> CustomerTrans  >> customerTransDTO.getId()>>> " + objCustomerTransDTO.getTollBoothId());
                Resources.setPrintLine("Json Object to Post >> CustomerTrans  >> customerTransDTO.getId()>>> " + objCustomerTransDTO.getVehicleId());
                Resources.setPrintLine("Json Object to Post >> CustomerTrans  >> customerTransDTO.getId()>>> " + objCustomerTransDTO.getAmount());
                Resources.setPrintLine("Json Object to Post >> CustomerTrans  >> customerTransDTO.getId()>>> " + objCustomerTransDTO.getBalance());

                String strCondition = "SvrId='" + objCustomerTransDTO.getId() + "'";
                CustomerTrans objCustomerTrans = datasource.detailCustomerTrans(strCondition);
                if (objCustomerTrans != null) {
                    objCustomerTrans.setSvrId((int) objCustomerTransDTO.getId());
                    objCustomerTrans.setTollPlazaId((int) objCustomerTransDTO.getTollPlazaId());
                    objCustomerTrans.setWalletId((int) objCustomerTransDTO.getWalletId());
                    objCustomerTrans.setTollBoothId((int) objCustomerTransDTO.getTollBoothId());
                    objCustomerTrans.setVehicleId((int) objCustomerTransDTO.getVehicleId());
                    objCustomerTrans.setPhoneId(objCustomerTransDTO.getPhoneId().intValue());
                    objCustomerTrans.setTransPartnerId(objCustomerTransDTO.getTransPartnerId().intValue());
                    objCustomerTrans.setCreateDatetime(objCustomerTransDTO.getCreateDatetime());
                    objCustomerTrans.setOutDatetime(objCustomerTransDTO.getOutDatetime());
                    objCustomerTrans.setAmount(objCustomerTransDTO.getAmount());
                    objCustomerTrans.setBalance(objCustomerTransDTO.getBalance());
                    objCustomerTrans.setExempt(objCustomerTransDTO.isExempt() ? 1 : 0);

                    objCustomerTrans.setIsComplete(objCustomerTransDTO.isComplete() ? 1 : 0);
                    objCustomerTrans.setIsSynched(1);//1 for syched else 0

                    datasource.updateCustomerTrans(objCustomerTrans);
                } else {
                    objCustomerTrans = new CustomerTrans();
                    objCustomerTrans.setSvrId((int) objCustomerTransDTO.getId());
                    objCustomerTrans.setTollPlazaId((int) objCustomerTransDTO.getTollPlazaId());
                    objCustomerTrans.setWalletId((int) objCustomerTransDTO.getWalletId());
                    objCustomerTrans.setTollBoothId((int) objCustomerTransDTO.getTollBoothId());
                    objCustomerTrans.setVehicleId((int) objCustomerTransDTO.getVehicleId());
                    objCustomerTrans.setPhoneId(objCustomerTransDTO.getPhoneId().intValue());
                    objCustomerTrans.setTransPartnerId(objCustomerTransDTO.getTransPartnerId().intValue());
                    objCustomerTrans.setCreateDatetime(objCustomerTransDTO.getCreateDatetime());
                    objCustomerTrans.setOutDatetime(objCustomerTransDTO.getOutDatetime());
                    objCustomerTrans.setAmount(objCustomerTransDTO.getAmount());
                    objCustomerTrans.setBalance(objCustomerTransDTO.getBalance());
                    objCustomerTrans.setExempt(objCustomerTransDTO.isExempt() ? 1 : 0);

                    objCustomerTrans.setIsComplete(objCustomerTransDTO.isComplete() ? 1 : 0);
                    objCustomerTrans.setIsSynched(1);//1 for syched else 0

                    datasource.createCustomerTrans(objCustomerTrans);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns an account's notifications ordered by TollTime, descending. A non-numeric account id
     * throws on parseLong and returns null.
     */
    public static List<TollMessageNotifications> getAllNotifications(Context mContext, String strAccountId) {
        List<TollMessageNotifications> arrNotification = null;
        try {
            String strCondition = "AccountID = " + Long.parseLong(strAccountId.trim());
            String strOrderBy = "TollTime DESC";

            MtollDataSource datasource = new MtollDataSource(mContext);
            arrNotification = datasource.getTollMessageNotifications(strCondition, strOrderBy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrNotification;
    }

    /**
     * Example: account " 42" and category 3 give "AccountId = 42 and CategoryId = 3". A
     * non-numeric account returns null.
     */
    public static List<RoadStatus> getRoadStatus(Context mContext, String strAccountId, int numCategoryId) {
        List<RoadStatus> lstRoadStatus = null;
        try {
            String strCondition = "AccountId = " + Long.parseLong(strAccountId.trim());
            strCondition += " and CategoryId = " + numCategoryId;

            MtollDataSource datasource = new MtollDataSource(mContext);
            lstRoadStatus = datasource.getRoadStatus(strCondition);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lstRoadStatus;
    }

    /**
     * Returns the description of the category type with that ID, or "None" when it is absent or
     * the read fails.
     */
    public static String getCategoryType(Context mContext, int numCategoryTypeId) {
        String strCategoryType = "None";
        try {
            String strCondition = "ID = " + numCategoryTypeId;
            MtollDataSource datasource = new MtollDataSource(mContext);
            RoadStatusCategoriesType objRoadStatusCategoriesType = datasource.detailRoadStatusCategoriesType(strCondition);
            if (objRoadStatusCategoriesType != null) strCategoryType = objRoadStatusCategoriesType.getDescription();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strCategoryType;
    }

    /**
     * Returns every road status row for the account, any category. A non-numeric account id
     * returns null.
     */
    public static List<RoadStatus> getRoadStatus(Context mContext, String strAccountId) {
        List<RoadStatus> lstRoadStatus = null;
        try {
            String strCondition = "AccountId = " + Long.parseLong(strAccountId.trim());
            MtollDataSource datasource = new MtollDataSource(mContext);
            lstRoadStatus = datasource.getRoadStatus(strCondition);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lstRoadStatus;
    }

    /**
     * Sums the Points of all the account's rows; rows of 10, 5 and 20 give 35. No rows, a null
     * list or a parse error give 0.
     */
    public static int getTotalPoints(Context mContext, String strAccountId) {
        int numPoints = 0;
        try {
            String strCondition = "AccountId = " + Long.parseLong(strAccountId.trim());
            MtollDataSource datasource = new MtollDataSource(mContext);
            List<PointsSummary> lstPointsSummary = datasource.getPointsSummary(strCondition);
            for (PointsSummary objPointsSummary : lstPointsSummary) {
                numPoints += objPointsSummary.getPoints();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numPoints;
    }

    /**
     * GETs a checksum from the paytmPrepay mapping, passing the account id, the encoded token and
     * the amount in the query. The amount is appended as given. Returns null when offline or on
     * error.
     */
    public static StatusDTO generateChecksum(User objUser, String strAmount, Context mContext) {
        StatusDTO objStatusDTO = null;
        try {
            if (MtollNetworking.isNetworkAvailable(mContext)) {
                RestTemplate restTemplate = new RestTemplate();
                restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

                String regURL = mContext.getResources().getString(R.string.serviceUrl);
                regURL += mContext.getResources().getString(R.string.paytmPrepay);
                regURL += "?" + mContext.getResources().getString(R.string.paytmAccountId) + "=" + objUser.getAccountId();
                regURL += "&" + mContext.getResources().getString(R.string.paytmToken) + "=" + URLEncoder.encode(objUser.getToken());
                regURL += "&" + mContext.getResources().getString(R.string.paytmAmount) + "=" + strAmount;

                objStatusDTO = restTemplate.getForObject(regURL, StatusDTO.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return objStatusDTO;
    }

    /**
     * Posts the payment result DTO to the URL formed from the serviceUrl, payment and status
     * resources joined with no separator. Any slash must therefore already be inside those
     * strings. Returns null when offline or on error.
     */
    public static StatusDTO updatePayStatus(PayStatusDTO objPayStatusDTO, Context mContext) {
        StatusDTO objStatusDTO = null;
        try {
            if (MtollNetworking.isNetworkAvailable(mContext)) {
                RestTemplate restTemplate = new RestTemplate();
                restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

                String regURL = mContext.getResources().getString(R.string.serviceUrl);
                regURL += mContext.getResources().getString(R.string.payment);
                regURL += mContext.getResources().getString(R.string.status);

                objStatusDTO = restTemplate.postForObject(regURL, objPayStatusDTO, StatusDTO.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return objStatusDTO;
    }

    // Rethrows any throwable without requiring it to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because of type erasure, the cast does nothing at run time, and the original throwable
        // is thrown as it is. Callers can write throw rethrow$(e) to satisfy a return path,
        // although the method itself never returns.
        throw (T) thrown;
    }

}
