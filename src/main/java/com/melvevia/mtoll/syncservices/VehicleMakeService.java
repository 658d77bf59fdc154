/*
 * Hands the vehicle make DTO list and context to BussinessLogic.setAllVehicleMake on the
 * IntentService worker thread. Callers must put both in the static fields before starting the
 * service, because the intent carries nothing.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.VehicleMakeDTO;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class VehicleMakeService extends IntentService {

   public static Context mContext;
   public static List<VehicleMakeDTO> vehicleMakeDTOs;

    public VehicleMakeService() {
        super("VehicleMakeService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllVehicleMake(vehicleMakeDTOs, mContext);

    }
}
