/*
 * A single button places a direct phone call through ACTION_CALL once CALL_PHONE is granted, and
 * otherwise requests that permission with request code 4. The road safety menu opens this screen
 * for accident reporting when no data connection is available.
 */
package com.melvevia.mtoll.screens;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.melvevia.mtoll.R;

public class ReportAccidentWithoutInternet extends AppBaseActivity {

	private Button btnCall;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_accident_without_internet);

		btnCall = (Button) findViewById(R.id.btn_call);
		btnCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The result of this call is discarded; the repeated check below decides.
				ContextCompat.checkSelfPermission(ReportAccidentWithoutInternet.this,
						Manifest.permission.CALL_PHONE);
				// Without CALL_PHONE, the permission is requested, also after an earlier denial.
				// The call is not placed on this press, so the user taps again after granting it.
				if (ContextCompat.checkSelfPermission(ReportAccidentWithoutInternet.this,
						Manifest.permission.CALL_PHONE)
						!= PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(ReportAccidentWithoutInternet.this,
							new String[] { Manifest.permission.CALL_PHONE },
							4);
				} else {
					// ACTION_CALL dials at once without the dialer's confirmation, which is why
					// CALL_PHONE is required.
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:123456789"));
					startActivity(callIntent);
				}
			}
		});
	}
}
