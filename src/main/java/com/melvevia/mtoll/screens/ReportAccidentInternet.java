/*
 * Lets a signed-in user report an accident with a type from the category-4 road status types, a
 * location filled from the last network fix, and optional user and vehicle text. The report also
 * needs a description and can carry a camera thumbnail of the vehicle. saveReport checks the form,
 * builds a RoadStatusDTO and sends it with the saved picture path on a background task, which adds
 * the stored account id and the user's token. The result goes to showMessage, whose OK opens Home
 * only after a successful send. onPause and onDestroy work with that task through mBusyIndicator,
 * dialog and blnDestroyed, so a finished upload does not touch a closed screen.
 */
package com.melvevia.mtoll.screens;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.RoadStatusDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.entities.RoadStatusCategoriesType;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Accident report (road status category 4) sent with an optional photo of the vehicle.
 */
public class ReportAccidentInternet extends AppBaseActivity {

    /**
     * Category id sent with every report and used to load the type list.
     */
    private static final int ACCIDENT_CATEGORY = 4;
    /**
     * Request code for the camera intent, checked again in onActivityResult.
     */
    private static final int CAMERA = 0;

    private Context mContext;
    private Spinner spinnerType;
    private EditText edittextLocation, edittextUserDetails, edittextVehicleDetails, edittextDetails;
    private ImageView imageviewVehicle;
    private List<RoadStatusCategoriesType> lstTypes;
    /**
     * Boxed so they stay null when no fix was read; String.valueOf then sends the text "null".
     */
    private Double latitude, longitude;
    /**
     * Path of the saved thumbnail: null until a picture is taken, and "" if writing it failed.
     */
    private String strVehicleImagePath = null;
    private ProgressDialog mBusyIndicator;
    /**
     * Holds the latest message dialog so onPause can dismiss it.
     */
    private Dialog dialog;
    /**
     * Set in onDestroy and read by the upload task's onPostExecute.
     */
    private boolean blnDestroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before anything uses mDrawerLayout, because this call creates it.
        setContentView(R.layout.activity_report_accident_internet);
        mContext = this;

        findViewById(R.id.imageview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        spinnerType = (Spinner) findViewById(R.id.spinner_hazardType);
        edittextLocation = (EditText) findViewById(R.id.edittext_location);
        edittextUserDetails = (EditText) findViewById(R.id.edittext_user_details);
        edittextVehicleDetails = (EditText) findViewById(R.id.edittext_vehicle_details);
        edittextDetails = (EditText) findViewById(R.id.edittext_details);
        imageviewVehicle = (ImageView) findViewById(R.id.imageview_car);
        Button btnSave = (Button) findViewById(R.id.btnSave);

        lstTypes = BussinessLogic.getAllCategoriesTypeByCategoryId(mContext, ACCIDENT_CATEGORY);
        if (lstTypes == null) {
            // An empty list leaves the spinner without rows, so its selected position is -1 and
            // saveReport rejects it.
            lstTypes = new ArrayList<RoadStatusCategoriesType>();
        }
        List<String> arrTypes = new ArrayList<String>();
        for (RoadStatusCategoriesType type : lstTypes) {
            arrTypes.add(type.getDescription());
        }
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, arrTypes);
        typeAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerType.setAdapter(typeAdapter);

        setLocation();

        imageviewVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // This tap only asks for the permission (request code 3); a capture starts
                    // only from a tap made after it is granted.
                    ActivityCompat.requestPermissions(ReportAccidentInternet.this, new String[]{Manifest.permission.CAMERA}, 3);
                } else {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
                }
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveReport();
            }
        });
    }

    /**
     * Fills the location field from the network provider's last fix, as ReportDetails does.
     */
    private void setLocation() {
        // Without either location permission the method returns at once, leaving latitude and
        // longitude null and the field empty for the user to fill.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Only a fix the network provider already holds is used; no new update is requested.
            Location location = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // Geocoder can throw when the lookup fails; the catch then leaves the field empty
                // while latitude and longitude stay set.
                List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
                if (addresses != null && addresses.size() != 0) {
                    edittextLocation.setText(Resources.getAddressText(addresses.get(0)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture with extras is used; a cancelled capture keeps the previous
        // picture and path.
        if (requestCode == CAMERA && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            // ACTION_IMAGE_CAPTURE without an output uri returns a small thumbnail in the "data"
            // extra.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            if (thumbnail != null) {
                imageviewVehicle.setImageBitmap(thumbnail);
                // Saved under the fixed name accidentVehicle, so a retake overwrites the earlier
                // file.
                strVehicleImagePath = VehicleDetails.saveImage(mContext, thumbnail, "accidentVehicle");
            }
        }
    }

    private void saveReport() {
        String strMessage = "enter required fields correctly before proceeding: ";
        // Starts true, and any failed check sets it false and appends the field name; no location
        // and no description give "...: Location Description ".
        boolean blnValidation = true;
        // -1 means the spinner has no rows at all.
        if (spinnerType.getSelectedItemPosition() < 0) {
            blnValidation = false;
            strMessage += "Type of Accident ";
        }
        if (edittextLocation.getText().toString().trim().length() <= 0) {
            blnValidation = false;
            strMessage += "Location ";
        }
        if (edittextDetails.getText().toString().trim().length() <= 0) {
            blnValidation = false;
            strMessage += "Description ";
        }
        if (!blnValidation) {
            showMessage(strMessage, false);
            return;
        }

        RoadStatusDTO roadStatusDTO = new RoadStatusDTO();
        roadStatusDTO.setCategoryId((long) ACCIDENT_CATEGORY);
        // The spinner has no placeholder row, so its position indexes lstTypes directly.
        roadStatusDTO.setCategoryTypeId((long) lstTypes.get(spinnerType.getSelectedItemPosition()).getId());
        roadStatusDTO.setUserDetails(edittextUserDetails.getText().toString().trim());
        roadStatusDTO.setVehicleDetails(edittextVehicleDetails.getText().toString().trim());
        roadStatusDTO.setDescription(edittextDetails.getText().toString().trim());
        // Image and audio fields go as empty strings, because the picture travels as a file in
        // arrFiles instead.
        roadStatusDTO.setVehicleImage("");
        roadStatusDTO.setStatusImage1("");
        roadStatusDTO.setStatusImage2("");
        roadStatusDTO.setStatusImage3("");
        roadStatusDTO.setStatusAudio("");
        roadStatusDTO.setLatitude(String.valueOf(latitude));
        roadStatusDTO.setLongitude(String.valueOf(longitude));
        roadStatusDTO.setLocation(edittextLocation.getText().toString().trim());

        new AsyncTask<RoadStatusDTO, String, StatusDTO>() {
            @Override
            protected void onPreExecute() {
                mBusyIndicator = Resources.getProgressDialog(mContext,
                        mContext.getResources().getString(R.string.ProgressUserSave));
                mBusyIndicator.setCancelable(false);
                mBusyIndicator.show();
            }

            @Override
            protected StatusDTO doInBackground(RoadStatusDTO... roadStatusDTOs) {
                try {
                    // Read on the background thread. A missing or non-numeric id throws, and the
                    // catch turns that into a null result.
                    String strCustId = MtollPreferences.loadStringPreferences("CustomerId", mContext);
                    User user = BussinessLogic.getUser(Integer.parseInt(strCustId), mContext);
                    roadStatusDTOs[0].setAccountId(Long.parseLong(MtollPreferences.loadStringPreferences("AccountId", mContext)));
                    // The token is URL-encoded before it goes into the DTO.
                    roadStatusDTOs[0].setToken(URLEncoder.encode(user.getToken()));
                    // files: vehicle image, three status images, audio; null ones are not sent
                    String[] arrFiles = {strVehicleImagePath, null, null, null, null};
                    return BussinessLogic.updateRoadStatus(roadStatusDTOs[0], arrFiles, mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(StatusDTO statusDTO) {
                // Dismissed before the blnDestroyed check so the indicator never outlives the
                // task.
                if (mBusyIndicator != null) {
                    mBusyIndicator.dismiss();
                    mBusyIndicator = null;
                }
                // A destroyed activity has no window for showMessage's dialog.
                if (blnDestroyed) {
                    return;
                }
                if (statusDTO == null) {
                    // null covers offline, server failure and any exception in doInBackground.
                    showMessage("Failed! Try Again", false);
                } else {
                    // Only a status type of "success" after trimming, with null read as "null",
                    // makes OK open Home.
                    showMessage(statusDTO.getText(), "success".equals(String.valueOf(statusDTO.getStatusType()).trim()));
                }
            }
        }.execute(roadStatusDTO);
    }

    /**
     * OK after a sent report opens Home.
     */
    private void showMessage(String strMessage, final boolean blnSent) {
        // Each call replaces the field, so onPause dismisses only the newest dialog.
        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialoge_profile_save);
        TextView imageText = (TextView) dialog.findViewById(R.id.tvDialogMessage);
        imageText.setText(strMessage);
        Button yes = (Button) dialog.findViewById(R.id.btnDialogYes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (blnSent) {
                    startActivity(new Intent(ReportAccidentInternet.this, Home.class));
                    // finish removes the report screen so Back from Home does not reopen the sent
                    // form.
                    finish();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the field makes onPostExecute skip its dismiss; the task itself keeps running.
        if (mBusyIndicator != null) {
            mBusyIndicator.dismiss();
            mBusyIndicator = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // onPostExecute runs on the main thread after this, so it sees the flag.
        blnDestroyed = true;
        super.onDestroy();
    }
}
