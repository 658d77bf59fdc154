/*
 * Hands the vehicle class DTO list and context to BussinessLogic.setAllVehicleClasses on the
 * worker thread. Queued intents run one at a time, and each run reads whatever the static fields
 * hold at that moment.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.VehicleClassDTO;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class VehicleClassService extends IntentService {

    public static Context mContext;
    public static List<VehicleClassDTO> vehicleClassDTOs;

    public VehicleClassService() {
        super("VehicleClassService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllVehicleClasses( vehicleClassDTOs,mContext);
    }
}
