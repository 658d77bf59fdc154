/*
 * Declares an IntentService with static fields for a list of account DTOs and a context that
 * callers can set; its handler reads neither the intent nor those fields.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.AccountDTO;

import java.util.List;

public class AccountService extends IntentService {
    public static List<AccountDTO> accountDTOs;
    public static Context mContext;

    public AccountService() {
        super("AccountService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
