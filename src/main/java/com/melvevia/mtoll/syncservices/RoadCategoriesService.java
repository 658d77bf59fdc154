/*
 * Passes the road status category DTO list held in the static fields to
 * BussinessLogic.setAllRoadSafety on the worker thread, then saves the "Title" preference as true.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.RoadStatusCategoriesDTO;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;

import java.util.List;

public class RoadCategoriesService extends IntentService {
    public static Context mContext;
    public static List<RoadStatusCategoriesDTO> roadStatusCategoriesDTOs;

    public RoadCategoriesService() {
        super("RoadCategoriesService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllRoadSafety(roadStatusCategoriesDTOs, mContext);
        // Saved only after setAllRoadSafety returns normally, so an exception there leaves the
        // flag unsaved.
        MtollPreferences.savePreferences("Title", true, mContext);
    }
}
