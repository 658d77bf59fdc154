package com.melvevia.mtoll.resources;
import android.content.Context;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.dto.HistoryDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.VehicleClassDTO;
import com.melvevia.mtoll.dto.VehicleDTO;
import com.melvevia.mtoll.dto.WalletDTO;
import com.melvevia.mtoll.entities.Client;
import com.melvevia.mtoll.entities.Countries;
import com.melvevia.mtoll.entities.RoadStatusCategories;
import com.melvevia.mtoll.entities.RoadStatusCategoriesType;
import com.melvevia.mtoll.entities.Transations;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.entities.VehicleClass;
import com.melvevia.mtoll.entities.VehicleMake;
import com.melvevia.mtoll.entities.Wallets;
import com.melvevia.mtoll.entities.Yatri;
import com.melvevia.mtoll.entities.YatriDocumentType;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

/**
 * Static helpers that copy server DTOs into the local database and read lookup lists back from it.
 * Each call opens its own MtollDataSource. Readers return null when their query fails, and writers
 * stop silently at the first failing item.
 */
public class BussinessLogic {

    /**
     * Stores server wallets locally, keyed by their server id (SvrId). A wallet that already
     * exists is updated in place, otherwise a new row is created, and both paths mark the row as
     * synched (1). Any exception ends the whole loop and is swallowed, so the entries after a
     * failing one are not stored.
     */
    public static void setWalletDataList(List<WalletDTO> walletDTOs, Context mContext) {
        try {
            MtollDataSource mtollDataSource = new MtollDataSource(mContext);
            for (final WalletDTO walletDTO2 : walletDTOs) {
                String condition = "SvrId=" + walletDTO2.getWalletId();
                Wallets tempWallets = mtollDataSource.detailWallet(condition);
                Resources.setPrintLine("Wallets walletDTO2.getBalance() >> " + walletDTO2.getBalance());
                Resources.setPrintLine("Wallets walletDTO2.getClientId() >> " + walletDTO2.getClientId());
                Resources.setPrintLine("Wallets walletDTO2.getClientName() >> " + walletDTO2.getClientName());
                Resources.setPrintLine("Wallets walletDTO2.getWalletName() >> " + walletDTO2.getWalletName());
                Resources.setPrintLine("Wallets walletDTO2.getWalletId() >> " + walletDTO2.getWalletId());
                if (tempWallets != null) {
                    tempWallets.setBalance(walletDTO2.getBalance());
                    // Integer.parseInt("" + x) accepts the id whatever its type, but it throws
                    // NumberFormatException for anything that is not a plain integer. A null id
                    // becomes the text "null" and fails here.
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
     * Builds the country list for a picker in the requested language: 1 selects the Hindi names,
     * and any other value selects the English names. For example, 3 stored countries give an array
     * of length 5: ["Select", c1, c2, c3, "Other"]. Returns null if the query throws or returns
     * null.
     */
    public static String[] getAllCountries(Context mContext, int selectedLanguage) {
        String[] mCountries = null;
        try {
            final String condition = null;
            final MtollDataSource mtollDataSource = new MtollDataSource(mContext);
            final ArrayList<Countries> mCountriesList = (ArrayList<Countries>) mtollDataSource.getCountry(condition);
            // This starts at 1 because slot 0 holds "Select". After the loop it equals size + 1,
            // which is the last slot, reserved for "Other".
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
            mCountries[temp] = "Other";
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return mCountries;
    }

    /**
     * Returns the stored countries. It returns null when the query throws, including a
     * ClassCastException if the data source returns a List that is not an ArrayList.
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
     * ISPLACE is compared as an integer column, so only categories whose IsPlace equals it are
     * returned. The result is null on any exception.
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
     * This is the only reader here that turns a null query result into an empty list. If
     * constructing the data source or the cast throws, it still returns null.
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
     * Returns the types belonging to one category id. The result is null on any exception.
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
     * Stores server vehicles locally, marking each as synched. The token is never stored, and it
     * is only logged masked.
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

                final String vehicleClassCondition = "SvrPk_Id=" + vehicleDTO.getVehicleClassId();
                // The class is looked up by its server id, and its description is copied onto the
                // vehicle. If no class with that id is stored locally, getDescription throws a
                // NullPointerException, which ends the loop for all remaining vehicles.
                final VehicleClass vehicleClass = mtollDataSource.detailVehicleClass(vehicleClassCondition);
                // Single quotes are doubled so the plate stays inside the SQL literal
                final String condition = "LicensePlateNumber='" + vehicleDTO.getLicenseplate().trim().replace("'", "''") + "'";
                // An existing vehicle is matched by its trimmed license plate. The update path
                // leaves IsDeleted untouched, and only a newly created vehicle gets IsDeleted = 0.
                final Vehicle vehicleTemp = mtollDataSource.detailVehicle(condition);
                if (vehicleTemp != null) {
                    vehicleTemp.setPkVId(Integer.parseInt("" + vehicleDTO.getVehicleId()));
                    vehicleTemp.setType(vehicleClass.getDescription());
                    vehicleTemp.setTypeId(Integer.parseInt("" + vehicleDTO.getVehicleClassId()));
                    vehicleTemp.setMake(vehicleDTO.getMake());
                    vehicleTemp.setModel(vehicleDTO.getModel());
                    vehicleTemp.setYear(vehicleDTO.getYear());
                    vehicleTemp.setLicensePlateNumber(vehicleDTO.getLicenseplate());
                    vehicleTemp.setImageFront(vehicleDTO.getImageFront());
                    vehicleTemp.setImageSide(vehicleDTO.getImageSide());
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
                    mVehicle.setIsDeleted(0);
                    mVehicle.setIsSynched(1);
                    mtollDataSource.createVehicle(mVehicle);
                }
            }
        } catch (final Exception e) {

        }
    }


    /**
     * Fetches one month of history for the account from the server and returns it as Transations
     * objects marked synched. The entries are only returned, not written to the database. The list
     * starts empty and is never null. On any exception it holds only the entries added before the
     * failure.
     */
    public static List<Transations> setAllHistory(Context mContext, String accountID, String strToken, String month, String year) {
        List<Transations> mTransations = new ArrayList<Transations>();
        try {
            String regURL = mContext.getResources().getString(R.string.serviceUrl) + mContext.getResources().getString(R.string.historyMapping);
            regURL = regURL + "?" + mContext.getResources().getString(R.string.accountIdKey) + "=" + accountID;
            // Only the token is URL-encoded, so reserved characters in it such as '+' or '&' stay
            // inside its query value ("a+b" becomes "a%2Bb"). The account id, month and year are
            // appended exactly as given.
            String encodedToken = URLEncoder.encode(strToken);
            regURL = regURL + "&" + mContext.getResources().getString(R.string.tokenKey) + "=" + encodedToken;
            regURL = regURL + "&" + mContext.getResources().getString(R.string.historyMonthKey) + "=" + month;
            regURL = regURL + "&" + mContext.getResources().getString(R.string.historyYearKey) + "=" + year;
            // The token is a credential and is masked in the log
            Resources.setPrintLine("History List Url >> " + (encodedToken.isEmpty() ? regURL : regURL.replace(encodedToken, "****")));
            new MtollDataSource(mContext);
            RestTemplate restTemplate = new RestTemplate();
            // Requests go through Apache HttpClient rather than the default JDK connection
            // factory.
            restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

            StatusDTO statusDTO = restTemplate.getForObject(regURL, StatusDTO.class);
            Resources.setPrintLine("Json Object to Post >> Transactions  >> statusDTO.getStatusType()>>> " + statusDTO.getStatusType());
            Resources.setPrintLine("Json Object to Post >> Transactions  >> statusDTO.getText()>>> " + statusDTO.getText());
            Resources.setPrintLine("Json Object to Post >> Transactions  >> statusDTO.getName()>>> " + statusDTO.getName());
            Resources.setPrintLine("Json Object to Post >> Transactions  >> statusDTO.getOrderId()>>> " + statusDTO.getOrderId());

            // Only the exact lowercase status "success" (after trimming) is accepted. A null
            // response or a null status type throws, which is caught below, and the method then
            // returns an empty list.
            if (statusDTO.getStatusType().trim().equals("success") && statusDTO.getHistoryDTOs() != null) {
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
                    // History rows share this composite key with the local table that the other
                    // setAllHistory overload writes to.
                    final String condition = "" + "SvrPk_Id=" + historyDTO.getSvrPk_Id() + " And " + "SvrPk_TxnSId=" + historyDTO.getSvrPk_TxnSId();
                    Transations tempTransations = new Transations();
                    tempTransations.setSvrPk_Id(Integer.parseInt("" + historyDTO.getSvrPk_Id()));
                    tempTransations.setSvrPk_TxnSId(Integer.parseInt("" + historyDTO.getSvrPk_TxnSId()));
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
     * Stores server history locally, keyed by the pair SvrPk_Id and SvrPk_TxnSId, so the same
     * server id with a different TxnSId becomes a separate row. Date, time and amount are trimmed,
     * so a null value in any of them throws. Any exception stops the loop silently.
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
     * Stores server vehicle classes locally. The axle number is written to the CountryId field.
     * Any exception ends the loop silently.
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
                // Classes are matched by their trimmed description, not by server id. Renaming a
                // class on the server therefore creates a second local row.
                final VehicleClass vehicleClass = mtollDataSource.detailVehicleClass(condition);

                if (vehicleClass != null) {
                    vehicleClass.setSvrPkId(Integer.parseInt("" + vehicleClassDTO.getVehicleClassId()));
                    vehicleClass.setCountryId(vehicleClassDTO.getAxelNumber());
                    vehicleClass.setDescription(vehicleClassDTO.getDescription());
                    // On update a null Hindi description is stored as an empty string. The create
                    // path below stores it as it comes.
                    vehicleClass.setDescriptionH((vehicleClassDTO.getDescriptionH() != null ? vehicleClassDTO.getDescriptionH() : ""));
                    vehicleClass.setIsSynched(1);
                    // The makes belonging to this class are stored before the class row itself is
                    // updated. The same order applies on the create path.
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
}
