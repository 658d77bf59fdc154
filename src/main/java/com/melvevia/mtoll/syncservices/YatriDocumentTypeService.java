/*
 * Passes the Yatri document type DTO list held in the static fields to
 * BussinessLogic.setAllYatriDocumentType on the worker thread, then saves the "Id" preference as
 * true.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.YatriDocumentTypeDTO;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;

import java.util.List;

public class YatriDocumentTypeService extends IntentService {
    public static Context mContext;
    public static List<YatriDocumentTypeDTO> yatriDocumentTypeDTOs;

    public YatriDocumentTypeService() {
        super("YatriDocumentTypeService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllYatriDocumentType(yatriDocumentTypeDTOs, mContext);
        // Saved only after the store call returns normally, so an exception there leaves the flag
        // unsaved.
        MtollPreferences.savePreferences("Id",true,mContext);
    }
}
