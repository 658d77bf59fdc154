/*
 * Hands the road status DTO list and context to BussinessLogic.setAllRoadStatus on the
 * IntentService worker thread. Callers must set both static fields before starting the service.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.RoadStatusDTO;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class RoadStatusService extends IntentService {
    public static Context mContext;
    public static List<RoadStatusDTO> roadStatusDTOs;

    public RoadStatusService() {
        // Names the worker thread "RoadStatus", not the class name.
        super("RoadStatus");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllRoadStatus(roadStatusDTOs, mContext);
    }
}
