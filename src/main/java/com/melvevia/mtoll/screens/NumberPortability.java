/*
 * Number-portability screen that inflates its layout and looks up the current-number, new-number
 * and email fields and the submit button; no listeners are attached.
 */
package com.melvevia.mtoll.screens;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.melvevia.mtoll.R;

public class NumberPortability extends AppBaseActivity {

	private Button btnSubmit;
	private EditText edittextCurrent, edittextNew, edittextEmailId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_number_portability);
		getId();
	}

	/**
	 * Binds the views from the layout, so it must run after setContentView.
	 */
	private void getId() {
		edittextCurrent = (EditText) findViewById(R.id.edittext_current);
		edittextNew = (EditText) findViewById(R.id.edittext_new);
		edittextEmailId = (EditText) findViewById(R.id.edittext_emailId);
		btnSubmit = (Button) findViewById(R.id.bnt_submit);
	}

}
