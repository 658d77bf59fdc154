/*
 * Hands the point summary DTO list and context to BussinessLogic.setAllPointSummary on the worker
 * thread. Queued intents run one at a time, and each run reads whatever the static fields hold at
 * that moment.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.PointSummaryDTO;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class PointSummaryService extends IntentService {
    public static Context mContext;
    public static List<PointSummaryDTO> pointSummaryDTO;

    public PointSummaryService() {
        super("PointSummaryService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllPointSummary(pointSummaryDTO, mContext);
    }

}
