/*
 * Fragment form of the scratch card check: it validates the card number and face value and submits
 * them straight to the server without an echo dialog. The account id and token come from
 * preferences in onCreateView, which also attaches the submit listener. At submit time it stores
 * the face value and the formatted current time, and after a successful server reply these fill
 * the confirmation message. The page number is passed through the arguments bundle by newInstance
 * and read back in onCreate.
 */
package com.melvevia.mtoll.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScratchCard extends Fragment {

	private Context mContext;

	private ProgressDialog mBusyIndicator;
	private AsyncTask<String, String, StatusDTO> mTask;
	private EditText etScratchCard;
	private EditText etFaceValue;
	private Button btnSubmit;

	private String strMessage = "";
	private boolean blnValidation = false;
	private AlertDialog mDialog;

	private String accountId = "0";
	private String strToken = "";
	private String strAmount = "";
	private String strDateTime = "";
	/**
	 * Pattern gives day, full month name, four-digit year and 12-hour time with an AM/PM marker;
	 * month names follow the default locale.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat(
			"dd-MMMM-yyyy hh:mm a");

	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	private static final String ARG_PAGE = "2";
	/**
	 * The fragment's page number, which is set to the argument value for {@link #ARG_PAGE}.
	 */
	private int page;

	/**
	 * Returns a new instance of this fragment for the given section
	 * number.
	 */
	public static ScratchCard newInstance(int page) {
		ScratchCard fragment = new ScratchCard();
		Bundle args = new Bundle();
		// The page number is stored under key "2", the same key onCreate reads.
		args.putInt(ARG_PAGE, page);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to 2 when the key is absent; getArguments() is null if the fragment was not
		// built through newInstance.
		page = getArguments().getInt(ARG_PAGE, 2);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Activity activity = getActivity();
		try {
			// Inflate the layout for this fragment
			View rootView = inflater.inflate(R.layout.scratch_card, container, false);

			// mContext is first set here, so checkScratchCard and getConfirmDialog depend on the
			// view having been created.
			mContext = getContext();

			Resources.getAndSetLocale(mContext);

			// Getting the login status from shared preferences...
			boolean blnLogin = MtollPreferences
					.loadBooleanPreferences("LoginStatus", mContext);
			Resources.setPrintLine("Dashboard>>> Login Status>>" + blnLogin);
			if (blnLogin) {
				// Getting the account id and token from shared preferences...
				accountId = MtollPreferences.loadStringPreferences("AccountId",
						mContext);
				// accountId replaces its "0" default and serves both as request parameter and as
				// the |ACCOUNTNUMBER| value in the dialog.
				strToken = MtollPreferences.loadStringPreferences("Token", mContext);

				// Initializing components
				btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);
				etFaceValue = (EditText) rootView.findViewById(R.id.etFaceValue);
				etScratchCard = (EditText) rootView.findViewById(R.id.etScratchCard);

				btnSubmit.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						blnValidation = false;
						strMessage = "Please fill required fields as follows.\n";

						if (etScratchCard.getText().toString().trim().length() <= 0) {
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
							// Amount and time are captured before the network call, so the dialog
							// shows the moment of submission.
							strAmount = etFaceValue.getText().toString().trim();
							strDateTime = sdf.format(new Date());
							checkScratchCard();
						}
					}
				});
			} else {
				// Login is started, but the inflated view is still returned, without any listener
				// attached.
				Intent intent = new Intent(mContext, Login.class);
				Resources.startActivity(mContext, intent);
			}
			// return root view
			return rootView;
		} catch (Exception ex) {
			// Any exception during setup is shown in an alert with only an OK button, and the
			// method then returns null, so the fragment has no view.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("mtoll stopping with error:  " + ex.getMessage());
			builder.setCancelable(false);
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				}
			});
			mDialog = builder.show();
			Log.i("ContentValues", "Error:  ", ex);
		}
		return null;
	}

	private void checkScratchCard() {
		String[] arrValues = { etScratchCard.getText().toString().trim(),
				etFaceValue.getText().toString().trim() };
		mTask = new AsyncTask<String, String, StatusDTO>() {
			@Override
			protected StatusDTO doInBackground(String... strcardData) {
				// Stays null if the server call throws, and that null is what onPostExecute
				// receives.
				StatusDTO statusDTO = null;
				try {
					statusDTO = BussinessLogic.payByMtollCardToServer(
							strcardData[0], strcardData[1], mContext,
							accountId, strToken);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				return statusDTO;
			}

			@Override
			protected void onPreExecute() {
				// Only one indicator is shown at a time; onPostExecute resets the field to null.
				if (mBusyIndicator == null) {
					mBusyIndicator = Resources.getProgressDialog(mContext, mContext
							.getResources().getString(R.string.ScratchCardCheck));
					mBusyIndicator.setCancelable(false);
					mBusyIndicator.show();
				}
			}

			@Override
			protected void onProgressUpdate(String... text) {
			}

			@Override
			protected void onPostExecute(StatusDTO statusDTO) {

				mBusyIndicator.dismiss();
				mBusyIndicator = null;

				// On success the inputs are cleared after the dialog is built; on failure they are
				// kept so the user can correct them.
				if (statusDTO.getStatusType().trim().equals("success")) {
					getConfirmDialog(statusDTO);
					etScratchCard.setText("");
					etFaceValue.setText("");
				} else {
					Resources.alertBox(statusDTO.getText(), mContext);
				}
			}
		};
		mTask.execute(arrValues);
	}

	/**
	 * Uses the same message template as the activity, but balance and transaction id are replaced
	 * with empty strings, leaving only account, amount and time.
	 */
	private void getConfirmDialog(StatusDTO statusDTO) {
		try {
				final Dialog dialog = new Dialog(mContext);
				dialog.setContentView(R.layout.dialog_confirm_amount);
				dialog.setCancelable(false);
				dialog.setTitle("Title...");

				String strMessage = mContext.getResources().getString(
						R.string.AmountConfrim);
				Resources.setPrintLine("strMessage >> 1 >> " + strMessage);
				// Each replacement trims first, so whitespace around the template is dropped
				// before every step.
				strMessage = strMessage.toString().trim()
						.replace("|ACCOUNTNUMBER|", accountId);
				Resources.setPrintLine("strMessage >> 2 >> " + strMessage);
				strMessage = strMessage.toString().trim()
						.replace("|AMOUNT|", strAmount);
				Resources.setPrintLine("strMessage >> 3 >> " + strMessage);
				strMessage = strMessage.toString().trim()
						.replace("|DATETIME|", strDateTime);
				Resources.setPrintLine("strMessage >> 4 >> " + strMessage);
				strMessage = strMessage.toString().trim()
						.replace("|BALANCE|", "");
				Resources.setPrintLine("strMessage >> 5 >> " + strMessage);
				strMessage = strMessage.toString().trim()
						.replace("|TRANSACTIONID|", "");
				Resources.setPrintLine("strMessage >> 6 >> " + strMessage);

				TextView tvDialogMessage = (TextView) dialog
						.findViewById(R.id.tvDialogMessage);
				tvDialogMessage.setText(strMessage);

				Button btnDialogConfirm = (Button) dialog
						.findViewById(R.id.btnDialogOk);
				// OK only closes the dialog; the fragment stays on screen.
				btnDialogConfirm.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
