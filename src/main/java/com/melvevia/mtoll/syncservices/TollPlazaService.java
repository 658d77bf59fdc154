/*
 * Hands the toll plaza DTO list and context to BussinessLogic.setAllTollPlazas on the
 * IntentService worker thread. Callers must put both in the static fields before starting the
 * service, because the intent carries nothing.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.TollPlazasDTO;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class TollPlazaService  extends IntentService {
    public static Context mContext;
    public static List<TollPlazasDTO> tollPlazasDTOs;

    public TollPlazaService() {
        super("TollPlazaService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllTollPlazas(tollPlazasDTOs, mContext);
    }
}
