/*
 * Passes the Yatri DTO list held in the static fields to BussinessLogic.setAllYatri on the worker
 * thread, then saves the "Description" preference as true.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.YatriDTO;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;

import java.util.List;

public class YatriService extends IntentService {
    public static Context mContext;
    public static List<YatriDTO> yatriDTOs;

    public YatriService() {
        super("YatriService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllYatri(yatriDTOs,mContext);
        // Runs only after setAllYatri returns normally, so an exception there leaves the flag
        // unsaved.
        MtollPreferences.savePreferences("Description",true,mContext);
    }
}
