/*
 * Shows the third road-safety page, where the user enters a kin phone, a doctor phone, a blood
 * group and insurance. onCreateView fills the fields from the local user row found through the
 * CustomerId preference. Save checks all four fields and gathers every failing name into one
 * message. If any check fails, that message is shown in a dialog. If all pass, an AsyncTask sends
 * a RoadSafetyDetailDTO to the server, and on "success" it also copies the values into the local
 * user row. onPostExecute sets the page image and shows the server's text in a dialog, and onPause
 * and onDestroy dismiss any open spinner or dialog.
 */
package com.melvevia.mtoll.screens;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.RoadSafetyDetailDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.entities.FragmentLifecycle;
import com.melvevia.mtoll.entities.RoadSafetyDetail;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * UI class for Road Safety detail 3rd page
 */
public class OtherDetails extends Fragment implements FragmentLifecycle {

    /** transaction variables */
    private int page;
    /**
     * Loaded in onCreateView and may be null; the save handler then replaces it with a new User so
     * the background step can set fields on it.
     */
    private User user;
    private int numUId          = 0;
    /**
     * blnValidation and strMessage are reset at the start of every save click, so failures from an
     * earlier attempt do not carry over.
     */
    private boolean blnValidation       = true;
    private String strMessage   = "";

    private Dialog dialog;
    private Context mContext;
    private ProgressDialog mBusyIndicator = null;
    private AsyncTask<RoadSafetyDetail, String, StatusDTO> mTask = null;

    /**
     * Static, so it is shared by all instances; each save click replaces it with a fresh
     * RoadSafetyDetail before validation.
     */
    public static RoadSafetyDetail currRoadSafetyDetail = null;

    /** UI controls */
    private EditText phoneKin;
    private EditText phoneDoctor;
    private EditText bloodGroup;
    private EditText insurance;
    private Button   btnsave;
    private ImageView imgOther;

    /**
     * Regex patterns
     */
    public static final Pattern VALID_PHONE_NO_REGEX    = Pattern.compile("[0-9]{10}");
    /**
     * The phone pattern is used with matches(), so the whole text must be exactly ten digits. The
     * blood pattern is anchored with ^ and $, so find() also tests the whole text. "AB+" passes,
     * while "ab+", "A" and "AB+ " fail.
     */
    public static final Pattern VALID_BLOOD_GROUP_REGEX = Pattern.compile("^(A|B|AB|O)[+-]$");

    /**
     * The page number is stored under the key "3", which onCreate reads back with the same key.
     */
    public static OtherDetails newInstance(int page) {
        OtherDetails fragment = new OtherDetails();
        Bundle args = new Bundle();
        args.putInt("3", page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * method to validate the phone number with pre-defined regular expression
     * @param phoneStr
     * @return
     */
    public static boolean validatePhoneNumber(String phoneStr) {
        // matches() covers the whole string: "9876543210" passes, but "98765 43210" fails because
        // of the space. Callers trim the input first.
        Matcher matcher = VALID_PHONE_NO_REGEX.matcher(phoneStr);
        return matcher.matches();
    }

    /**
     * method to validate the blood group with pre-defined regular expression
     * @param bloodStr
     * @return
     */
    public static boolean validateBloodGroup(String bloodStr) {
        Matcher matcher = VALID_BLOOD_GROUP_REGEX.matcher(bloodStr);
        // find() would accept a match anywhere in the text, but the anchors in the pattern limit
        // it to the whole string.
        return matcher.find();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Resources.setPrintLine("OTHER DETAILS FRAGMENT VISIBLE");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come only from newInstance, so the fragment must be created through it.
        page = getArguments().getInt("3", 3);
        mContext                = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity();
        View rootView = inflater.inflate(R.layout.other_details, container, false);
        try {
            phoneKin    = rootView.findViewById(R.id.editText);
            phoneDoctor = rootView.findViewById(R.id.editText1);
            bloodGroup  = rootView.findViewById(R.id.editText2);
            insurance   = rootView.findViewById(R.id.editText3);
            btnsave     = rootView.findViewById(R.id.Btnsave);
            // Looked up in the host activity's layout rather than rootView, so the activity must
            // contain imageview_other for onPostExecute to set its image.
            imgOther    = (ImageView) getActivity().findViewById(R.id.imageview_other);

            /** load data from the local database */
            String strCustId    = MtollPreferences.loadStringPreferences("CustomerId", getContext());
            // parseInt throws if the saved CustomerId is missing or not numeric. The catch below
            // then shows an error alert and returns no view.
            user                = BussinessLogic.getUser(Integer.parseInt(strCustId), getContext());
            if(user != null) {
                phoneKin.setText(user.getPhoneKin());
                phoneDoctor.setText(user.getPhoneDoctor());
                bloodGroup.setText(user.getBloodGroup());
                insurance.setText(user.getMyInsurance());
            }

            /** On click events of buttons */
            btnsave.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    /** use an empty user if none was loaded */
                    if(user == null) {
                        user    = new User();
                    }
                    /** initializing currRoadSafetyDetail variables */
                    currRoadSafetyDetail = new RoadSafetyDetail();
                    // Each failing field appends its name. For example, kin "12345" and blood
                    // group "C+" give "enter required fields correctly before proceeding: phoneKin
                    // bloodgroup ".
                    strMessage          = "enter required fields correctly before proceeding: ";
                    blnValidation       = true;

                    /** checking all validations for phone numbers, blood group and insurance */
                    if (!validatePhoneNumber(phoneKin.getText().toString().trim())) {
                        blnValidation   = false;
                        strMessage      += "phoneKin ";
                    }
                    if (!validatePhoneNumber(phoneDoctor.getText().toString().trim())) {
                        blnValidation   = false;
                        strMessage      += "phoneDoctor ";
                    }
                    if (!validateBloodGroup(bloodGroup.getText().toString().trim())) {
                        blnValidation   = false;
                        strMessage      += "bloodgroup ";
                    }
                    // Insurance only has to be non-blank after trimming; it has no format check.
                    if(insurance.getText().toString().trim().length() <= 0) {
                        blnValidation   = false;
                        strMessage      += "insurance ";
                    }

                    /** if all validations are true, fill in the form data and call web service */
                    if (blnValidation) {
                        currRoadSafetyDetail.setPhoneNoOfKIN(phoneKin.getText().toString().trim());
                        currRoadSafetyDetail.setPhoneNoOfDoctor(phoneDoctor.getText().toString().trim());
                        currRoadSafetyDetail.setBloodGroup(bloodGroup.getText().toString().trim());
                        currRoadSafetyDetail.setMyInsurance(insurance.getText().toString().trim());

                        // execute takes varargs, so the single detail is wrapped in an array, and
                        // doInBackground reads it back as usrData[0].
                        RoadSafetyDetail[] arrValues    = {currRoadSafetyDetail};
                        mTask = new AsyncTask<RoadSafetyDetail, String, StatusDTO>() {
                            @Override
                            protected StatusDTO doInBackground(RoadSafetyDetail... usrData) {
                                StatusDTO statusDTO = null;

                                try {
                                    // The DTO is built off the main thread. getRoadSafetyDetailDTO
                                    // catches its own errors, so a partly filled DTO can still be
                                    // sent.
                                    RoadSafetyDetailDTO roadSafetyDetailDTO = getRoadSafetyDetailDTO(usrData[0]);
                                    Resources.setPrintLine("mTask >> roadSafetyDetailDTO>> "+roadSafetyDetailDTO);
                                    statusDTO                               = BussinessLogic.updateRoadSafetyDetail(roadSafetyDetailDTO, getContext());
                                    // the local user row follows, so the other screens show the saved details
                                    if (statusDTO != null && "success".equals(statusDTO.getStatusType())) {
                                        // Unlike the OTP screen, the status type is not trimmed
                                        // here, so only an exact "success" updates the local row.
                                        user.setPhoneKin(usrData[0].getPhoneNoOfKIN());
                                        user.setPhoneDoctor(usrData[0].getPhoneNoOfDoctor());
                                        user.setBloodGroup(usrData[0].getBloodGroup());
                                        user.setMyInsurance(usrData[0].getMyInsurance());
                                        BussinessLogic.updateUser(user, getContext());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // This is null if the update call threw, which onPostExecute turns
                                // into the fallback message.
                                return statusDTO;
                            }

                            @Override
                            protected void onPreExecute() {
                                if (mBusyIndicator == null) {
                                    // The spinner can be cancelled, so it can close while the task
                                    // keeps running; onPostExecute still runs and shows the
                                    // result.
                                    mBusyIndicator = Resources.getProgressDialog(getActivity(), getActivity().getResources().getString(R.string.ProgressUserSave));
                                    mBusyIndicator.setCancelable(true);
                                    mBusyIndicator.show();
                                }
                            }

                            @Override
                            protected void onProgressUpdate(String... text) {
                            }

                            @Override
                            protected void onPostExecute(StatusDTO statusDTO) {
                                // onPause may already have dismissed the spinner and set it to
                                // null, so it is checked before dismissing.
                                if (mBusyIndicator != null) {
                                    mBusyIndicator.dismiss();
                                }
                                mBusyIndicator = null;

                                // The page image is set whether or not the save succeeded.
                                imgOther.setImageResource(R.drawable.medical_yellow);

                                // The dialog is kept in the field so onPause and onDestroy can
                                // dismiss the latest one.
                                dialog = new Dialog(getContext());
                                dialog.setContentView(R.layout.dialoge_profile_save);
                                TextView imageText = dialog.findViewById(R.id.tvDialogMessage);
                                imageText.setText(statusDTO != null ? statusDTO.getText() : "could not save details, please try again");

                                Button yes = (Button) dialog.findViewById(R.id.btnDialogYes);
                                yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        };
                        mTask.execute(arrValues);
                    } else {
                        dialog = new Dialog(getContext());
                        dialog.setContentView(R.layout.dialoge_profile_save);
                        TextView imageText = dialog.findViewById(R.id.tvDialogMessage);
                        imageText.setText(strMessage);

                        Button yes = (Button) dialog.findViewById(R.id.btnDialogYes);
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            });
        } catch (Exception ex) {
            // Any exception during setup shows its message in an alert, logs it, and returns a
            // null view, so the fragment shows no layout.
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
            alertBuilder.setMessage("mtoll stopping with error:  " + ex.getMessage());
            alertBuilder.setCancelable(false);
            alertBuilder.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            alertBuilder.show();
            Log.i("ContentValues", "Error:  ", ex);
            rootView = null;
        }
        return rootView;
    }

    /**
     * generate upload object
     * @param roadSafetyDetail
     * @return
     */
    private RoadSafetyDetailDTO getRoadSafetyDetailDTO(RoadSafetyDetail roadSafetyDetail) {
        RoadSafetyDetailDTO roadSafetyDetailDTO = new RoadSafetyDetailDTO();
        try {
            Resources.setPrintLine("getRoadSafetyDetailDTO >> user>> "+roadSafetyDetail);
            roadSafetyDetailDTO.setBloodGroup(roadSafetyDetail.getBloodGroup());
            // The account id and token come from the loaded user, not from the form. The id is
            // turned into a string and parsed back to a long.
            roadSafetyDetailDTO.setAccountId(Long.parseLong(""+user.getAccountId()));
            roadSafetyDetailDTO.setMyInsurance(roadSafetyDetail.getMyInsurance());
            roadSafetyDetailDTO.setPhoneNoOfDoctor(roadSafetyDetail.getPhoneNoOfDoctor());
            roadSafetyDetailDTO.setPhoneNoOfKIN(roadSafetyDetail.getPhoneNoOfKIN());
            // The token is URL-encoded before it is stored. If any step throws, the DTO keeps only
            // the fields set before the failure.
            roadSafetyDetailDTO.setToken(URLEncoder.encode(user.getToken()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return roadSafetyDetailDTO;
    }

    /**
     * FragmentLifecycle callbacks; neither one does anything here.
     */
    @Override
    public void onPauseFragment() {

    }

    @Override
    public void onResumeFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the spinner and any dialog when the fragment pauses, so neither stays attached
        // to a hidden window. The dialog field is not cleared, so onDestroy may dismiss it again.
        if(mBusyIndicator != null) {
            mBusyIndicator.dismiss();
            mBusyIndicator = null;
        }
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Does the same cleanup as onPause in case the fragment is destroyed while something is
        // still showing.
        if(mBusyIndicator != null) {
            mBusyIndicator.dismiss();
            mBusyIndicator = null;
        }
        if(dialog !=null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
