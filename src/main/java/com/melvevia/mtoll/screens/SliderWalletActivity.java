package com.melvevia.mtoll.screens;

import android.content.Context;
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

/**
 * Hosts five payment pages in a ViewPager. Pages change only through the icon row, because swipes
 * on the pager are consumed.
 */
public class SliderWalletActivity extends AppBaseActivity
{
    /**
     * The {@link PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory. If this becomes too memory intensive, it
     * may be best to switch to a
     * {@link FragmentStatePagerAdapter}.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ImageView imgNet;
    private ImageView imgPaytm;
    private ImageView imgScratch;
    private ImageView imgExempt;
    private ImageView imgCoupon;
    private TextView pageName;


    private ImageView navigationOption;
    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider_wallet);

        mContext = SliderWalletActivity.this;
        imgNet = (ImageView) findViewById(R.id.imageview_netbanking);
        imgPaytm = (ImageView) findViewById(R.id.imageview_paytm);
        imgScratch = (ImageView) findViewById(R.id.imageview_scratch);
        imgExempt = (ImageView) findViewById(R.id.imageview_exempt);
        imgCoupon = (ImageView) findViewById(R.id.imageview_coupons);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        navigationOption = (ImageView) findViewById(R.id.navigation_option);
        pageName = (TextView) findViewById(R.id.textview);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        // Make sure the toolbar exists in the activity and is not null
        setSupportActionBar(toolbar);

        // Create the adapter that will return a fragment for each of the five
        // sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container2);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        imgNet.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            }
        });

        imgPaytm.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){
                imgPaytm.setImageDrawable(mContext.getResources().getDrawable(R.drawable.paytm));
                imgScratch.setImageDrawable(mContext.getResources().getDrawable(R.drawable.couponshand_grey));
                imgExempt.setImageDrawable(mContext.getResources().getDrawable(R.drawable.blue_car_grey));
                // Index 1 must match the Paytm case in getItem.
                mViewPager.setCurrentItem(1, true);
                pageName.setText("Paytm");
            }
        });

        imgScratch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Selecting scratch card shows its icon in colour and greys the exempt icon. The
                // colour/grey pair must stay opposite to the one in the exempt handler.
                imgPaytm.setImageDrawable(mContext.getResources().getDrawable(R.drawable.paytm));
                imgScratch.setImageDrawable(mContext.getResources().getDrawable(R.drawable.couponshand));
                imgExempt.setImageDrawable(mContext.getResources().getDrawable(R.drawable.blue_car_grey));
                // Index 2 must match the ScratchCard case in getItem.
                mViewPager.setCurrentItem(2, true);
                pageName.setText("Scratch card");
            }
        });

        imgExempt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                imgPaytm.setImageDrawable(mContext.getResources().getDrawable(R.drawable.paytm));
                imgScratch.setImageDrawable(mContext.getResources().getDrawable(R.drawable.couponshand_grey));
                imgExempt.setImageDrawable(mContext.getResources().getDrawable(R.drawable.blue_car));
                // Index 3 must match the ExemptVehicleFragment case in getItem.
                mViewPager.setCurrentItem(3, true);
                pageName.setText("Exempt");

            }
        });

        imgCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                imgPaytm.setImageDrawable(mContext.getResources().getDrawable(R.drawable.paytm));
                imgScratch.setImageDrawable(mContext.getResources().getDrawable(R.drawable.couponshand_grey));
                imgExempt.setImageDrawable(mContext.getResources().getDrawable(R.drawable.blue_car_grey));
                // Index 4 must match the Coupons case in getItem.
                mViewPager.setCurrentItem(4, true);
                pageName.setText("Coupons");
            }
        });



        //--- Navigation drawer open
        navigationOption.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // mDrawerLayout is not declared here, so it comes from AppBaseActivity.
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        // Sets the starting page and icon state. It must run after the listeners and adapter are
        // attached, or the click does nothing.
        imgScratch.performClick();

        // Consume all touches so pages can't be changed by swiping
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so a drag can never change the page.
                // setCurrentItem calls still move it.
                return true;
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_slider_details, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings1) {
            // This item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            Fragment fragment = null;
            // Positions follow the icon order. Each case must stay in step with the setCurrentItem
            // calls above and with getCount.
            switch (position){
                case 0:fragment = NetBanking.newInstance(0);
                    break;
                case 1:fragment = Paytm.newInstance(1);
                    break;
                case 2:fragment = ScratchCard.newInstance(2);
                    break;
                case 3:fragment = ExemptVehicleFragment.newInstance(3);
                    break;
                case 4:fragment = Coupons.newInstance(4);
                    break;
                // Any position outside 0–4 falls back to the net banking page.
                default:
                    fragment = NetBanking.newInstance(0);
            }
            return fragment;
        }

        /**
         * Must equal the number of cases in getItem, which are positions 0 to 4.
         */
        @Override
        public int getCount() {
            // Show 5 total pages.
            return 5;
        }

    }
}
