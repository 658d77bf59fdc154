/*
 * Lets a logged-in customer pick a payment option and an amount to add to their balance, and
 * redirects to Login otherwise. onCreate loads the customer from the stored CustomerId, starts
 * PayPalService with the static config, and wires the form. A result with request code 37 and
 * result code 1 whose ResponseCode is "00" goes to setPaymentOnServer. That method posts the
 * amount in an AsyncTask and then calls getConfirmDialog, which fills a message template from the
 * static strAccountNo, strAmount, strDateTime, strBalance and strTransactionId fields. The dialog
 * then resets those fields and moves on to BalanceActivity.
 */
package com.melvevia.mtoll.screens;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;

import java.math.BigDecimal;

@SuppressLint("SetJavaScriptEnabled")
@TargetApi(16)
public class EBankingActivity extends AppBaseActivity {

	/**
	 * Read from preferences. In onPostExecute it makes the confirmation dialog appear whatever the
	 * server returned.
	 */
	private boolean blnSignUp = false;
	int numLanguage = 0;

	private Context mContext;
	private User user;

	private LinearLayout mainlayout;
	/**
	 * This class reads these static fields only in getConfirmDialog and only resets them to empty.
	 * The local strAmount in the submit handler and the parameter in setPaymentOnServer shadow
	 * this field and never change it.
	 */
	public static String strAccountNo = "";
	public static String strAmount = "";
	public static String strDateTime = "";
	public static String strBalance = "";
	public static String strTransactionId = "";

	private AsyncTask<String, String, String> mTask;
	/**
	 * Null means no busy dialog is showing. onPreExecute creates one only when it is null, and
	 * onPostExecute dismisses it and sets it back to null.
	 */
	private ProgressDialog mBusyIndicator;

	private RadioButton radioZipCash, radioPayTm, radioMovieQuick,
			radioAirtelMoney, radioVodafoneMPaisa, radioPaypal;
	private Button btnSubmit, btnBack;
	private EditText etAmount;

	private Bundle bndlanimation;
	private boolean blnVersionStatus = false;

	private static final String CONFIG_ENVIRONMENT = "mock";

	private static final String CONFIG_CLIENT_ID = 
			"credential from developer.paypal.com";

	private static final int REQUEST_CODE_PAYMENT = 1;

	/**
	 * Built once per process and passed to PayPalService each time onCreate runs.
	 */
	private static PayPalConfiguration config = new PayPalConfiguration()
			.environment(CONFIG_ENVIRONMENT).clientId(CONFIG_CLIENT_ID)
			.merchantName("M-Toll")
			.merchantPrivacyPolicyUri(
					Uri.parse("http://www.tollpay.example/privacy.html"))
			.merchantUserAgreementUri(
					Uri.parse("http://www.tollpay.example/terms.html"));

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		mContext = this;

		Resources.getAndSetLocale(mContext);
		blnVersionStatus = Resources.checkVersion();

		// bndlanimation stays null unless checkVersion() is true, so every startActivity call
		// below checks the same flag and passes the bundle only then.
		if (blnVersionStatus)
			bndlanimation = ActivityOptions.makeCustomAnimation(
					getApplicationContext(), R.anim.animation, R.anim.animation2)
					.toBundle();

		// Integer.parseInt throws NumberFormatException if the stored CustomerId is not a decimal
		// integer, and that would abort onCreate.
		int numUId = Integer.parseInt(MtollPreferences.loadStringPreferences(
				"CustomerId", mContext));
		user = BussinessLogic.getUser(numUId, mContext);

		blnSignUp = MtollPreferences.loadBooleanPreferences(
				"SignUpStatus", mContext);

		boolean blnLogin = MtollPreferences.loadBooleanPreferences(
				"LoginStatus", mContext);

		Resources.setPrintLine("Dashboard>>> Login Status>>" + blnLogin);

		

		// Start the PayPal service
		Intent intent = new Intent(EBankingActivity.this, PayPalService.class);
		intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
		startService(intent);
		
		if (blnLogin) {

			setContentView(R.layout.activity_ebanking);

			mainlayout = (LinearLayout) findViewById(R.id.mainlayout);

			radioZipCash = (RadioButton) findViewById(R.id.radioZipCash);
			radioPayTm = (RadioButton) findViewById(R.id.radioPayTm);
			radioMovieQuick = (RadioButton) findViewById(R.id.radioMovieQuick);
			radioAirtelMoney = (RadioButton) findViewById(R.id.radioAirtelMoney);
			radioVodafoneMPaisa = (RadioButton) findViewById(R.id.radioVodafoneMPaisa);
			radioPaypal = (RadioButton) findViewById(R.id.radioPaypal);
			etAmount = (EditText) findViewById(R.id.etAmount);
			btnSubmit = (Button) findViewById(R.id.btnSubmit);

			

			btnSubmit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					String strAmount = etAmount.getText().toString();

					// The amount is checked first, and only for being empty, not for being
					// numeric. After that the radio buttons are tested in order and the first
					// checked one decides the branch.
					if (strAmount.length() <= 0) {

						alertBox("Please provide amount for balance.",
								mContext);

					} else if (radioZipCash.isChecked()) {

						

					} else if (radioPayTm.isChecked()) {

						alertBox("PayTm under development. \nThis is coming soon! \nPlease use zip cash for balance.",
								mContext);

					} else if (radioMovieQuick.isChecked()) {

						alertBox("Movie Quick under development. \nThis is coming soon! \nPlease use zip cash for balance.",
								mContext);

					} else if (radioAirtelMoney.isChecked()) {

						alertBox("Airtel Money under development. \nThis is coming soon! \nPlease use zip cash for balance.",
								mContext);

					} else if (radioVodafoneMPaisa.isChecked()) {

						alertBox("VodafoneMPaisa under development. \nThis is coming soon! \nPlease use zip cash for balance.",
								mContext);

					} else if (radioPaypal.isChecked()) {

						alertBox("Paypal under development. \nThis is coming soon! \nPlease use zip cash for balance.",
								mContext);

					}else{
						alertBox("Please select one option to process.",
								mContext);
					}

				}
			});

			btnBack = (Button) findViewById(R.id.btnBack);
			btnBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (blnVersionStatus)
						startActivity(new Intent(mContext,
								PayOptionActivity.class), bndlanimation);
					else
						startActivity(new Intent(mContext,
								PayOptionActivity.class));

					EBankingActivity.this.finish();
				}
			});

		} else {

			// finish() after the redirect keeps this screen off the back stack for a customer who
			// is not logged in.
			if (blnVersionStatus)
				startActivity(new Intent(mContext, Login.class), bndlanimation);
			else
				startActivity(new Intent(mContext, Login.class));

			finish();

		}

	}

	private PayPalPayment getThingToBuy(String paymentIntent) {
		return new PayPalPayment(new BigDecimal("1.75"), "USD",
				"hipster jeans", paymentIntent);
	}



	/**
	 * Shows a cancelable dialog titled with the app name; its single OK button only closes it.
	 */
	private void alertBox(String mymessage, Context mContext) {

		String title = mContext.getResources().getString(
				R.string.app_name);

		new AlertDialog.Builder(mContext).setMessage(mymessage)
				.setTitle(title).setCancelable(true)
				.setNeutralButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialog, int whichButton) {
							}
						}).show();
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();

	}

	private Intent intentLogout;

	@Override
	public void onBackPressed() {

		// Both branches open PayOptionActivity with the same intent and then finish.
		if (blnSignUp) {

			intentLogout = new Intent(EBankingActivity.this,
					PayOptionActivity.class);

			if (blnVersionStatus)
				startActivity(intentLogout, bndlanimation);
			else
				startActivity(intentLogout);

			finish();
		} else {

			intentLogout = new Intent(EBankingActivity.this,
					PayOptionActivity.class);

			if (blnVersionStatus)
				startActivity(intentLogout, bndlanimation);
			else
				startActivity(intentLogout);

			finish();

		}
	}

	@Override
	public void onDestroy() {
		// The PayPal service is stopped before super.onDestroy().
		stopService(new Intent(this, PayPalService.class));
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only this request/result pair is handled. ResponseCode is compared to "00" ignoring
		// case, and the payment is then recorded with the gateway label "ZipCash".
		if (requestCode == 37
				&& resultCode == 1) {

			String strResponseCode = data.getStringExtra("ResponseCode");
			String strAmountPaid = data.getStringExtra("AmountPaid");

			if (strResponseCode.equalsIgnoreCase("00")) {

				

				setPaymentOnServer("ZipCash", strAmountPaid);

			}

		}
	}

	/**
	 * Sends the gateway and the amount as AsyncTask varargs, so doInBackground reads them as
	 * arrData[0] and arrData[1].
	 */
	private void setPaymentOnServer(final String strGateway,
			final String strAmount) {
		try {

			final String[] arrValues = { strGateway, strAmount };

			mTask = new AsyncTask<String, String, String>() {

				@Override
				protected String doInBackground(String... arrData) {

					// Stays "failure" if setWalletToServer throws, so onPostExecute then shows
					// "failure" as the alert text when blnSignUp is false.
					String strResult = "failure";

					try {
						strResult = BussinessLogic.setWalletToServer(
								arrData[0], arrData[1], mContext, user);

					} catch (Exception e) {
						e.printStackTrace();
					}

					return strResult;
				}

				@Override
				protected void onPreExecute() {

					if (mBusyIndicator == null) {

						mBusyIndicator = new ProgressDialog(mContext);
						mBusyIndicator.setMessage("Please wait ...");
						mBusyIndicator.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						mBusyIndicator.setCancelable(false);
						mBusyIndicator.show();

					}
				}

				@Override
				protected void onProgressUpdate(String... text) {

				}

				@Override
				protected void onPostExecute(String strResult) {

					mBusyIndicator.dismiss();
					mBusyIndicator = null;

					// When blnSignUp is true the dialog shows even on failure. Otherwise only a
					// result equal to "success" after trimming, ignoring case, opens it, and any
					// other text is shown in an alert.
					if (blnSignUp) {

					
						getConfirmDialog();

					} else {

						if (strResult.trim().equalsIgnoreCase(
								"success"))
							
							getConfirmDialog();
						else

							Resources.alertBox(strResult.trim(), mContext);
					}

				}
			};
			mTask.execute(arrValues);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}



	

	/**
	 * Posting to the UI thread lets the dialog be built from any thread; onPostExecute already
	 * runs on the UI thread.
	 */
	private void getConfirmDialog() {

		try {

			runOnUiThread(new Runnable() {

				@Override
				public void run() {

					final Dialog dialog = new Dialog(mContext);

					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.dialog_confirm_amount);

					// The dialog cannot be cancelled, so its OK button is the only way out, and
					// that button always leaves for BalanceActivity.
					dialog.setCancelable(false);
					dialog.setTitle("Title...");

					// Fill the placeholders of the confirmation message
					String strMessage = mContext.getResources().getString(
							R.string.AmountConfrim);

					Resources.setPrintLine("strMessage >> 1 >> " + strMessage);

					// Each step trims the text and replaces every occurrence of one placeholder.
					// For example, "Paid |AMOUNT|" with strAmount "50" becomes "Paid 50", while an
					// empty field simply removes its placeholder.
					strMessage = strMessage.toString().trim()
							.replace("|ACCOUNTNUMBER|", strAccountNo);

					Resources.setPrintLine("strMessage >> 2 >> " + strMessage);

					strMessage = strMessage.toString().trim()
							.replace("|AMOUNT|", strAmount);

					Resources.setPrintLine("strMessage >> 3 >> " + strMessage);

					strMessage = strMessage.toString().trim()
							.replace("|DATETIME|", strDateTime);

					Resources.setPrintLine("strMessage >> 4 >> " + strMessage);

					strMessage = strMessage.toString().trim()
							.replace("|BALANCE|", strBalance);

					Resources.setPrintLine("strMessage >> 5 >> " + strMessage);

					strMessage = strMessage.toString().trim()
							.replace("|TRANSACTIONID|", strTransactionId);

					Resources.setPrintLine("strMessage >> 6 >> " + strMessage);

					TextView tvDialogMessage = (TextView) dialog
							.findViewById(R.id.tvDialogMessage);

					tvDialogMessage.setText(strMessage);

					Button btnDialogConfirm = (Button) dialog
							.findViewById(R.id.btnDialogOk);

					btnDialogConfirm.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							// The static fields are reset before navigating, so the next
							// confirmation does not reuse these values.
							strAccountNo = "";
							strAmount = "";
							strDateTime = "";
							strBalance = "";
							strTransactionId = "";

							dialog.dismiss();

							if (blnVersionStatus)
								startActivity(new Intent(mContext,
										BalanceActivity.class), bndlanimation);
							else
								startActivity(new Intent(mContext,
										BalanceActivity.class));

							EBankingActivity.this.finish();

						}
					});

					dialog.show();

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
