package com.melvevia.mtoll.resources;
import android.content.Context;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.LicenseDetailDTO;
import com.melvevia.mtoll.dto.RoadSafetyDetailDTO;
import com.melvevia.mtoll.dto.RoadStatusDTO;
import com.melvevia.mtoll.dto.SignInDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.YatriDTO;
import com.melvevia.mtoll.dto.YatriNewDto;
import com.melvevia.mtoll.entities.User;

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
 * Static helpers that call the server and return a StatusDTO. Each one does blocking network I/O,
 * so call it off the main thread, where Android raises an exception that these catch blocks turn
 * into a null or partial result. When there is no network, most methods return a "failure" DTO
 * with the text "Internet not available.", but sendOTPForSignup returns null.
 */
public class BussinessLogic {

    private static int MY_PERMISSION_ACCESS_COURSE_LOCATION = 11;

    /**
     * Returns null when there is no network, when the request fails, or when the response body is
     * empty.
     */
    public static StatusDTO sendOTPForSignup(String mobileNumber, String strCountry, Context mContext) {
        StatusDTO statusCustDTO = null;
        int resultCode = 0;
        RestTemplate restTemplate = null;
        try {
            if (!MtollNetworking.isNetworkAvailable(mContext)) {
                return statusCustDTO;
            }
            restTemplate = new RestTemplate();

            restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
            String regURL = "";

            regURL += mContext.getResources().getString(R.string.serviceUrl);
            regURL += mContext.getResources().getString(R.string.signupOTPMapping);
            // The phone number and country are appended without URL encoding, so they must contain
            // only characters that are valid in a query string.
            regURL += "?"+mContext.getResources().getString(R.string.phoneKey)+"="+mobileNumber;
            regURL += "&"+mContext.getResources().getString(R.string.countryKey)+"="+strCountry;
            Resources.setPrintLine("syncCustomerData>> getOptrans>> regURL>> "+regURL.trim());
            // An empty body gives null here, and the log line below then throws. The catch returns
            // that null.
            statusCustDTO = restTemplate.getForObject(regURL, StatusDTO.class);
            Resources.setPrintLine("syncCustomerData>> getOptrans>> Json Object to Post >> statusCustDTO.getStatusType()>>> "+statusCustDTO.getStatusType());
            Resources.setPrintLine("syncCustomerData>> getOptrans>> Json Object to Post >> statusCustDTO.getText()>>> "+statusCustDTO.getText());
            Resources.setPrintLine("syncCustomerData>> getOptrans>> Json Object to Post >> statusCustDTO.getVehicleClassDTOs()>>> "+statusCustDTO.getVehicleClassDTOs());
            resultCode = 0;
            return statusCustDTO;
        } catch (Exception exception) {
            Resources.writeLogFile(mContext, exception.getMessage());
            exception.printStackTrace();
        }
        return statusCustDTO;
    }


    /**
     * Once postForObject has assigned statusDTO, any later exception still returns the server's
     * DTO. The result is null only if the request itself fails.
     */
    public static StatusDTO signupUser(SignInDTO signInDTO, Context mContext) {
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
            regURL += mContext.getResources().getString(R.string.signupMapping);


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
     * sourceFileUri must not be null; an empty string means no image is sent. A null throws inside
     * the try, so the method returns null.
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
                String strObj = mapper.writeValueAsString(signInDTO);
                Resources.setPrintLine("updateUser >> strObj>> " + strObj);
                String regURL = mContext.getResources().getString(R.string.serviceUrl);
                regURL += mContext.getResources().getString(R.string.updateProfileMapping);
                Resources.setPrintLine("updateUser >> regURL>> " + regURL);
                MultipartUtility multipart = new MultipartUtility(regURL, "UTF-8");
                multipart.addHeaderField("User-Agent", "CodeJava");
                multipart.addHeaderField("Test-Header", "Header-Value");

                // The profile travels as a JSON string in a form field, followed by the optional
                // file part. The endpoint expects a multipart body, not a JSON body.
                multipart.addFormField(mContext.getResources().getString(R.string.updateProfileJsonKey), strObj);
                if (!sourceFileUri.equalsIgnoreCase("")) {
                    File file = new File(sourceFileUri);
                    multipart.addFilePart(mContext.getResources().getString(R.string.updateProfileFileKey), file);
                }
                // finish yields an org.json object. It is turned back into text so Jackson can map
                // it onto StatusDTO.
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
     * Same network and exception rules as signupUser. The DTO is posted as the request body.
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
     * Same rules as updateUser: the path must not be null, and an empty string means the request
     * is sent without a file part.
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
     * The array needs at least five slots: 0 vehicle image, 1 to 3 status images, 4 audio. A
     * shorter array throws inside the try, so the method returns null. Only a null slot is
     * skipped; an empty string is still sent as a file part.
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

                // CustomerId must hold an integer string. If it is missing or not numeric,
                // parseInt throws and the method returns null without sending anything.
                String strCustId =MtollPreferences.loadStringPreferences("CustomerId",mContext);
                User user = getUser(Integer.parseInt(strCustId), mContext);
                String strAccountId = mapper.writeValueAsString(user.getAccountId());
                // The single-argument encode uses the platform default charset. Because this goes
                // out as a multipart field, the server receives the encoded text.
                String strToken = URLEncoder.encode(user.getToken());
                // writeValueAsString(0) yields the text 0, so the trip id is always sent as 0.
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
                if (!sourceFileUri.equals("")) {
                    File file = new File(sourceFileUri);
                    multipart.addFilePart(mContext.getResources().getString(R.string.yatrifileKeyImage), file);
                }
                json = multipart.finish();

                System.out.println("tester >> json "+ json);
                jsonInString = json.toString();

                statusDTO = mapper.readValue(jsonInString, StatusDTO.class);

                YatriDTO dto = new YatriDTO();
                // This reads statusDTO before the null check below, so a null here ends in the
                // catch.
                dto = statusDTO.getYatriDTO();

                // Store the yatri returned by the server locally
                if (statusDTO != null && statusDTO.getStatusType().equals("success")) {
                    List<YatriDTO> lstYatri = new ArrayList<>();
                    YatriDTO yatriDTO1 = statusDTO.getYatriDTO();
                    lstYatri.add(yatriDTO1);
                    // Passes a one-element list holding only the yatri the server just returned.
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

            // The payload is YatriNewDto's toString output, not Jackson JSON as in addYatri, and
            // is "null" when the argument is null. The field names below are literals, while
            // addYatri reads them from string resources, though both post to yatriMapping.
            String strObj = String.valueOf(yatriNewDto);

            MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
            map.add("yatriDTOString",""+strObj);
            map.add("accountId",""+user.getAccountId());
            map.add("token",""+URLEncoder.encode(user.getToken()));
            map.add("tripId","0");




            String regURL = "";
            regURL += mContext.getResources().getString(R.string.serviceUrl);
            regURL += mContext.getResources().getString(R.string.yatriMapping);


            // Spring writes a MultiValueMap of strings as a URL-encoded form, so these values are
            // form-encoded on top of the URLEncoder call already applied to the token.
            statusDTO = restTemplate.postForObject(regURL,map, StatusDTO.class);




            resultCode = 0;
            return statusDTO;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return statusDTO;
    }

}
