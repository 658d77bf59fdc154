package com.melvevia.mtoll.resources;
import android.content.Context;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.dto.CustomerTransDTO;
import com.melvevia.mtoll.dto.PayStatusDTO;
import com.melvevia.mtoll.dto.PointSummaryDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.TollMessagesDTO;
import com.melvevia.mtoll.dto.TripStatusDTO;
import com.melvevia.mtoll.entities.CustomerTrans;
import com.melvevia.mtoll.entities.PointsSummary;
import com.melvevia.mtoll.entities.RoadStatus;
import com.melvevia.mtoll.entities.RoadStatusCategoriesType;
import com.melvevia.mtoll.entities.TollMessageNotifications;
import com.melvevia.mtoll.entities.TripStatus;
import com.melvevia.mtoll.entities.User;
import java.net.URLEncoder;
import java.util.List;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

/**
 * Static helpers that copy server DTOs into the local MtollDataSource tables and make the payment
 * calls; nothing here is thrown to the caller, and failures show up as null, 0 or "None" returns.
 */
public class BussinessLogic {

    /**
     * Upserts each trip status by its server id. A row that already exists is overwritten,
     * otherwise one is created. An exception ends the loop silently, so items before it stay
     * written and later ones are skipped.
     */
    public static void setAllTripStatus(List<TripStatusDTO> arrTripStatusDTO, Context mContext) {
        try {
            MtollDataSource datasource = new MtollDataSource(mContext);
            for (TripStatusDTO objTripStatusDTO : arrTripStatusDTO) {

                Resources.setPrintLine("Json Object to Post >> TripStatus  >> tripStatusDTO.getId()>>> " + objTripStatusDTO.getId());
                Resources.setPrintLine("Json Object to Post >> TripStatus  >> tripStatusDTO.getId()>>> " + objTripStatusDTO.getTripId());
                Resources.setPrintLine("Json Object to Post >> TripStatus  >> tripStatusDTO.getId()>>> " + objTripStatusDTO.getStatus());
                Resources.setPrintLine("Json Object to Post >> TripStatus  >> tripStatusDTO.getId()>>> " + objTripStatusDTO.getStatusDateTime());

                // The server id is the lookup key, so the same DTO sent twice updates one row
                // instead of adding a second one.
                String strCondition = "SvrPkId='" + objTripStatusDTO.getId() + "'";
                TripStatus objTripStatus = datasource.detailTripStatus(strCondition);
                if (objTripStatus != null) {
                    // intValue() needs a non-null boxed id; a null id throws here and ends the
                    // loop.
                    objTripStatus.setSvrId(objTripStatusDTO.getId().intValue());
                    objTripStatus.setTripId(objTripStatusDTO.getTripId().intValue());
                    objTripStatus.setStatus(objTripStatusDTO.getStatus());
                    objTripStatus.setStatusDateTime(objTripStatusDTO.getStatusDateTime());
                    objTripStatus.setIsSynched(1);//1 for syched else 0

                    datasource.updateTripStatus(objTripStatus);
                } else {
                    // The insert branch sets the same fields as the update branch, so a row looks
                    // the same whichever branch wrote it.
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
     * Upserts one toll message, keyed on its server id.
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

            // Unquoted here, unlike the trip and transaction lookups, so the id is compared as a
            // number.
            String strCondition = "svrID=" + objTollMessagesDTO.getTollMessageId();
            TollMessageNotifications objTollMessageNotifications = datasource.detailTollMessageNotifications(strCondition);
            if (objTollMessageNotifications != null) {

                // Converting through a string means a value outside int range throws
                // NumberFormatException, which is caught below, and then no row is written.
                objTollMessageNotifications.setSvrId(Integer.parseInt(objTollMessagesDTO.getTollMessageId() + ""));
                objTollMessageNotifications.setAccountID(Integer.parseInt(objTollMessagesDTO.getAccountId() + ""));
                objTollMessageNotifications.setPlazaID(Integer.parseInt(objTollMessagesDTO.getPlazaId() + ""));
                objTollMessageNotifications.setTollMessage(objTollMessagesDTO.getTollMessage());
                objTollMessageNotifications.setTitle(objTollMessagesDTO.getTitle());
                objTollMessageNotifications.setCategory(objTollMessagesDTO.getCategory());
                objTollMessageNotifications.setTollTime(objTollMessagesDTO.getTollTime());
                objTollMessageNotifications.setPlazaName(objTollMessagesDTO.getPlazaName());
                // Rows written from server data are marked as already synced.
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
            // On failure only the stack trace is printed; the caller cannot tell whether the row
            // was stored.
            e.printStackTrace();
        }
    }

    /**
     * Upserts point summaries by server id. These rows are what getTotalPoints later adds up.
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
                    // The parseInt conversions throw for values outside int range, and that ends
                    // the whole loop.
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
     * Upserts customer transactions by server id, keyed the same way as trip statuses.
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
                    // A narrowing (int) cast does not throw when the value is out of range. Unlike
                    // the parseInt paths above, a large id is stored changed rather than rejected.
                    objCustomerTrans.setSvrId((int) objCustomerTransDTO.getId());
                    objCustomerTrans.setTollPlazaId((int) objCustomerTransDTO.getTollPlazaId());
                    objCustomerTrans.setWalletId((int) objCustomerTransDTO.getWalletId());
                    objCustomerTrans.setTollBoothId((int) objCustomerTransDTO.getTollBoothId());
                    objCustomerTrans.setVehicleId((int) objCustomerTransDTO.getVehicleId());
                    // Phone and partner ids are boxed, so a null from the server throws here and
                    // stops the remaining items.
                    objCustomerTrans.setPhoneId(objCustomerTransDTO.getPhoneId().intValue());
                    objCustomerTrans.setTransPartnerId(objCustomerTransDTO.getTransPartnerId().intValue());
                    objCustomerTrans.setCreateDatetime(objCustomerTransDTO.getCreateDatetime());
                    objCustomerTrans.setOutDatetime(objCustomerTransDTO.getOutDatetime());
                    objCustomerTrans.setAmount(objCustomerTransDTO.getAmount());
                    objCustomerTrans.setBalance(objCustomerTransDTO.getBalance());
                    // Booleans are stored as 1 or 0.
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
     * Returns this account's notifications, newest first by TollTime. Returns null, not an empty
     * list, when the account id is null or not numeric or the query fails.
     */
    public static List<TollMessageNotifications> getAllNotifications(Context mContext, String strAccountId) {
        List<TollMessageNotifications> arrNotification = null;
        try {
            // Parsing to long both checks the account id and normalises it, so " 42 " becomes 42
            // in the condition.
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
     * Road statuses for one account, limited to one category. Returns null on a bad account id or
     * any failure.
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
     * Returns "None" when the category id has no row or the lookup fails.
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
     * Same as the category overload but with no category filter.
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
     * Adds the points over all of the account's summary rows. Returns 0 on failure, which is the
     * same as an account with no points. The int sum wraps around if it goes past
     * Integer.MAX_VALUE.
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
     * Asks the server to prepare a prepay request. Returns null when there is no network or the
     * call fails.
     */
    public static StatusDTO generateChecksum(User objUser, String strAmount, Context mContext) {
        StatusDTO objStatusDTO = null;
        try {
            if (MtollNetworking.isNetworkAvailable(mContext)) {
                RestTemplate restTemplate = new RestTemplate();
                // The Apache HttpComponents factory is used in place of RestTemplate's default
                // request factory.
                restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

                String regURL = mContext.getResources().getString(R.string.serviceUrl);
                regURL += mContext.getResources().getString(R.string.paytmPrepay);
                regURL += "?" + mContext.getResources().getString(R.string.paytmAccountId) + "=" + objUser.getAccountId();
                // Only the token is URL-encoded. The account id and amount go into the query as
                // they are, so the amount must already be URL-safe, for example "12.50".
                regURL += "&" + mContext.getResources().getString(R.string.paytmToken) + "=" + URLEncoder.encode(objUser.getToken());
                regURL += "&" + mContext.getResources().getString(R.string.paytmAmount) + "=" + strAmount;

                // The JSON response is mapped onto StatusDTO; a mapping error lands in the catch
                // and null is returned.
                objStatusDTO = restTemplate.getForObject(regURL, StatusDTO.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return objStatusDTO;
    }

    /**
     * Posts the payment result as the request body and returns the server's status, or null when
     * offline or on failure.
     */
    public static StatusDTO updatePayStatus(PayStatusDTO objPayStatusDTO, Context mContext) {
        StatusDTO objStatusDTO = null;
        try {
            if (MtollNetworking.isNetworkAvailable(mContext)) {
                RestTemplate restTemplate = new RestTemplate();
                restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

                String regURL = mContext.getResources().getString(R.string.serviceUrl);
                regURL += mContext.getResources().getString(R.string.payment);
                // The URL is the service root followed by the two path pieces, joined exactly as
                // they are, so the separators must be in the string resources.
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
        // The unchecked cast lets a checked exception be thrown without being declared. The method
        // never returns normally, so callers can write throw rethrow$(e).
        throw (T) thrown;
    }
}
