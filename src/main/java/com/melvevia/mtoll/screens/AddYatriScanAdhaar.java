/*
 * Fragment screen that fills in a traveller form from a scanned identity-card QR code and then
 * submits it. The upload button either asks for camera permission or starts a ZXing QR scan. The
 * scan result comes back through onActivityResult, processScannedData parses it as XML, and
 * displayScannedData copies the name and gender into the form and works out the age from the
 * current year. The document-type spinner is built by setCategoriesType, and the chosen row is
 * kept as an id in spinnerId. Save checks name, phone and age, builds a Yatri, and sends it on a
 * background task that shows a busy dialog and then a result dialog.
 */
package com.melvevia.mtoll.screens;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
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
import android.widget.Toast;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.YatriNewDto;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Yatri;
import com.melvevia.mtoll.entities.YatriDocumentType;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.melvevia.mtoll.util.Storage;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.IOException;
import java.io.StringReader;
import java.util.Calendar;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@SuppressWarnings("deprecation")
public class AddYatriScanAdhaar extends Fragment {
    private ImageView btnList, imgAddTrip;
    private EditText edittextName, edittextcontactNo, edittextProof, edittextAge, edittextSex;
    private Spinner spinnerblood;
    private Spinner spinnerType;
    private Button btnSave, btnUpload;
    private Context mContext;
    private String[] documentType;
    private List<YatriDocumentType> lstDocumentTypes;
    /**
     * Holds the most recent submit task; a new one is built on each save tap that passes
     * validation.
     */
    private AsyncTask<Yatri, String, StatusDTO> mTask;
    /**
     * Created in onPreExecute only when null and reset to null in onPostExecute, so each
     * submission gets its own indicator.
     */
    private ProgressDialog mBusyIndicator;
    private Dialog dialog;
    /**
     * Document-type id of the selected spinner row, copied from yatriId at the same position; it
     * stays 0 until the spinner reports a selection.
     */
    private int spinnerId;
    /**
     * Parallel to documentType: index i in both arrays describes the same YatriDocumentType, so a
     * spinner position can be turned into an id.
     */
    private int[] yatriId;
    private static String selectedImagePath = "";
    private String strMessage = "";
    /**
     * Reset to true at the start of each save tap, and cleared by any check that fails.
     */
    private boolean blnValidation = true;
    private String accountId;
    User user;
    Storage storage;
    private AlertDialog mDialog;
    public static Yatri yatri;
    private int page;
    private int[] id;
    /**
     * Current calendar year as a decimal string, taken once in onCreateView and used as the
     * minuend when the age is derived.
     */
    String year;
    /**
     * name, gender and yearOfBirth are filled from the scanned XML attributes; a later scan
     * without the expected tag leaves the earlier values in place.
     */
    String scanContent, scanFormat, name, gender, yearOfBirth;

    /**
     * The page number is stored under the key "2", and onCreate reads it back under the same key.
     */
    public static AddYatriScanAdhaar newInstance(int page) {
        AddYatriScanAdhaar fragment = new AddYatriScanAdhaar();
        Bundle args = new Bundle();
        args.putInt("2", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments to be present, as newInstance sets them; a fragment built without
        // arguments would fail here on a null bundle.
        page = getArguments().getInt("2", 2);
        mContext = this.getContext();
        storage = new Storage(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = null;
        // Any exception during view setup is caught below, for example a missing view or a
        // CustomerId preference that doesn't parse as an integer; the method then returns a null
        // view and shows an alert.
        try {
            rootView = inflater.inflate(
                    R.layout.add_yatri_scan_adhaar, container, false);
            btnUpload = (Button) rootView
                    .findViewById(R.id.button_upload);
            edittextName = (EditText) rootView
                    .findViewById(R.id.edittext_name);
            edittextcontactNo = (EditText) rootView
                    .findViewById(R.id.edittext_contact);
            imgAddTrip = (ImageView) rootView.findViewById(R.id.btn_addTrip);
            btnList = (ImageView) rootView.findViewById(R.id.imageview_car);
            edittextAge = (EditText) rootView
                    .findViewById(R.id.edittext_age);
            spinnerblood = (Spinner) rootView
                    .findViewById(R.id.spinner_blood);
            edittextSex = (EditText) rootView
                    .findViewById(R.id.spinner_sex);
            spinnerType = (Spinner) rootView
                    .findViewById(R.id.spinner_type);
            edittextProof = (EditText) rootView
                    .findViewById(R.id.edittext_proof_detail);
            btnSave = (Button) rootView
                    .findViewById(R.id.btn_save);
            // spinnerType must already be looked up at this point, because setCategoriesType sets
            // its adapter and selection listener.
            lstDocumentTypes = BussinessLogic.getAllDocumentType(mContext);
            setCategoriesType(lstDocumentTypes);
            String[] bloodGroups = {"A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-", "Don't know"};
            ArrayAdapter<String> bloodGroupAdapter = new ArrayAdapter<String>(
                    getActivity(), R.layout.spinner_item,
                    bloodGroups);
            bloodGroupAdapter
                    .setDropDownViewResource(R.layout.spinner_item);
            spinnerblood.setAdapter(bloodGroupAdapter);
            // The stored customer id is parsed as an int to load the User, and the account id
            // comes from that user; a value that isn't a decimal integer throws into the outer
            // catch.
            String strCustId = MtollPreferences
                    .loadStringPreferences("CustomerId", mContext);
            user = BussinessLogic.getUser(Integer.parseInt(strCustId),
                    mContext);
            accountId = String.valueOf(user.getAccountId());
            year = String.valueOf((Calendar.getInstance()).get(Calendar.YEAR));
            System.out.println("jorin >> year" + year);
            edittextName.setText(scanFormat);
            btnUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scanNow();

                }
            });
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The message is rebuilt on each tap, and each failing check appends its own
                    // text after this prefix.
                    strMessage = "enter required fields correctly before proceeding: ";
                    blnValidation = true;
                    // The name is normally filled by a scan, so an empty or whitespace-only field
                    // is reported as a missing scan.
                    if (edittextName.getText().toString().trim()
                            .length() <= 0) {
                        blnValidation = false;
                        strMessage += "Please scan your Document type";
                    }

                    // The whole string must be exactly ten digits: "9876543210" passes, while
                    // "+919876543210" or "98765 43210" fail.
                    if (!edittextcontactNo.getText().toString()
                            .matches("[0-9]{10}")) {
                        blnValidation = false;
                        strMessage += "Please enter valid 10 digit phone number";
                    }

                    // This check only requires the age to be non-empty; the value is parsed as an
                    // int when the Yatri is built below.
                    if (edittextAge.getText().toString().trim()
                            .length() <= 0) {
                        blnValidation = false;
                        strMessage += "Please enter valid age";
                    }


                    if (blnValidation) {
                        yatri = new Yatri();
                        yatri.setDescription(edittextName.getText()
                                .toString());
                        // The account id here comes from the AccountId preference parsed as a
                        // Long, not from the accountId field set in onCreateView.
                        yatri.setAccount_id(Long
                                .valueOf(MtollPreferences
                                        .loadStringPreferences(
                                                "AccountId", mContext)));
                        yatri.setMobile_no(edittextcontactNo.getText()
                                .toString());
                        // Uses the id recorded by the spinner's last onItemSelected callback.
                        yatri.setProof_type(spinnerId);
                        yatri.setBlood_group(spinnerblood.getSelectedItem().toString());
                        yatri.setSex(edittextSex.getText().toString());
                        yatri.setAge(Integer.parseInt(edittextAge.getText().toString()));
                        yatri.setProofDetail(edittextProof.getText().toString());

                        Yatri[] arrValues = {yatri};
                        // doInBackground converts the Yatri with AddYatriManually.getYatriNewDto
                        // and sends it through BussinessLogic.addYatriScan; any exception is
                        // printed and produces a null status.
                        mTask = new AsyncTask<Yatri, String, StatusDTO>() {
                            @Override
                            protected StatusDTO doInBackground(
                                    Yatri... params) {
                                StatusDTO statusDTO = null;
                                try {
                                    YatriNewDto yatriNewDTO = AddYatriManually.getYatriNewDto(params[0]);
                                    statusDTO = BussinessLogic.addYatriScan(yatriNewDTO,
                                            mContext);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // A null return tells onPostExecute to show the failure dialog.
                                return statusDTO;
                            }

                            @Override
                            protected void onPreExecute() {
                                // The indicator cannot be cancelled, so the user can't dismiss it
                                // while the request is running.
                                if (mBusyIndicator == null) {
                                    mBusyIndicator = new ProgressDialog(
                                            mContext);
                                    mBusyIndicator
                                            .setMessage("Hang on!\nWe are working on seting up your account. This will take few minutes.\nThank you");
                                    mBusyIndicator
                                            .setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mBusyIndicator.setCancelable(false);
                                    mBusyIndicator.show();
                                }
                            }

                            @Override
                            protected void onProgressUpdate(
                                    String... values) {
                            }

                            @Override
                            protected void onPostExecute(
                                    StatusDTO statusDTO) {
                                // Dismissed and cleared here so the next submission creates a new
                                // indicator.
                                mBusyIndicator.dismiss();
                                mBusyIndicator = null;
                                // On a non-null status the dialog shows the returned text, and
                                // confirming it opens Home and finishes the host activity.
                                if (statusDTO != null) {
                                    dialog = new Dialog(mContext);
                                    dialog.setContentView(R.layout.dialoge_profile_save);
                                    TextView imageText = (TextView) dialog
                                            .findViewById(R.id.tvDialogMessage);
                                    imageText.setText(statusDTO.getText());
                                    Button yes = (Button) dialog
                                            .findViewById(R.id.btnDialogYes);
                                    yes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(getActivity(), Home.class);
                                            startActivity(intent);
                                            getActivity().finish();
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    // On a null status the same dialog layout shows a fixed
                                    // failure text, and confirming it only closes the dialog so
                                    // the form stays filled.
                                    dialog = new Dialog(mContext);
                                    dialog.setContentView(R.layout.dialoge_profile_save);
                                    ((TextView) dialog
                                            .findViewById(R.id.tvDialogMessage))
                                            .setText("Failed! Try Again");
                                    Button yes = (Button) dialog
                                            .findViewById(R.id.btnDialogYes);
                                    yes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        };
                        // Passes a one-element array, and doInBackground reads only params[0].
                        mTask.execute(arrValues);
                    } else {
                        // Validation failed: the accumulated message is shown and nothing is sent.
                        dialog = new Dialog(mContext);
                        dialog.setContentView(R.layout.dialoge_profile_save);
                        TextView imageText = (TextView) dialog
                                .findViewById(R.id.tvDialogMessage);
                        imageText.setText(strMessage);
                        Button yes = (Button) dialog
                                .findViewById(R.id.btnDialogYes);
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            });
        } catch (Exception ex) {
            // A null root view is returned after the failure alert.
            rootView = null;
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                    this.getActivity());
            dialogBuilder.setMessage("mtoll stopping with error:  "
                    + ex.getMessage());
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            // The OK handler is empty, so pressing it only closes the alert.
            mDialog = dialogBuilder.show();
            Log.i("ContentValues", "Error:  ", ex);
        }
        return rootView;
    }

    /**
     * Without camera permission, this only requests it (request code 4), also after an earlier
     * denial. The scan starts on a later tap, once permission is held.
     */
    public void scanNow() {
        IntentIntegrator scanIntegrator = null;
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    4);
        } else {
            // forSupportFragment sends the scan result back to this fragment's onActivityResult.
            // The scan is limited to QR codes, keeps the result on screen for 500 ms and uses
            // camera id 0.
            scanIntegrator = IntentIntegrator.forSupportFragment(this);
            scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
            scanIntegrator.setPrompt("Scan a Aadharcard QR Code");
            scanIntegrator.addExtra("RESULT_DISPLAY_DURATION_MS", 500L);
            scanIntegrator.setCameraId(0);
            scanIntegrator.initiateScan();
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null for request codes that don't belong to the scanner, and
        // that case shows the "No scan data" toast.
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanningResult != null) {
            // This local variable hides the scanContent field, which is left unchanged.
            String scanContent = scanningResult.getContents();
            scanningResult.getFormatName();
            // Null or empty contents, such as when the user backs out of the scanner, are reported
            // as a cancelled scan.
            if (scanContent != null && !scanContent.isEmpty()) {
                processScannedData(scanContent);
            } else {
                Toast toast = Toast.makeText(getContext(),
                        "Scan Cancelled", Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            Toast toast = Toast.makeText(getContext(),
                    "No scan data received!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Reads the scanned string as XML with a pull parser, and on each PrintLetterBarcodeData start
     * tag stores its name, gender and yob attributes; all other events are only logged.
     * displayScannedData runs only after END_DOCUMENT is reached. Malformed input throws
     * XmlPullParserException, which is caught, and the form is left untouched.
     */
    protected void processScannedData(String scanData) {
        Log.d("Jorin", scanData);
        XmlPullParserFactory pullParserFactory;
        try {
            // init the parserfactory
            pullParserFactory = XmlPullParserFactory.newInstance();
            // get the parser
            XmlPullParser parser = pullParserFactory.newPullParser();
            // With namespaces off, attributes are looked up by their plain names with a null
            // namespace, as the calls below do.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // set the input source
            parser.setInput(new StringReader(scanData));
            // get the parsed data
            int eventType = parser.getEventType();
            // Every start tag is examined, so if PrintLetterBarcodeData appears more than once,
            // the last occurrence wins.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {
                    Log.d("Jorin", "Start document");
                } else if (eventType == XmlPullParser.START_TAG) {
                    if ("PrintLetterBarcodeData".equals(parser.getName())) {
                        name = parser.getAttributeValue(null, "name");
                        gender = parser.getAttributeValue(null, "gender");
                        yearOfBirth = parser.getAttributeValue(null, "yob");
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    Log.d("Jorin", "End tag " + parser.getName());
                } else if (eventType == XmlPullParser.TEXT) {
                    Log.d("Jorin", "Text " + parser.getText());
                }
                eventType = parser.next();
            }
            displayScannedData();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the name, sex and age fields and refills them from the parsed values. Age is the
     * current year minus the birth year, so a birth year 30 below the current year shows 30.
     */
    public void displayScannedData() {
        int age;
        edittextName.setText("");
        edittextSex.setText("");
        edittextAge.setText("");

        edittextName.setText(name);
        edittextSex.setText(gender);
        try {
            // If yob was missing or isn't numeric, parseInt throws NumberFormatException, which is
            // caught, and the age field stays empty after the clear above.
            age = Integer.parseInt(year) - Integer.parseInt(yearOfBirth);
            edittextAge.setText(String.valueOf(age));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }





    }

    /**
     * Fills documentType with descriptions and yatriId with ids in list order, so spinner position
     * i maps to yatriId[i]. An empty list gives an empty spinner, and spinnerId keeps its default.
     * If the list is null, the exception is printed and the spinner is left without an adapter.
     */
    private void setCategoriesType(List<YatriDocumentType> yatriDocumentTypeList) {
        int numCount = 0;

        try {
            documentType = new String[yatriDocumentTypeList.size()];
            yatriId = new int[yatriDocumentTypeList.size()];

            for (YatriDocumentType categories : yatriDocumentTypeList) {
                documentType[numCount] = categories.getDescription();
                yatriId[numCount] = categories.getId();
                numCount++;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getActivity(), R.layout.spinner_item, documentType);
            adapter.setDropDownViewResource(R.layout.spinner_item);
            adapter.notifyDataSetChanged();
            spinnerType.setAdapter(adapter);
            spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes both parallel arrays in the same way, so it always
                    // gives the id of the row the user sees.
                    spinnerId = yatriId[position];

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
