/*
 * Shows a payment confirmation message over the lock screen, with a short vibration and the
 * default notification sound. Callers put the text in the static strMessage before the screen
 * starts, and onCreate reads it once. MtollSchedulingService.clearFlags() runs on create and on
 * every way out: the OK button, back, and pause.
 */
package com.melvevia.mtoll.screens;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.resources.Resources;
import com.melvevia.mtoll.services.MtollSchedulingService;

public class ConfirmPaymentActivity extends AppBaseActivity {

	private Context mContext;
	private TextView tvMessage;
	/**
	 * Static so the text can be set before the activity exists; only the OK button resets it to
	 * empty, so back and pause leave the old text in place.
	 */
	public static String strMessage = "";
	private Button btnOk;
	private boolean blnVersionStatus = false;
	public static WifiManager wifi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		mContext = this;

		MtollSchedulingService.clearFlags();

		Resources.getAndSetLocale(mContext);
		blnVersionStatus = Resources.checkVersion();

		setContentView(R.layout.activity_confirm_payment);

		// These flags wake the screen, keep it on and show the window above the keyguard, so the
		// message can be read without unlocking.
		getWindow().addFlags(

		WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		tvMessage = (TextView) findViewById(R.id.tvPayConfirm);

		btnOk = (Button) findViewById(R.id.btnOk);

		tvMessage.setText(strMessage);

		// Vibrate the phone
		Vibrator vibrator = (Vibrator) mContext
				.getSystemService(Context.VIBRATOR_SERVICE);
		// A single 500 ms vibration.
		vibrator.vibrate(500L);

		// Play the notification sound
		Uri alarmSound = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Ringtone ring = RingtoneManager.getRingtone(getApplicationContext(),
				alarmSound);

		ring.play();

		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				strMessage = "";

				MtollSchedulingService.clearFlags();

				ConfirmPaymentActivity.this.finish();

			}
		});

	}

	@Override
	public void onPause() {

		super.onPause();

		// Finishing here closes the screen as soon as it leaves the foreground, so it is not left
		// behind in the back stack.
		MtollSchedulingService.clearFlags();

		finish();
	}

	@Override
	public void onBackPressed() {

		MtollSchedulingService.clearFlags();

		finish();

	}

}
