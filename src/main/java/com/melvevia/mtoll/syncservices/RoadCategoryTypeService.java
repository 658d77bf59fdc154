/*
 * Passes the road category type DTO list held in the static fields to
 * BussinessLogic.setAllRoadSafetyType, then saves the "Category_Id" preference as true.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.RoadStatusCategoriesTypeDTO;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;

import java.util.List;

public class RoadCategoryTypeService extends IntentService {
    public static Context mContext;
    public static List<RoadStatusCategoriesTypeDTO> roadStatusCategoriesTypeDTOS;

    public RoadCategoryTypeService() {
        // The worker thread is named "RoadCategoriesTypeService", which differs from this class's
        // name.
        super("RoadCategoriesTypeService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllRoadSafetyType( roadStatusCategoriesTypeDTOS,mContext);
        // Runs only after the store call returns normally, so an exception there leaves the flag
        // unsaved.
        MtollPreferences.savePreferences("Category_Id",true,mContext);

    }
}
