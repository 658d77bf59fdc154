/*
 * Hosts a three-page pager for adding a yatri, where pages change through icon taps rather than
 * swipes. onCreate binds the icons and labels, installs SectionsPagerAdapter, and wires the first
 * two icons to pages 0 and 1. Each of those taps updates the title text and label colours to mark
 * the active choice. SectionsPagerAdapter maps positions 0 to 2 to the manual-entry, scan and
 * number-entry fragments. The back key always leads to Home.
 */
package com.melvevia.mtoll.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvevia.mtoll.R;

public class YatriSlider extends AppBaseActivity {
			
	
	private SectionsPagerAdapter mSectionsPagerAdapter;
	private ViewPager mViewPager;
	private ImageView imgNet,imgPaytm,imgScratch,imgExempt,imgCoupon;	
	Context context;
	private TextView pageName,textViewManually,textViewEnter,textViewScan;
	private ImageView navigationOption;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yatri_slider);
		
		imgNet=(ImageView)findViewById(R.id.imageview_netbanking);
		imgPaytm=(ImageView)findViewById(R.id.imageview_paytm);
		imgScratch=(ImageView)findViewById(R.id.imageview_scratch);
		imgExempt=(ImageView)findViewById(R.id.imageview_exempt);
		imgCoupon=(ImageView)findViewById(R.id.imageview_coupons);
				
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		navigationOption=(ImageView)findViewById(R.id.navigation_option);
		pageName=(TextView)findViewById(R.id.textview);
		
		
		textViewManually=(TextView)findViewById(R.id.textview_manually);
		textViewScan=(TextView)findViewById(R.id.textview_scan);
		textViewEnter=(TextView)findViewById(R.id.textview_enter);
		// Makes the toolbar the action bar, so the menu inflated in onCreateOptionsMenu appears in
		// it.
		setSupportActionBar(toolbar);
		

		// Create the adapter that will return a fragment for each of the three
		// primary sections of the activity.
		mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

		// Set up the ViewPager with the sections adapter; swiping is disabled.
		mViewPager = (ViewPager) findViewById(R.id.container2);
		// Returning true consumes each touch event before the pager's own onTouchEvent runs, so
		// the user cannot drag between pages; setCurrentItem calls still move it.
		mViewPager.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		mViewPager.setAdapter(mSectionsPagerAdapter);
		
		
	imgNet.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Moves to page 0 with a smooth scroll; the title is a fixed string here, while the
			// page 1 handler copies its title from textViewScan.
			mViewPager.setCurrentItem(0, true);
			pageName.setText("Add Manually");
			// This icon switches to the active image and the other two switch to grey versions.
			imgNet.setImageResource(R.drawable.aadhar_scan);
			imgPaytm.setImageResource(R.drawable.aadhar_scan_thumb_grey);
			imgScratch.setImageResource(R.drawable.enter_scan_grey);
			
			textViewManually.setTextColor(getResources().getColor(R.color.colorPrimary));
			textViewScan.setTextColor(getResources().getColor(R.color.black));
			textViewEnter.setTextColor(getResources().getColor(R.color.black));
			
		}
	});
	
	
	imgPaytm.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			mViewPager.setCurrentItem(1, true);
			// The title follows whatever text the scan label holds.
			pageName.setText(textViewScan.getText());
			// Only the three label colours change here; the icon images are not touched.
			textViewManually.setTextColor(getResources().getColor(R.color.black));
			textViewScan.setTextColor(getResources().getColor(R.color.colorPrimary));
			textViewEnter.setTextColor(getResources().getColor(R.color.black));
		}
	});
	
	
	imgScratch.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			
		}
	});
	

	navigationOption.setOnClickListener(new View.OnClickListener() {
		@Override
	public void onClick(View v) {
	//Opening the drawer
	mDrawerLayout.openDrawer(Gravity.LEFT);
	}
	});
	}
	
	/**
	   * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
	   * one of the sections/tabs/pages.
	   */
	  public class SectionsPagerAdapter extends FragmentPagerAdapter {

		  public SectionsPagerAdapter(FragmentManager fm) {
		      super(fm);
		    }

		    /**
		     * FragmentPagerAdapter calls this only for a page whose fragment it has not created
		     * yet, with a position from 0 to getCount() - 1.
		     */
		    @Override
		    public Fragment getItem(int position) {
		    	Fragment fragment;
		    	
		    	// Each fragment factory receives its own page index.
		    	switch (position) {
						case 0: 
							fragment = AddYatriManually.newInstance(0);
							break;
						case 1: fragment = AddYatriScanAdhaar.newInstance(1);
						break;
						case 2: fragment = AddYatriEnterAdhaarNumber.newInstance(2);
						break;
					default:
						fragment = NetBanking.newInstance(0);
						break;
					}
		    
		      return fragment;
		    }

		    /**
		     * The pager never asks for position 3 or above, so pages 0 to 2 are the only ones
		     * shown.
		     */
		    @Override
		    public int getCount() {
		      // Show 3 total pages.
		      return 3;
		    }
		  }

	  


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_slider_details, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// action_settings1 is reported as handled with no action taken; all other items go to the
		// base class.
		if (id == R.id.action_settings1) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	/*
	 * To override back button event 
	 */
	
	@Override
	public void onBackPressed() {
	// Home is started before this screen finishes, so pressing back shows Home instead of the
	// screen below this one.
	Intent intent = new Intent(this, Home.class);
	startActivity(intent);
	finish();
	}
}
