package com.melvevia.mtoll.resources;

import android.content.Context;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.dto.CountriesDTO;
import com.melvevia.mtoll.dto.RoadStatusCategoriesDTO;
import com.melvevia.mtoll.dto.RoadStatusCategoriesTypeDTO;
import com.melvevia.mtoll.dto.TollPlazasDTO;
import com.melvevia.mtoll.dto.VehicleMakeDTO;
import com.melvevia.mtoll.dto.VehicleModelDTO;
import com.melvevia.mtoll.entities.Countries;
import com.melvevia.mtoll.entities.RoadStatusCategories;
import com.melvevia.mtoll.entities.RoadStatusCategoriesType;
import com.melvevia.mtoll.entities.TollPlazas;
import com.melvevia.mtoll.entities.VehicleMake;
import com.melvevia.mtoll.entities.VehicleModel;
import java.util.List;

/**
 * Static helpers that copy server DTO lists into local tables. Each one updates the row whose key
 * matches and inserts a new row otherwise, so calling it twice with the same list gives the same
 * rows.
 */
public class BussinessLogic {

    //region Save Road Safety into database from DTOs

    public static void setAllRoadSafety(List<RoadStatusCategoriesDTO> roadStatusCategoriesDTOS, Context mContext) {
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
                    // The boolean flag is stored as an integer: true becomes 1 and false becomes
                    // 0.
                    statusCategories.setPlace(statusDTO.getIsPlace() ? 1 : 0);
                    // IsSynched is 1 because these rows come from the server.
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

                List<RoadStatusCategoriesTypeDTO> categoriesTypeDTOs = statusDTO.getCategoriesTypeDTOs();
                // The nested types are saved after each parent row. setAllRoadSafetyType catches
                // its own exceptions, so a bad or null type list does not stop the remaining
                // categories.
                setAllRoadSafetyType(categoriesTypeDTOs, mContext);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Saves the category types nested under one road status category. The type's own CategoryId is
     * stored as given; it is not taken from the parent category.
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

                    // The value is turned into text and parsed again, so any type whose text is an
                    // integer works. For example, 12 gives "12" and then 12. A null id becomes
                    // "null", which throws and ends the remaining types.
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

                    // The method name has the word Road twice; that is how it is called on the
                    // data source.
                    dataSource.createRoadRoadStatusCategoriesType(statusCategoriesType);
                }
            }
        } catch (Exception e) {

        }

    }

    //endregion


    //region Countries

    public static void setAllCountries(List<CountriesDTO> countriesDTOs, Context mContext) {
        try {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            for (CountriesDTO statusDTO : countriesDTOs) {

                Resources.setPrintLine("Json Object to Post >> Countries  >> countriesDTO.getCountryId()>>> " + statusDTO.getCountryId());
                Resources.setPrintLine("Json Object to Post >> Countries  >> countriesDTO.getPrefix()>>> " + statusDTO.getPrefix());
                Resources.setPrintLine("Json Object to Post >> Countries  >> countriesDTO.getShortName()>>> " + statusDTO.getShortName());
                Resources.setPrintLine("Json Object to Post >> Countries  >> countriesDTO.getName()>>> " + statusDTO.getName());
                Resources.setPrintLine("Json Object to Post >> Countries  >> countriesDTO.getNameHindi()>>> " + statusDTO.getNameHindi());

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
                    // FkId is always reset to 0, whether the row is updated or inserted.
                    vehicle.setFkId(0);
                    vehicle.setVehicleClassId(Integer.parseInt(statusDTO.getVehicleClassId() + ""));
                    vehicle.setDescription(statusDTO.getDescription());
                    vehicle.setDescriptionH(statusDTO.getDescriptionH());
                    vehicle.setIsSynched(1);

                    // The models are written before their make's row is saved. They link to the
                    // make only through the VehicleMakeId carried in each model DTO, so this order
                    // does not matter for the link. Exceptions in the model list are caught inside
                    // that call.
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
     * Vehicle models are matched on the trimmed Description. The make id comes from the DTO, and
     * FkId is always 0.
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
        try {
            MtollDataSource dataSource = new MtollDataSource(mContext);
            // An empty list writes nothing and does not start the geofence service. A null list
            // throws, and the exception is swallowed.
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

                    // The id goes into the condition without quotes, so it must be numeric text
                    // for the lookup to match.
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
                        // Radius arrives as text and must parse as an integer. A value like "500"
                        // works. A blank or decimal value throws, which skips the remaining plazas
                        // and the geofence start.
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

                    // The child lists are saved on both the update and the insert path, after the
                    // plaza row is written.
                    setAllTollBooth(statusDTO.getTollBoothsDTOs(), mContext);
                    setAllCurrentTolls(statusDTO.getCurrentTollsDTOs(), mContext);
                    setAllEmergencyContacts(statusDTO.getEmergencyContactsDTOs(), mContext);
                }

                //region start MtollGeofence service

                boolean isNewStatus = MtollPreferences.loadBooleanPreferences("IsNewStatus", mContext);
                // The service is started only when the stored "IsNewStatus" flag is false.
                if (!isNewStatus) {

                    Resources.startMtollGeoFenceService(mContext);
                }

                //endregion
            }
        } catch (Exception e) {

        }
    }

    //endregion

}
