/*
 * Hands the wallet DTO list and context to BussinessLogic.setWalletDataList on the IntentService
 * worker thread. Callers must put both in the static fields before starting the service, because
 * the intent carries nothing.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.WalletDTO;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class WalletsService extends IntentService {
    public static Context mContext;
    public static List<WalletDTO> walletDTOs;

    public WalletsService() {
        super("WalletsService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setWalletDataList(walletDTOs,mContext);
    }
}
