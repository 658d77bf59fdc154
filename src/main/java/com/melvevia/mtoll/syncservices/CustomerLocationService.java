/*
 * Declares an IntentService with static fields for a list of customer location DTOs and a context;
 * its handler reads neither the intent nor those fields.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.CustomerLocationDTO;

import java.util.List;

public class CustomerLocationService extends IntentService {
    public static List<CustomerLocationDTO> customerLocationDTOs;
    public static Context mContext;

    public CustomerLocationService() {
        super("CustomerLocationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
