/*
 * Runs a screen where the user reports a road condition (hazard, closure or traffic jam), can
 * attach one voice note, and submits the report. onCreate picks the starting category from intent
 * extras, fills the hazard-type spinner, reads the last known network location and
 * reverse-geocodes it into the location field, then wires every listener. Holding the record
 * button drives startRecording and stopRecording, with a 120 s countdown as a cap. getFilename
 * gives both the recorder and the player one fixed file, and UpdatePlayTime moves the seek bar
 * once a second. Save validates the form, builds a RoadStatus, and on a background thread turns it
 * into a RoadStatusDTO that goes to BussinessLogic.updateRoadStatusHazard together with the static
 * selectedVideoPath.
 */
package com.melvevia.mtoll.screens;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.RoadStatusDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.entities.RoadStatus;
import com.melvevia.mtoll.entities.RoadStatusCategoriesType;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

/**
 * The four LocationListener callbacks near the end of the class have empty bodies, so only the fix
 * read once in onCreate is ever used.
 */
public class ReportDetails extends AppBaseActivity implements View.OnClickListener, LocationListener,SeekBar.OnSeekBarChangeListener {
    /**
     * Being static, the value outlives this activity, so a new ReportDetails starts with the
     * previous report's category until onCreate or a category button sets it. Save maps it back to
     * a category id.
     */
    private static String category = "";
    private ImageButton buttonHazard, buttonJam, buttonClosure;
    private Spinner hazardType;
    /**
     * hazardCategories and hazardId are parallel arrays: spinner position i shows
     * hazardCategories[i], and selecting it copies hazardId[i] into spinnerId.
     */
    private String[] hazardCategories;
    private int hazardId[], spinnerId;
    private EditText EditTextlocation, details;
    private TextView textviewHazard, textviewJam, textviewClosure;
    private Location location1;
    private ImageView imageviewDetails, navigationOption;

    private LinearLayout layoutDetails, layoutspinner;
    private ImageButton btnRecord, btnPlay, btnDelete, startPlaying;
    private EditText edittextDetails, edittextMaxLimit;
    private Chronometer recordTimer;
    private Spinner spinnerHazardType;
    private Button btnSave;
    /**
     * Boxed so that null can mean "no fix": both stay null when the network provider is off,
     * permission is missing or no last location exists.
     */
    private Double longitude;
    private Double latitude;
    private List<RoadStatusCategoriesType> lstHazard;
    private static final String AUDIO_RECORDER_FILE_EXT_MP4 = ".mp4";
    private static final String AUDIO_RECORDER_FILE_EXT_3GP = ".3gp";
    private int trafficid;
    private int closureid;
    private int hazardid;
    Handler handler;
    CountDownTimer timer;
    String folder_main = "AudioRecorder";
    private MediaRecorder recorder = null;
    private int currentFormat = 0;
    /**
     * Indexed together with file_exts by currentFormat, so format and extension always match: 0
     * gives MPEG_4 with ".mp4", 1 gives THREE_GPP with ".3gp".
     */
    private int[] output_formats = {MediaRecorder.OutputFormat.MPEG_4,
            MediaRecorder.OutputFormat.THREE_GPP};
    private String[] file_exts = {AUDIO_RECORDER_FILE_EXT_MP4, AUDIO_RECORDER_FILE_EXT_3GP};
    private String audioPath ="" ;
    long rowId = 0;
    int numLanguage = 1;
    /**
     * Both count whole seconds. recordTime is advanced by UpdateRecordTime and later becomes the
     * seek bar maximum, and playTime is advanced by UpdatePlayTime.
     */
    int playTime;
    int recordTime;
    /**
     * Holds the report built by the most recent save, replaced on each save.
     */
    public static RoadStatus roadStatus;
    private AsyncTask<RoadStatus, String, StatusDTO> mTask;
    private boolean blnValidation = true;
    private String strMessage = "";
    private Dialog dialog;
    private ProgressDialog mBusyIndicator;
    private Context mContext;
    private static String sourceFilepaths = new String();
    private static int sourceFilecount = 0;
    private MediaPlayer mPlayer = null;
    /**
     * Path of the recorded voice note that is sent with the report, or "" when there is none. It
     * is cleared by delete and after a successful upload. Being static, it outlives this activity.
     */
    private static String selectedVideoPath = "";
    private int mFileDuration = 0;
    private SeekBar seekbar;
    private  final int MY_PERMISSIONS_RECORD_AUDIO = 1;

    int cnt=0;
    public int seconds = 60;
    public int minutes = 10;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_details);
        navigationOption = (ImageView) findViewById(R.id.imageview);
        navigationOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        getId();

        handler = new Handler();

        Bundle b = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so extras {"closure id": 3} alone give
        // hazardid 0 and select Closure.
        hazardid = b.getInt("hazard id");
        closureid = b.getInt("closure id");
        trafficid = b.getInt("traffic id");
        System.out.println("hazard id >> " + hazardid);
        // The checks run in order, so hazard id 2 takes priority: extras carrying both hazard id 2
        // and closure id 3 select Hazard.
        if (hazardid == 2) {
            category = "Hazard";
            buttonHazard.setImageResource(R.drawable.car_caution);
            buttonJam.setImageResource(R.drawable.traffic_grey);
            buttonClosure.setImageResource(R.drawable.car_barrier);
            textviewHazard.setTextColor(getResources().getColor(R.color.colorPrimary));
            textviewJam.setTextColor(getResources().getColor(R.color.black));
            textviewClosure.setTextColor(getResources().getColor(R.color.black));
            layoutspinner.setVisibility(View.VISIBLE);
        } else if (closureid == 3) {
            category = "Closure";
            buttonHazard.setImageResource(R.drawable.car_caution_grey);
            buttonJam.setImageResource(R.drawable.traffic_grey);
            buttonClosure.setImageResource(R.drawable.car_barrier_blue);
            textviewHazard.setTextColor(getResources().getColor(R.color.black));
            textviewJam.setTextColor(getResources().getColor(R.color.black));
            textviewClosure.setTextColor(getResources().getColor(R.color.colorPrimary));
            layoutspinner.setVisibility(View.GONE);
        }else if (trafficid == 5) {
            category = "Traffic Jam";
            buttonHazard.setImageResource(R.drawable.car_caution_grey);
            buttonJam.setImageResource(R.drawable.traffic_blue);
            buttonClosure.setImageResource(R.drawable.car_barrier);
            textviewHazard.setTextColor(getResources().getColor(R.color.black));
            textviewJam.setTextColor(getResources().getColor(R.color.colorPrimary));
            textviewClosure.setTextColor(getResources().getColor(R.color.black));
            layoutspinner.setVisibility(View.GONE);
        } else {
            // With no matching id, onCreate stops here, before the spinner, location lookup and
            // all listeners are set up.
            return;
        }

        mContext = this;
        // Category id 2 is requested whatever category was chosen, so the spinner always lists
        // hazard types. It is only visible for Hazard.
        lstHazard = BussinessLogic.getAllCategoriesTypeByCategoryId(mContext, 2);

        setHazardType(lstHazard);


        // Starting state of the audio controls: nothing recorded yet, so the seek bar, play,
        // delete, timer and limit text are hidden and only the record button is left.
        seekbar.setVisibility(View.GONE);
        startPlaying.setVisibility(View.GONE);
        recordTimer.setVisibility(View.GONE);
        btnDelete.setVisibility(View.GONE);
        btnPlay.setVisibility(View.GONE);
        edittextMaxLimit.setVisibility(View.GONE);

        LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is consulted; GPS is never read on this screen.
        boolean network_enabled = locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (network_enabled) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without a location permission, it is requested and no fix is read here.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
            } else {
                // A cached fix is read and no fresh update is requested, so the result can be
                // stale or null.
                location1 = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                if (location1 != null) {
                    longitude = location1.getLongitude();
                    latitude = location1.getLatitude();
                }
            }
        }


        // getFromLocation is a synchronous call made here on the UI thread, and it asks for at
        // most one address.
        Geocoder gcd = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        try {
            if (latitude != null && longitude != null) {
                addresses = gcd.getFromLocation(latitude, longitude, 1);
            }
            // An empty list means no address was found for the point, and the field is then left
            // for the user to type.
            if (addresses != null && addresses.size() != 0) {
                EditTextlocation.setText(Resources.getAddressText(addresses.get(0)));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

       btnRecord.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
              sourceFilecount = 1;

              switch (event.getAction()) {
                  case MotionEvent.ACTION_DOWN:
                      AppLog.logString("Start Recording");
                      // Permission is checked on every press. Without it no recording starts, and
                      // on release stopRecording finds isRecording false and does nothing.
                      int permissionCheck = ContextCompat.checkSelfPermission(ReportDetails.this, Manifest.permission.RECORD_AUDIO);
                      if(permissionCheck == PackageManager.PERMISSION_GRANTED) {
                          startRecording();
                          // Recording stops automatically after the 2 minute limit
                          timer = new CountDownTimer(120000, 1000) {

                              public void onTick(long millisUntilFinished) {
                              }

                              // This timer is cancelled when the button is released, so it only
                              // fires when a press lasts the full 120 s.
                              public void onFinish() {
                                  stopRecording();
                                  recordTimer.setBase(SystemClock.elapsedRealtime());
                                  recordTimer.stop();
                                  btnRecord.setVisibility(View.GONE);
                                  btnPlay.setVisibility(View.VISIBLE);
                                  recordTimer.setVisibility(View.GONE);
                                  startPlaying.setVisibility(View.GONE);
                                  edittextDetails.setVisibility(View.VISIBLE);
                                  imageviewDetails.setVisibility(View.VISIBLE);
                                  edittextMaxLimit.setVisibility(View.GONE);
                              }
                          }.start();
                          // setBase to the current elapsed time makes the chronometer count up
                          // from 0:00 for this press.
                          recordTimer.setVisibility(View.VISIBLE);
                          recordTimer.setBase(SystemClock.elapsedRealtime());
                          recordTimer.start();
                          edittextMaxLimit.setVisibility(View.VISIBLE);
                          edittextDetails.setVisibility(View.GONE);

                      }else {

                          // The permission is requested, also after an earlier denial.
                          ActivityCompat.requestPermissions(ReportDetails.this, new String[]{Manifest.permission.RECORD_AUDIO},
                                  4);
                      }




                          break;
                  case MotionEvent.ACTION_UP:
                      AppLog.logString("stop Recording");
                      // timer is only assigned once permission was granted, hence the null check.
                      // Cancelling keeps this press's countdown from firing onFinish later and
                      // running stopRecording and the view changes a second time.
                      if (timer != null) {
                          timer.cancel();
                      }
                      stopRecording();
                      // Resetting the base before stop leaves the hidden chronometer showing 0:00
                      // for the next recording.
                      recordTimer.setBase(SystemClock.elapsedRealtime());
                      recordTimer.stop();
                      btnRecord.setVisibility(View.GONE);
                      btnPlay.setVisibility(View.VISIBLE);
                      recordTimer.setVisibility(View.GONE);
                      startPlaying.setVisibility(View.GONE);
                      edittextDetails.setVisibility(View.VISIBLE);
                      imageviewDetails.setVisibility(View.VISIBLE);
                      edittextMaxLimit.setVisibility(View.GONE);
                      break;
              }
              // The path is the same on every touch event and for every recording, so each new
              // recording overwrites the last one. With currentFormat 0 it ends in
              // "/AudioRecorder/audio.mp4". It is taken only once a recording has started.
              if (isRecording) {
                  selectedVideoPath = getFilename();
              }
              return false;

          }

      });

        // Only reveals the player controls; playback itself begins with the startPlaying button.
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekbar.setVisibility(View.VISIBLE);
                startPlaying.setVisibility(View.VISIBLE);
                edittextDetails.setVisibility(View.GONE);
                btnRecord.setVisibility(View.GONE);
                btnPlay.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                edittextMaxLimit.setVisibility(View.GONE);
            }
        });

        startPlaying.setOnClickListener(new View.OnClickListener() {
            boolean mStartPlaying = true;

            @Override
            public void onClick(View v) {
                // startPlaying picks play, pause or resume from the current MediaPlayer state.
                startPlaying();
                if (mStartPlaying) {

                }
                mStartPlaying = !mStartPlaying;
            }
        });


        // Returns the controls to the pre-recording state and discards the voice note so the next
        // save sends none.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnDelete.setVisibility(View.GONE);
                btnRecord.setVisibility(View.VISIBLE);
                edittextDetails.setVisibility(View.VISIBLE);
                imageviewDetails.setVisibility(View.VISIBLE);
                startPlaying.setVisibility(View.GONE);
                seekbar.setVisibility(View.GONE);
                btnRecord.setImageResource(R.drawable.mice);
                edittextMaxLimit.setVisibility(View.GONE);


                // With no recording the path is "", and File("").delete() just returns false.
                File file = new File(selectedVideoPath);
                file.delete();
                selectedVideoPath="";

                // Releasing and nulling the player makes the next playback open a new MediaPlayer
                // on the file written by the next recording.
                recorder = null;
                if (mPlayer != null) {
                    mPlayer.release();
                }
                mPlayer = null;

            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each failed check appends a label, so an empty location and description give
                // "enter required fields correctly before proceeding: Location Description ".
                strMessage = "enter required fields correctly before proceeding: ";
                blnValidation = true;
                if (category.equals("")) {
                    blnValidation = false;
                    strMessage = strMessage + "Type ";
                }
                // Checked for every category, even when the spinner row is hidden. An empty type
                // list leaves no selected item and adds "Type of Accident".
                if (hazardType.getSelectedItem() == null || hazardType.getSelectedItem().toString().length() <= 0) {
                    blnValidation = false;
                    strMessage = strMessage + "Type of Accident ";
                }
                if (EditTextlocation.getText().toString().trim().length() <= 0) {
                    blnValidation = false;
                    strMessage = strMessage + "Location ";
                }
                // A description is required even when a voice note is attached.
                if (edittextDetails.getText().toString().trim().length() <= 0) {
                    blnValidation = false;
                    strMessage = strMessage + "Description ";
                }
                if (blnValidation) {
                    int id=0;
                    // The names map back to the same ids onCreate accepts from extras: Hazard 2,
                    // Traffic Jam 5, Closure 3.
                    if(category.equals("Hazard")){
                        id= 2;
                    }else if(category.equals("Traffic Jam")){
                        id=5;
                    }else if(category.equals("Closure")){
                        id=3;
                    }else{
                        Toast.makeText(ReportDetails.this,"Select a Category",Toast.LENGTH_SHORT).show();
                    }
                    hazardType.getSelectedItem().toString();
                    roadStatus = new RoadStatus();

                    roadStatus.setCategoryId(id);

                    // spinnerId is whatever the spinner's selection listener last stored.
                    roadStatus.setCategoryTypeId(spinnerId);

                    roadStatus.setUserDetails(hazardType.getSelectedItem().toString());
                    roadStatus.setVehicleDetails("");
                    roadStatus.setDescription(edittextDetails.getText().toString());
                    // Image and audio fields go as empty strings. The voice note travels
                    // separately as selectedVideoPath in the upload call.
                    roadStatus.setVehicleImage("");
                    roadStatus.setStatusImage1("");
                    roadStatus.setStatusImage2("");
                    roadStatus.setStatusImage3("");
                    roadStatus.setStatusAudio("");
                    // Integer.parseInt throws NumberFormatException if the stored AccountId is not
                    // a number, and nothing in this click handler catches it.
                    roadStatus.setAccountId(Integer.parseInt(MtollPreferences.loadStringPreferences("AccountId", mContext)));
                    // String.valueOf on a null Double yields the text "null", so a report without
                    // a fix carries "null" coordinates.
                    roadStatus.setLongitude(String.valueOf(longitude));
                    roadStatus.setLatitude(String.valueOf(latitude));
                    roadStatus.setLocation(EditTextlocation.getText().toString());

                    RoadStatus arrValues[] = {roadStatus};


                    // doInBackground runs off the UI thread and does the user lookup and upload.
                    // onPreExecute and onPostExecute run on the UI thread and may touch views.
                    mTask = new AsyncTask<RoadStatus, String, StatusDTO>() {
                        @Override
                        protected StatusDTO doInBackground(RoadStatus... usrData) {
                            RoadStatusDTO roadStatusDTO;
                            StatusDTO statusDTO = null;
                            try {
                                // Any exception from building the DTO or uploading leaves
                                // statusDTO null, which onPostExecute shows as "Failed! Try
                                // Again".
                                roadStatusDTO = getRoadStatusDTO(usrData[0]);
                                // selectedVideoPath is read when the background work runs, not
                                // when save was clicked; "" means no audio.
                                statusDTO = BussinessLogic.updateRoadStatusHazard(roadStatusDTO,selectedVideoPath, mContext);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return statusDTO;
                        }

                        @Override
                        protected void onPreExecute() {
                            // The indicator is created only when none exists. onPostExecute nulls
                            // it so the next save shows a fresh one.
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
                            mBusyIndicator.dismiss();
                            mBusyIndicator = null;
                            if (statusDTO != null) {
                                // The recording went with this report; a later one starts without it.
                                if (statusDTO.getStatusType().equals("success")) {
                                    selectedVideoPath = "";
                                }
                                // The dialog field is reused by every outcome, and each Yes
                                // handler dismisses whatever dialog it currently holds.
                                dialog = new Dialog(mContext);
                                dialog.setContentView(R.layout.dialoge_profile_save);
                                TextView imageText = (TextView)dialog.findViewById(R.id.tvDialogMessage);
                                imageText.setText(statusDTO.getText());

                                Button yes = (Button)dialog.findViewById(R.id.btnDialogYes);

                                yes.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Clears the form, then opens Home and finishes, so back
                                        // does not return to the submitted report.
                                        btnRecord.setImageDrawable(mContext.getResources().getDrawable(R.drawable.mice));
                                        seekbar.setVisibility(View.GONE);
                                        edittextDetails.setVisibility(View.VISIBLE);
                                        startPlaying.setVisibility(View.GONE);
                                        imageviewDetails.setVisibility(View.VISIBLE);
                                        edittextDetails.setText("");
                                        dialog.dismiss();
                                        Intent i = new Intent(ReportDetails.this,Home.class);
                                        startActivity(i);
                                        finish();
                                    }

                                });
                                dialog.show();
                            } else {
                                // The screen stays as it is with all input kept, so the user can
                                // press save again.
                                dialog = new Dialog(mContext);
                                dialog.setContentView(R.layout.dialoge_profile_save);
                                TextView imageText = (TextView)dialog.findViewById(R.id.tvDialogMessage);
                                imageText.setText("Failed! Try Again");

                                Button yes = (Button)dialog.findViewById(R.id.btnDialogYes);
                                yes.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }

                                });
                                dialog.show();
                            }

                        }
                    };
                    mTask.execute(arrValues);
                } else {
                    // Validation failed: no task runs and the collected labels are shown.
                    dialog = new Dialog(mContext);
                    dialog.setContentView(R.layout.dialoge_profile_save);
                    TextView imageText = (TextView)dialog.findViewById(R.id.tvDialogMessage);
                    imageText.setText(strMessage);

                    Button yes = (Button)dialog.findViewById(R.id.btnDialogYes);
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
        // The three category buttons share the activity's onClick, and the seek bar reports to
        // onProgressChanged.
        buttonHazard.setOnClickListener(this);
        buttonJam.setOnClickListener(this);
        seekbar.setOnSeekBarChangeListener(this);
        buttonClosure.setOnClickListener(this);

        // isRecording is a Boolean that starts null. startRecording and the touch listener unbox
        // it, so it is set here, before onCreate returns and any touch can arrive.
        isRecording = false;
    }

    /**
     * Boxed, so reading it before onCreate sets it would throw a NullPointerException on unboxing.
     */
    Boolean isRecording;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagebutton_hazard:
                category = "Hazard";
                buttonHazard.setImageResource(R.drawable.car_caution);
                buttonJam.setImageResource(R.drawable.traffic_grey);
                buttonClosure.setImageResource(R.drawable.car_barrier);
                textviewHazard.setTextColor(getResources().getColor(R.color.colorPrimary));
                textviewJam.setTextColor(getResources().getColor(R.color.black));
                textviewClosure.setTextColor(getResources().getColor(R.color.black));
                layoutspinner.setVisibility(View.VISIBLE);
                break;
            case R.id.imagebutton_traffic_jam:
                category = "Traffic Jam";
                buttonHazard.setImageResource(R.drawable.car_caution_grey);
                buttonJam.setImageResource(R.drawable.traffic_blue);
                buttonClosure.setImageResource(R.drawable.car_barrier);
                textviewHazard.setTextColor(getResources().getColor(R.color.black));
                textviewJam.setTextColor(getResources().getColor(R.color.colorPrimary));
                textviewClosure.setTextColor(getResources().getColor(R.color.black));
                layoutspinner.setVisibility(View.GONE);
                break;
            case R.id.imageButton_closure:
                category = "Closure";
                buttonHazard.setImageResource(R.drawable.car_caution_grey);
                buttonJam.setImageResource(R.drawable.traffic_grey);
                buttonClosure.setImageResource(R.drawable.car_barrier_blue);
                textviewHazard.setTextColor(getResources().getColor(R.color.black));
                textviewJam.setTextColor(getResources().getColor(R.color.black));
                textviewClosure.setTextColor(getResources().getColor(R.color.colorPrimary));
                layoutspinner.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills the parallel arrays from the list and attaches them to the spinner. For a list [{id 7,
     * "Oil"}, {id 9, "Debris"}], choosing position 1 sets spinnerId to 9. Any exception, such as a
     * null list, is caught and leaves the spinner without an adapter.
     */
    private void setHazardType(List<RoadStatusCategoriesType> lstHazardType) {

        int numCount = 0;
        try {
            hazardCategories = new String[lstHazardType.size()];
            hazardId = new int[lstHazardType.size()];
            String.valueOf(lstHazardType);

            for(RoadStatusCategoriesType categories: lstHazardType) {
                hazardCategories[numCount] = categories.getDescription();
                hazardId[numCount] = categories.getId();
                numCount++;
            }

            hazardType = (Spinner) findViewById(R.id.spinner_hazardType);
            ArrayAdapter<String> stringAdapter = new ArrayAdapter<String>
                    (this, R.layout.spinner_item, hazardCategories);
            stringAdapter.setDropDownViewResource(R.layout.spinner_item);
            stringAdapter.notifyDataSetChanged();

            this.hazardType.setAdapter(stringAdapter);
            this.hazardType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("tester >> id >>>>>>>" + hazardId[position]);
                    spinnerId =hazardId[position];
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every view field. It must follow setContentView, and everything else in onCreate
     * relies on these fields being set.
     */
    private void getId() {
        hazardType = (Spinner) findViewById(R.id.spinner_hazardType);
        buttonClosure = (ImageButton) findViewById(R.id.imageButton_closure);
        buttonJam = (ImageButton) findViewById(R.id.imagebutton_traffic_jam);
        buttonHazard = (ImageButton) findViewById(R.id.imagebutton_hazard);
        btnSave = (Button) findViewById(R.id.btnSave);

        EditTextlocation = (EditText) findViewById(R.id.edittext_location);
        layoutspinner = (LinearLayout) findViewById(R.id.layout_spinner);
        seekbar = (SeekBar) findViewById(R.id.seekbar);

        startPlaying = (ImageButton) findViewById(R.id.btn_play);
        btnDelete = (ImageButton) findViewById(R.id.btn_audio_delete);
        btnRecord = (ImageButton) findViewById(R.id.btn_audio_record);
        btnPlay = (ImageButton)findViewById(R.id.btn_audio_play);
        imageviewDetails = (ImageView) findViewById(R.id.imageview_details);
        edittextDetails = (EditText) findViewById(R.id.edittext_details);
        textviewHazard = (TextView) findViewById(R.id.textview2);
        textviewJam = (TextView) findViewById(R.id.textview3);
        textviewClosure = (TextView) findViewById(R.id.textview4);
        layoutDetails = (LinearLayout) findViewById(R.id.layout_details);
        recordTimer = (Chronometer)findViewById(R.id.edt_timer);
        edittextMaxLimit = (EditText)findViewById(R.id.edittext_set_max_limit);
    }

    /**
     * Copies the report field by field, widening int ids to long, and adds the token of the user
     * found through the stored CustomerId. parseInt and getUser sit outside the try, so their
     * failures reach doInBackground's catch and yield a null status. Failures inside the try are
     * caught here, so the DTO is returned with only the fields set before the failing line.
     */
    private RoadStatusDTO getRoadStatusDTO(RoadStatus roadStatus) {

        RoadStatusDTO roadStatusDTO = new RoadStatusDTO();
        User user;
        String strCustId = com.melvevia.mtoll.resources.MtollPreferences.loadStringPreferences("CustomerId", mContext);
        user = BussinessLogic.getUser(Integer.parseInt(strCustId), mContext);
        try {
            Resources.setPrintLine("getRoadStatusDTO >> user>> " + roadStatus);
            roadStatusDTO.setRouteId((long) roadStatus.getRouteId());
            roadStatusDTO.setId((long) roadStatus.getId());
            roadStatusDTO.setSvrId( roadStatus.getSvrId());
            roadStatusDTO.setAccountId((long) roadStatus.getAccountId());
            roadStatusDTO.setCategoryId((long) roadStatus.getCategoryId());
            roadStatusDTO.setCategoryTypeId( (long) roadStatus.getCategoryTypeId());
            roadStatusDTO.setUserDetails(roadStatus.getUserDetails());
            roadStatusDTO.setVehicleDetails(roadStatus.getVehicleDetails());
            roadStatusDTO.setVehicleImage(roadStatus.getVehicleImage());
            roadStatusDTO.setDescription(roadStatus.getDescription());
            roadStatusDTO.setStatusImage1( roadStatus.getStatusImage1());
            roadStatusDTO.setStatusImage2( roadStatus.getStatusImage2());
            roadStatusDTO.setStatusImage3( roadStatus.getStatusImage3());
            roadStatusDTO.setStatusAudio( roadStatus.getStatusAudio());

            roadStatusDTO.setLongitude( roadStatus.getLongitude());
            roadStatusDTO.setLatitude( roadStatus.getLatitude());
            roadStatusDTO.setLocation( roadStatus.getLocation());
            roadStatusDTO.setStatusDateTime(roadStatus.getStatusDateTime());
            // URLEncoder.encode with one argument uses the platform default charset.
            roadStatusDTO.setToken(URLEncoder.encode(user.getToken()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return roadStatusDTO;
    }


    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }



    /**
     * Creates the AudioRecorder folder under the external storage root if it is missing. It
     * returns the fixed name audio plus the current extension, so recorder output and player input
     * are always the same file.
     */
    private String getFilename(){
        File file = new File(Environment.getExternalStorageDirectory(), folder_main);
        if (!file.exists()) {
            file.mkdirs();
        }

        System.out.println("tester >> path" + file.getAbsolutePath() + "/" + System.currentTimeMillis() + file_exts[currentFormat]);
        return (file.getAbsolutePath() + "/" + "audio" + file_exts[currentFormat]);
    }

    /**
     * Does nothing while a recording is running. MediaRecorder requires this order: source,
     * format, encoder, output file, then prepare and start; calling them out of order throws
     * IllegalStateException.
     */
    private void startRecording() {
        if(isRecording==false) {
            // Clears the icon before Glide loads the recording image into the same button.
            btnRecord.setImageResource(0);
            recorder = new MediaRecorder();

            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(output_formats[currentFormat]);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(getFilename());

            recorder.setOnErrorListener(errorListener);
            recorder.setOnInfoListener(infoListener);

            // Reset here and then advanced once a second by UpdateRecordTime. A 7 s hold leaves
            // about 7, which becomes the seek bar maximum.
            recordTime = 0;

            try {
                recorder.prepare();
                recorder.start();
                Glide.with(mContext).load(R.drawable.mike).into(btnRecord);
                edittextMaxLimit.setText("(Max Limit 2 mins)");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            isRecording = true;
            handler.post(UpdateRecordTime);
        }
    }

    /**
     * MediaRecorder.stop throws a RuntimeException when no data was captured, such as on a very
     * short press, so it is caught. reset and release still run, and nulling recorder makes a
     * second call do nothing.
     */
    private void stopRecording() {
        if (isRecording == true && null != recorder) {
            try {
                recorder.stop();
            }catch (RuntimeException stopException) {
                stopException.printStackTrace();
            }
            isRecording = false;
            seekbar.setProgress(0);
            seekbar.setVisibility(View.GONE);
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Both recorder listeners only log what and extra; they change no state.
     */
    private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            AppLog.logString("Error: " + what + ", " + extra);
        }
    };

    private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
        @Override
        public void onInfo(MediaRecorder mr, int what, int extra) {
            AppLog.logString("Warning: " + what + ", " + extra);
        }
    };

    /**
     * Posts itself again every 1000 ms while isRecording is true, and stops rescheduling once
     * stopRecording clears the flag.
     */
    Runnable UpdateRecordTime = new Runnable() {
        public void run() {
            if(isRecording) {
                recordTime += 1;
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Keeps ticking only while the player is playing, so a pause or the end of the file stops the
     * loop until startPlaying posts it again.
     */
    Runnable UpdatePlayTime = new Runnable() {
        public void run() {
            if(mPlayer != null && mPlayer.isPlaying()) {
                playTime += 1;
                seekbar.setProgress(playTime);
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Three cases: playing pauses; an existing paused or finished player resumes; no player
     * creates one on the recorded file.
     */
    private void startPlaying() {
         if(mPlayer!=null && mPlayer.isPlaying()) {
            mPlayer.pause();
        } else if(mPlayer!=null) {
            mPlayer.start();
            // Seconds are recomputed from the player position, for example 4500 ms gives 4.
            // removeCallbacks keeps two loops from both advancing the bar.
            playTime = mPlayer.getCurrentPosition() / 1000;
            handler.removeCallbacks(UpdatePlayTime);
            handler.post(UpdatePlayTime);

        }  else {
            mPlayer = new MediaPlayer();
            playTime = 0;
            // The bar's maximum is the counted recording seconds, not mFileDuration, so bar units
            // are seconds.
            seekbar.setMax(recordTime);
            seekbar.setProgress(0);
            try {
                mPlayer.setDataSource(getFilename());
                mPlayer.prepare();
                mPlayer.start();
                mFileDuration = mPlayer.getDuration();
                handler.post(UpdatePlayTime);
            } catch (IOException e) {
                Toast.makeText(mContext, "prepare() failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void stopPlaying() {
        mPlayer.release();
        mPlayer = null;
        Toast.makeText(mContext,"Stop Playing", Toast.LENGTH_SHORT).show();
    }

    private void pausePlaying() {
        if(mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(mPlayer != null && fromUser == true) {
            mPlayer.seekTo(progress * 1000);
            playTime = progress;
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed(){

        Intent i = new Intent(this,Home.class);

        startActivity(i);
        finish();
            }
}
