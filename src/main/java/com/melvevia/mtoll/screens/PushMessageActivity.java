/*
 * Wakes the device and shows one alert dialog over the lock screen, then vibrates for 500 ms and
 * plays the default notification sound. The public static fields are read in onCreate: numCall
 * picks the dialog, and lstTollMessages, strMessageToShow and strTollPlaza supply its text. In the
 * list path, numMsgCount counts open dialogs so the activity finishes once the last one is
 * confirmed. A screen wake lock is acquired in onCreate and released on several exit paths, with
 * isHeld checks where an earlier path may already have released it. onPause finishes the activity,
 * so any interruption closes it.
 */
package com.melvevia.mtoll.screens;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.TollMessagesDTO;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.melvevia.mtoll.services.MtollSchedulingService;

import java.util.List;

@SuppressWarnings("deprecation")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class PushMessageActivity extends Activity {

	/**
	 * Messages shown when numCall matches none of 1 to 5; each entry gets its own dialog, stacked
	 * at once.
	 */
	public static List<TollMessagesDTO> lstTollMessages;
	/**
	 * Text shown by the numCall 3 and 4 paths.
	 */
	public static String strMessageToShow;
	/**
	 * Plaza name put into the welcome template; null is replaced by an empty string.
	 */
	public static String strTollPlaza;
	/**
	 * Dialogs still open in the list path; each OK press decrements it and finishes at zero or
	 * below. Example: 3 messages set it to 3, and the third press brings it to 0 and finishes. In
	 * the welcome, balance and stored-message paths it stays 0, so the first press makes it -1 and
	 * finishes.
	 */
	private int numMsgCount = 0;
	/**
	 * Selects the dialog: 1 welcome, 2 balance, 3 stored message, 4 custom message, 5 poor Wi-Fi,
	 * anything else the message list. Being static, it keeps its value between launches.
	 */
	public static int numCall = 0;
	/**
	 * Delays in milliseconds: the welcome dialog closes itself after 3 s and the balance screen
	 * after 60 s (AUTO_FINISH_DELAY).
	 */
	private static int WELCOME_DIALOG_TIMEOUT = 3000;
	private static int AUTO_FINISH_DELAY = 60000;
	private Context mContext;
	private WakeLock wl;
	private boolean blnVersionStatus = false;

	@SuppressLint("InvalidWakeLockTag")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;

		PowerManager pm = (PowerManager) mContext.getApplicationContext().getSystemService(
				Context.POWER_SERVICE);
		// ACQUIRE_CAUSES_WAKEUP makes acquire() turn the screen on rather than only keep it on.
		// Without a timeout, the lock is held until an explicit release.
		wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "mtoll");
		wl.acquire();

		// Blocks the main thread in a logging loop until PowerManager reports the screen on.
		while (!pm.isScreenOn()) {
			Resources.setPrintLine("PushMessageActivity >> Screen not active");
		}

		// These flags let the window show above the keyguard and keep the screen on while it is
		// visible.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		// Set current selected language
		Resources.getAndSetLocale(mContext);

		blnVersionStatus = Resources.checkVersion();

		setContentView(R.layout.activity_push_message);

		Resources.setPrintLine("PushMessageActivity >> numCall >> " + numCall);

		// Only one dialog path runs per creation.
		if (numCall == 1) {
			showMessageWelcome();
		} else if (numCall == 2) {
			showMessageBalance();
		} else if (numCall == 3) {
			showMessage();
		} else if (numCall == 4) {
			showCustomMessage();
		} else if (numCall == 5) {
			showPoorWifiMessage();
		} else if (lstTollMessages != null && lstTollMessages.size() > 0) {
			// Set before the dialogs are shown, so each OK press counts down toward zero.
			numMsgCount = lstTollMessages.size();
			for (TollMessagesDTO messagesDTO : lstTollMessages) {
				showMessage(messagesDTO);
			}
		}

		// Get instance of Vibrator from current Context
		Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);

		// Vibrate for 500 milliseconds
		v.vibrate(500);

		// The default notification sound plays once, whichever dialog was chosen.
		Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Ringtone ring = RingtoneManager.getRingtone(getApplicationContext(), alarmSound);
		ring.play();
	}

	/**
	 * To show message
	 */
	private void showMessage(final TollMessagesDTO messagesDTO) {
		// The text joins plaza name, message and time with blank lines between them; a null part
		// appears as "null" through string concatenation. Any exception is logged and the dialog
		// is not shown.
		try {
			Resources.setPrintLine("PushMessageActivity >> showMessage >> " + messagesDTO);

			final Dialog dialog = new Dialog(mContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_push_message);
			// Not cancelable, so only the OK button closes the dialog.
			dialog.setCancelable(false);
			dialog.setTitle("Title...");

			String strMessage = messagesDTO.getPlazaName() + "\n\n" + messagesDTO.getTollMessage()
					+ "\n\n" + messagesDTO.getTollTime();

			TextView tvDialogMessage = (TextView) dialog.findViewById(R.id.tvDialogMessage);
			tvDialogMessage.setText(strMessage);

			Button btnDialogConfirm = (Button) dialog.findViewById(R.id.btnDialogOk);
			btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// Finishing here does not release the wake lock; that is left to onDestroy.
					numMsgCount--;
					if (numMsgCount <= 0)
						finish();
				}
			});
			dialog.show();

		} catch (Exception e) {
			Resources.setPrintLine("PushMessageActivity >> e.getMessage() >> " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * To show message
	 */
	private void showMessageWelcome() {

		try {
			Resources.setPrintLine("PushMessageActivity >> showMessageWelcome() >> ");

			final Dialog dialog = new Dialog(mContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_push_message);
			dialog.setCancelable(false);
			dialog.setTitle("Title...");

			String strMessage = mContext.getResources().getString(R.string.PlazaWelcome);
			Resources.setPrintLine("PushMessageActivity >> strMessage >> " + strMessage);
			if (strTollPlaza != null) {
				// Replaces the |TollplazaName| placeholder in the trimmed resource text. For
				// example, a template "Welcome to |TollplazaName|" with plaza "X" becomes "Welcome
				// to X".
				strMessage = strMessage.toString().trim().replace("|TollplazaName|", strTollPlaza);
			} else {
				strMessage = strMessage.toString().trim().replace("|TollplazaName|", "");
			}

			TextView tvDialogMessage = (TextView) dialog.findViewById(R.id.tvDialogMessage);
			tvDialogMessage.setText(strMessage);

			Button btnDialogConfirm = (Button) dialog.findViewById(R.id.btnDialogOk);
			btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The same flag is set both here and in the timeout, so either way of closing
					// the dialog sets it.
					MtollSchedulingService.blnMsgOff = true;
					dialog.dismiss();
					numMsgCount--;
					if (numMsgCount <= 0) {
						wl.release();
						finish();
					}
				}
			});

			Resources.setPrintLine("PushMessageActivity >> going to open dialog >> ");

			dialog.show();

			Resources.setPrintLine("PushMessageActivity >> dialog open >> ");

			// Closes the welcome dialog after WELCOME_DIALOG_TIMEOUT (3 s), even without a press.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					MtollSchedulingService.blnMsgOff = true;
					dialog.dismiss();
					// The OK button may already have released the lock
					if (wl.isHeld()) {
						wl.release();
					}
					finish();
				}
			}, WELCOME_DIALOG_TIMEOUT);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * To show message
	 */
	private void showMessageBalance() {
		try {
			final Dialog dialog = new Dialog(mContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_push_message);
			dialog.setCancelable(false);
			dialog.setTitle("Title...");

			// Balance text comes straight from the resource string, with no substitution.
			String strMessage = mContext.getResources().getString(R.string.PlazaBalance);

			TextView tvDialogMessage = (TextView) dialog.findViewById(R.id.tvDialogMessage);
			tvDialogMessage.setText(strMessage);

			Button btnDialogConfirm = (Button) dialog.findViewById(R.id.btnDialogOk);
			btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					numMsgCount--;
					if (numMsgCount <= 0) {
						wl.release();
						finish();
					}
				}
			});

			dialog.show();

			// After AUTO_FINISH_DELAY (60 s) the activity finishes even if the dialog is still
			// open.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// The OK button may already have released the lock
					if (wl.isHeld()) {
						wl.release();
					}
					finish();
				}
			}, AUTO_FINISH_DELAY);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows strMessageToShow. When the count is at or below zero on OK, which holds on the first
	 * press here, it stores 1 under "mTollDelayTime" before finishing.
	 */
	private void showMessage() {
		try {
			final Dialog dialog = new Dialog(mContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_push_message);
			dialog.setCancelable(false);
			dialog.setTitle("Title...");

			TextView tvDialogMessage = (TextView) dialog.findViewById(R.id.tvDialogMessage);
			tvDialogMessage.setText(strMessageToShow);

			Button btnDialogConfirm = (Button) dialog.findViewById(R.id.btnDialogOk);
			btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					numMsgCount--;
					if (numMsgCount <= 0) {
						MtollPreferences.savePreferences("mTollDelayTime", 1, mContext);
						finish();
					}
				}
			});

			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows strMessageToShow like showMessage(), but OK just closes the dialog, with no counter or
	 * preference write.
	 */
	private void showCustomMessage() {
		try {
			final Dialog dialog = new Dialog(mContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_push_message);
			dialog.setCancelable(false);
			dialog.setTitle("Title...");

			TextView tvDialogMessage = (TextView) dialog.findViewById(R.id.tvDialogMessage);
			tvDialogMessage.setText(strMessageToShow);

			Button btnDialogConfirm = (Button) dialog.findViewById(R.id.btnDialogOk);
			btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					finish();
				}
			});

			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showPoorWifiMessage() {
		try {
			final Dialog dialog = new Dialog(mContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_push_message);
			dialog.setCancelable(false);
			dialog.setTitle("Title...");

			TextView tvDialogMessage = (TextView) dialog.findViewById(R.id.tvDialogMessage);
			tvDialogMessage
					.setText("Oh No! Problem with settings detected on your device.\n\nKindly Click the button below and disable the \"Smart Network Switch\" feature by selecting the Wi-Fi option.");

			Button btnDialogConfirm = (Button) dialog.findViewById(R.id.btnDialogOk);
			btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the system Wi-Fi settings. The resulting pause also triggers onPause,
					// which finishes this activity.
					startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
					dialog.dismiss();
					finish();
				}
			});

			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Any pause, such as the screen locking or another activity covering this one, ends the
		// activity.
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Releases without an isHeld check; onDestroy's own check then skips a second release.
		wl.release();
		finish();
	}

	@Override
	protected void onDestroy() {
		// OK, a timeout or back press may already have released the lock, so this runs only if it
		// is still held.
		if (wl.isHeld()) {
			wl.release();
		}
		super.onDestroy();
	}
}
