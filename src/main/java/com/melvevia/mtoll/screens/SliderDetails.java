/*
 * Hosts a detail screen whose five pages (profile, vehicle list, license, other, add/edit vehicle)
 * sit in a ViewPager that the user cannot swipe. The four icon buttons pick the page, and so does
 * the start position taken from the saved state or the intent. onCreate loads the current customer
 * and goes back to Home when key fields are still null; otherwise it wires the adapter, the
 * page-change listener and the buttons. SectionsPagerAdapter.getItem builds each page's fragment
 * and, as a side effect, sets the title and the four status icons from the stored user and vehicle
 * data. Three static flags, shared across instances, decide which page builds may rewrite that
 * header, and each build changes them, so the order in which pages are built changes what the
 * header shows.
 */
package com.melvevia.mtoll.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.entities.FragmentLifecycle;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

import java.util.ArrayList;

public class SliderDetails extends AppBaseActivity implements VehicleListAdapter.SendObject {


    /**
     * Each ImageView is both a tab that jumps to its page and a status icon that getItem swaps
     * depending on whether that section's user fields are all non-empty.
     */
    private ImageView imgProfile, imgVehicle, imgLicense, imgOther;
    private TextView pageName;
    private ImageView navigationOption;
    private ViewPager mViewPager;
    private Context mContext;
    private int numFragmentPos = 0;       //Section to open, taken from the saved state or the intent extras
    /**
     * Page 1 reads this before setting it to true, so after onCreate clears it the first page-1
     * build leaves the header alone; builds of pages 2, 3, 4 and the default case also set it.
     */
    static boolean checkIconVL = false;   //Validating whether User clicks on VehicleFragment for the first time
    /**
     * Raised by builds of pages 0 to 3 and the default case, and reset to 0 by page 4; page 3
     * rewrites the header only while this is above 0.
     */
    static int checkIconVD = 1;           //check fragment position for updating the icons
    /**
     * Gates the header updates of pages 0 and 2; onCreate clears it when the screen opens on page
     * 1, and any build of page 2 sets it again.
     */
    static boolean checkIconLD = true;
    AlertDialog alert;

    /**
     * Static, so it outlives the activity instance; onDestroy clears it only while this instance's
     * pager still holds it, which leaves a newer instance's adapter in place.
     */
    static SectionsPagerAdapter mSectionsPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_details);

        mContext = getApplicationContext();

        //Restore the section position from the saved state or the intent extras
        if (savedInstanceState != null) {
            // getInt yields 0 when the key is absent, so a missing value in either source opens
            // the profile page.
            numFragmentPos = savedInstanceState.getInt("FragmentPos");
        } else {
            Bundle extra = getIntent().getExtras();
            numFragmentPos = extra.getInt("FragmentPos");
        }
        Resources.setPrintLine("Nilo>> SliderDetails>> numFragmentPos>> "+numFragmentPos);

        // Set up Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        //Initialize variables
        imgProfile = (ImageView) findViewById(R.id.imageview_profile);
        imgVehicle = (ImageView) findViewById(R.id.imageview_vehicle);
        imgLicense = (ImageView) findViewById(R.id.imageview_license);
        imgOther = (ImageView) findViewById(R.id.imageview_other);

        pageName = (TextView) findViewById(R.id.textview);
        navigationOption = (ImageView) findViewById(R.id.navigation_option);
        // Initialize the views
        mViewPager = (ViewPager) findViewById(R.id.container1);

        String strCustId = MtollPreferences.loadStringPreferences("CustomerId",getApplicationContext());
        // The stored id must parse as a decimal int or parseInt throws NumberFormatException;
        // getItem repeats this load, so each page build sees the latest stored user.
        User user = BussinessLogic.getUser(Integer.parseInt(strCustId), getApplicationContext());

        // Setting Toolbar as the ActionBar with setSupportActionBar() call
        setSupportActionBar(toolbar);

        //Checking whether the user data has finished loading
        if (user.getAddress()==null || user.getBloodGroup()==null || user.getLicenseIssueDate()==null) {
            //Customer still loading
            AlertDialog.Builder builder = new AlertDialog.Builder(SliderDetails.this);
            builder.setMessage("User still loading!!\n" +
                                " Check back later")
                    .setCancelable(false)
                    .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            // onPause, onStop and onDestroy each dismiss this dialog when it is set, so its window
            // is not left attached to an activity that is going away.
            alert = builder.create();
            alert.show();
            // Home is started and onCreate returns, so the pager below is not set up.
            Intent intent = new Intent(SliderDetails.this,Home.class);
            Resources.startActivity(mContext,intent);
            // Returning here leaves the adapter, the listeners and the start page unset, and
            // mSectionsPagerAdapter keeps whatever an earlier instance stored in it.
            return;
        }

            // Initialize the adapter
            mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
            // With a limit of 1 the pager also builds the pages on either side of the current one,
            // so getItem and its title and icon side effects run for those neighbours as well as
            // for the visible page.
            mViewPager.setOffscreenPageLimit(1);

            // Set the adapter
            mViewPager.setAdapter(mSectionsPagerAdapter);

            // Notify the fragments when they are hidden or shown
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Starts at 0 whatever page is shown first; because the listener is attached
                // before the start page is selected, opening on page 4 fires onPageSelected(4),
                // which pauses page 0's fragment and resumes page 4's.
                int currentPosition = 0;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                }

                @Override
                public void onPageSelected(int position) {

                    // Each getItem call here creates a new fragment and reruns the title, icon and
                    // flag logic; the cast requires every page fragment to implement
                    // FragmentLifecycle.
                    FragmentLifecycle fragmentToHide = (FragmentLifecycle) mSectionsPagerAdapter.getItem(currentPosition);
                    fragmentToHide.onPauseFragment();

                    FragmentLifecycle fragmentToShow = (FragmentLifecycle) mSectionsPagerAdapter.getItem(position);
                    fragmentToShow.onResumeFragment();

                    // Remembered so the next selection pauses the page being left.
                    currentPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


        //Navigate to Profile section
        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setCurrentItem reports the change to onPageSelected before returning, so the
                // title set next replaces whatever the getItem calls made there wrote.
                mViewPager.setCurrentItem(0, true);
                pageName.setText("Profile Details");
            }
        });
        //Navigate to Vehicle section
        imgVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1, true);
                pageName.setText("Vehicle Details");


            }
        });
        //Navigate to License section
        imgLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mViewPager.setCurrentItem(2, true);
                pageName.setText("License Details");
            }
        });
        //Navigate to Other section
        imgOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(3, true);
                pageName.setText("Other Details");
            }
        });

        //Open the navigation drawer
        navigationOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mDrawerLayout is inherited from AppBaseActivity.
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        // Navigate to the different section of the Sliding view
        if (numFragmentPos == 0) {  //Profile
            // Any start value other than 0 or 1 opens page 4, the add/edit vehicle page; for
            // example 2 or 3 from the intent still lands there. Each branch first adjusts one
            // flag: 0 clears checkIconVL, 1 clears checkIconLD, and any other value resets
            // checkIconVD to 0 so that page 3 skips its header update.
            checkIconVL = false;
            mViewPager.setCurrentItem(numFragmentPos, true);
        } else if (numFragmentPos == 1) { //Vehicle
            checkIconLD = false;
            mViewPager.setCurrentItem(numFragmentPos, false);
        } else {    //Add/Edit Vehicle
            checkIconVD = 0;
            mViewPager.setCurrentItem(4, false);
        }

        //Disabling the user from scrolling the screen
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Consuming every touch stops drag paging, so pages change only through
                // setCurrentItem, called from the buttons and from onCreate's start selection.
                return true; //Return true to absorb MotionEvents on
                // the boss ViewPager. Otherwise it will move if
                // the user drags his finger.
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        if(alert!=null)
            alert.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(alert!=null)
            alert.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(alert!=null)
            alert.dismiss();
        // If onCreate returned early the pager has no adapter, this test fails and the static
        // field is left as it was.
        if (mSectionsPagerAdapter != null && mViewPager != null && mViewPager.getAdapter() == mSectionsPagerAdapter)
            mSectionsPagerAdapter = null;
    }
    //Pager adapter for the detail sections
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            //constructor
            super(fm);
        }

        /**
         * Besides creating the page's fragment, each call reloads the user and the vehicles and,
         * when the case's flag allows, rewrites the title and all four icons. The icon for the
         * page's own section uses different drawables from the other cases, and each icon picks
         * between two drawables depending on whether all of its fields are non-empty. Every getter
         * tested with equals must return non-null here, while onCreate checks only the address,
         * blood group and license issue date for null.
         */
        @Override
        public Fragment getItem(int position) {	//Return the fragment

            String strCustId = MtollPreferences.loadStringPreferences("CustomerId",getApplicationContext());
            User user = BussinessLogic.getUser(Integer.parseInt(strCustId), getApplicationContext());
            ArrayList<Vehicle> arrVehicles = BussinessLogic.getAllVehicles(mContext);
            Fragment fragment;

            switch (position) {

                case 0:	//Profile Details specified by 0
                    // Page 0 is gated by checkIconLD, not by checkIconVL; when the screen opens on
                    // page 1 that flag stays false until page 2 is built, so building page 0
                    // leaves the header as it is.
                    if(checkIconLD){
                    //Title
                    pageName.setText("Profile Details");

                    if(!user.getFirstname().equals("") && !user.getEmail().equals("") && !user.getAddress().equals(""))
                        imgProfile.setImageResource(R.drawable.user_yellow);
                    else
                        imgProfile.setImageResource(R.drawable.user_yello);

                    // With no stored vehicles the vehicle icon takes the other drawable; the same
                    // emptiness test decides which fragment page 1 returns.
                    if(arrVehicles.size()==0)
                        imgVehicle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.car_reg_grey_pl));
                    else
                        imgVehicle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.car_reg_grey));

                    if(!user.getLicenseNumber().equals("") && !user.getLicenseIssueDate().equals("") && !user.getIssuingAuthority().equals("") && !user.getLicenseExpiryDate().equals(""))
                        imgLicense.setImageResource(R.drawable.identitycard_grey);
                    else
                        imgLicense.setImageResource(R.drawable.identitycard_grey_pl);

                    if(!user.getPhoneKin().equals("") && !user.getBloodGroup().equals("") && !user.getPhoneDoctor().equals("") && !user.getMyInsurance().equals(""))
                        imgOther.setImageResource(R.drawable.medical_grey);
                    else
                        imgOther.setImageResource(R.drawable.profile_medical);
                    }

                    checkIconVD++;
                    fragment = ProfileDetails.newInstance(position);
                    break;

                case 1: //Vehicle list position
                    if(checkIconVL){
                    //Title
                    pageName.setText("Vehicle Details");

                    if(!user.getFirstname().equals("") && !user.getEmail().equals("") && !user.getAddress().equals(""))
                        imgProfile.setImageResource(R.drawable.usergrey_green_tick);
                    else
                        imgProfile.setImageResource(R.drawable.user_blank);

                    if(arrVehicles.size()==0)
                        imgVehicle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.vehicleyellow));
                    else
                        imgVehicle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.car_reg));

                    if(!user.getLicenseNumber().equals("") && !user.getLicenseIssueDate().equals("") && !user.getIssuingAuthority().equals("") && !user.getLicenseExpiryDate().equals(""))
                        imgLicense.setImageResource(R.drawable.identitycard_grey);
                    else
                        imgLicense.setImageResource(R.drawable.identitycard_grey_pl);

                    if(!user.getPhoneKin().equals("") && !user.getBloodGroup().equals("") && !user.getPhoneDoctor().equals("") && !user.getMyInsurance().equals(""))
                        imgOther.setImageResource(R.drawable.medical_grey);
                    else
                        imgOther.setImageResource(R.drawable.profile_medical);
                    }

                    checkIconVD++;
                    checkIconVL = true;
                    // With no vehicles, page 1 holds a VehicleDetails fragment created with 4
                    // instead of the list, and the cast in onPageSelected then applies to that
                    // fragment.
                    if (arrVehicles.size() == 0) {
                        fragment = VehicleDetails.newInstance(4);
                    } else {
                        fragment = VehicleList.newInstance(position);
                    }
                    break;

                case 2:	//License Details
                    // Opened by default and by any earlier page-2 build; closed only while the
                    // screen opened on page 1 and page 2 has not yet been built.
                    if(checkIconLD){
                        //Title
                    pageName.setText("License Details");

                    if(!user.getFirstname().equals("") && !user.getEmail().equals("") && !user.getAddress().equals(""))
                        imgProfile.setImageResource(R.drawable.usergrey_green_tick);
                    else
                        imgProfile.setImageResource(R.drawable.user_blank);
                    if(arrVehicles.size()==0)
                        imgVehicle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.car_reg_grey_pl));
                    else
                        imgVehicle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.car_reg_grey));

                    if(!user.getLicenseNumber().equals("") && !user.getLicenseIssueDate().equals("") && !user.getIssuingAuthority().equals("") && !user.getLicenseExpiryDate().equals(""))
                        imgLicense.setImageResource(R.drawable.identitycard_yellow);
                    else
                        imgLicense.setImageResource(R.drawable.identity_yellow);

                    if(!user.getPhoneKin().equals("") && !user.getBloodGroup().equals("") && !user.getPhoneDoctor().equals("") && !user.getMyInsurance().equals(""))
                        imgOther.setImageResource(R.drawable.medical_grey);
                    else
                        imgOther.setImageResource(R.drawable.profile_medical);
                    }

                    // Setting this re-enables the header updates of pages 0 and 2 after onCreate
                    // cleared it.
                    checkIconLD = true;
                    checkIconVD++;
                    checkIconVL = true;
                    fragment = LicenseDetails.newInstance(position);
                    break;

                case 3://Other Details
                    // The header is rewritten only after a build of page 0, 1, 2, 3 or the default
                    // case has raised checkIconVD since page 4 last reset it. For example, page 4
                    // sets it to 0; the next page-3 build skips the update and raises it to 1, and
                    // a later page-3 build updates.
                    if (checkIconVD>0)
                    {
                   //Title
                        pageName.setText("Other Details");

                    if(!user.getFirstname().equals("") && !user.getEmail().equals("") && !user.getAddress().equals(""))
                        imgProfile.setImageResource(R.drawable.usergrey_green_tick);
                    else
                        imgProfile.setImageResource(R.drawable.user_blank);

                    if(arrVehicles.size()==0)
                        imgVehicle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.car_reg_grey_pl));
                    else
                        imgVehicle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.car_reg_grey));

                    if(!user.getLicenseNumber().equals("") && !user.getLicenseIssueDate().equals("") && !user.getIssuingAuthority().equals("") && !user.getLicenseExpiryDate().equals(""))
                        imgLicense.setImageResource(R.drawable.identitycard_grey);
                    else
                        imgLicense.setImageResource(R.drawable.identitycard_grey_pl);

                    if(!user.getPhoneKin().equals("") && !user.getBloodGroup().equals("") && !user.getPhoneDoctor().equals("") && !user.getMyInsurance().equals(""))
                        imgOther.setImageResource(R.drawable.medical_yellow);
                    else
                        imgOther.setImageResource(R.drawable.medical_yellow_sel);
                   }
                    checkIconVL = true;
                    checkIconVD++;
                    fragment = OtherDetails.newInstance(position);
                    break;

                // Page 4 has no gate: each build rewrites the header, whether onPageSelected
                // triggers it or the pager builds it as page 3's neighbour, and then resets
                // checkIconVD to 0.
                case 4://Add/Edit Vehicle Details

                     //Title
                        pageName.setText("Add/Edit Vehicle Details");

                    if(!user.getFirstname().equals("") && !user.getEmail().equals("") && !user.getAddress().equals(""))
                        imgProfile.setImageResource(R.drawable.usergrey_green_tick);
                    else
                        imgProfile.setImageResource(R.drawable.user_blank);

                    imgVehicle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.car_reg));
                    if(arrVehicles.size()==0)
                        imgVehicle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.vehicleyellow));
                    else
                        imgVehicle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.car_reg));

                    if(!user.getLicenseNumber().equals("") && !user.getLicenseIssueDate().equals("") && !user.getIssuingAuthority().equals("") && !user.getLicenseExpiryDate().equals(""))
                        imgLicense.setImageResource(R.drawable.identitycard_grey);
                    else
                        imgLicense.setImageResource(R.drawable.identitycard_grey_pl);

                    if(!user.getPhoneKin().equals("") && !user.getBloodGroup().equals("") && !user.getPhoneDoctor().equals("") && !user.getMyInsurance().equals(""))
                        imgOther.setImageResource(R.drawable.medical_grey);
                    else
                        imgOther.setImageResource(R.drawable.profile_medical);

                    checkIconVL = true;
                    checkIconVD=0;
                    // VehicleDetails gets position 4 here, the same argument page 1 passes when
                    // there are no vehicles.
                    fragment = VehicleDetails.newInstance(position);
                    break;

                // Reached only for positions outside 0 to 4, which the pager never asks for
                // because getCount returns 5. It sets page 0's header without any gate and returns
                // a profile page for position 0.
                default:

                    //Title
                    pageName.setText("Profile Details");

                    if(!user.getFirstname().equals("") && !user.getEmail().equals("") && !user.getAddress().equals(""))
                        imgProfile.setImageResource(R.drawable.user_yellow);
                    else
                        imgProfile.setImageResource(R.drawable.user_yello);

                    if(arrVehicles.size()==0)
                        imgVehicle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.car_reg_grey_pl));
                    else
                        imgVehicle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.car_reg_grey));

                    if(!user.getLicenseNumber().equals("") && !user.getLicenseIssueDate().equals("") && !user.getIssuingAuthority().equals("") && !user.getLicenseExpiryDate().equals(""))
                        imgLicense.setImageResource(R.drawable.identitycard_grey);
                    else
                        imgLicense.setImageResource(R.drawable.identitycard_grey_pl);


                    if(!user.getPhoneKin().equals("") && !user.getBloodGroup().equals("") && !user.getPhoneDoctor().equals("") && !user.getMyInsurance().equals(""))
                        imgOther.setImageResource(R.drawable.medical_grey);
                    else
                        imgOther.setImageResource(R.drawable.profile_medical);

                    checkIconVD++;
                    checkIconVL = true;
                    fragment = ProfileDetails.newInstance(0);
                    break;

            }
            return fragment;
        }

        @Override
        public int getCount() {	//Return the number of views available
            // Four pages are reachable from the buttons; page 4 has no button and is selected by
            // onCreate for start values other than 0 and 1.
            return 5;
        }


        //Removing the fragments that no longer exist.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // With getCount fixed at 5, this test holds only for positions 5 and above; for pages
            // 0 to 4 nothing is removed and super.destroyItem is not called, so the fragments of
            // pages leaving the offscreen window are kept.
            if (position >= getCount()) {
                FragmentManager manager = ((Fragment) object).getFragmentManager();
                FragmentTransaction trans = manager.beginTransaction();
                trans.remove((Fragment) object);
                trans.commit();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_slider_details, menu);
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
            // The settings item is consumed with no action; any other item goes to the base class.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback from VehicleListAdapter.SendObject; it hands the vehicle and the user to
     * VehicleDetails through its static ReceivedVehicle method rather than through a particular
     * fragment instance.
     */
    @Override
    public void sendData(Vehicle vehicle, User user, Context mContext) {

        String tag = "android:switcher:2131624329:4";
        VehicleDetails details = (VehicleDetails) this.getSupportFragmentManager().findFragmentByTag(tag);
        VehicleDetails.ReceivedVehicle(vehicle, user);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

}
