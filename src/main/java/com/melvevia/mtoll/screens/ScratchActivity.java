/*
 * Lets a logged-in user submit a scratch card number and face value for checking against the
 * server, then shows the result. Login status from preferences gates the screen: without it the
 * activity forwards to Login and finishes. Submit validates both fields, then getDialog echoes
 * them for confirmation. Confirming runs an AsyncTask that calls
 * BussinessLogic.payByMtollCardToServer with the user's account id and token. On success
 * getConfirmDialog fills a message template from the static fields and navigates on OK. The
 * blnVersionStatus flag decides throughout whether transitions carry the custom animation bundle.
 */
package com.melvevia.mtoll.screens;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

/**
 * The static fields fill the placeholders of the confirmation message; being static they outlive
 * any instance until the OK handler in getConfirmDialog resets them to empty.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN) public class ScratchActivity extends AppBaseActivity {
	public static String strAccountNo = "";
	public static String strAmount = "";
	public static String strDateTime = "";
	public static String strBalance = "";
	public static String strTransactionId = "";

	private Intent intentLogout;
	private Context mContext;

	private Bundle bndlanimation;

	private EditText eTScratchCardNo;
	private EditText etFaceValue;

	private Button btnSubmit;
	private Button btnBack;

	private LinearLayout mainlayout;

	private ProgressDialog mBusyIndicator;

	private User user;
	private String strMessage = "";

	private boolean blnValidation = false;
	private boolean blnSignUp = false;
	private boolean blnVersionStatus = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		Resources.getAndSetLocale(mContext);

		// Loading the user status...
		blnSignUp = MtollPreferences.loadBooleanPreferences("SignUpStatus",
				ScratchActivity.this);

		// Getting the Version Status
		blnVersionStatus = Resources.checkVersion();
		// bndlanimation stays null when the flag is false, and every startActivity call that
		// passes it is guarded by the same flag.
		if (blnVersionStatus) {
			// Getting Animations
			bndlanimation = ActivityOptions.makeCustomAnimation(
					getApplicationContext(), R.anim.animation, R.anim.animation2)
					.toBundle();
		}

		// Getting the login status from shared preferences...
		boolean blnLogin = MtollPreferences.loadBooleanPreferences("LoginStatus",
				mContext);
		Resources.setPrintLine("Dashboard>>> Login Status>>" + blnLogin);
		if (blnLogin) {
			// Getting the contents of this page
			setContentView(R.layout.activity_scratch);

			// Getting User
			int numUId = Integer.parseInt(MtollPreferences.loadStringPreferences("CustomerId", mContext));
			// Integer.parseInt throws NumberFormatException when the stored CustomerId is not a
			// decimal integer.
			user = BussinessLogic.getUser(numUId, mContext);

			// Initializing components
			mainlayout = (LinearLayout) findViewById(R.id.mainlayout);
			btnSubmit = (Button) findViewById(R.id.btnSubmit);
			etFaceValue = (EditText) findViewById(R.id.etFaceValue);
			eTScratchCardNo = (EditText) findViewById(R.id.etScratchCard);
			btnBack = (Button) findViewById(R.id.btnBack);

			btnSubmit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Flag and message are reset on each click so earlier results do not pile up;
					// with both fields empty the alert lists "Scratch Card" and then "Face Value"
					// on separate lines.
					blnValidation = false;
					strMessage = "Please fill required fields as follows.\n";

					// Trimming first makes a whitespace-only entry count as empty.
					if (eTScratchCardNo.getText().toString().trim().length() <= 0) {
						blnValidation = true;
						strMessage = strMessage + "\nScratch Card";
					}

					if (etFaceValue.getText().toString().trim().length() <= 0) {
						blnValidation = true;
						strMessage = strMessage + "\nFace Value";
					}

					if (blnValidation) {
						Resources.alertBox(strMessage, mContext);
					} else {
						// No network call happens yet; the user must first confirm the echoed
						// values.
						getDialog();
					}
				}
			});

			btnBack.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (blnVersionStatus) {
						startActivity(new Intent(mContext, PayOptionActivity.class),
								bndlanimation);
					} else {
						startActivity(new Intent(mContext, PayOptionActivity.class));
					}
					// Finishing removes this screen so it is not left under PayOptionActivity.
					finish();
				}
			});

		} else {
			// The content view is never set in this branch; the activity only redirects.
			if (blnVersionStatus) {
				startActivity(new Intent(mContext, Login.class), bndlanimation);
			} else {
				startActivity(new Intent(mContext, Login.class));
			}
			finish();
		}
	}

	/**
	 * The dialog cannot be cancelled by touch or back key, so the user must pick confirm or back;
	 * back only dismisses and keeps the entered values.
	 */
	private void getDialog() {
		try {
			final Dialog dialog = new Dialog(mContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_scratch);
			dialog.setCancelable(false);
			dialog.setTitle("Title...");
			TextView etDialogScratchCard = (TextView) dialog
					.findViewById(R.id.etDialogScratchCard);
			TextView etDialogFaceValue = (TextView) dialog
					.findViewById(R.id.etDialogFaceValue);

			etDialogScratchCard.setText(eTScratchCardNo.getText());
			etDialogFaceValue.setText(etFaceValue.getText());

			Button btnDialogConfirm = (Button) dialog
					.findViewById(R.id.btnDialogConfirm);
			btnDialogConfirm.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// The fields are read again at confirm time and passed as varargs, so
					// strcardData[0] is the card number and strcardData[1] the face value.
					String[] arrValues = { eTScratchCardNo.getText().toString().trim(),
							etFaceValue.getText().toString().trim() };
					mTask = new AsyncTask<String, String, String>() {

						@Override
						protected String doInBackground(String... strcardData) {
							StatusDTO statusDTO = BussinessLogic.payByMtollCardToServer(strcardData[0],
									strcardData[1], mContext, "" + user.getAccountId(), user.getToken());
							// On success the status is mapped to a fixed sentence, which
							// onPostExecute compares case-insensitively; the two strings must stay
							// identical or success goes to the error alert.
							return statusDTO.getStatusType().trim().equals("success")
									? "Scratch Card Information is Correct." : statusDTO.getText();
						}

						@Override
						protected void onPreExecute() {
							// The null check keeps a single indicator; onPostExecute dismisses it
							// and sets it back to null for the next run.
							if (mBusyIndicator == null) {
								mBusyIndicator = Resources.getProgressDialog(mContext,
										mContext.getResources().getString(
												R.string.ScratchCardCheck));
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

							Resources.setPrintLine("In Saving process...blnResult>>> "
									+ strResult);
							if (strResult.equalsIgnoreCase("Scratch Card Information is Correct.")) {
								getConfirmDialog();
							} else {
								Resources.alertBox(strResult, mContext);
							}
						}
					};
					mTask.execute(arrValues);
				}
			});

			Button btnDialogBack = (Button) dialog.findViewById(R.id.btnDialogBack);
			btnDialogBack.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();

		} catch (Exception e) {
		}
	}

	private void getConfirmDialog() {
		try {
			// onPostExecute already runs on the UI thread, where runOnUiThread executes the
			// Runnable immediately.
			ScratchActivity.this.runOnUiThread(new Runnable() {
				public void run() {
					final Dialog dialog = new Dialog(mContext);
					dialog.setContentView(R.layout.dialog_confirm_amount);
					dialog.setCancelable(false);

					String strMessage = mContext.getResources().getString(
							R.string.AmountConfrim);
					Resources.setPrintLine("strMessage >> 1 >> " + strMessage);
					// Each step trims and replaces one placeholder; an empty static field turns
					// its placeholder into nothing, so "|AMOUNT|" with strAmount "" simply
					// disappears.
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
					btnDialogConfirm.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Clearing the statics before leaving ensures the next confirmation
							// does not reuse this transaction's values.
							strAccountNo = "";
							strAmount = "";
							strDateTime = "";
							strBalance = "";
							strTransactionId = "";
							dialog.dismiss();

							// A signed-up user goes to Login, anyone else back to
							// PayOptionActivity; either way this activity finishes.
							if (blnSignUp) {
								if (blnVersionStatus) {
									startActivity(
											new Intent(mContext,
													Login.class),
											bndlanimation);
								} else {
									startActivity(new Intent(mContext,
											Login.class));
								}
								finish();
							} else {
								if (blnVersionStatus) {
									startActivity(new Intent(mContext,
											PayOptionActivity.class),
											bndlanimation);
								} else {
									startActivity(new Intent(mContext,
											PayOptionActivity.class));
								}
								finish();
							}
						}
					});
					dialog.show();
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reassigned on every confirm, so it refers only to the most recently started task.
	 */
	private AsyncTask<String, String, String> mTask;
	
	@Override
	public void onBackPressed() {
		// Both branches open PayOptionActivity; blnSignUp does not change the destination here.
		if (blnSignUp) {
			intentLogout = new Intent(this, PayOptionActivity.class);
			if (blnVersionStatus) {
				startActivity(intentLogout, bndlanimation);
			} else {
				startActivity(intentLogout);
			}
			finish();
		} else {
			intentLogout = new Intent(this, PayOptionActivity.class);
			if (blnVersionStatus) {
				startActivity(intentLogout, bndlanimation);
			} else {
				startActivity(intentLogout);
			}
			finish();
		}
	}

	/**
	 * Both lifecycle overrides only delegate to the superclass.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
