/*
 * Shows the description of every yatri as a plain text list. onCreate fetches all yatris through
 * BussinessLogic and passes them to setYatris. setYatris copies the descriptions in list order
 * into a string array and binds that array to the list view through an ArrayAdapter.
 */
package com.melvevia.mtoll.screens;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.entities.Yatri;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class YatriListing extends AppBaseActivity {
	
	private ListView listCategories;
	
	Context mContext;
	private String[] arrYatris;
	private List<Yatri> lstYatri;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yatri_listing);
		mContext=this;
		lstYatri=BussinessLogic.getAllYatris(mContext);		
		setYatris(lstYatri);
	}
	
	/**
	 * @About: lists the descriptions of all yatris
	 * 
	 */
	private void setYatris(List<Yatri> lstCategories) {
		try {			
			
			int numCount=0;
			// An empty list gives a zero-length array and an empty list view.
			arrYatris=new String[lstCategories.size()];
			System.out.println("imageCategories" + arrYatris.length);
			
			for (Yatri categories : lstCategories) {
				arrYatris[numCount]=categories.getDescription();						
				numCount++;				
			}
			// Each row inflates yatri_list and writes its string into the category_detail text
			// view inside it.
			ArrayAdapter<String> stringAdapter = new ArrayAdapter<String>(
			this, R.layout.yatri_list,R.id.category_detail, arrYatris);

			listCategories=(ListView)findViewById(R.id.listview);
			
			listCategories.setAdapter(stringAdapter);
			stringAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
