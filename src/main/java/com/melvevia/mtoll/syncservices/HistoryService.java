/*
 * Hands the history DTO list and context to BussinessLogic.setAllHistory on the IntentService
 * worker thread. Callers must put both in the static fields before starting the service, because
 * the intent carries nothing.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.HistoryDTO;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class HistoryService extends IntentService {
    public static List<HistoryDTO> historyDTOs;
    public static Context mContext;

    public HistoryService() {
        super("HistoryService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllHistory(historyDTOs, mContext);
    }
}
