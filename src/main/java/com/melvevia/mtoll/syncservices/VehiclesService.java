/*
 * Hands the vehicle DTO list and context to BussinessLogic.setAllVehicle on the IntentService
 * worker thread. Callers must put both in the static fields before starting the service, because
 * the intent carries nothing.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.VehicleDTO;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class VehiclesService extends IntentService {

    public static Context mContext;
    public static List<VehicleDTO> vehicleDTOs;

    public VehiclesService() {
        super("VehiclesService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllVehicle(vehicleDTOs, mContext);
    }
}
