/*
 * Hands the client DTO list and context to BussinessLogic.setAllClients on the IntentService
 * worker thread. Callers must put both in the static fields before starting the service, because
 * the intent carries nothing.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.ClientDTO;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class ClientService extends IntentService {
    public static List<ClientDTO> clientDTOs;
    public static Context mContext;

    public ClientService() {
        super("ClientService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllClients(clientDTOs, mContext);
    }
}
