/*
 * Hands the trip DTO list and context to BussinessLogic.setAllTrip on the IntentService worker
 * thread. Callers must put both in the static fields before starting the service, because the
 * intent carries nothing.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.TripDTO;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class TripService extends IntentService {
    public static Context mContext;
    public static List<TripDTO> tripDTOs;

    public TripService() {
        super("TripService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllTrip(tripDTOs,mContext);
    }
}
