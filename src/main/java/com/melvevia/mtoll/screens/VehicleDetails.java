/*
 * Builds the Add/Edit vehicle page: chained class, make and model spinners, year and plate fields,
 * and front and side pictures from the camera or gallery. Choosing a class rebuilds the make rows
 * and lstMake, and choosing a make rebuilds the model rows. An edited vehicle's make and model
 * wait in strPendingMake and strPendingModel until their parent row is chosen. Pictures are saved
 * as JPEG files whose paths go into arrImagePaths, and saveVehicle validates the form, fills a
 * Vehicle and uploads it on a background task. The result is judged by finding the vehicle among
 * the stored ones, and showMessage then reopens SliderDetails on the vehicle list.
 */
package com.melvevia.mtoll.screens;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.entities.FragmentLifecycle;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.entities.VehicleClass;
import com.melvevia.mtoll.entities.VehicleMake;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Add/Edit vehicle page of SliderDetails. A vehicle handed over by ReceivedVehicle is edited,
 * otherwise a new one is added. After a save the host reopens on the vehicle list.
 */
public class VehicleDetails extends Fragment implements FragmentLifecycle {

    // request codes: camera / gallery, plus 2 for the side picture
    private static final int CAMERA = 0;
    /**
     * Side-picture codes are offset by SIDE: 0 front camera, 1 front gallery, 2 side camera, 3
     * side gallery.
     */
    private static final int GALLERY = 1;
    private static final int SIDE = 2;

    /**
     * Static hand-over slots: ReceivedVehicle fills them, and onCreateView takes and clears them.
     */
    private static Vehicle receivedVehicle;
    private static User receivedUser;

    private int page;
    private Context mContext;
    private int numLanguage;
    /**
     * The vehicle being edited, or null when adding; saveVehicle changes this object in place.
     */
    private Vehicle editVehicle;
    private User user;
    private Spinner ddlClass, ddlMake, ddlModel;
    private EditText etYear, etPlate;
    private ImageView imgFront, imgSide;
    private List<VehicleClass> lstClass;
    /**
     * Makes behind the make spinner, with row i+1 being lstMake.get(i); rebuilt each time a new
     * class is chosen.
     */
    private List<VehicleMake> lstMake = new ArrayList<VehicleMake>();
    /**
     * Make and model text of an edited vehicle, kept until the matching rows can be selected.
     */
    private String strPendingMake = "", strPendingModel = "";
    // the rows last handled: a spinner may report the same selection more than once
    private int numClassPos = -1, numMakePos = -1;
    /**
     * Saved picture paths, index 0 for front and 1 for side; "" means no new picture was chosen.
     */
    private String[] arrImagePaths = {"", ""};
    private ProgressDialog mBusyIndicator;
    private Dialog dialog;

    public static VehicleDetails newInstance(int page) {
        VehicleDetails fragment = new VehicleDetails();
        Bundle args = new Bundle();
        // The page number goes in under the key "4", and onCreate reads it back with 4 as the
        // default.
        args.putInt("4", page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the vehicle to edit until the Add/Edit page is next built.
     */
    public static void ReceivedVehicle(Vehicle vehicle, User user) {
        // Overwrites any earlier hand-over; a null vehicle means the page adds a new one.
        receivedVehicle = vehicle;
        receivedUser = user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getArguments().getInt("4", 4);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vehicle_details, container, false);
        ddlClass = (Spinner) view.findViewById(R.id.ddlVehicleClass);
        ddlMake = (Spinner) view.findViewById(R.id.ddlVehicleMake);
        ddlModel = (Spinner) view.findViewById(R.id.ddlVehicleModel);
        etYear = (EditText) view.findViewById(R.id.etYear);
        etPlate = (EditText) view.findViewById(R.id.etLicensePlate);
        imgFront = (ImageView) view.findViewById(R.id.imgFront);
        imgSide = (ImageView) view.findViewById(R.id.imgSide);
        Button btnSave = (Button) view.findViewById(R.id.btnSave);

        editVehicle = receivedVehicle;
        user = receivedUser;
        // Cleared at once so the next build of the page starts as Add unless ReceivedVehicle is
        // called again.
        receivedVehicle = null;
        receivedUser = null;
        if (user == null) {
            String strCustId = MtollPreferences.loadStringPreferences("CustomerId", mContext);
            // Without a handed-over user the stored CustomerId is parsed; a missing or non-numeric
            // id throws here.
            user = BussinessLogic.getUser(Integer.parseInt(strCustId), mContext);
        }
        numLanguage = MtollPreferences.loadIntPreferences("Language", mContext);

        // The spinner rows come from BussinessLogic; the same queries give the ids row by row
        lstClass = new MtollDataSource(mContext).getVehicleClass(null);
        // A null list becomes empty, so later position checks fail instead of throwing.
        if (lstClass == null) {
            lstClass = new ArrayList<VehicleClass>();
        }
        // The listeners treat row 0 of each spinner as a placeholder, so data rows start at 1,
        // hence the position - 1 lookups.
        setSpinner(ddlClass, BussinessLogic.getAllVehicleClass(mContext, numLanguage), "");
        setSpinner(ddlMake, new String[]{"Select Vehicle Make"}, "");
        setSpinner(ddlModel, new String[]{"Select Vehicle Model"}, "");

        ddlClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // A repeated report of the same row is ignored, so the make list and its pending
                // selection are not rebuilt twice.
                if (position == numClassPos) {
                    return;
                }
                numClassPos = position;
                // Reset so the make spinner's next report is handled, even if it lands on the same
                // position as before.
                numMakePos = -1;
                int classId = -1;
                if (position > 0 && position <= lstClass.size()) {
                    // Row 0 or an out-of-range row keeps classId at -1.
                    classId = lstClass.get(position - 1).getSvrPkId();
                }
                // the makes getAllVehicleMake lists, in the same table order
                lstMake = new ArrayList<VehicleMake>();
                List<VehicleMake> lstAllMake = BussinessLogic.getAllMake(mContext);
                if (lstAllMake != null) {
                    for (VehicleMake make : lstAllMake) {
                        // Keeps makes of this class plus those whose getFkId() is -1, in the order
                        // getAllMake returns them.
                        if (make.getVehicleClassId() == classId || make.getFkId() == -1) {
                            lstMake.add(make);
                        }
                    }
                }
                setSpinner(ddlMake, BussinessLogic.getAllVehicleMake(mContext, numLanguage, classId, -1), "");
                // Looks for the edited vehicle's make; a match selects row i+1, which then fires
                // the make listener.
                for (int i = 0; i < lstMake.size(); i++) {
                    if (lstMake.get(i).getDescription().equals(strPendingMake)) {
                        ddlMake.setSelection(i + 1);
                    }
                }
                // A report for the placeholder row keeps the pending make, so it is still applied
                // once the real class row is reported.
                if (position > 0) {
                    strPendingMake = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ddlMake.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if (position == numMakePos) {
                    return;
                }
                numMakePos = position;
                int makeId = -1;
                if (position > 0 && position <= lstMake.size()) {
                    makeId = lstMake.get(position - 1).getSvrPkId();
                }
                // strPendingModel is passed so setSpinner selects the edited vehicle's model among
                // the new rows.
                setSpinner(ddlModel, BussinessLogic.getAllVehicleModel(mContext, numLanguage, makeId, 0), strPendingModel);
                // the edited vehicle's model waits for its make
                if (position > 0) {
                    strPendingModel = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        if (editVehicle != null) {
            etYear.setText(editVehicle.getYear());
            etPlate.setText(editVehicle.getLicensePlateNumber());
            // String.valueOf turns a null make or model into "null", which matches no row.
            strPendingMake = String.valueOf(editVehicle.getMake());
            strPendingModel = String.valueOf(editVehicle.getModel());
            // Picks the class row whose text equals the vehicle's type; the class listener then
            // loads its makes.
            for (int i = 0; i < lstClass.size(); i++) {
                if (lstClass.get(i).getDescription().equals(editVehicle.getType())) {
                    ddlClass.setSelection(i + 1);
                }
            }
            // The stored pictures are only displayed; arrImagePaths stays "" so an edit keeps them
            // unless new ones are taken.
            VehicleListAdapter.loadVehicleImage(mContext, editVehicle.getImageFront(), imgFront);
            VehicleListAdapter.loadVehicleImage(mContext, editVehicle.getImageSide(), imgSide);
        }

        imgFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 selects the front request codes, and SIDE the side ones.
                showPictureDialog(0);
            }
        });
        imgSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictureDialog(SIDE);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveVehicle();
            }
        });
        return view;
    }

    /**
     * Fills a spinner and selects the row that shows strSelect, if any.
     */
    private void setSpinner(Spinner spinner, String[] arrItems, String strSelect) {
        // A null list gives one empty row, so the adapter never gets null.
        if (arrItems == null) {
            arrItems = new String[]{""};
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.simple_spinner_item_text, arrItems);
        adapter.setDropDownViewResource(R.layout.simple_dropdown_text);
        spinner.setAdapter(adapter);
        // Starts at 1 so the placeholder never counts as a match; with duplicate texts, the last
        // match wins.
        for (int i = 1; i < arrItems.length; i++) {
            if (arrItems[i] != null && arrItems[i].equals(strSelect)) {
                spinner.setSelection(i);
            }
        }
    }

    private void showPictureDialog(final int numSide) {
        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialoge_profile);
        TextView changetext = (TextView) dialog.findViewById(R.id.textview);
        changetext.setText("Complete Action Using!");
        ImageView imageGallery = (ImageView) dialog.findViewById(R.id.img_gallery);
        imageGallery.setImageResource(R.drawable.gallery);
        ImageView imageCamera = (ImageView) dialog.findViewById(R.id.img_camera);
        imageCamera.setImageResource(R.drawable.camera_gray);
        imageGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryIntent.setType("image/*");
                // Request code GALLERY + numSide: 1 for front, 3 for side.
                startActivityForResult(galleryIntent, GALLERY + numSide);
                dialog.dismiss();
            }
        });
        imageCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code CAMERA + numSide: 0 for front, 2 for side.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA + numSide);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier picture and path untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {
            Bitmap bitmap;
            // Odd codes are gallery picks; 3 gives 3 % 2 = 1 (gallery), and below, 3 / 2 = 1 (side
            // slot).
            if (requestCode % SIDE == GALLERY) {
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
            } else {
                // Camera results carry a thumbnail in the "data" extra; a missing extra throws and
                // lands in the catch.
                bitmap = (Bitmap) data.getExtras().get("data");
            }
            int numIndex = requestCode / SIDE;
            // A failed write stores "", so the picture shows but counts as not chosen.
            arrImagePaths[numIndex] = saveImage(mContext, bitmap, numIndex == 0 ? "vehicleFront" : "vehicleSide");
            (numIndex == 0 ? imgFront : imgSide).setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            Resources.alertBox("Failed!", mContext);
        }
    }

    /**
     * Writes the picture as JPEG to files/mToll/VehiclePic/strName.jpg and returns its path, or ""
     * when it cannot be written.
     */
    static String saveImage(Context context, Bitmap bitmap, String strName) {
        // Under the app's private files directory, so no storage permission is involved.
        File directory = new File(context.getFilesDir(), "mToll" + File.separator + "VehiclePic");
        // mkdirs returns false when the folder already exists, and the write below works either
        // way.
        directory.mkdirs();
        // Fixed name per slot, so each new picture overwrites the last one with that name.
        File file = new File(directory, strName + ".jpg");
        try {
            FileOutputStream fo = new FileOutputStream(file);
            // 100 is the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
            fo.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void saveVehicle() {
        String strMessage = "enter required fields correctly before proceeding: ";
        boolean blnValidation = true;
        int numClass = ddlClass.getSelectedItemPosition();
        // The position must map into lstClass, that is, lie between 1 and lstClass.size().
        if (numClass <= 0 || numClass > lstClass.size()) {
            blnValidation = false;
            strMessage += "Vehicle Class ";
        }
        if (ddlMake.getSelectedItemPosition() <= 0) {
            blnValidation = false;
            strMessage += "Vehicle Make ";
        }
        if (ddlModel.getSelectedItemPosition() <= 0) {
            blnValidation = false;
            strMessage += "Vehicle Model ";
        }
        // Exactly four digits: "2015" passes, while "15" or "20a5" fails.
        if (!etYear.getText().toString().trim().matches("[0-9]{4}")) {
            blnValidation = false;
            strMessage += "Year ";
        }
        if (etPlate.getText().toString().trim().length() <= 0) {
            blnValidation = false;
            strMessage += "License Plate ";
        }
        // A new vehicle needs its front picture; the upload sends each picture that was chosen
        boolean blnFront = !arrImagePaths[0].equals(""), blnSide = !arrImagePaths[1].equals("");
        if (editVehicle == null && !blnFront) {
            blnValidation = false;
            strMessage += "Front Picture ";
        }
        if (!blnValidation) {
            showMessage(strMessage, false);
            return;
        }

        // Fixed here so the task and its callback use the same add-or-update choice.
        final boolean blnAdd = editVehicle == null;
        final Vehicle vehicle = blnAdd ? new Vehicle() : editVehicle;
        VehicleClass vehicleClass = lstClass.get(numClass - 1);
        vehicle.setTypeId(vehicleClass.getSvrPkId());
        vehicle.setType(vehicleClass.getDescription());
        // The make text comes from lstMake, and the model from the spinner row text.
        vehicle.setMake(lstMake.get(ddlMake.getSelectedItemPosition() - 1).getDescription());
        vehicle.setModel(ddlModel.getSelectedItem().toString());
        vehicle.setYear(etYear.getText().toString().trim());
        vehicle.setLicensePlateNumber(etPlate.getText().toString().trim());
        // On edit an empty slot keeps the vehicle's existing picture; on add both slots are
        // written, the side one possibly "".
        if (blnFront || blnAdd) {
            vehicle.setImageFront(arrImagePaths[0]);
        }
        if (blnSide || blnAdd) {
            vehicle.setImageSide(arrImagePaths[1]);
        }
        if (blnAdd) {
            // A new vehicle starts not exempt, not deleted and marked synched.
            vehicle.setIsExempt(0);
            vehicle.setIsDeleted(0);
            vehicle.setIsSynched(1);
        }

        new AsyncTask<Vehicle, String, String>() {
            @Override
            protected void onPreExecute() {
                mBusyIndicator = Resources.getProgressDialog(mContext,
                        mContext.getResources().getString(R.string.ProgressUserSave));
                mBusyIndicator.setCancelable(false);
                mBusyIndicator.show();
            }

            @Override
            protected String doInBackground(Vehicle... vehicles) {
                if (blnAdd) {
                    return BussinessLogic.addVehicleToServer(vehicles[0], mContext, user, arrImagePaths);
                }
                return BussinessLogic.updateVehicleToServer(vehicles[0], mContext, user, arrImagePaths);
            }

            @Override
            protected void onPostExecute(String strResult) {
                if (mBusyIndicator != null) {
                    mBusyIndicator.dismiss();
                    mBusyIndicator = null;
                }
                // a screen turned or closed while the upload ran has no window for the message
                if (!((Activity) mContext).isDestroyed()) {
                    // isStored, not strResult, decides whether OK leaves the page.
                    showMessage(strResult, isStored(vehicle));
                }
            }
        }.execute(vehicle);
    }

    /**
     * The server's text comes back on success and failure alike; the saved vehicle is looked for
     * among the stored ones instead.
     */
    private boolean isStored(Vehicle vehicle) {
        ArrayList<Vehicle> arrVehicles = BussinessLogic.getAllVehicles(mContext);
        if (arrVehicles != null) {
            for (Vehicle stored : arrVehicles) {
                // A match needs the same plate, make, model and year; type and pictures are not
                // compared.
                if (vehicle.getLicensePlateNumber().equals(stored.getLicensePlateNumber())
                        && vehicle.getMake().equals(stored.getMake())
                        && vehicle.getModel().equals(stored.getModel())
                        && vehicle.getYear().equals(stored.getYear())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * After a save, OK reopens the host on the vehicle list.
     */
    private void showMessage(String strMessage, final boolean blnSaved) {
        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialoge_profile_save);
        TextView imageText = (TextView) dialog.findViewById(R.id.tvDialogMessage);
        imageText.setText(strMessage);
        Button yes = (Button) dialog.findViewById(R.id.btnDialogYes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // getActivity() is null if the fragment was detached while the dialog stayed open.
                if (blnSaved && getActivity() != null) {
                    Intent intent = new Intent(getActivity(), SliderDetails.class);
                    // FragmentPos 1 opens the vehicle list page.
                    intent.putExtra("FragmentPos", 1);
                    Resources.startActivity(getActivity(), intent);
                    getActivity().finish();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the field lets the task's onPostExecute skip its dismiss.
        if (mBusyIndicator != null) {
            mBusyIndicator.dismiss();
            mBusyIndicator = null;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onPauseFragment() {
    }

    @Override
    public void onResumeFragment() {
    }
}
