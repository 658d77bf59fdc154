/*
 * Collects a phone number and country, checks them, and asks the server for a sign-up OTP on a
 * background task. On success the number, country, country code and returned OTP go into
 * OTPActivity's static fields before that screen starts and this one finishes. A null result or
 * any other status shows an alert instead. Spinner rows map to lstCountries by position, shifted
 * by one because of the leading "Select" row. The task and onPause share mBusyIndicator, and each
 * of them dismisses it and sets it to null.
 */
package com.melvevia.mtoll.screens;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.entities.Countries;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

import java.util.List;

/**
 * Sign-up entry: the phone number and country get an OTP from the server, then OTPActivity checks
 * it. A link opens PortOnDeviceActivity for a number already used on another device.
 */
public class Login extends Activity {
	private Context mContext;
	private EditText etPhNumber;
	private Spinner ddlCountry;
	private Button btnSubmit;
	private TextView tvPortDevice;
	private List<Countries> lstCountries;
	private AsyncTask<String, String, StatusDTO> mTask;
	private ProgressDialog mBusyIndicator;
	/**
	 * Filled on a valid submit and read by the task when it hands them to OTPActivity.
	 */
	private String strMobile = "", strCountry = "", strCountryCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		Resources.getAndSetLocale(mContext);
		setContentView(R.layout.activity_login);

		etPhNumber = (EditText) findViewById(R.id.etPhNumber);
		ddlCountry = (Spinner) findViewById(R.id.ddlCountry);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		tvPortDevice = (TextView) findViewById(R.id.tvPortDevice);

		// Spinner rows: "Select", the stored countries in table order, "Other"
		String[] arrCountries = BussinessLogic.getAllCountries(mContext,
				MtollPreferences.loadIntPreferences("Language", mContext));
		// Kept beside the spinner text so a chosen row can supply its stored name and prefix.
		lstCountries = BussinessLogic.getAllCountries(mContext);
		if (arrCountries == null) {
			// With only this row the selection stays at 0, so the country check below always
			// fails.
			arrCountries = new String[] { "Select" };
		}
		ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(mContext,
				R.layout.simple_spinner_item_text, arrCountries);
		countryAdapter.setDropDownViewResource(R.layout.simple_dropdown_text);
		ddlCountry.setAdapter(countryAdapter);

		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean blnValidation = false;
				String strMessage = mContext.getResources().getString(
						R.string.RequiredMessage)
						+ "\n";
				// Trimmed length: 0 gives the missing-number line, 1 to 9 the too-short line, and
				// 10 or more passes.
				int numPhLength = etPhNumber.getText().toString().trim().length();

				if (numPhLength <= 0) {
					blnValidation = true;
					strMessage += "\n"
							+ mContext.getResources().getString(R.string.PhNumber);
				} else if (numPhLength < 10) {
					blnValidation = true;
					strMessage += "\n"
							+ mContext.getResources().getString(R.string.PhNumber)
							+ " "
							+ mContext.getResources().getString(
									R.string.PhoneLengthMessage);
				}
				// Position 0 is the "Select" row.
				if (ddlCountry.getSelectedItemPosition() <= 0) {
					blnValidation = true;
					strMessage += "\n"
							+ mContext.getResources().getString(R.string.Country);
				}

				// All failed checks go into one alert; an empty number with no country gives the
				// required text followed by two lines.
				if (blnValidation) {
					Resources.alertBox(strMessage, mContext);
				} else {
					strMobile = etPhNumber.getText().toString().trim();
					int numPos = ddlCountry.getSelectedItemPosition();
					// With 3 stored countries the rows are Select 0, countries 1 to 3 and Other 4.
					// Row 2 reads lstCountries.get(1), while row 4 fails the size check and sends
					// the spinner text with an empty code.
					if (lstCountries != null && numPos <= lstCountries.size()) {
						Countries country = lstCountries.get(numPos - 1);
						strCountry = country.getName();
						strCountryCode = country.getPrefix();
					} else {
						strCountry = ddlCountry.getSelectedItem().toString();
						strCountryCode = "";
					}
					sendOTP();
				}
			}
		});

		tvPortDevice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, PortOnDeviceActivity.class);
				Resources.startActivity(mContext, intent);
				finish();
			}
		});
	}

	private void sendOTP() {
		String arrValues[] = { strMobile, strCountry };
		mTask = new AsyncTask<String, String, StatusDTO>() {

			@Override
			protected StatusDTO doInBackground(String... strData) {
				// null when offline or when the request failed
				return BussinessLogic.sendOTPForSignup(strData[0], strData[1], mContext);
			}

			@Override
			protected void onPreExecute() {
				// Only one indicator is shown, even if a second task starts before the first one
				// ends.
				if (mBusyIndicator == null) {
					mBusyIndicator = Resources.getProgressDialog(mContext, mContext
							.getResources().getString(R.string.UserData));
					mBusyIndicator.setCancelable(false);
					mBusyIndicator.show();
				}
			}

			@Override
			protected void onPostExecute(StatusDTO statusDTO) {
				if (mBusyIndicator != null) {
					mBusyIndicator.dismiss();
					mBusyIndicator = null;
				}
				if (statusDTO == null) {
					Resources.alertBox(mContext.getResources().getString(
							R.string.InernetNotAvailable), mContext);
				} else if ("success".equals(String.valueOf(statusDTO.getStatusType()).trim())) {
					// Passed through static fields rather than intent extras, so they must be set
					// before OTPActivity starts.
					OTPActivity.strMobile = strMobile;
					OTPActivity.strOTP = statusDTO.getOtp();
					OTPActivity.strCountry = strCountry;
					OTPActivity.strCountryCode = strCountryCode;
					Intent intent = new Intent(mContext, OTPActivity.class);
					Resources.startActivity(mContext, intent);
					finish();
				} else {
					Resources.alertBox(String.valueOf(statusDTO.getText()).trim(), mContext);
				}
			}
		};
		// The current strings are placed in the array now, so later changes to the fields do not
		// change what is sent.
		mTask.execute(arrValues);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clearing the field here lets onPostExecute skip its own dismiss.
		if (mBusyIndicator != null) {
			mBusyIndicator.dismiss();
			mBusyIndicator = null;
		}
	}
}
