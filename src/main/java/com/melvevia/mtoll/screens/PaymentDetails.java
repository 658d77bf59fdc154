/*
 * Shows the payment details layout and adds nothing beyond what AppBaseActivity provides.
 */
package com.melvevia.mtoll.screens;

import android.os.Bundle;

import com.melvevia.mtoll.R;

public class PaymentDetails extends AppBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_payment_details);
	}

}
