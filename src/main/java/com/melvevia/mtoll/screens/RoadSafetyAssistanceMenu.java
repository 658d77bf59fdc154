/*
 * Lists road safety categories, with a fixed "Add Yatri" row first and the titles from
 * BussinessLogic.getAllCategories after it. Tapping a row opens another screen chosen by its row
 * id. For ArrayAdapter the id equals the position, so id 0 is "Add Yatri" and id n is the nth
 * category. Accident reporting picks the online or offline screen by current connectivity, and the
 * floating button opens Home.
 */
package com.melvevia.mtoll.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.entities.RoadStatusCategories;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class RoadSafetyAssistanceMenu extends AppBaseActivity {
	private ListView listCategories;
	private ImageView imgCategories;
	private String[] arrCategories;
	private List<RoadStatusCategories> lstCategories;
	private String[] imageCategories;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_road_safety_assistance_menu);

		mContext = this;

		setFeatureDrawableAlpha(Window.FEATURE_NO_TITLE, 5);
		int IsPlace = 0;
		lstCategories = BussinessLogic.getAllCategories(mContext, IsPlace);
		// setCategories also looks up listCategories, so it must run before the item listener is
		// attached below.
		setCategories(lstCategories);
		System.out.println("lstCategories" + lstCategories);

		FloatingActionButton fabDetails = (FloatingActionButton) findViewById(R.id.fab1_exit);

		fabDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent homeIntent = new Intent(RoadSafetyAssistanceMenu.this, Home.class);
				startActivity(homeIntent);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

			}
		});

		// Row ids map to screens: 0 Yatri slider, 2, 3 and 5 ReportDetails, and 4 accident
		// reporting. Id 1 and higher ids do nothing. Because ids follow positions, the mapping
		// depends on the order of the categories returned.
		listCategories.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (id == 0) {
					Intent intent = new Intent(RoadSafetyAssistanceMenu.this, YatriSlider.class);
					startActivity(intent);
				}
				if (id == 2) {
					Intent intent = new Intent(RoadSafetyAssistanceMenu.this, ReportDetails.class);

					// Pass the key id
					Bundle bundle = new Bundle();
					// Each ReportDetails launch uses its own extra key ("hazard id", "closure id",
					// "traffic id"), each holding the row number.
					bundle.putInt("hazard id", 2);
					intent.putExtras(bundle);
					startActivity(intent);
				}

				if (id == 3) {
					Intent intent = new Intent(RoadSafetyAssistanceMenu.this, ReportDetails.class);
					Bundle bundle = new Bundle();
					bundle.putInt("closure id", 3);
					intent.putExtras(bundle);
					startActivity(intent);
				}

				if (id == 4) {
					// With no data connection, the offline screen offers a phone call instead.
					if (isDataConnectionAvailable(mContext)) {
						Intent intent = new Intent(RoadSafetyAssistanceMenu.this,
								ReportAccidentInternet.class);
						startActivity(intent);
					} else {
						Intent intent = new Intent(RoadSafetyAssistanceMenu.this,
								ReportAccidentWithoutInternet.class);
						startActivity(intent);
					}
				}

				if (id == 5) {
					Intent intent = new Intent(RoadSafetyAssistanceMenu.this, ReportDetails.class);
					Bundle bundle = new Bundle();
					bundle.putInt("traffic id", 5);
					intent.putExtras(bundle);
					startActivity(intent);

				}
			}
		});
	}

	/**
	 * getActiveNetworkInfo returns null when there is no network. isConnectedOrConnecting also
	 * accepts a network that is still connecting, so such a network selects the online screen.
	 */
	public static boolean isDataConnectionAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnectedOrConnecting());
	}

	private void setCategories(List<RoadStatusCategories> lstCategories) {
		// Starts at 1 because slot 0 holds the fixed "Add Yatri" row.
		int numCount = 1;
		try {
			// One slot more than the category count; for example, 5 categories give 6 entries,
			// with titles in slots 1 to 5.
			arrCategories = new String[lstCategories.size() + 1];
			System.out.println("imageCategories" + arrCategories.length);
			arrCategories[0] = "Add Yatri";
			for (RoadStatusCategories categories : lstCategories) {
				arrCategories[numCount] = categories.getTitle();
				numCount++;
			}

			byte[] encodeByte = Base64.decode(String.valueOf(imageCategories), Base64.DEFAULT);

			// BitmapFactory.decodeByteArray returns null when the bytes are not an image.
			Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
			System.out.println("bitmap" + bitmap);

			ArrayAdapter<String> stringAdapter = new ArrayAdapter<String>(this,
					R.layout.row_list_item, R.id.category_detail, arrCategories);

			listCategories = (ListView) findViewById(R.id.list);
			imgCategories = (ImageView) findViewById(R.id.imageview_categories);
			listCategories.setAdapter(stringAdapter);
			stringAdapter.notifyDataSetChanged();
			imgCategories.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
