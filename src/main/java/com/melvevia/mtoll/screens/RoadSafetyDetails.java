/*
 * Inflates the road safety details layout and keeps a reference to its ListView; this class
 * attaches no adapter or data.
 */
package com.melvevia.mtoll.screens;

import android.os.Bundle;
import android.widget.ListView;

import com.melvevia.mtoll.R;

public class RoadSafetyDetails extends AppBaseActivity {

	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_road_safety_details);

		getId();

	}

	private void getId() {
		list = (ListView) findViewById(R.id.list);
	}
}
