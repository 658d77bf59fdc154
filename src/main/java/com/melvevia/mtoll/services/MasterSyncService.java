/*
 * Runs one background sync pass: it uploads the account's pending customer transactions, then
 * fetches the account's full data set as a single StatusDTO and fans its parts out to eighteen
 * separate sync services. The account id and token are read from MtollPreferences through the
 * static mContext, so mContext must be assigned before this service is started. Each part is
 * handed to its target service through that service's static fields, assigned just before
 * startService, rather than through Intent extras. A part is skipped whenever the matching
 * Resources running-check reports its service as already active, and nothing is started if the
 * fetch returns null.
 */
package com.melvevia.mtoll.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.AccountDTO;
import com.melvevia.mtoll.dto.ClientDTO;
import com.melvevia.mtoll.dto.CountriesDTO;
import com.melvevia.mtoll.dto.CouponDTO;
import com.melvevia.mtoll.dto.CustomerDTO;
import com.melvevia.mtoll.dto.CustomerLocationDTO;
import com.melvevia.mtoll.dto.CustomerTransDTO;
import com.melvevia.mtoll.dto.HistoryDTO;
import com.melvevia.mtoll.dto.PointSummaryDTO;
import com.melvevia.mtoll.dto.RoadStatusCategoriesDTO;
import com.melvevia.mtoll.dto.RoadStatusDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.TollPlazasDTO;
import com.melvevia.mtoll.dto.TripDTO;
import com.melvevia.mtoll.dto.TripStatusDTO;
import com.melvevia.mtoll.dto.VehicleClassDTO;
import com.melvevia.mtoll.dto.VehicleDTO;
import com.melvevia.mtoll.dto.WalletDTO;
import com.melvevia.mtoll.dto.YatriDocumentTypeDTO;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.melvevia.mtoll.syncservices.AccountService;
import com.melvevia.mtoll.syncservices.ClientService;
import com.melvevia.mtoll.syncservices.CountriesService;
import com.melvevia.mtoll.syncservices.CouponService;
import com.melvevia.mtoll.syncservices.CustomerLocationService;
import com.melvevia.mtoll.syncservices.CustomerService;
import com.melvevia.mtoll.syncservices.HistoryService;
import com.melvevia.mtoll.syncservices.PointSummaryService;
import com.melvevia.mtoll.syncservices.RoadCategoriesService;
import com.melvevia.mtoll.syncservices.RoadStatusService;
import com.melvevia.mtoll.syncservices.TollPlazaService;
import com.melvevia.mtoll.syncservices.TransSummeryService;
import com.melvevia.mtoll.syncservices.TripService;
import com.melvevia.mtoll.syncservices.TripStatusService;
import com.melvevia.mtoll.syncservices.VehicleClassService;
import com.melvevia.mtoll.syncservices.VehiclesService;
import com.melvevia.mtoll.syncservices.WalletsService;
import com.melvevia.mtoll.syncservices.YatriDocumentTypeService;

import java.util.List;

/**
 * IntentService runs onHandleIntent on one worker thread and handles queued start requests one at
 * a time, so the network calls below do not block the main thread.
 */
public class MasterSyncService extends IntentService {

    /**
     * Each Intent field only holds the Intent most recently used to start its service; nothing
     * else in this class reads them.
     */
    private Intent accountService;
    private Intent countriesService;
    private Intent customerLocService;
    private Intent customerService;
    private Intent historyService;
    private Intent roadCategoryService;
    private Intent roadStatusService;
    private Intent tollPlazaService;
    private Intent transSummeryService;
    private Intent vehicleClassService;
    private Intent vehiclesService;
    private Intent walletService;
    private Intent yatriDocumentTypeService;
    private Intent couponService;
    private Intent pointSummaryService;
    private Intent tripStatusService;
    private Intent tripService;
    private Intent clientService;

    /**
     * Replaced at the start of every onHandleIntent run, so the "0" initial value is never used by
     * the calls below.
     */
    private String strAccountId = "0";

    public MasterSyncService() {
        super("MasterSyncService");
    }

    /**
     * Static and assigned from outside; every preference lookup and BussinessLogic call here uses
     * it instead of this service's own context.
     */
    public static Context mContext;
    /**
     * Order matters: upload first, then sync, then fan out. This way the server already holds the
     * local transactions when the fresh data set is fetched.
     */
    @Override
    protected void onHandleIntent(Intent intent)
    {
        Resources.setPrintLine("Alex>> MasterSyncService >> Called..");
        try
        {
            // The account id is expected to be stored as a string; the empty-string concatenation
            // turns the loaded value into a String.
            strAccountId = ""+MtollPreferences.loadStringPreferences("AccountId", mContext);
        }
        catch (Exception e)
        {
            // Fallback for an id stored as an int: it is read as int, saved back as its decimal
            // string under the same key, and reloaded. For example, a stored 42 becomes "42", so
            // later runs take the string path in the try block.
            int numAccId = MtollPreferences.loadIntPreferences("AccountId", mContext);
            MtollPreferences.savePreferences("AccountId",""+numAccId, mContext);
            strAccountId = ""+MtollPreferences.loadStringPreferences("AccountId", mContext);
        }
        // The token is passed unchanged to both BussinessLogic calls below.
        String strToken = MtollPreferences.loadStringPreferences("Token", mContext);
        Resources.setPrintLine("MasterSyncService >>> ...");

        // Its result is not checked, so the sync below runs even if the upload fails.
        BussinessLogic.uploadCustomerTrans(strAccountId, strToken, mContext);
        // A null result skips the whole fan-out, so no sync service is started on this pass.
        StatusDTO statusCustDTO = BussinessLogic.syncCustomerData(strAccountId, strToken, mContext);
        if(statusCustDTO != null)
        {
            // The same pattern repeats for each of the eighteen services: ask Resources whether
            // the service is running, and if not, copy its part of statusCustDTO into its static
            // fields and start it. If it is already running, this pass's data for it is not handed
            // over.
            boolean blnService1 = Resources.isAccountServiceRunning(mContext);
            if(!blnService1)
            {
                List<AccountDTO> accountDTOs = statusCustDTO.getAccountDTOs();
                accountService = new Intent(this, AccountService.class);
                // Static fields are assigned before startService, so the values are in place by
                // the time the started service could run.
                AccountService.mContext = mContext;
                AccountService.accountDTOs = accountDTOs;
                startService(accountService);
            }

            boolean blnService2 = Resources.isCountriesServiceRunning(mContext);
            if(!blnService2)
            {
                List<CountriesDTO> countriesDTOs = statusCustDTO.getCountries();
                countriesService = new Intent(this, CountriesService.class);
                CountriesService.mContext = mContext;
                CountriesService.countriesDTOs = countriesDTOs;
                startService(countriesService);
            }

            boolean blnService3 = Resources.isCustomerLocationServiceRunning(mContext);
            if(!blnService3)
            {
                List<CustomerLocationDTO> customerLocationDTOs = statusCustDTO.getCustomerLocationDTOs();
                customerLocService = new Intent(this, CustomerLocationService.class);
                CustomerLocationService.mContext = mContext;
                CustomerLocationService.customerLocationDTOs = customerLocationDTOs;
                startService(customerLocService);
            }

            boolean blnService4 = Resources.isCustomerServiceRunning(mContext);
            if(!blnService4)
            {
                // Unlike its siblings, the customer part is a single CustomerDTO rather than a
                // list.
                CustomerDTO customerDTO = statusCustDTO.getCustomerDTO();
                customerService = new Intent(this, CustomerService.class);
                CustomerService.mContext = mContext;
                CustomerService.customerDTO = customerDTO;
                startService(customerService);
            }

            boolean blnService5 = Resources.isHistoryServiceRunning(mContext);
            if(!blnService5)
            {
                List<HistoryDTO> historyDTOs = statusCustDTO.getHistoryDTOs();
                historyService = new Intent(this, HistoryService.class);
                HistoryService.mContext = mContext;
                HistoryService.historyDTOs = historyDTOs;
                startService(historyService);
            }

            boolean blnService6 = Resources.isRoadCategoriesServiceRunning(mContext);
            if(!blnService6)
            {
                List<RoadStatusCategoriesDTO> roadStatusCategoriesDTOs = statusCustDTO.getRoadStatusCategoriesDTOs();
                roadCategoryService = new Intent(this, RoadCategoriesService.class);
                RoadCategoriesService.mContext = mContext;
                RoadCategoriesService.roadStatusCategoriesDTOs = roadStatusCategoriesDTOs;
                startService(roadCategoryService);
            }

            boolean blnService7 = Resources.isRoadStatusServiceRunning(mContext);
            if(!blnService7)
            {
                List<RoadStatusDTO> roadStatusDTOs = statusCustDTO.getRoadStatusDTOs();
                roadStatusService = new Intent(this, RoadStatusService.class);
                RoadStatusService.mContext = mContext;
                RoadStatusService.roadStatusDTOs = roadStatusDTOs;
                startService(roadStatusService);
            }

            boolean blnService8 = Resources.isTollPlazaServiceRunning(mContext);
            if(!blnService8)
            {
                List<TollPlazasDTO> tollPlazasDTOs = statusCustDTO.getTollPlazasDTOs();
                tollPlazaService = new Intent(this, TollPlazaService.class);
                TollPlazaService.mContext = mContext;
                TollPlazaService.tollPlazasDTOs = tollPlazasDTOs;
                startService(tollPlazaService);
            }

            boolean blnService9 = Resources.isTransSummeryServiceRunning(mContext);
            if(!blnService9)
            {
                // The transaction part of the sync result goes to TransSummeryService, not to the
                // upload step, which already ran before the fetch.
                List<CustomerTransDTO> customerTransDTOs = statusCustDTO.getCustomerTransDTOs();
                transSummeryService = new Intent(this, TransSummeryService.class);
                TransSummeryService.mContext = mContext;
                TransSummeryService.customerTransDTOs = customerTransDTOs;
                startService(transSummeryService);
            }

            boolean blnService10 = Resources.isVehicleClassServiceRunning(mContext);
            if(!blnService10)
            {
                List<VehicleClassDTO> vehicleClassDTOs = statusCustDTO.getVehicleClassDTOs();
                vehicleClassService = new Intent(this, VehicleClassService.class);
                VehicleClassService.mContext = mContext;
                VehicleClassService.vehicleClassDTOs = vehicleClassDTOs;
                startService(vehicleClassService);
            }

            boolean blnService11 = Resources.isVehiclesServiceRunning(mContext);
            if(!blnService11)
            {
                List<VehicleDTO> vehicleDTOs = statusCustDTO.getVehicleDTOs();
                vehiclesService = new Intent(this, VehiclesService.class);
                VehiclesService.mContext = mContext;
                VehiclesService.vehicleDTOs = vehicleDTOs;
                startService(vehiclesService);
            }

            boolean blnService12 = Resources.isWalletsServiceRunning(mContext);
            if(!blnService12)
            {
                List<WalletDTO> walletDTOs = statusCustDTO.getWalletDTOs();
                walletService = new Intent(this, WalletsService.class);
                WalletsService.mContext = mContext;
                WalletsService.walletDTOs = walletDTOs;
                startService(walletService);
            }

            boolean blnService13 = Resources.isClientServiceRunning(mContext);
            if(!blnService13)
            {
                List<ClientDTO> clientDTOs = statusCustDTO.getClientDTOs();
                clientService = new Intent(this, ClientService.class);
                ClientService.mContext = mContext;
                ClientService.clientDTOs = clientDTOs;
                startService(clientService);
            }

            boolean blnService14 = Resources.isYatriDocumentTypeServiceRunning(mContext);
            if(!blnService14)
            {
                // The getter is named in the singular but returns a List, which is what
                // YatriDocumentTypeService.yatriDocumentTypeDTOs receives.
                List<YatriDocumentTypeDTO> yatriDocumentTypeDTOs = statusCustDTO.getYatriDocumentTypeDTO();
                yatriDocumentTypeService = new Intent(this, YatriDocumentTypeService.class);
                YatriDocumentTypeService.mContext = mContext;
                YatriDocumentTypeService.yatriDocumentTypeDTOs = yatriDocumentTypeDTOs;
                startService(yatriDocumentTypeService);
            }

            boolean blnService15 = Resources.isCouponServiceRunning(mContext);
            if(!blnService15)
            {
                List<CouponDTO> couponDTOs = statusCustDTO.getCouponDTOs();
                couponService = new Intent(this, CouponService.class);
                CouponService.mContext = mContext;
                CouponService.couponDTOs = couponDTOs;
                startService(couponService);
            }

            boolean blnService16 = Resources.isTripServiceRunning(mContext);
            if(!blnService16)
            {
                // TripService is checked and started before TripStatusService; each is still
                // started only if its own running-check is false.
                List<TripDTO> tripDTOs = statusCustDTO.getTripDTOs();
                tripService = new Intent(this, TripService.class);
                TripService.mContext = mContext;
                TripService.tripDTOs = tripDTOs;
                startService(tripService);
            }

            boolean blnService17 = Resources.isTripStatusServiceRunning(mContext);
            if(!blnService17)
            {
                List<TripStatusDTO> tripStatusDTOs = statusCustDTO.getTripStatusDTOs();
                tripStatusService = new Intent(this, TripStatusService.class);
                TripStatusService.mContext = mContext;
                TripStatusService.tripStatusDTOs = tripStatusDTOs;
                startService(tripStatusService);
            }

            boolean blnService18 = Resources.isPointSummaryServiceRunning(mContext);
            if(!blnService18)
            {
                // Last block: the point-summary list is assigned to a static field named in the
                // singular, pointSummaryDTO.
                List<PointSummaryDTO> pointSummaryDTO = statusCustDTO.getPointSummaryDTOs();
                pointSummaryService = new Intent(this, PointSummaryService.class);
                PointSummaryService.mContext = mContext;
                PointSummaryService.pointSummaryDTO = pointSummaryDTO;
                startService(pointSummaryService);
            }
        }
    }
}
