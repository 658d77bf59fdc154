/*
 * Collects one toll crossing (gate Bluetooth MAC, plaza, booth, lane, vehicle, client, entry time)
 * from the launching intent or saved state, shows the plaza name and the amount from
 * BussinessLogic, then waits for a button. Go runs postAction on an AsyncTask: it finds the
 * wallet, drives the gate, deducts the balance, stores a completed CustomerTrans and, if that is
 * stored, opens ConfirmPaymentActivity with a filled message. Exit, Suspend and back write delay
 * or suspend preferences instead of paying. A pairing-request receiver is registered in onCreate
 * and unregistered on back and in onDestroy, tracked by a field and a preference.
 */
package com.melvevia.mtoll.screens;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.bluetooth.BluetoothConnectAndControl;
import com.melvevia.mtoll.constant.Constants;
import com.melvevia.mtoll.entities.CustomerTrans;
import com.melvevia.mtoll.entities.TollBooths;
import com.melvevia.mtoll.entities.Wallets;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.melvevia.mtoll.services.MtollSchedulingService;
import com.melvevia.mtoll.services.PairingRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/*
 * Pay and proceed screen shown at a toll plaza. The user can pay and open the gate,
 * exit (delay the prompt) or suspend the service.
 */

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN) public class PressToGo extends AppBaseActivity {
	private Context mContext;
	private ActivityOptions bndlanimation;
	private int mRssi = 0;
	/**
	 * Gate address used to look up the booth's command codes and to send them; onCreate replaces
	 * the initial value from the intent or saved state.
	 */
	private String bluetoothMAC = "test";
	private TextView textviewCity, textviewPrice;
	private Button btnGo, btnExit, btnSuspend;
	private boolean statusButton = false, pressToGo = true;
	private long numPhoneId = 0, lngVehicleClassId = 0, lngVehicleId = 0, lngTollPlazaId = 0, lngBoothId = 0,
			lngLaneNumber = 0, lngClientId = 0;
	/**
	 * Computed once in onCreate and reused as the shown price, the deducted amount and the
	 * recorded amount.
	 */
	private double dblAmount = 0;
	/**
	 * Entry timestamp passed in by the launcher and written unchanged as the transaction's create
	 * time.
	 */
	private String createDate = "";
	private boolean isExempt = false;
	/**
	 * Held so onDestroy can cancel a payment still running.
	 */
	private AsyncTask<String, String, String> mTask;
	private PairingRequest pairingRequest = null;
	/**
	 * Per-instance guard so the receiver is registered and unregistered at most once each.
	 */
	private boolean pairingReceiverRegistered = false;
	private int counter = 0;
	private boolean blnVersionStatus = false;

	/**
	 * Static, so every instance shares it; it feeds the plaza message and is saved with the
	 * instance state.
	 */
	public static String strTollPlaza;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_press_to_go);

		mContext = this;

		// The custom transition options are built only when checkVersion returns true; otherwise
		// bndlanimation stays null.
		blnVersionStatus = Resources.checkVersion();
		if (blnVersionStatus)
			bndlanimation =
					ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation, R.anim.animation2);

		// A stored PhoneId that is not a whole number throws NumberFormatException and onCreate
		// fails.
		numPhoneId = Long.parseLong(MtollPreferences.loadStringPreferences("PhoneId", mContext));

		// Lets the prompt light the screen, show over the lock screen and stay on while the phone
		// is locked at the plaza.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		textviewCity = (TextView) findViewById(R.id.textview_city);
		textviewPrice = (TextView) findViewById(R.id.textview_price);

		btnGo = (Button) findViewById(R.id.btnGo);
		btnExit = (Button) findViewById(R.id.btnExit);
		btnSuspend = (Button) findViewById(R.id.btnSuspend);

		// Saved state wins over the intent on recreation. The vehicle id is read under
		// "lngVehicleId" here but under "vehicleId" from the intent.
		if (savedInstanceState != null) {
			mRssi = savedInstanceState.getInt("mRSSI");
			bluetoothMAC = savedInstanceState.getString("bluetoothMAC");
			statusButton = savedInstanceState.getBoolean("in_or_out");
			pressToGo = savedInstanceState.getBoolean("pressToGo");
			strTollPlaza = savedInstanceState.getString("toll_plaza");
			lngVehicleClassId = savedInstanceState.getLong("vehicleClassId");
			lngTollPlazaId = savedInstanceState.getLong("tollPlazaId");
			lngBoothId = savedInstanceState.getLong("boothId");
			lngLaneNumber = savedInstanceState.getLong("laneNumber");
			lngClientId = savedInstanceState.getLong("clientId");
			lngVehicleId = savedInstanceState.getLong("lngVehicleId");
			createDate = savedInstanceState.getString("createDate");
			isExempt = savedInstanceState.getBoolean("isExempt");
		} else {
			// Assumes the intent has extras; with none, getExtras() returns null and this throws.
			// Absent keys give 0, false or null.
			mRssi = getIntent().getExtras().getInt("mRSSI");
			bluetoothMAC = getIntent().getExtras().getString("bluetoothMAC");
			statusButton = getIntent().getExtras().getBoolean("in_or_out");
			pressToGo = getIntent().getExtras().getBoolean("pressToGo");
			strTollPlaza = getIntent().getExtras().getString("toll_plaza");
			lngVehicleClassId = getIntent().getExtras().getLong("vehicleClassId");
			lngTollPlazaId = getIntent().getExtras().getLong("tollPlazaId");
			lngBoothId = getIntent().getExtras().getLong("boothId");
			lngLaneNumber = getIntent().getExtras().getLong("laneNumber");
			lngClientId = getIntent().getExtras().getLong("clientId");
			lngVehicleId = getIntent().getExtras().getLong("vehicleId");
			createDate = getIntent().getExtras().getString("createDate");
			isExempt = getIntent().getExtras().getBoolean("isExempt");
		}

		// Set before the string resources below are read, so the message uses the chosen locale.
		Resources.getAndSetLocale(mContext);

		registerPairingReceiver(mContext);

		String strMessage = mContext.getResources().getString(R.string.PayProceedMsg);
		// Fills the |TollplazaName| placeholder; with no plaza name a fixed fallback text is used.
		if (null != strTollPlaza)
			strMessage = strMessage.toString().trim().replace("|TollplazaName|", strTollPlaza);
		else
			strMessage = strMessage.toString().trim().replace("|TollplazaName|", "mToll plaza");

		// Ids are passed as strings by concatenation, e.g. plaza 12 and class 3 become "12" and
		// "3".
		dblAmount = BussinessLogic.calculateAmtToDeduct(lngTollPlazaId + "", lngVehicleClassId + "", mContext);

		textviewCity.setText(strMessage);
		// Shown with double's toString, so an amount of 45 appears as "45.0".
		textviewPrice.setText(dblAmount + "");

		btnExit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				String strMessage = mContext.getResources().getString(R.string.PaymentNotConfirmation);
				// ConfirmPaymentActivity takes its text from this static, so it must be set before
				// the activity starts.
				ConfirmPaymentActivity.strMessage = strMessage;
				Intent intent = new Intent(mContext, ConfirmPaymentActivity.class);
				Resources.startActivity(mContext, intent);

				// Delay flag, length and start point are written together, and
				// TransactionInProcess is cleared, without paying.
				MtollPreferences.savePreferences("mTollDelay", true, mContext);

				String strDate = Constants.dateFormat.format(new Date());

				// Four 30 s steps, as the geofence reads it: two minutes. mTollDelayDateTime is the
				// start point of that delay.
				MtollPreferences.savePreferences("mTollDelayTime", 4, mContext);
				MtollPreferences.savePreferences("mTollDelayDateTime", strDate, mContext);
				MtollPreferences.savePreferences("TransactionInProcess", false, mContext);

				finish();
			}
		});

		btnSuspend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Unlike Exit, no confirmation screen is shown and mTollDelay is not set; only the
				// suspend flag, its duration and the shared start time are written.
				MtollPreferences.savePreferences("mTollSuspend", true, mContext);
				String strDate = Constants.dateFormat.format(new Date());
				MtollPreferences.savePreferences("mTollDelayDateTime", strDate, mContext);
				// If read as milliseconds, SuspendDelayDuration is four hours. The suspend reuses
				// mTollDelayDateTime as its start point.
				MtollPreferences.savePreferences("mTollSuspendTime", Constants.SuspendDelayDuration, mContext);
				MtollPreferences.savePreferences("TransactionInProcess", false, mContext);
				finish();
			}
		});

		btnGo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The gate's Bluetooth commands and their pauses run off the UI thread
				mTask = new AsyncTask<String, String, String>() {
					@Override protected String doInBackground(String... params) {
						// The whole payment, gate included, runs on the worker thread; the
						// returned null is ignored.
						postAction(numPhoneId, 1);
						return null;
					}
				};
				mTask.execute();
			}
		});
	}

	@Override protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keys mirror the saved-state branch of onCreate; changing one here needs the same change
		// there.
		outState.putInt("mRSSI", mRssi);
		outState.putString("bluetoothMAC", bluetoothMAC);
		outState.putBoolean("in_or_out", statusButton);
		outState.putBoolean("pressToGo", pressToGo);
		outState.putString("toll_plaza", strTollPlaza);
		outState.putLong("vehicleClassId", lngVehicleClassId);
		outState.putLong("tollPlazaId", lngTollPlazaId);
		outState.putLong("boothId", lngBoothId);
		outState.putLong("laneNumber", lngLaneNumber);
		outState.putLong("clientId", lngClientId);
		outState.putLong("lngVehicleId", lngVehicleId);
		outState.putString("createDate", createDate);
		outState.putBoolean("isExempt", isExempt);
	}

	/**
	 * Steps run in a fixed order: wallet lookup, gate commands, balance deduction, then the
	 * record. The gate is driven and the activity finished before the transaction is stored. Any
	 * exception ends the method in the catch below.
	 */
	private void postAction(long numPhId, int numAction) {
		try {
			counter++;

			int numWalletId = 0;

			String strPhoneId = MtollPreferences.loadStringPreferences("PhoneId", mContext);
			String strAccountId = MtollPreferences.loadStringPreferences("AccountId", mContext);

			Resources.setPrintLine("lngClientId >> " + lngClientId);
			Resources.setPrintLine("lngBoothId >> " + lngBoothId);
			Resources.setPrintLine("lngTollPlazaId >> " + lngTollPlazaId);
			Resources.setPrintLine("lngVehicleId >> " + lngVehicleId);

			// AccountId must parse as a long; otherwise the exception skips the gate and the
			// payment entirely.
			Wallets wallet = BussinessLogic.getWallet(Long.parseLong(strAccountId), lngClientId, mContext);

			// With no wallet found, the record carries wallet id 0.
			if (wallet != null)
				numWalletId = wallet.getSvrId();

			controlStartStopDevice();

			// Display format for the confirmation message only; the stored out time uses
			// Constants.dateFormat.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			Date dtOut = new Date();

			// Returns the balance left after deducting dblAmount for this client; it goes into
			// both the record and the message.
			double dblBalance = Resources.setSetBalance(lngClientId, dblAmount, mContext);
			CustomerTrans customerTrans = new CustomerTrans();
			customerTrans.setSvrId(0);
			customerTrans.setIsSynched(0);
			customerTrans.setAmount(dblAmount);
			customerTrans.setBalance(dblBalance);
			customerTrans.setCreateDatetime(createDate);
			customerTrans.setExempt(isExempt ? 1 : 0);
			customerTrans.setIsComplete(1);
			customerTrans.setOutDatetime(Constants.dateFormat.format(dtOut));
			customerTrans.setPhoneId(Integer.parseInt(strPhoneId));
			// Long ids are narrowed through Integer.parseInt, so a value above Integer.MAX_VALUE
			// throws NumberFormatException, caught below.
			customerTrans.setTollBoothId(Integer.parseInt("" + lngBoothId));
			customerTrans.setTollPlazaId(Integer.parseInt("" + lngTollPlazaId));
			customerTrans.setTransPartnerId(Integer.parseInt("" + lngClientId));
			customerTrans.setVehicleId(Integer.parseInt("" + lngVehicleId));
			customerTrans.setWalletId(numWalletId);

			// Only a stored record leads to the confirmation and the delay; if this is false, no
			// message is shown and no preference is written.
			boolean blnResult = BussinessLogic.setCustomerTrans(customerTrans, mContext);
			if (blnResult) {
				String strMessage = mContext.getResources().getString(R.string.PaymentConfirmation);

				// Each placeholder is replaced in turn, e.g. amount 45.0 and balance 155.0 fill
				// |AMOUNT| and |BALANCE|, and booth 7 at plaza 12 gives |TRANSACTIONID| "7/12".
				ConfirmPaymentActivity.strMessage =
						strMessage.toString().trim().replace("|ACCOUNTNUMBER|", "" + strAccountId).toString().trim()
								.replace("|AMOUNT|", "" + dblAmount).toString().trim().replace("|BALANCE|", "" + dblBalance)
								.toString().trim().replace("|TRANSACTIONID|", lngBoothId + "/" + lngTollPlazaId).toString()
								.trim().replace("|DATETIME|", "" + sdf.format(dtOut));

				Intent intent = new Intent(mContext, ConfirmPaymentActivity.class);
				// Same two-minute delay as Exit, so the prompt does not reappear at once after
				// paying.
				MtollPreferences.savePreferences("mTollDelay", true, mContext);
				String strDate = Constants.dateFormat.format(new Date());
				MtollPreferences.savePreferences("mTollDelayTime", 4, mContext);
				MtollPreferences.savePreferences("mTollDelayDateTime", strDate, mContext);
				MtollPreferences.savePreferences("TransactionInProcess", false, mContext);

				Resources.startActivity(mContext, intent);
			}
		} catch (Exception e) {
			// Any failure logs marker 6 and clears the scheduling service's flags.
			Resources.writeLogFile(mContext, "Pay Proceed >> " + "Clear Flag>> " + 6);
			MtollSchedulingService.clearFlags();
			e.printStackTrace();
		}
	}

	// Sends the open and close commands of the booth to the gate over Bluetooth
	private void controlStartStopDevice() {
		try {
			BluetoothConnectAndControl connectAndControl = new BluetoothConnectAndControl(mContext);
			BussinessLogic bussinessLogic = new BussinessLogic();
			String[] commands = new String[2];
			// Comm codes are stored as "open_close", e.g. "1N_1F" splits into "1N" and "1F"; with
			// no booth for this MAC those two defaults are used.
			ArrayList<TollBooths> tollBooths = bussinessLogic.getTollBoothsByMAC(mContext, bluetoothMAC);
			if (!tollBooths.isEmpty()) {
				// A code string without "_" leaves one element, so commands[1] throws
				// ArrayIndexOutOfBoundsException, which is not caught here and reaches
				// postAction's catch.
				commands = tollBooths.get(0).getComm_codes().split("_");
			} else {
				commands[0] = "1N";
				commands[1] = "1F";
			}
			connectAndControl.startHere(bluetoothMAC);
			connectAndControl.openGate(bluetoothMAC, commands[0]);
			// Three seconds pass between the two commands and half a second more before the
			// connection is closed.
			Thread.sleep(3000l);
			connectAndControl.openGate(bluetoothMAC, commands[1]);
			Thread.sleep(500);
			connectAndControl.onDestroy();

			Intent intentGeo = new Intent(mContext, MtollSchedulingService.class);
			if (!Resources.isMtollSchedulingServiceRunning(mContext))
				mContext.stopService(intentGeo);

			// Finishes the activity while postAction carries on recording the payment through
			// mContext.
			finish();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void registerPairingReceiver(Context mContext) {
		if (!pairingReceiverRegistered) {

			// Listens for the Bluetooth pairing-request broadcast while this screen exists.
			IntentFilter filter = new IntentFilter("android.bluetooth.device.action.PAIRING_REQUEST");
			pairingRequest = new PairingRequest();
			registerReceiver(pairingRequest, filter);
			Log.i("PairingRequest", "PairingRequestReceiver registered in PayProceedActivity");
			pairingReceiverRegistered = true;
			MtollPreferences.savePreferences(Constants.isPairingReceiverRegistered, true, mContext);

		}
	}

	public void unRegisterPairingReceiver(Context mContext) {
		if (pairingReceiverRegistered) {
			unregisterReceiver(pairingRequest);
			Log.i("PairingRequest", "PairingRequestReceiver unregistered in PayProceedActivity");
			MtollPreferences.savePreferences(Constants.isPairingReceiverRegistered, false, mContext);
			pairingReceiverRegistered = false;
		}

		// Written even when nothing was registered, so the preference always ends false.
		MtollPreferences.savePreferences(Constants.isPairingReceiverRegistered, false, mContext);
	}

	/**
	 * When not suspended, back acts as a delay but, unlike Exit, writes no mTollDelayTime and
	 * clears the scheduling flags (log marker 14).
	 */
	@SuppressLint("SimpleDateFormat") @Override public void onBackPressed() {
		super.onBackPressed();

		unRegisterPairingReceiver(mContext);

		boolean isSusspended = MtollPreferences.loadBooleanPreferences("mTollSuspend", mContext);

		if (!isSusspended) {
			MtollPreferences.savePreferences("mTollDelay", true, mContext);

			String strDate = Constants.dateFormat.format(new Date());

			MtollPreferences.savePreferences("mTollDelayDateTime", strDate, mContext);

			Resources.writeLogFile(mContext, "Pay Proceed >> " + "Clear Flag>> " + 14);
			MtollSchedulingService.clearFlags();

			Intent intentGeo = new Intent(mContext, MtollSchedulingService.class);
			if (!Resources.isMtollSchedulingServiceRunning(mContext))
				mContext.stopService(intentGeo);

		}
		finish();
	}

	@Override protected void onDestroy() {
		// Unregistered before super.onDestroy; the guard makes a second call after onBackPressed a
		// no-op.
		unRegisterPairingReceiver(mContext);

		super.onDestroy();

		// cancel(true) interrupts the worker, so a sleep in controlStartStopDevice ends early with
		// InterruptedException, which is caught there, and postAction then goes on.
		if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
			MtollSchedulingService.clearFlags();
			mTask.cancel(true);
		}
	}
}
