package com.melvevia.mtoll.resources;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.dto.ClientDTO;
import com.melvevia.mtoll.dto.CustomerTransDTO;
import com.melvevia.mtoll.dto.PlacesDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.SubRouteDTO;
import com.melvevia.mtoll.entities.Client;
import com.melvevia.mtoll.entities.CurrentTolls;
import com.melvevia.mtoll.entities.CustomerTrans;
import com.melvevia.mtoll.entities.Places;
import com.melvevia.mtoll.entities.Route;
import com.melvevia.mtoll.entities.TollBooths;
import com.melvevia.mtoll.entities.TollPlazas;
import com.melvevia.mtoll.services.MasterSyncService;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

/**
 * Static helpers that copy server DTOs into the local tables through MtollDataSource and read them
 * back. Each call opens its own MtollDataSource.
 */
public class BussinessLogic {

    public static void setAllRoutePlaces(List<PlacesDTO> placesDTOS, Context mContext){
        try{
            String strCondition = null;
            Places objEntity = null;
            MtollDataSource objTransSource = new MtollDataSource(mContext);
            // An empty list does nothing. A null list throws, and the exception is swallowed
            // without any log.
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

                    // Places are upserted by server primary key: an existing row is updated,
                    // otherwise a new one is created.
                    strCondition = "SvrPkId="+objEachObject.getId();

                    objEntity = objTransSource.detailPlaces(strCondition);

                    if(objEntity!=null){

                        // The server id is parsed from its text form. A value outside int range
                        // throws, and the silent catch below skips every place after it.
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
                        // Rows written from server data are marked synched.
                        objEntity.setIsSynched(1);
                        objTransSource.updatePlaces(objEntity);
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
                        objTransSource.creatPlaces(objEntity);
                    }
                }
            }

        } catch (Exception e){

        }
    }

    public static void setAllSubRoutes(List<SubRouteDTO> subRouteDTOS, Context mContext){
        try{
            String strCondition = null;
            Route objEntity = null;
            MtollDataSource objTransSource = new MtollDataSource(mContext);
            for(SubRouteDTO objEachObject : subRouteDTOS){
                Resources.setPrintLine("Json Object to Post >> ROUTE "+" >> statusDTO.getName()>>> "+objEachObject.getName());
                Resources.setPrintLine("Json Object to Post >> ROUTE "+" >> statusDTO.getDescription()>>> "+objEachObject.getDescription());
                Resources.setPrintLine("Json Object to Post >> ROUTE "+" >> statusDTO.getToAddress()>>> "+objEachObject.getToAddress());
                Resources.setPrintLine("Json Object to Post >> ROUTE "+" >> statusDTO.getFromAddress()>>> "+objEachObject.getFromAddress());

                // Routes are matched on their trimmed description, not on the server id. Single
                // quotes are doubled so the text stays one SQL literal, e.g. O'Hara becomes
                // 'O''Hara'. A null description throws here, and the catch below ends the loop for
                // all remaining routes.
                strCondition = "Description='"+objEachObject.getDescription().trim().replace("'", "''")+"'";

                objEntity = objTransSource.detailRoute(strCondition);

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

                    objTransSource.updateRoute(objEntity);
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

                    objTransSource.createRoute(objEntity);
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static List<TollPlazas> getAllRouteTollPlaza(Context mContext, int ClientId){
        List<TollPlazas> lstMerchants = null;
        try{
            String strCondition = "clientId="+ClientId;
            MtollDataSource objTransSource = new MtollDataSource(mContext);
            lstMerchants = objTransSource.getTollPlazas(strCondition);
            // Never null after a successful query. Null comes back only if an exception was thrown
            // first.
            if(lstMerchants == null) lstMerchants = new ArrayList<TollPlazas>();
        } catch (Exception e){
            e.printStackTrace();
        }

        return lstMerchants;
    }

    public static List<TollPlazas> getAllTollPlaza(Context mContext){
        List<TollPlazas> lstMerchants = null;
        String strCondition = null;
        try{
            MtollDataSource objTransSource = new MtollDataSource(mContext);
            // Passes null as the condition instead of a filter such as the client id used above.
            lstMerchants = objTransSource.getTollPlazas(strCondition);
            if(lstMerchants == null) lstMerchants = new ArrayList<TollPlazas>();
        } catch (Exception e){
            e.printStackTrace();
        }

        return lstMerchants;
    }

    /**
     * This is an instance method, unlike the other helpers. On any exception, including a null
     * address, it returns null.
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

    public static double calculateAmtToDeduct(String strTollPlazaId, String strVehicleClassId, Context mContext){
        double dblResult = 00.0;
        try{
            MtollDataSource objDataSource = new MtollDataSource(mContext);
            SimpleDateFormat objSDF = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

            Resources.setPrintLine("\nCalculate Amount >> strTollPlazaId >> "+strTollPlazaId);
            Resources.setPrintLine("\nCalculate Amount >> strVehicleClassId >> "+strVehicleClassId);

            // Both ids go through Long.parseLong, so the condition only ever holds numbers. A
            // blank or non-numeric id throws and the method returns 0.0.
            String strCondition = "TollPlazaId="+Long.parseLong(strTollPlazaId.trim())+" and VehicleClassId="+Long.parseLong(strVehicleClassId.trim());
            List<CurrentTolls> lstCurrentTolls = objDataSource.getCurrentTolls(strCondition);
            if(lstCurrentTolls.size()>0){
                // Only the first matching toll is used. Its price is stored as text, e.g. "45.50"
                // gives 45.5. No matching row, or an unparsable price, leaves the result at 0.0.
                dblResult = Double.parseDouble(lstCurrentTolls.get(0).getPrice());
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return dblResult;
    }

    public static boolean setCustomerTrans(CustomerTrans customerTrans, Context mContext){
        boolean blnResult = false;
        try{
            MtollDataSource objTransSource = new MtollDataSource(mContext);
            CustomerTrans objReturn = objTransSource.createCustomerTrans(customerTrans);
            if(objReturn!= null) blnResult = true;

            if(!Resources.isMasterSyncServiceRunning(mContext)){
                Intent masterService = new Intent(mContext, MasterSyncService.class);
                // The static context is assigned before startService so the service has one when
                // it starts. The service is started whenever it is not running, even if the insert
                // above returned null.
                MasterSyncService.mContext = mContext;
                mContext.startService(masterService);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return blnResult;
    }

    /**
     * Collects every local transaction with IsSynched 0, posts them under the account and token,
     * and on success copies the server's values back into the matching rows. Returns the server
     * status, or null if anything failed before a reply arrived.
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
            List<CustomerTrans> lstTransList = objDataSource.getCustomerTrans(strCondition);
            CustomerTransDTO customerTransDTO = null;

            /*************************************statusDTO creation************************/

            StatusDTO objEntityTrans = new StatusDTO();
            // A non-numeric account id throws before anything is posted, and null is returned.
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
                // Any stored value of 1 or more counts as true, e.g. 2 gives true, 0 gives false.
                customerTransDTO.setComplete((v.getIsComplete()>=1)?true:false);
                customerTransDTO.setExempt((v.getExempt()>=1)?true:false);
                // Sends the row's server id, not its local id.
                customerTransDTO.setId(v.getSvrId());
                customerTransDTO.setCreateDatetime(v.getCreateDatetime());
                // Phone and partner ids are widened through long into BigInteger. A value that is
                // not a whole number throws and aborts the whole upload.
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
            // All unsynced rows go in a single request. With none, an empty list is still posted.
            statusDTO = restTemplate.postForObject(strURL, objEntityTrans, StatusDTO.class);

            System.out.println("uploadCustomerTrans >> Json Object to Post >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
            System.out.println("uploadCustomerTrans >> Json Object to Post >> statusDTO.getText()>>> "+statusDTO.getText());
            System.out.println("uploadCustomerTrans >> Json Object to Post >> statusDTO.getName()>>> "+statusDTO.getName());

            // Only an exact "success" (after trimming) writes the server results back. Any other
            // status leaves every row at IsSynched 0, so the same rows are collected and posted
            // again on the next call. A null response throws at the first print above, and the
            // method returns null.
            if(statusDTO.getStatusType().trim().equals("success")){
                /*******************************************************************/
                /************************** Response to local DB *******************/
                /*******************************************************************/

                CustomerTrans customerTrans = null;
                List<CustomerTransDTO> lstCustomerTransDTOs = statusDTO.getCustomerTransDTOs();
                for(CustomerTransDTO v : lstCustomerTransDTOs){
                    // Matching uses only unsynced rows with the same plaza, booth and wallet. Each
                    // match is set to IsSynched 1, so it drops out of the next lookup, and two
                    // returned DTOs with the same three ids update two different local rows. A DTO
                    // with no matching unsynced row is skipped.
                    strCondition = "IsSynched=0 and TollPlazaId="+v.getTollPlazaId()+" and "+
                            "TollBoothId"+"="+v.getTollBoothId()+" and "+
                            "WalletId"+"="+v.getWalletId();
                    customerTrans = objDataSource.detailCustomerTrans(strCondition);
                    if(customerTrans!=null){
                        // Server ids come back as longs but are stored as ints. A value above
                        // 2147483647 makes parseInt throw and stops the loop. Rows already updated
                        // keep their new state.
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

    public static TollPlazas getTollPlazaByLatLong(double latitude, double longitude, Context mContext){
        MtollDataSource datasource = new MtollDataSource(mContext);
        System.out.println("Alex>> getTollPlazaByLatLong >> latitude >> "+latitude);
        System.out.println("Alex>> getTollPlazaByLatLong >> longitude >> "+longitude);
        // Exact equality on doubles, so only a plaza stored with exactly these coordinates
        // matches. 12.971600 matches 12.9716, but 12.97161 does not. Unlike the other methods
        // here, nothing is caught, so exceptions reach the caller.
        String strCondition = "CAST(LATITUDE AS DOUBLE)="+latitude+" and CAST(LONGITUDE AS DOUBLE)="+longitude;
        TollPlazas tollPlaza = datasource.detailTollPlazas(strCondition);
        return tollPlaza;
    }

    public static TollBooths getTollBoothByBeacon(Context mContext, String beaconMacAddress){
        TollBooths tollBooth = null;
        try{
            // String.valueOf turns a null address into the text "null", so a null argument looks
            // up that literal value instead of throwing.
            String strCondition = "BeaconMacAddress='"+String.valueOf(beaconMacAddress).replace("'", "''")+"'";
            MtollDataSource objDataSource = new MtollDataSource(mContext);
            tollBooth = objDataSource.detailTollBooths(strCondition);
        } catch(Exception e){
            e.printStackTrace();
        }
        return tollBooth;
    }

    public static void setAllClients(List<ClientDTO> clientDTOs, Context mContext){
        try{
            String strCondition = null;
            Client objEntity = null;
            MtollDataSource objTransSource = new MtollDataSource(mContext);
            // A null list or any failing row ends the loop, and nothing is logged.
            for(ClientDTO objEachObject : clientDTOs){
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getId()>>> "+objEachObject.getId());
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getCompanyName()>>> "+objEachObject.getCompanyName());
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getContact()>>> "+objEachObject.getContact());
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getPhone()>>> "+objEachObject.getPhone());
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getStreet()>>> "+objEachObject.getStreet());
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getCity()>>> "+objEachObject.getCity());
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getStateName()>>> "+objEachObject.getStateName());
                Resources.setPrintLine("Json Object to Post >> Clients "+" >> clientDTO.getPincode()>>> "+objEachObject.getPincode());

                // The server id is compared as a quoted literal here, while places compare it
                // unquoted.
                strCondition = "SvrPkId='"+objEachObject.getId()+"'";
                objEntity = objTransSource.detailClient(strCondition);
                if(objEntity!=null){
                    // A plain cast, not parseInt. An id outside int range is silently truncated
                    // instead of throwing, e.g. 4294967297 becomes 1.
                    objEntity.setSvrPkId((int)objEachObject.getId());
                    objEntity.setCompanyName(objEachObject.getCompanyName());
                    objEntity.setContact(objEachObject.getContact());
                    objEntity.setPhone(objEachObject.getPhone());
                    objEntity.setStreet(objEachObject.getStreet());
                    objEntity.setCity(objEachObject.getCity());
                    objEntity.setStateName(objEachObject.getStateName());
                    objEntity.setPincode(objEachObject.getPincode());

                    objTransSource.updateClient(objEntity);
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

                    objTransSource.createClient(objEntity);
                }
            }
        } catch (Exception e){

        }
    }


}
