package com.melvevia.mtoll.resources;

import android.annotation.SuppressLint;
import android.content.Context;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.dto.BoomActionDTO;
import com.melvevia.mtoll.dto.CustomerLocationDTO;
import com.melvevia.mtoll.dto.RouteDTO;
import com.melvevia.mtoll.dto.StatusBoomDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.entities.GatewayTrns;
import com.melvevia.mtoll.entities.Route;
import com.melvevia.mtoll.entities.Transations;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.entities.VehicleClass;
import com.melvevia.mtoll.entities.VehicleMake;
import com.melvevia.mtoll.entities.VehicleModel;
import com.melvevia.mtoll.entities.Wallets;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

public class BussinessLogic {

    // save a vehicle in the local db.
    public static boolean saveVehicle(Vehicle vehicle, Context mContext) {
        // True only when createVehicle returns a non-null vehicle. Any exception yields false.
        boolean blnResult = false;
        try {
            MtollDataSource crimeDataSource = new MtollDataSource(mContext);
            vehicle = crimeDataSource.createVehicle(vehicle);
            if (vehicle != null)
                blnResult = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blnResult;
    }

    // update a vehicle in the local db.
    public static boolean updateVehicle(Vehicle vehicle, Context mContext) {
        boolean blnResult = false;
        try {
            MtollDataSource crimeDataSource = new MtollDataSource(mContext);
            vehicle = crimeDataSource.updateVehicle(vehicle);
            if (vehicle != null)
                blnResult = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blnResult;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    public static ArrayList<Vehicle> getAllVehicles(Context mContext) {
        ArrayList<Vehicle> arrVehicles = null;

        try {
            // Only vehicles with isDeleted=0 are returned.
            String strCondition = "isDeleted=0";
            MtollDataSource crimeDataSource = new MtollDataSource(mContext);
            arrVehicles = (ArrayList<Vehicle>) crimeDataSource.getVehicle(strCondition);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrVehicles;
    }

    public static String getClientBalance(Context mContext, int pkClientId) {
        // "0" is returned when no wallet row matches the client or when the lookup throws.
        String strBalance = "0";
        try {
            String strCondition = "ClientId=" + pkClientId;
            MtollDataSource crimeDataSource = new MtollDataSource(mContext);
            Wallets wallets = crimeDataSource.detailWallet(strCondition);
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
        // If the query throws before assignment, the caller gets this empty list instead of null.
        List<Transations> arrTransations = new ArrayList<Transations>();
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
            // get current date time with Date()
            Date date = new Date();

            String strCondition =  "ClientId=" + pkClientId;
            MtollDataSource crimeDataSource = new MtollDataSource(mContext);
            arrTransations = crimeDataSource.getTransations(strCondition);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrTransations;
    }

    private static int getDaysBetweenDates(Date startDate, Date endDate)
    {
        // 1000*60*60*24 is 86,400,000 ms per day. Integer division drops the remainder, so 36
        // hours gives 1. An end date before the start gives a negative count, truncated toward
        // zero.
        return (int) ((endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24));
    }

    public static String[] getAllVehicleClass(Context mContext, int numLanguage) {
        // Stays null if the query or the cast throws, so callers get null rather than an empty
        // array.
        String strResult[] = null;
        try {
            String strCondition = null;
            MtollDataSource crimeDataSource = new MtollDataSource(mContext);
            ArrayList<VehicleClass> arrVehicleClass = (ArrayList<VehicleClass>) crimeDataSource.getVehicleClass(strCondition);
            int numCount = 1;
            // Index 0 holds the prompt, 1..n hold the class descriptions and n+1 holds "Other".
            // For example, 3 classes give an array of length 5 with "Other" at index 4.
            strResult = new String[arrVehicleClass.size()+2]; // one for the default select option and one for the extra item.
            strResult[0] = "Select Vehicle Class";
            for (VehicleClass vehicleClass : arrVehicleClass) {
                // Only numLanguage 1 selects the getDescriptionH text. Any other value falls
                // through to getDescription.
                if (numLanguage == 1)
                    strResult[numCount] = vehicleClass.getDescriptionH();
                else
                    strResult[numCount] = vehicleClass.getDescription();
                numCount = numCount + 1;
            }
            // After the loop numCount equals size+1, which is the last slot of the array.
            strResult[numCount] = "Other";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strResult;
    }

    public static String[] getAllVehicleMake(Context mContext, int numLanguage, int vehicleClassId, int numId) {
        String strResult[] = null;
        try {
            // The condition is an OR, so rows whose Fk_Id equals numId are listed whatever their
            // vehicle class.
            String strCondition = "VehicleClassId=" + vehicleClassId + " or Fk_Id="+numId;
            MtollDataSource crimeDataSource = new MtollDataSource(mContext);
            ArrayList<VehicleMake> arrVehicleMake = (ArrayList<VehicleMake>) crimeDataSource.getVehicleMake(strCondition);
            int numCount = 1;
            // Unlike the class list, there is no trailing "Other" entry. With 4 makes the length
            // is 5 and the last make sits at index 4.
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

    public static String[] getAllVehicleModel(Context mContext, int numLanguage, int vehicleMakeId, int numId) {
        String strResult[] = null;
        try {
            String strCondition = "VehicleMakeId=" + vehicleMakeId;
            MtollDataSource crimeDataSource = new MtollDataSource(mContext);
            ArrayList<VehicleModel> arrVehicleModel = (ArrayList<VehicleModel>) crimeDataSource.getVehicleModel(strCondition);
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
        // Returns "success", the server's text, or one of two fixed messages. Callers cannot
        // otherwise tell these outcomes apart.
        String strResult = null;
        try {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            GatewayTrns gatewayTrns = new GatewayTrns();
            gatewayTrns.setWalletType(strVoucherCode);
            gatewayTrns.setWalletFaceValue(reqAmount);
            gatewayTrns.setWalletAccountId(user.getAccountId());
            gatewayTrns.setIsUpload(0);
            // The record is stored with isUpload 0 before any network call, so it exists locally
            // even when the upload fails or no network is present.
            gatewayTrns = dataSource.createGatewayTrn(gatewayTrns);

            if (MtollNetworking.isNetworkAvailable(mContext)) {
                RestTemplate restTemplate = new RestTemplate();
                restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

                String regURL = mContext.getResources().getString(R.string.serviceUrl) + mContext.getResources().getString(R.string.walletTransMapping);
                regURL = regURL + "?" + mContext.getResources().getString(R.string.walletTypeKey) + "=" + URLEncoder.encode(gatewayTrns.getWalletType(), "UTF-8");
                regURL = regURL + "&" + mContext.getResources().getString(R.string.walletFaceValueKey) + "=" + URLEncoder.encode(gatewayTrns.getWalletFaceValue(), "UTF-8");
                regURL = regURL + "&" + mContext.getResources().getString(R.string.walletAccountIdKey) + "=" + gatewayTrns.getWalletAccountId();
                StatusDTO statusDTO = restTemplate.getForObject(regURL, StatusDTO.class);

                Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> " + statusDTO.getStatusType());
                Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> " + statusDTO.getText());
                Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> " + statusDTO.getName());
                Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> " + statusDTO.getOrderId());

                // Surrounding whitespace from the server is trimmed, but the match is
                // case-sensitive. Only an exact "success" sets isUpload to 1.
                if (statusDTO.getStatusType().trim().equals("success")) {
                    strResult = statusDTO.getStatusType();
                    // isUpload becomes 1 only on this path. Every other outcome leaves the local
                    // row at 0.
                    gatewayTrns.setIsUpload(1);
                    dataSource.updateGatewayTrn(gatewayTrns);
                } else {
                    // On a non-success reply, the server's own text is returned to the caller
                    // instead of the status.
                    strResult = statusDTO.getText();
                }
            } else {
                strResult = "Internet not available.";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception gets this same message, including a failed local save or a null reply.
            // If it happens after the insert, the row remains with isUpload 0.
            strResult = "Network error. Please try again in few minutes.";
        }
        return strResult;
    }

    // save boom request actions to local server.
    public static StatusBoomDTO setBoomService(long accountId, long vehicleId, String strMacId, String strWifiZone, boolean blnTxnBoom, boolean openGate, Context mContext) {
        StatusBoomDTO statusBoomDTO = null;
        // The URL is built outside the try, so a failed resource lookup propagates to the caller
        // instead of returning null.
        String strURL = mContext.getResources().getString(R.string.localServiceUrl) + mContext.getResources().getString(R.string.setBoom);

        try {

            Resources.setPrintLine("Service >> setBoomService >> accountId>> " +accountId );
            Resources.setPrintLine("Service >> setBoomService >> vehicleId>> " + vehicleId);
            Resources.setPrintLine("Service >> setBoomService >> phoneMac>>  " + strMacId);
            Resources.setPrintLine("Service >> setBoomService >> wifiZone>>  " + strWifiZone);

            // creating post data object to server.
            BoomActionDTO boomActionDTO = new BoomActionDTO();
            // Fields the server fills in are sent as null, false or 0. Only the MAC, zone, flags,
            // account and vehicle come from the caller.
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
            // The toll booth id is always 1 here, whatever the caller passes.
            boomActionDTO.setTollBoothsId(Long.parseLong("1"));
            boomActionDTO.setPhoneId(null);
            boomActionDTO.setVehicleId(vehicleId);

            RestTemplate restTemplate = new RestTemplate();
            restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
            Resources.setPrintLine("Service >> setBoomService >> webservice called..  ");
            statusBoomDTO = restTemplate.postForObject(strURL, boomActionDTO, StatusBoomDTO.class);
            System.out.println("Json Object to Post >> statusDTO.getStatusType()>>> " + statusBoomDTO.getStatusType());
            System.out.println("Json Object to Post >> statusDTO.getText()>>> " + statusBoomDTO.getText());
            System.out.println("Json Object to Post >> statusDTO.getName()>>> " + statusBoomDTO.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null whenever the post or the logging throws.
        return statusBoomDTO;
    }

    // save boom request actions to local server.
    public static StatusBoomDTO openBoomService(BoomActionDTO boomActionDTO, boolean gateOpen, Context mContext) {
        String strURL = mContext.getResources().getString(R.string.localServiceUrl) + mContext.getResources().getString(R.string.setOpenGate);
        StatusBoomDTO statusDTO = null;
        try {
            // This changes the caller's own object, and the change stays visible even if the post
            // fails.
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
        StatusBoomDTO statusDTO = null;
        String strURL = mContext.getResources().getString(R.string.localServiceUrl) + mContext.getResources().getString(R.string.getBoom);
        // boomId is a long, so it is appended without URL encoding.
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
        StatusDTO statusDTO = null;
        String strURL = mContext.getResources().getString(R.string.serviceUrl) + mContext.getResources().getString(R.string.custLocationMapping);
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            ArrayList<Vehicle> arrVehicles = BussinessLogic.getAllVehicles(mContext);
            // creating post data object to server.
            CustomerLocationDTO customerLocation = new CustomerLocationDTO();
            customerLocation.setAccountId(accountId);

            // The doubles are sent as strings made by concatenation. For example, 12.5 becomes
            // "12.5".
            customerLocation.setLatitude("" + myLatitude);
            customerLocation.setLocDate(dateFormat.format(new Date()));
            customerLocation.setLongitude("" + myLongitude);
            customerLocation.setToken(token);
            // Uses the id of the first vehicle with isDeleted=0, or 0 when the list is empty.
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
        StatusDTO statusDTO = null;
        try {

            // Only the token is URL-encoded here. The account id and the city values are appended
            // as given.
            String routeURL = mContext.getResources().getString(R.string.serviceUrl) + "getRoutes?accountId=" + user.getAccountId() + "&token=" + URLEncoder.encode(user.getToken()) + "&fromCity=" + fromCity + "&toCity=" + toCity;

            // the token is masked so it does not end up in the log.
            Resources.setPrintLine("Route List Url >> " + routeURL.replace(URLEncoder.encode(user.getToken()), "***"));

            RestTemplate restTemplate = new RestTemplate();
            // Offline, no request is made. The StatusDTO returned carries only the text field.
            if (MtollNetworking.isNetworkAvailable(mContext)) {
                restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
                statusDTO = restTemplate.getForObject(routeURL, StatusDTO.class);
                Resources.setPrintLine("Json Object to Post >> Routes  >> statusDTO.getStatusType()>>> " + statusDTO.getStatusType());
            } else {
                statusDTO = new StatusDTO();
                statusDTO.setText("Internet not available.");
            }

            // Local routes are written only when the reply status is "success".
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
        // One try covers the whole loop. A failure on one route skips every later route, while
        // routes written before it stay in the db.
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
                // Routes are matched by trimmed description, not by server id. A match is updated
                // in its existing local row, otherwise a new row is created.
                route = dataSource.detailRoute(strCondition);

                // if object found then update old object, else create new one/.
                if (route != null) {
                    // The server id goes through a string parse into an int. A value outside the
                    // int range throws NumberFormatException, which ends the whole loop.
                    route.setSvrId(Integer.parseInt("" + routeObj.getId()));
                    route.setName(routeObj.getName());
                    route.setDescription(routeObj.getDescription());
                    route.setToAddress(routeObj.getToAddress());
                    route.setToLatitude(routeObj.getToAddress());
                    route.setToLongitude(routeObj.getToLongitude());
                    route.setFromAddress(routeObj.getFromAddress());
                    route.setFromLatitude(routeObj.getFromLatitude());
                    route.setFromLongitude(routeObj.getFromLongitude());
                    // A value of 1 marks the row as coming from the server.
                    route.setIsSynched(1);

                    // Child lists are written before the route row itself. If one of them throws,
                    // this route row is never saved.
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
                    route.setToLatitude(routeObj.getToAddress());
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

}
