/*
 * Hands the customer transaction DTO list and context to BussinessLogic.setAllTransSummary on the
 * IntentService worker thread. Callers must put both in the static fields before starting the
 * service, because the intent carries nothing.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.CustomerTransDTO;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class TransSummeryService extends IntentService {
    public static List<CustomerTransDTO> customerTransDTOs;
    public static Context mContext;

    public TransSummeryService() {
        super("TransSummeryService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllTransSummary(customerTransDTOs, mContext);
    }
}
