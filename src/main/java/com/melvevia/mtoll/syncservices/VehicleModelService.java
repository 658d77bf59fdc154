/*
 * Hands the vehicle model DTO list and context to BussinessLogic.setAllVehicleModel on the worker
 * thread. Queued intents run one at a time, and each run reads whatever the static fields hold at
 * that moment.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.VehicleModelDTO;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class VehicleModelService extends IntentService {

    public static Context mContext;
    public static List<VehicleModelDTO> vehicleModelDTOs;

    public VehicleModelService() {
        super("VehicleModelService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllVehicleModel(vehicleModelDTOs, mContext);
    }
}
