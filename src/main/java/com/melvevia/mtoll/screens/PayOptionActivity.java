/*
 * Lets a logged-in user choose how to pay and sends them to the matching screen. onCreate first
 * reads the login flag from MtollPreferences. When the flag is set, it shows the layout, and each
 * of the four buttons starts its target activity and then finishes this one. When the flag is not
 * set, it goes straight to Login without showing any layout. The custom transition bundle is built
 * only when Resources.checkVersion() returns true.
 */
package com.melvevia.mtoll.screens;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class PayOptionActivity extends AppBaseActivity {
	private Context mContext;
	private Button btnBack, btnEbanking, btnScratch, btnExcemptVehicle;
	/**
	 * blnVersionStatus holds the result of Resources.checkVersion() and decides whether a
	 * transition passes the custom animation bundle.
	 */
	private boolean blnSignUp = false,blnVersionStatus=false;
	/**
	 * Stays null unless blnVersionStatus is true, because it is only assigned in that branch of
	 * onCreate.
	 */
	private Bundle bndlanimation;
	private LinearLayout mainlayout;
	private Intent intentLogout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		Resources.getAndSetLocale(mContext);
		blnVersionStatus=Resources.checkVersion();
		if (blnVersionStatus) {
			bndlanimation = ActivityOptions.makeCustomAnimation(
					getApplicationContext(), R.anim.animation, R.anim.animation2)
					.toBundle();
		}
		blnSignUp = MtollPreferences.loadBooleanPreferences(
				"SignUpStatus", mContext);
		// Only this flag decides between the payment screen and the Login redirect; blnSignUp is
		// read but does not affect the flow here.
		boolean blnLogin = MtollPreferences.loadBooleanPreferences(
				"LoginStatus", mContext);
		Resources.setPrintLine("Dashboard>>> Login Status>>" + blnLogin);
		if (blnLogin) {
			setContentView(R.layout.activity_pay_option);
			mainlayout = (LinearLayout) findViewById(R.id.mainlayout);
			btnScratch = (Button) findViewById(R.id.btnScratch);
			btnEbanking = (Button) findViewById(R.id.btnEbanking);
			btnExcemptVehicle = (Button) findViewById(R.id.btnExcemptVehicle);
			btnBack = (Button) findViewById(R.id.btnBack);
			btnScratch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (blnVersionStatus) {
						startActivity(new Intent(mContext, ScratchActivity.class),
								bndlanimation);
					} else {
						startActivity(new Intent(mContext, ScratchActivity.class));
					}
					// Finishing removes this screen from the back stack, so leaving the scratch
					// screen does not return here.
					finish();
				}
			});
			btnEbanking.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (blnVersionStatus) {
						startActivity(new Intent(mContext, EBankingActivity.class),
								bndlanimation);
					} else {
						startActivity(new Intent(mContext, EBankingActivity.class));
					}
					finish();
				}
			});

			// Unlike the other buttons, this one passes bndlanimation without checking
			// blnVersionStatus, so the bundle is null whenever the version check failed.
			btnExcemptVehicle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(
							new Intent(mContext, ExcemptVehicleActivity.class),
							bndlanimation);
					finish();
				}
			});
			btnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (blnVersionStatus) {
						startActivity(new Intent(mContext, BalanceActivity.class),
								bndlanimation);
					} else {
						startActivity(new Intent(mContext, BalanceActivity.class));
					}
					finish();
				}
			});
		} else {
			// The redirect runs before any content view is set, and finish() closes this activity
			// at once.
			if (blnVersionStatus) {
				startActivity(new Intent(mContext, Login.class), bndlanimation);
			} else {
				startActivity(new Intent(mContext, Login.class));
			}
			finish();
		}
	}

	/**
	 * Back always leads to BalanceActivity, the same target as the on-screen back button, rather
	 * than to whatever screen came before.
	 */
	@Override
	public void onBackPressed() {
		intentLogout = new Intent(this, BalanceActivity.class);
		if (blnVersionStatus) {
			startActivity(intentLogout, bndlanimation);
		} else {
			startActivity(intentLogout);
		}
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
