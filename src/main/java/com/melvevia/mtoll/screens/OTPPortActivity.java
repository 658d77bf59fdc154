/*
 * Runs the one-time-code step of moving an account to a new device. The old phone, new phone,
 * email and expected code come from the launching Intent, or from the saved-state bundle after a
 * restart, and are kept in static fields. Text watchers move focus from box to box as digits are
 * typed. Once the fifth box gets a digit, the joined code is compared with strPass, and a match
 * swaps the resend button for submit. Submit checks the code again, then runs an AsyncTask that
 * calls BussinessLogic.portToNewDevice. On "success" it opens Login and finishes; otherwise it
 * shows an alert.
 */
package com.melvevia.mtoll.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.Resources;

import java.util.HashMap;

/**
 * UI class for the OTP screen used when porting an account to a new device
 */
public class OTPPortActivity extends AppBaseActivity {

    /**
     * Holds the activity itself so the anonymous listeners and the AsyncTask can pass a Context to
     * BussinessLogic, Resources and the dialog.
     */
    private Context mContext;

    /** transaction parameters */
    private static String strOldPh = "";
    /**
     * These are static, so every instance of this activity shares them and they outlive it;
     * onCreate overwrites all four each time it runs.
     */
    private static String strNewPh = "";
    private static String strEmail = "";
    private static String strPass = "";

    private EditText otpOne, otpTwo, otpThree, otpFour, otpFive;
    private Button   btnSubmit, btnReSend;
    private TextView customer_mobileNumber;
    /**
     * Null whenever no spinner is showing; onPreExecute tests this before creating one, and
     * onPostExecute resets it to null.
     */
    private ProgressDialog mBusyIndicator = null;
    private AsyncTask<String, String, StatusDTO> mTask = null;

    /**
     * Function to call when creating OTP screen
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_otp);

        // Keeps the soft keyboard closed when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mContext = this;
        /** load last state if not null else use the variables as passed */
        if(savedInstanceState != null) {
            // The email and code are read back under "in_or_out" and "pressToGo" because
            // onSaveInstanceState writes them under those keys; renaming a key on one side only
            // would lose the value on restore.
            strOldPh    = savedInstanceState.getString("strOldPh");
            strNewPh    = savedInstanceState.getString("strNewPh");
            strEmail    = savedInstanceState.getString("in_or_out");
            strPass     = savedInstanceState.getString("pressToGo");
        } else {
            // On a fresh start, the launching Intent must carry extras holding these four keys.
            strOldPh    = getIntent().getExtras().getString("strOldPh");
            strNewPh    = getIntent().getExtras().getString("strNewPh");
            strEmail    = getIntent().getExtras().getString("strEmail");
            strPass     = getIntent().getExtras().getString("strPass");
        }

        /** initialize binding */
        customer_mobileNumber = (TextView) findViewById(R.id.edt_mobilenumber);
        otpOne      = (EditText) findViewById(R.id.edittext_otp1);
        otpTwo      = (EditText) findViewById(R.id.edittext_otp2);
        otpThree    = (EditText) findViewById(R.id.edittext_otp3);
        otpFour     = (EditText) findViewById(R.id.edittext_otp4);
        otpFive     = (EditText) findViewById(R.id.edittext_otp5);
        btnSubmit   = (Button)   findViewById(R.id.btnSubmit);
        btnReSend   = (Button)   findViewById(R.id.btnSend);

        /** setting editbox to old phone number */
        customer_mobileNumber.setText(strOldPh);
        // Submit stays hidden until the fifth-box watcher finds a matching code, so at first only
        // resend can be pressed.
        btnSubmit.setVisibility(View.GONE);
        btnReSend.setVisibility(View.VISIBLE);

        /** auto tabbing when OTP is being entered */
        otpOne.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
            public void onTextChanged(CharSequence s, int start,int before, int count) {
                // This tests the whole box length, not the change. Typing "7" into an empty box
                // gives length 1 and moves focus on, while deleting back to 0 leaves focus where
                // it is.
                if(otpOne.getText().toString().length()==1)
                    otpTwo.requestFocus();
            }
        });

        otpTwo.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
            public void onTextChanged(CharSequence s, int start,int before, int count) {
                if(otpTwo.getText().toString().length()==1)
                    otpThree.requestFocus();
            }
        });

        otpThree.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
            public void onTextChanged(CharSequence s, int start,int before, int count) {
                if(otpThree.getText().toString().length()==1)
                    otpFour.requestFocus();
            }
        });

        otpFour.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
            public void onTextChanged(CharSequence s, int start,int before, int count) {
                if(otpFour.getText().toString().length()==1)
                    otpFive.requestFocus();
            }
        });

        otpFive.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {}
            public void onTextChanged(CharSequence s, int start,int before, int count) {
                // This is the only place that reveals submit. If strPass is "48213" and the boxes
                // hold 4, 8, 2, 1, 3, the joined "48213" matches. Nothing hides submit again if a
                // box is changed later.
                if(otpFive.getText().toString().length() ==1) {
                    /** creating a concatenated string */
                    String strText1 = otpOne.getText().toString();
                    String strText2 = otpTwo.getText().toString();
                    String strText3 = otpThree.getText().toString();
                    String strText4 = otpFour.getText().toString();
                    String strText5 = otpFive.getText().toString();
                    /** comparing the five OTP digits with password */
                    if(strPass.equalsIgnoreCase(strText1+strText2+strText3+strText4+strText5)){
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnReSend.setVisibility(View.GONE);

                    }

                }
            }
        });

        /** submit button pressed submit request to central server */
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The code is checked again because boxes can be edited after submit appeared; on
                // a mismatch submit is hidden and the request is not sent.
                if (!isOtpEntered()) {
                    btnSubmit.setVisibility(View.GONE);
                    return;
                }

                // The device details are only written to the log through Resources.setPrintLine;
                // none of them goes into the request below.
                HashMap<String, String> hmResult    = BussinessLogic.getSystemInformation(mContext);
                Resources.setPrintLine("hmResult>> imei>> "+hmResult.get("imei"));
                Resources.setPrintLine("hmResult>> MODEL>> "+hmResult.get("MODEL"));
                Resources.setPrintLine("hmResult>> androidOS>> "+hmResult.get("androidOS"));
                Resources.setPrintLine("hmResult>> macAddress>> "+hmResult.get("macAddress"));
                Resources.setPrintLine("hmResult>> serviceProvider>> "+hmResult.get("serviceProvider"));

                // The order matters: doInBackground passes arrData[0..3] to portToNewDevice as old
                // phone, new phone, email and code.
                String [] arrValues     = new String [] {strOldPh, strNewPh, strEmail, strPass};
                // Each click builds and runs a new task, and mTask keeps only the latest one.
                mTask = new AsyncTask<String, String, StatusDTO>() {
                    @Override
                    protected StatusDTO doInBackground(String... arrData) {
                        StatusDTO statusDTO = null;

                        try {
                            // Any exception is caught here, so statusDTO stays null and
                            // onPostExecute shows the connection-failure alert.
                            statusDTO = BussinessLogic.portToNewDevice(arrData[0], arrData[1], arrData[2], arrData[3], mContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return statusDTO;
                    }

                    @Override
                    protected void onPreExecute() {
                        // The spinner is not cancelable, so the user cannot close it until
                        // onPostExecute dismisses it.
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
                    protected void onPostExecute(StatusDTO statusDTO) {
                        // This relies on onPreExecute having created the spinner; setting it to
                        // null lets the next run create a fresh one.
                        mBusyIndicator.dismiss();
                        mBusyIndicator = null;
                        // The status type is trimmed and compared case-sensitively. Any other
                        // non-null status shows the server's text, and a null status shows a fixed
                        // message.
                        if(statusDTO != null && statusDTO.getStatusType().trim().equals("success")) {
                            Intent intent  = new Intent(mContext, Login.class);
                            Resources.startActivity(mContext, intent);
                            finish();
                        } else if(statusDTO != null) {
                            Resources.alertBox(statusDTO.getText().trim(), mContext);
                        } else {
                            Resources.alertBox("Unable to set up your account. Please check your connection and try again.", mContext);
                        }
                    }
                };
                mTask.execute(arrValues);
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreate reads on restore.
        outState.putString("strOldPh", strOldPh);
        outState.putString("strNewPh", strNewPh);
        outState.putString("in_or_out", strEmail);
        outState.putString("pressToGo", strPass);
    }

    /**
     * Joins the five boxes and returns true only if strPass is non-null, the joined text is
     * non-empty and the two match ignoring case. For example, all-empty boxes give "", which is
     * false whatever strPass holds.
     */
    private boolean isOtpEntered() {
        String strEntered = otpOne.getText().toString() + otpTwo.getText().toString()
                + otpThree.getText().toString() + otpFour.getText().toString()
                + otpFive.getText().toString();
        return strPass != null && strEntered.length() > 0 && strPass.equalsIgnoreCase(strEntered);
    }
}
