/*
 * Runs the one-time-code step of sign-up: the user, or an incoming SMS, fills five
 * single-character boxes, and the joined text is sent as the password of a sign-up request built
 * from device details. Static fields carry the mobile number, country, country code and expected
 * code into the screen, and a successful resend replaces the expected code. A 45-second countdown
 * keeps the resend button hidden until it ends. On a successful sign-up, ids and the token go to
 * preferences, six background services receive the response's data through their static fields
 * before each is started, and the user moves to Home. Both network calls run in AsyncTasks that
 * share one progress dialog, built in onPreExecute and cleared in onPostExecute.
 */
package com.melvevia.mtoll.screens;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.AccountDTO;
import com.melvevia.mtoll.dto.CountriesDTO;
import com.melvevia.mtoll.dto.CustomerDTO;
import com.melvevia.mtoll.dto.RoadStatusCategoriesDTO;
import com.melvevia.mtoll.dto.SignInDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.VehicleClassDTO;
import com.melvevia.mtoll.dto.YatriDTO;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollNetworking;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.melvevia.mtoll.syncservices.AccountService;
import com.melvevia.mtoll.syncservices.CountriesService;
import com.melvevia.mtoll.syncservices.CustomerService;
import com.melvevia.mtoll.syncservices.RoadCategoriesService;
import com.melvevia.mtoll.syncservices.VehicleClassService;
import com.melvevia.mtoll.syncservices.YatriService;

import java.util.HashMap;
import java.util.List;

/**
 * All wiring happens in onCreate; the lifecycle overrides only tidy up the shared dialog and the
 * static self-reference.
 */
public class OTPActivity extends AppBaseActivity{

    /**
     * Holds the activity itself once onCreate runs; it is the context for dialogs, preferences and
     * network checks, and it is also copied into each started service's static mContext field.
     */
    private Context mContext;
    private ImageView imageviewGif;
    private TextView textviewTimer;
    private LinearLayout btnTimer;
    /**
     * Each box holds one character of the code; the watchers move focus forward when a box gets
     * one character and back when it is emptied.
     */
    private EditText otpOne, otpTwo, otpThree, otpFour, otpFive;
    private TextView customer_mobileNumber;
    private Button btnSubmit;
    private Button btnReSend;
    /**
     * Static, so the value outlives any one instance; onCreate shows it next to strCountryCode,
     * and both the sign-up and resend requests send it.
     */
    public static String strMobile = "";
    /**
     * The fifth box's watcher compares the joined boxes against this value; a successful resend
     * overwrites it.
     */
    public static String strOTP = "";
    public static String strCountry = "";
    public static String strCountryCode = "";
    /**
     * Points at the live instance from onCreate until onDestroy clears it.
     */
    public static Activity otpDestroy;
    /**
     * Shared by the sign-up and resend tasks; onPreExecute builds a dialog only when this is null,
     * so at most one dialog is created at a time.
     */
    private ProgressDialog mBusyIndicator;
    /**
     * Reassigned on every submit click, so it refers to the latest sign-up task.
     */
    private AsyncTask<SignInDTO,String,StatusDTO> mTask;
    /**
     * Reassigned on every resend click, so it refers to the latest resend task.
     */
    private AsyncTask<String,String,StatusDTO> mTaskResend;
    String otp_generated;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mContext=this;
        // Makes this instance reachable through the static otpDestroy field until onDestroy clears
        // it.
        otpDestroy=this;

        customer_mobileNumber = (TextView) findViewById(R.id.edt_mobilenumber);
        otpOne = (EditText) findViewById(R.id.edittext_otp1);
        otpTwo = (EditText) findViewById(R.id.edittext_otp2);
        otpThree = (EditText) findViewById(R.id.edittext_otp3);
        otpFour = (EditText) findViewById(R.id.edittext_otp4);
        otpFive = (EditText) findViewById(R.id.edittext_otp5);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnReSend = (Button) findViewById(R.id.btnSend);
        btnTimer = (LinearLayout) findViewById(R.id.btntimer);
        textviewTimer = (TextView) findViewById(R.id.textview_timer);
        imageviewGif = (ImageView) findViewById(R.id.imageview_gif);
        
        // Shows the country code, one space, then the mobile number, both read from the static
        // fields.
        customer_mobileNumber.setText(strCountryCode+" "+strMobile);
        // Starting state: submit showing, resend hidden until the countdown ends, timer row
        // showing.
        btnSubmit.setVisibility(View.VISIBLE);
        btnReSend.setVisibility(View.GONE);
        btnTimer.setVisibility(View.VISIBLE);
        // Glide loads the processing drawable into imageviewGif.
        Glide.with(mContext)
                .load(R.drawable.processing)
                .into(imageviewGif);

        // CALL_PHONE is requested, with request code 4, only when it is missing and the system
        // says no rationale is due; when a rationale is due, nothing is requested here.
        boolean grantedCALL_PHONE = (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED);
        if (!grantedCALL_PHONE && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 4);
        }

        // Each message text is split into pieces and the first five go into the boxes from left to
        // right. Every setText fires that box's watcher, so filling the fifth box runs the match
        // check below. A text too short to give five pieces makes the indexing throw.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                String message=messageText;
                String parts[]=message.split("");
                String otpOnee = parts[0];
                String otpTwoo = parts[1];
                String otpThreee = parts[2];
                String otpFourr = parts[3];
                String otpFivee = parts[4];
                otpOne.setText(otpOnee);
                otpTwo.setText(otpTwoo);
                otpThree.setText(otpThreee);
                otpFour.setText(otpFourr);
                otpFive.setText(otpFivee);
            }
        });

        otpOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a length of exactly one moves focus on; a longer text, such as a pasted
                // "12", keeps focus in this box.
                if(otpOne.getText().toString().length()==1){
                    otpTwo.requestFocus();
                }

                // Because of the trim, a single space counts as empty and keeps the trheader
                // color; any other character turns the box white.
                if(!otpOne.getText().toString().trim().isEmpty()){
                    otpOne.setBackgroundColor(ContextCompat.getColor(OTPActivity.this,R.color.colorWhite));
                }
                else {  otpOne.setBackgroundColor(ContextCompat.getColor(OTPActivity.this,R.color.trheader));}



            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same pattern as box one, plus a backward step, so backspacing through the boxes walks
        // focus to the left.
        otpTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(otpTwo.getText().toString().length()==1){
                    otpThree.requestFocus();
                }

                if(!otpTwo.getText().toString().trim().isEmpty()){
                    otpTwo.setBackgroundColor(ContextCompat.getColor(OTPActivity.this,R.color.colorWhite));
                }
                else {  otpTwo.setBackgroundColor(ContextCompat.getColor(OTPActivity.this,R.color.trheader));}

                // The forward and backward checks look at lengths one and zero, so at most one of
                // them moves focus on any change.
                if(otpTwo.getText().toString().length()==0){
                    otpOne.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Box three follows the same rules: one character moves focus to box four, and emptying it
        // moves focus back to box two.
        otpThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(otpThree.getText().toString().length()==1){
                    otpFour.requestFocus();
                }

                if(!otpThree.getText().toString().trim().isEmpty()){
                    otpThree.setBackgroundColor(ContextCompat.getColor(OTPActivity.this,R.color.colorWhite));
                }
                else {  otpThree.setBackgroundColor(ContextCompat.getColor(OTPActivity.this,R.color.trheader));}
                if(otpThree.getText().toString().length()==0){
                    otpTwo.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Box four follows the same rules: one character moves focus to box five, and emptying it
        // moves focus back to box three.
        otpFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(otpFour.getText().toString().length()==1){
                    otpFive.requestFocus();
                }

                if(!otpFour.getText().toString().trim().isEmpty()){
                    otpFour.setBackgroundColor(ContextCompat.getColor(OTPActivity.this,R.color.colorWhite));
                }
                else {  otpFour.setBackgroundColor(ContextCompat.getColor(OTPActivity.this,R.color.trheader));}
                if(otpFour.getText().toString().length()==0){
                    otpThree.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Box five has no box after it, so instead of moving focus it checks the whole code once
        // it holds one character.
        otpFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The five box texts are joined in order, e.g. "1", "2", "3", "4", "5" gives
                // "12345".
                if(otpFive.getText().toString().length()==1){
                    String strText1 = otpOne.getText().toString();
                    String strText2 = otpTwo.getText().toString();
                    String strText3 = otpThree.getText().toString();
                    String strText4 = otpFour.getText().toString();
                    String strText5 = otpFive.getText().toString();


                    // The comparison ignores case. On a match, the resend button and timer row are
                    // hidden and submit is shown; on a mismatch nothing changes here, and submit
                    // is still showing from onCreate.
                    if (strOTP.equalsIgnoreCase(strText1+strText2+strText3+strText4+strText5))
                    {
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnReSend.setVisibility(View.GONE);
                        btnTimer.setVisibility(View.GONE);
                        
                    }
                    // This color toggle sits inside the one-character branch, so emptying box five
                    // leaves its background as it was.
                    if(!otpFive.getText().toString().trim().isEmpty()){
                        otpFive.setBackgroundColor(ContextCompat.getColor(OTPActivity.this,R.color.colorWhite));
                    }
                    else {  otpFive.setBackgroundColor(ContextCompat.getColor(OTPActivity.this,R.color.trheader));}

                }


                // Emptying box five moves focus back to box four.
                if(otpFive.getText().toString().length()==0){
                    otpFour.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Counts down from 45000 ms with a tick every 1000 ms; integer division shows whole
        // seconds left, e.g. 44700 ms shows 44. It is started once in onCreate.
        new CountDownTimer(45000, 1000) {

            public void onTick(long millisUntilFinished) {
                textviewTimer.setText("Resend otp in  " + millisUntilFinished / 1000 + "seconds");
            }

            // When the count ends, the timer row is removed and resend appears; this is the only
            // place in the class that shows the resend button.
            public void onFinish() {
                textviewTimer.setText("done!");
                btnTimer.setVisibility(View.GONE);
                btnReSend.setVisibility(View.VISIBLE);
            }
        }.start();


        // With no network, submit only shows an alert; otherwise it builds the sign-up request and
        // runs it off the main thread.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MtollNetworking.isNetworkAvailable(mContext)) {

                    // The device-details map is read under the keys imei, MODEL, androidOS,
                    // macAddress and serviceProvider, and each value is logged through
                    // Resources.setPrintLine before use.
                    HashMap<String, String> hmResult = BussinessLogic.getSystemInformation(mContext);
                    Resources.setPrintLine("hmResult>> imei>> " + hmResult.get("imei"));
                    Resources.setPrintLine("hmResult>> MODEL>> " + hmResult.get("MODEL"));
                    Resources.setPrintLine("hmResult>> androidOS>> " + hmResult.get("androidOS"));
                    Resources.setPrintLine("hmResult>> macAddress>> " + hmResult.get("macAddress"));
                    Resources.setPrintLine("hmResult>> serviceProvider>> " + hmResult.get("serviceProvider"));

                    SignInDTO signInDTO = new SignInDTO();
                    signInDTO.setImeiNumber(hmResult.get("imei"));
                    // Model and MAC fall back to empty text when absent, while imei and
                    // serviceProvider pass through as returned; the OS is "Android " plus
                    // androidOS, so a missing value gives "Android null" by string concatenation.
                    signInDTO.setModel((hmResult.get("MODEL") != null) ? hmResult.get("MODEL") : "");
                    signInDTO.setOs("Android " + hmResult.get("androidOS"));
                    signInDTO.setMacAddress((hmResult.get("macAddress")!= null)? hmResult.get("macAddress") : "");
                    signInDTO.setServiceProvider(hmResult.get("serviceProvider"));
                    // Profile, token and social fields are sent blank at this step; the device
                    // type is fixed to "Android".
                    signInDTO.setFirstname("");
                    signInDTO.setLastname("");
                    signInDTO.setEmail("");
                    signInDTO.setAddress("");
                    signInDTO.setStreet("");
                    signInDTO.setCity("");
                    signInDTO.setStateName("");
                    signInDTO.setPostalCode("");
                    signInDTO.setOrganization("");
                    signInDTO.setDriversLicense("");
                    signInDTO.setProfilePic("");
                    signInDTO.setToken("");
                    signInDTO.setDeviceType("Android");
                    signInDTO.setDeviceToken("");
                    signInDTO.setSocialId("");
                    signInDTO.setPhoneNumber(strMobile);
                    // The code typed in the boxes becomes the password: each box is trimmed and
                    // then joined, e.g. "1", "2", " 3", "4", "5" gives "12345".
                    signInDTO.setPassword(otpOne.getText().toString().trim() + otpTwo.getText().toString().trim()
                            + otpThree.getText().toString().trim() + otpFour.getText().toString().trim()
                            + otpFive.getText().toString().trim());
                    signInDTO.setCountry(strCountry);

                    // execute takes varargs; doInBackground reads only the first element.
                    SignInDTO[] arrValues = {signInDTO};

                    mTask = new AsyncTask<SignInDTO, String, StatusDTO>() {

                        @Override
                        protected StatusDTO doInBackground(SignInDTO... arrData) {
                            StatusDTO mStatusDTO = null;
                            try {
                                mStatusDTO = BussinessLogic.signupUser(arrData[0], mContext);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            return mStatusDTO;
                        }

                        @Override
                        protected void onPreExecute() {
                            // Builds a non-cancelable spinner only when no dialog exists yet.
                            if (mBusyIndicator == null) {
                                mBusyIndicator = new ProgressDialog(mContext);
                                mBusyIndicator.setMessage("Hang on!\nWe are working on seting up your account. This will take few minutes.\nThank you");
                                mBusyIndicator.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mBusyIndicator.setCancelable(false);
                                mBusyIndicator.show();
                            }

                        }

                        @Override
                        protected void onProgressUpdate(String... text) {

                        }

                        @Override
                        protected void onPostExecute(StatusDTO mStatusDTO) {
                            // The dialog is dismissed and the field cleared before any branch, so
                            // the next task builds a fresh dialog.
                            mBusyIndicator.dismiss();
                            mBusyIndicator = null;

                            if (mStatusDTO == null) {
                                Resources.alertBox("Unable to complete the request. Please try again.", mContext);
                                return;
                            }

                            // Only a status type equal to "success" after trimming counts as
                            // success; any other value takes the failure branch.
                            if (mStatusDTO.getStatusType().trim().equals("success")) {
                                CustomerDTO customerDTO = mStatusDTO.getCustomerDTO();
                                // A customer counts as new when either the first or the last name
                                // is empty; this chooses how Home is opened below.
                                boolean blnNew = false;

                                if (customerDTO.getFirstname().equalsIgnoreCase("")) {
                                    blnNew = true;
                                }
                                if (customerDTO.getLastname().equalsIgnoreCase("")) {
                                    blnNew = true;
                                }

                                // Ids and the token are stored as text through "" + value, and
                                // both SignUpStatus and LoginStatus are set true before any
                                // service starts.
                                MtollPreferences.savePreferences("AccountId", "" + customerDTO.getAccountId(), mContext);
                                MtollPreferences.savePreferences("PhoneId", "" + customerDTO.getPhoneId(), mContext);
                                MtollPreferences.savePreferences("CustomerId", "" + customerDTO.getId(), mContext);
                                MtollPreferences.savePreferences("Token", "" + customerDTO.getToken(), mContext);
                                MtollPreferences.savePreferences("SignUpStatus", true, mContext);
                                MtollPreferences.savePreferences("LoginStatus", true, mContext);

                                // Every service below starts only when Resources reports it is not
                                // already running. Each one's data is placed in its static fields
                                // before startService, so the fields already hold it when the
                                // service is started.
                                boolean isCountrySrviceRunning = Resources.isCountriesServiceRunning(mContext);
                                boolean isAccountServiceRunning = Resources.isAccountServiceRunning(mContext);

                                // The account service receives the response's account list.
                                if (!isAccountServiceRunning) {
                                    /****** Starting Account Service ******/
                                    List<AccountDTO> accountDTO = mStatusDTO.getAccountDTOs();
                                    Intent accountService = new Intent(mContext, AccountService.class);
                                    AccountService.mContext = mContext;
                                    AccountService.accountDTOs = accountDTO;
                                    startService(accountService);
                                }

                                boolean customerServiceRunning = Resources.isCustomerServiceRunning(mContext);
                                if (!customerServiceRunning) {
                                    /****** Starting Customer Service ******/
                                    customerDTO = mStatusDTO.getCustomerDTO();
                                    Intent customerService = new Intent(mContext, CustomerService.class);
                                    CustomerService.mContext = mContext;
                                    CustomerService.customerDTO = customerDTO;
                                    startService(customerService);
                                }

                                // The countries service receives the country list, using the
                                // running check taken above.
                                if (!isCountrySrviceRunning) {
                                    List<CountriesDTO> countriesDTO = mStatusDTO.getCountries();
                                    /****** Starting Countries Service ******/
                                    Intent countriesService = new Intent(mContext, CountriesService.class);
                                    CountriesService.mContext = mContext;
                                    CountriesService.countriesDTOs = countriesDTO;
                                    startService(countriesService);
                                }


                                // The vehicle-class service receives the vehicle class list.
                                boolean vehicleServiceRunning = Resources.isVehicleClassServiceRunning(mContext);
                                if(!vehicleServiceRunning){
                                    List<VehicleClassDTO> vehicleClassDTOs = mStatusDTO.getVehicleClassDTOs();
                                    /****** Starting VehicleClass Service ******/
                                    Intent vehicleService = new Intent(mContext, VehicleClassService.class);
                                    VehicleClassService.mContext = mContext;
                                    VehicleClassService.vehicleClassDTOs = vehicleClassDTOs;
                                    startService(vehicleService);
                                }

                                // The road-categories service receives the road status categories.
                                boolean categoryServiceRunning = Resources.isRoadCategoriesServiceRunning(mContext);
                                if(!categoryServiceRunning){
                                    List<RoadStatusCategoriesDTO> roadStatusCategoriesDTOs = mStatusDTO.getRoadStatusCategoriesDTOs();
                                    /****** Starting RoadCategories Service ******/
                                    Intent categoryService = new Intent(mContext, RoadCategoriesService.class);
                                    RoadCategoriesService.mContext = mContext;
                                    RoadCategoriesService.roadStatusCategoriesDTOs = roadStatusCategoriesDTOs;
                                    startService(categoryService);
                                }

                                // The Yatri service receives the Yatri list.
                                boolean yatriServiceRunning = Resources.isYatriServiceRunning(mContext);
                                if(!yatriServiceRunning){
                                    List<YatriDTO> yatriDTOs = mStatusDTO.getYatriDTOs();
                                    /****** Starting Yatri Service ******/
                                    Intent yatriService = new Intent(mContext, YatriService.class);
                                    YatriService.mContext = mContext;
                                    YatriService.yatriDTOs = yatriDTOs;
                                    startService(yatriService);
                                }


                                // New customers get IsNewStatus true and a FragmentPos of 0 in the
                                // intent; returning customers get IsNewStatus false and no extra.
                                // Both paths finish this screen, so Back does not return to it.
                                if (blnNew) {
                                    MtollPreferences.savePreferences("IsNewStatus", true, mContext);
                                    Intent intent = new Intent(OTPActivity.this, Home.class);
                                    intent.putExtra("FragmentPos", 0);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    MtollPreferences.savePreferences("IsNewStatus", false, mContext);
                                    Intent intent = new Intent(OTPActivity.this, Home.class);
                                    startActivity(intent);
                                    finish();
                                }
                                // Still runs after finish(), because finish only schedules the
                                // close and the method carries on.
                                Resources.startServiceOrJob(mContext);
                            } else {
                                // On failure, SignUpStatus is set false and the server's text is
                                // shown.
                                MtollPreferences.savePreferences("SignUpStatus", false, mContext);
                                Resources.alertBox(mStatusDTO.getText().trim(), mContext);
                            }
                        }
                    };

                    mTask.execute(arrValues);

                } else {
                    Resources.alertBox("Unable to connect to the internet. Please check your network settings and try again.", mContext);
                }
            }
        });

        // With no network, resend only shows an alert; otherwise it asks
        // BussinessLogic.sendOTPForSignup for a new code off the main thread.
        btnReSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MtollNetworking.isNetworkAvailable(mContext)) {

                    // Order matters: doInBackground reads arrData[0] as the mobile number and
                    // arrData[1] as the country.
                    String arrValues[] = {strMobile,strCountry};

                    mTaskResend = new AsyncTask<String, String, StatusDTO>() {

                        @Override
                        protected StatusDTO doInBackground(String... arrData) {
                            StatusDTO mStatusDTO = null;
                            try {
                                // Any exception is printed and leaves the result null, which
                                // onPostExecute reports as a failed request.
                                mStatusDTO = BussinessLogic.sendOTPForSignup(arrData[0],arrData[1], mContext);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            return mStatusDTO;
                        }

                        @Override
                        protected void onPreExecute() {
                            // Reuses the same shared-dialog rule as sign-up: a dialog is built
                            // only when none exists.
                            if (mBusyIndicator == null) {
                                mBusyIndicator = new ProgressDialog(mContext);
                                mBusyIndicator.setMessage("Hang on!\nWe are resending otp to the same number \nThank you");
                                mBusyIndicator.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mBusyIndicator.setCancelable(false);
                                mBusyIndicator.show();
                            }
                        }

                        @Override
                        protected void onProgressUpdate(String... text) {

                        }

                        @Override
                        protected void onPostExecute(StatusDTO mStatusDTO) {
                            // Dismissed and cleared first, so the alert below shows without the
                            // spinner.
                            mBusyIndicator.dismiss();
                            mBusyIndicator = null;
                            if (mStatusDTO == null) {
                                Resources.alertBox("Unable to complete the request. Please try again.", mContext);
                                return;
                            }
                            if (mStatusDTO.getStatusType().trim().equals("success")) {
                                // The new expected code; the fifth box's watcher compares against
                                // it on its next one-character change.
                                strOTP = mStatusDTO.getOtp();
                                strMobile = strMobile;
                                strCountryCode = strCountryCode;
                            } else {
                                // On failure the server's text is shown and the expected code is
                                // left as it was.
                                Resources.alertBox(mStatusDTO.getText().trim(), mContext);
                            }

                        }
                    };
                    mTaskResend.execute(arrValues);
                }else{
                    Resources.alertBox("Unable to connect to the internet. Please check your network settings and try again.",mContext);
                }

            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses any showing dialog when the screen stops; the field keeps its reference, and
        // only onPostExecute clears it.
        if (mBusyIndicator != null) {
            mBusyIndicator.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared only if it still points at this instance, so an instance
        // created later keeps its own reference.
        if (otpDestroy == this) {
            otpDestroy = null;
        }
        // Any dialog still showing is dismissed as the activity is destroyed.
        if (mBusyIndicator != null) {
            mBusyIndicator.dismiss();
        }
    }

    /**
     * Same pattern as CALL_PHONE in onCreate, but for ACCESS_FINE_LOCATION with request code 1: it
     * is requested only when missing and when no rationale is due.
     */
    public void checkPermission() {
        boolean hasLocationPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        if (!hasLocationPermission && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }
}
