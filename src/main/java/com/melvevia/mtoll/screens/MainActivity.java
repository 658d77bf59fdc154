/*
 * Splash screen that sets the app language from the device language, resets a few stored flags,
 * stores the Firebase token, and after a three-second delay picks the next screen. On the first
 * run (no "CountrySet" flag) it needs a network connection. It then fetches all configuration in
 * the background, shows a progress dialog, and hands the returned lists to four sync services.
 * Whether or not that fetch worked, it then opens Home or Login. On later runs it goes straight to
 * Home or Login. Leaving the screen before the delay ends cancels the pending step, so no
 * navigation happens.
 */
package com.melvevia.mtoll.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.CountriesDTO;
import com.melvevia.mtoll.dto.RoadStatusCategoriesDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.VehicleClassDTO;
import com.melvevia.mtoll.dto.YatriDocumentTypeDTO;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollNetworking;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.melvevia.mtoll.syncservices.CountriesService;
import com.melvevia.mtoll.syncservices.RoadCategoriesService;
import com.melvevia.mtoll.syncservices.VehicleClassService;
import com.melvevia.mtoll.syncservices.YatriDocumentTypeService;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

	private Locale myLocale;
	/**
	 * Delay in milliseconds before the routing Runnable runs.
	 */
	private static int SPLASH_TIME_OUT = 3000;
	/**
	 * Kept in a field so the anonymous task and its callbacks can be referenced from the activity;
	 * it is only assigned on the first-run path.
	 */
	private AsyncTask<String, String, StatusDTO> mTask;
	/**
	 * Shared between the task's pre/post callbacks and onStop/onDestroy, so the dialog can be
	 * dismissed wherever the activity ends up.
	 */
	private ProgressDialog mBusyIndicator;
	private Context mContext;
	private Handler mHandler;
	/**
	 * Language code stored under "Language": 1 for Hindi, 0 for every other device language.
	 */
	int numLanguage = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mContext = this;
		    	// The ISO 639-2 three-letter code is compared. For example, a Hindi device gives
		    	// "hin", which becomes "hi" and numLanguage 1. Any other language gives "" and
		    	// numLanguage 0.
		    	String strLanguage = Locale.getDefault().getISO3Language();
		    	Resources.setPrintLine("strLanguage >>> " + strLanguage);
		    	if(strLanguage.trim().equalsIgnoreCase("hin")){
		    		strLanguage = "hi";
		    		numLanguage = 1;
		    	}else{
		    		// An empty language makes setLocale build the root Locale, so the default
		    		// resources are used.
		    		strLanguage = "";
		    		numLanguage = 0;
		    }
		// These three flags are cleared on every launch, before any later screen reads them.
		MtollPreferences.savePreferences("mTollSuspend", false, mContext);
		MtollPreferences.savePreferences("mTollDelay", false, mContext);
		MtollPreferences.savePreferences("TransactionInProcess", false, mContext);
		Resources.setPrintLine("strLanguage >>> " + strLanguage);
		setLocale(strLanguage.trim());

		// Firebase returns null here when no token has been generated yet; that null is stored as
		// is.
		String refreshedToken = FirebaseInstanceId.getInstance().getToken();
		Resources.setPrintLine("FirebaseToken >>> "+refreshedToken);
		MtollPreferences.savePreferences("FirebaseToken", refreshedToken, mContext);
		MtollPreferences.savePreferences("Language", numLanguage, mContext);

		mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {

			/*
			 * Showing splash screen with a timer.
			 */

			@Override
			public void run() {
				// "CountrySet" decides between the first-run path, which fetches configuration,
				// and the direct routing path.
				boolean countrySet = MtollPreferences.loadBooleanPreferences("CountrySet", mContext);
				if(!countrySet){
					String[] arrValues = {""};
					// Without a network the first-run path only shows an alert and stays on this
					// screen, since no navigation or finish follows.
					boolean blnNetwork = MtollNetworking.isNetworkAvailable(mContext);
					if (blnNetwork) {
						mTask = new AsyncTask<String, String, StatusDTO>() {

							@Override
							protected StatusDTO doInBackground(String... strData) {
								StatusDTO statusDTO = null;
								try {
									// Any exception is caught and logged here and null is
									// returned. onPostExecute then skips starting the services but
									// still routes the user.
									statusDTO = BussinessLogic.setAllConfig(mContext);
								} catch (Exception e) {
									e.printStackTrace();
								}
								return statusDTO;
							}

							@Override
							protected void onPreExecute() {

								// The null check keeps a second dialog from being created if one
								// is already showing.
								if (mBusyIndicator == null) {
									mBusyIndicator = Resources.getProgressDialog(mContext, mContext.getResources().getString(R.string.SettingData));
									mBusyIndicator.setCancelable(false);
									mBusyIndicator.show();
								}
							}

							@Override
							protected void onProgressUpdate(String... text) {

							}

							@Override
							protected void onPostExecute(StatusDTO statusDTO) {
								if (mBusyIndicator != null) {
									mBusyIndicator.dismiss();
									mBusyIndicator = null;
								}

								// The services start only when the status type, after trimming, is
								// exactly "success".
								if (statusDTO != null && statusDTO.getStatusType().trim().equals("success")) {

									// Each service is started only if it is not already running,
									// so a relaunch does not start a duplicate.
									boolean blnService2 = Resources.isCountriesServiceRunning(mContext);
									if (!blnService2) {
										List<CountriesDTO> countriesDTOs = statusDTO.getCountries();
										Intent countriesService = new Intent(mContext, CountriesService.class);
										// Each service gets its context and data list through
										// static fields, which are assigned before startService so
										// they are set when the service starts.
										CountriesService.mContext = mContext;
										CountriesService.countriesDTOs = countriesDTOs;
										startService(countriesService);
									}

									boolean blnService10 = Resources.isVehicleClassServiceRunning(mContext);
									if (!blnService10) {
										List<VehicleClassDTO> vehicleClassDTOs = statusDTO
												.getVehicleClassDTOs();
										Intent vehicleClassService = new Intent(mContext, VehicleClassService.class);
										VehicleClassService.mContext = mContext;
										VehicleClassService.vehicleClassDTOs = vehicleClassDTOs;
										startService(vehicleClassService);
									}

									boolean blnService6 = Resources.isRoadCategoriesServiceRunning(mContext);
									if (!blnService6) {
										List<RoadStatusCategoriesDTO> roadStatusCategoriesDTOs = statusDTO.getRoadStatusCategoriesDTOs();
										Intent roadCategoryService = new Intent(mContext, RoadCategoriesService.class);
										RoadCategoriesService.mContext = mContext;
										RoadCategoriesService.roadStatusCategoriesDTOs = roadStatusCategoriesDTOs;
										startService(roadCategoryService);
									}

									boolean blnService7 = Resources.isYatriDocumentTypeServiceRunning(mContext);
									if (!blnService7) {
										List<YatriDocumentTypeDTO> yatriDocumentTypeDTOS = statusDTO.getYatriDocumentTypeDTO();
										Intent yatriDocumenType = new Intent(mContext, YatriDocumentTypeService.class);
										YatriDocumentTypeService.mContext = mContext;
										YatriDocumentTypeService.yatriDocumentTypeDTOs = yatriDocumentTypeDTOS;
										startService(yatriDocumenType);
									}
								}

								// Signed-up users go to Home, and a new status also passes
								// FragmentPos 0. Others go to Login. The splash is finished
								// afterwards in every case.
								boolean signUpStatus = MtollPreferences.loadBooleanPreferences("SignUpStatus", mContext);
								if (signUpStatus) {
									boolean isNewStatus = MtollPreferences.loadBooleanPreferences("IsNewStatus", mContext);

									if(isNewStatus){
										Intent intent = new Intent(MainActivity.this, Home.class);
										intent.putExtra("FragmentPos", 0);
										startActivity(intent);
									}else{
										Intent intent = new Intent(MainActivity.this, Home.class);
										startActivity(intent);
									}
									// Background service or job scheduling is started only for
									// signed-up users.
									Resources.startServiceOrJob(mContext);

								} else {
									Intent intent = new Intent(MainActivity.this, Login.class);
									startActivity(intent);
								}
								finish();
							}
						};
						mTask.execute(arrValues);
					} else {
						Resources.alertBox("Please on mobile data to process this", mContext);
					}
				}else {
					// Same routing as after the fetch, but the Home branches here do not call
					// finish.
					boolean signUpStatus = MtollPreferences.loadBooleanPreferences("SignUpStatus", mContext);
					if (signUpStatus) {
						boolean isNewStatus = MtollPreferences.loadBooleanPreferences("IsNewStatus", mContext);

						if(isNewStatus){
							Intent intent = new Intent(MainActivity.this, Home.class);
							intent.putExtra("FragmentPos", 0);
							startActivity(intent);
						}else{
							Intent intent = new Intent(MainActivity.this, Home.class);
							startActivity(intent);
						}
						Resources.startServiceOrJob(mContext);

					} else {
						Intent intent = new Intent(MainActivity.this, Login.class);
						startActivity(intent);
						finish();
					}
				}
			}
		}, SPLASH_TIME_OUT);
	}

	protected void onStop() {
		super.onStop();
		// The dialog is dismissed but the field keeps its reference.
		if (mBusyIndicator != null) {
			mBusyIndicator.dismiss();
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		if (mBusyIndicator != null) {
			mBusyIndicator.dismiss();
		}
	}

	public void setLocale(String lang){
		// Changes the locale in this activity's Resources configuration. The deprecated
		// updateConfiguration call applies it to later resource lookups.
		myLocale = new Locale(lang);
		android.content.res.Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Removing all pending callbacks stops the delayed routing if the user leaves during the
		// splash delay. finish then ends the splash rather than leaving it on the back stack.
		mHandler.removeCallbacksAndMessages(null);
		finish();
	}
}
