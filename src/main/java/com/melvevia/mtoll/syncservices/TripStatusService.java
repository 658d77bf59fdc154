/*
 * Hands the trip status DTO list and context to BussinessLogic.setAllTripStatus on the
 * IntentService worker thread. Callers must put both in the static fields before starting the
 * service, because the intent carries nothing.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.TripStatusDTO;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class TripStatusService extends IntentService {
    public static Context mContext;
    public static List<TripStatusDTO> tripStatusDTOs;

    public TripStatusService() {
        super("TripStatusService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllTripStatus(tripStatusDTOs,mContext);
    }
}
