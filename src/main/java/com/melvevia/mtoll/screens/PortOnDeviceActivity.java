/*
 * Moves an account to a new device. It collects the previous phone number, the current phone
 * number and an email, and checks that they are filled in and that both numbers are long enough.
 * When every check passes, the trimmed values go to BussinessLogic.sendOTPToPort on a background
 * task. A "success" reply opens OTPPortActivity with the three values and the returned OTP; any
 * other reply shows the server's text in an alert. Back always returns to Login.
 */
package com.melvevia.mtoll.screens;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollNetworking;
import com.melvevia.mtoll.resources.Resources;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class PortOnDeviceActivity extends Activity{
	private Context mContext;
	private boolean blnVersionStatus = false;
	private Button btnSubmit;
	private EditText etPrevPhNumber, etCurrPhNumber, etEmail;
	private ImageView imageView;
	private AsyncTask<String, String, StatusDTO> mTask;
	private ProgressDialog mBusyIndicator;
	/**
	 * These are copied from the inputs only after validation passes, and onPostExecute reads them
	 * again to fill the OTP screen's extras.
	 */
	private String strOldPh = "", strNewPh = "", strEmail = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		Resources.getAndSetLocale(mContext);
		setContentView(R.layout.activity_port_on_device);

		etPrevPhNumber = (EditText) findViewById(R.id.etPrevPhNumber);
		imageView = (ImageView) findViewById(R.id.imageview);
		etCurrPhNumber = (EditText) findViewById(R.id.etCurrPhNumber);
		imageView = (ImageView) findViewById(R.id.imageview);
		etEmail = (EditText) findViewById(R.id.etEmail);
		
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set to true as soon as any check fails, so true here means the input is
				// rejected.
				boolean blnValidation = false;
				String strMessage = mContext.getResources().getString(
						R.string.RequiredMessage)
						+ "\n";

				// An empty number fails both this check and the length check below, so it appears
				// twice in the message; a 9-digit number fails only the length check, and a
				// 10-digit one passes both.
				if (etPrevPhNumber.getText().toString().trim().length() <= 0) {
					blnValidation = true;
					strMessage += "\n"
							+ mContext.getResources().getString(
									R.string.PrevPhNumber);
				}
				if (etPrevPhNumber.getText().toString().trim().length() < 10) {
					blnValidation = true;
					strMessage += "\n"
							+ mContext.getResources().getString(
									R.string.PrevPhNumber)
							+ " "
							+ mContext.getResources().getString(
									R.string.PhoneLengthMessage);
				}
				if (etCurrPhNumber.getText().toString().trim().length() <= 0) {
					blnValidation = true;
					strMessage += "\n"
							+ mContext.getResources().getString(
									R.string.CurrPhNumber);
				}
				if (etCurrPhNumber.getText().toString().trim().length() < 10) {
					blnValidation = true;
					strMessage += "\n"
							+ mContext.getResources().getString(
									R.string.CurrPhNumber)
							+ " "
							+ mContext.getResources().getString(
									R.string.PhoneLengthMessage);
				}
				// The email is only checked for being non-empty; its format is not checked.
				if (etEmail.getText().toString().trim().length() <= 0) {
					blnValidation = true;
					strMessage += "\n"
							+ mContext.getResources().getString(R.string.email);
				}

				// Every failed check adds its own line under the RequiredMessage heading, and all
				// of them are shown in one alert.
				if (blnValidation) {
					Resources.alertBox(strMessage, mContext);
				} else {
					strOldPh = etPrevPhNumber.getText().toString().trim();
					strNewPh = etCurrPhNumber.getText().toString().trim();
					strEmail = etEmail.getText().toString().trim();

					portToNewDevice();
				}
			}
		});
	}

	private void portToNewDevice() {

		try {
			// The order of the array sets the strData indices in doInBackground: 0 is the old
			// number, 1 the new number, 2 the email.
			String arrValues[] = { strOldPh, strNewPh, strEmail };
			mTask = new AsyncTask<String, String, StatusDTO>() {

				@Override
				protected StatusDTO doInBackground(String... strData) {
					StatusDTO statusDTO = null;
					try {
						// Without a network the request is skipped and null is returned, which
						// onPostExecute treats as a failed request.
						if (MtollNetworking.isNetworkAvailable(mContext)) {
							statusDTO = BussinessLogic.sendOTPToPort(strData[0],
									strData[1], strData[2], mContext);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return statusDTO;
				}

				@Override
				protected void onPreExecute() {
					if (mBusyIndicator == null) {
						mBusyIndicator = Resources.getProgressDialog(mContext, mContext
								.getResources().getString(R.string.UserData));
						mBusyIndicator.setCancelable(false);
						mBusyIndicator.show();
					}
				}

				@Override
				protected void onProgressUpdate(String... text) {
				}

				@SuppressLint("NewApi")
				@Override
				protected void onPostExecute(StatusDTO statusDTO) {
					mBusyIndicator.dismiss();
					mBusyIndicator = null;
					// No response when offline or when the request failed
					if (statusDTO == null) {
						Resources.alertBox("Request could not be completed. Please try again.", mContext);
						return;
					}
					// The trimmed status must equal "success" exactly, in lower case, before the
					// user is moved on.
					if (statusDTO.getStatusType().trim().equals("success")) {
						Intent intent = new Intent(mContext,
								OTPPortActivity.class);
						intent.putExtra("strOldPh", strOldPh);
						intent.putExtra("strNewPh", strNewPh);
						intent.putExtra("strEmail", strEmail);
						// The OTP from the response travels under the key "strPass".
						intent.putExtra("strPass", statusDTO.getOtp());
						Resources.startActivity(mContext, intent);
						// Finishing means back from the OTP screen does not land here.
						finish();
					} else {
						Resources.alertBox(statusDTO.getText().trim(), mContext);
					}
				}

			};

			mTask.execute(arrValues);
		} catch (Exception ex) {
		}
	}

	/**
	 * Back always leads to Login rather than to the previous screen.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(mContext, Login.class);
		Resources.startActivity(mContext, intent);
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
