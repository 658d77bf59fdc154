/*
 * Passes the country DTO list held in the static fields to BussinessLogic.setAllCountries on the
 * worker thread, then saves the "CountrySet" preference as true.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.CountriesDTO;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;

import java.util.List;

public class CountriesService extends IntentService {
    public static List<CountriesDTO> countriesDTOs;
    public static Context mContext;

    public CountriesService() {
        super("CountriesService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllCountries(countriesDTOs, mContext);
        // Runs only after setAllCountries returns normally, so an exception there leaves the flag
        // unsaved.
        MtollPreferences.savePreferences("CountrySet", true, mContext);
    }
}
