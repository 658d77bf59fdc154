/*
 * Shows and edits the license part of the signed-in customer's profile: number, issuing authority,
 * issue and expiry dates, and a license picture. onCreateView binds the form, loads the user for
 * the customer id kept in preferences, and fills the picture from a file on external storage or,
 * failing that, from the user's picture URL through Picasso and a background download that saves
 * the image to a local file. The picture can be deleted or replaced from gallery or camera, and
 * onActivityResult saves the choice and records its path in a static field. Tapping save validates
 * the fields and dates, updates the user locally, then sends a LicenseDetailDTO plus that image
 * path on a background task and reports the result in a dialog. The picture state lives in static
 * fields, so it is shared by every instance of the fragment.
 */
package com.melvevia.mtoll.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.LicenseDetailDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.entities.FragmentLifecycle;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as its own click listener for the save button; the picture, date fields and dialog buttons
 * get their own anonymous listeners in onCreateView.
 */
public class LicenseDetails extends Fragment implements View.OnClickListener, FragmentLifecycle {

    // request codes for picking the license picture
    private static final int CAMERA = 0;
    /**
     * Request code passed with the gallery intent and matched again in onActivityResult.
     */
    private static final int GALLERY = 1;

    /**
     * Remote address of the license picture, copied from the loaded user; static, so it outlives
     * the instance that set it.
     */
    private static String licensePicUrl = "";
    /**
     * Path returned by saveImage after a downloaded picture is written; stays empty until a
     * download succeeds.
     */
    private static String downloadedSelectedImagePath = "";
    ///  variables
    private int page;
    /**
     * User loaded in onCreateView; onClick substitutes an empty User when none was found, and the
     * save task writes this object.
     */
    public static User currUser;
    private Context mContext;
    /**
     * Reset to true at the start of each save click and cleared by any failed check.
     */
    private boolean blnValidation = true;
    /**
     * Built up during validation: it starts with the prompt and gains one token per failed check.
     */
    private String strMessage = "";
    /**
     * Shared by both date pickers: it seeds each picker's starting date and receives the chosen
     * date, so opening the expiry picker right after picking an issue date starts on that issue
     * date.
     */
    private Calendar myCalendar = Calendar.getInstance();


    /// Dialog department
    private ProgressDialog mBusyIndicator;
    /**
     * Dismissed in onPause and onDestroy when set.
     */
    private AlertDialog alert = null;
    /**
     * Holds the image preview, save result or validation message dialog so onPause and onDestroy
     * can dismiss whichever was shown last.
     */
    private Dialog dialog;
    /**
     * The gallery-or-camera chooser built by showPictureDialog.
     */
    private Dialog dialog2;


    /// assets
    private Button licensebtnSave;
    /**
     * Form fields; both dates are written by the pickers as dd/MM/yyyy and parsed back in that
     * form during validation.
     */
    private EditText licenseNumber, issuingAuthority, licenseIssueDate, licenseExpiryDate;
    /**
     * Shows a circular crop of the current picture, or the identity placeholder when there is
     * none.
     */
    private ImageView licenseImage;


    /**
     * Stores the page index in the arguments under the key "2"; onCreate reads it back from there.
     */
    public static LicenseDetails newInstance(int page) {
        LicenseDetails fragment = new LicenseDetails();
        Bundle args = new Bundle();
        args.putInt("2", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 2 when the arguments lack the key.
        page = getArguments().getInt("2", 2);
        // Context kept for building dialogs and reading preferences in the listeners below.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity();
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.license_details, container, false);
            licensebtnSave = (Button) rootView.findViewById(R.id.licensebtnSave);
            licenseNumber = (EditText) rootView.findViewById(R.id.edittext);
            issuingAuthority = (EditText) rootView.findViewById(R.id.edittext0);
            licenseIssueDate = (EditText) rootView.findViewById(R.id.edittext1);
            licenseExpiryDate = (EditText) rootView.findViewById(R.id.edittext2);
            licenseImage = (ImageView) rootView.findViewById(R.id.licensePic);
            // Looked up in the host activity's view rather than in this fragment's layout; a
            // successful save switches it to the yellow identity card image.
            imgLicense = (ImageView) getActivity().findViewById(R.id.imageview_license);
            licensebtnSave.setOnClickListener(this);


            // Chooses the fixed file path where an existing picture is looked for on load and
            // removed on delete; saveImage builds its own path from the external storage
            // directory.
            if (Build.VERSION.SDK_INT < 14) {
                storedImagePath = "/storage/sdcard/mToll/LicensePic/licensePic.jpg";
            }
            else {
                storedImagePath = "/storage/emulated/0/mToll/LicensePic/licensePic.jpg";
            }


            // Tapping the picture opens a preview with delete and edit actions when a bitmap is
            // loaded, and goes straight to the source chooser otherwise.
            licenseImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (currentBitmap != null) {

                        dialog = new Dialog(mContext);
                        dialog.setContentView(R.layout.dialog_imageview);
                        ImageView imageviewprofile = (ImageView) dialog.findViewById(R.id.imageviewprofile);
                        imageviewprofile.setImageBitmap(currentBitmap);
                        ImageView img_delete = (ImageView) dialog.findViewById(R.id.img_delete);

                        ImageView img_edit = (ImageView) dialog.findViewById(R.id.img_edit);
                        img_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // This local confirmation dialog shadows the field; the preview
                                // behind it is reached as LicenseDetails.this.dialog.
                                final Dialog dialog = new Dialog(mContext);
                                dialog.setContentView(R.layout.dialogue_confirmation);
                                TextView changetext = (TextView) dialog.findViewById(R.id.tvDialogMessage);
                                changetext.setText("Delete Image?");
                                Button yes = (Button) dialog.findViewById(R.id.btnDialogYes);
                                Button no = (Button) dialog.findViewById(R.id.btnDialogNo);
                                dialog.show();

                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Removes the stored file and clears currentBitmap and
                                        // selectedImagePath, so a later save passes an empty image
                                        // path and the next tap opens the chooser.
                                        File file = new File(storedImagePath);
                                        file.delete();
                                        currentBitmap = null;
                                        selectedImagePath = "";
                                        licenseImage.setImageBitmap(null);
                                        licenseImage.setImageDrawable(mContext.getResources().getDrawable
                                                (R.drawable.identity));
                                        dialog.dismiss();
                                        // Closes the preview as well as the confirmation.
                                        LicenseDetails.this.dialog.dismiss();
                                    }

                                });
                            }
                        });
                        img_edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the source chooser and closes the preview; the picked
                                // image arrives later in onActivityResult.
                                showPictureDialog();
                                dialog.dismiss();

                            }
                        });
                        dialog.show();
                    } else {
                        showPictureDialog();
                    }
                }
            });


            // end of profile image selection
            final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // Writes the chosen day, month and year into the shared calendar, then
                    // updateLabelIssue formats it into the issue field.
                    myCalendar.set(Calendar.DATE, dayOfMonth);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.YEAR, year);
                    try {
                        updateLabelIssue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            };

            licenseIssueDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens on whatever date the shared calendar holds.
                    new DatePickerDialog(mContext, date1, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            });

            // Mirrors the issue listener but formats into the expiry field and has no parse step
            // that can throw.
            final DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    myCalendar.set(Calendar.DATE, dayOfMonth);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.YEAR, year);
                    updateLabelExpiry();
                }

            };


            licenseExpiryDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DatePickerDialog(mContext, date2, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            });
            // The stored customer id must parse as an integer; a non-numeric value throws and ends
            // in the catch below, which shows an error alert instead of the form.
            String strCustId = MtollPreferences.loadStringPreferences("CustomerId", mContext);
            currUser = BussinessLogic.getUser(Integer.parseInt(strCustId), mContext);
            // When no user exists for the id, the fields stay empty and no picture is loaded.
            if (currUser != null) {
                licenseNumber.setText(currUser.getLicenseNumber());
                issuingAuthority.setText(currUser.getIssuingAuthority());
                licenseIssueDate.setText(currUser.getLicenseIssueDate());
                licenseExpiryDate.setText(currUser.getLicenseExpiryDate());
                licensePicUrl = currUser.getLicensePic();

                // A picture already on disk takes priority: it is decoded in full, shown cropped,
                // and its path becomes selectedImagePath so a save resends it.
                File imgFile1 = new File(storedImagePath);
                if (imgFile1.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile1.getAbsolutePath());
                    licenseImage.setImageBitmap(getCroppedBitmap(myBitmap));
                    selectedImagePath = storedImagePath;
                    currentBitmap = myBitmap;

                } else {
                    // Fallback download fetches the URL off the main thread; on success
                    // onPostExecute saves it through saveImage and decodes the saved file again,
                    // making that copy both currentBitmap and the upload path.
                    imgTask = new AsyncTask<String, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(String... urls) {
                            String urldisplay = urls[0];
                            Bitmap bitmap = null;
                            try {
                                InputStream in = new URL(urldisplay).openStream();
                                bitmap = BitmapFactory.decodeStream(in);
                            } catch (Exception e) {
                                Log.e("Error", e.getMessage());
                                e.printStackTrace();
                            }
                            return bitmap;
                        }

                        @Override
                        protected void onPostExecute(Bitmap result) {
                            // A failed download returns null and leaves the picture state
                            // unchanged.
                            if (result != null) {
                                selectedImagePath = downloadedSelectedImagePath = saveImage(result);
                                imgFile2 = new File(downloadedSelectedImagePath);
                                Bitmap bitmap = BitmapFactory.decodeFile(imgFile2.getAbsolutePath());
                                downloadedLicensePic = bitmap;
                                currentBitmap = bitmap;
                            }
                        }
                    };
                    // Picasso shows the remote picture right away as a 130 by 130 circle, swapping
                    // in the placeholder on error. For an empty URL this step is skipped, and the
                    // download below fails to open the stream and yields null.
                    if (!licensePicUrl.equals("")) {
                        Picasso.with(getContext()).load(licensePicUrl).transform(new
                                VehicleListAdapter.CircleTransform()).resize(130, 130).
                                into(licenseImage, new Callback() {

                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                        licenseImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.identity));
                                    }
                                });
                    }

                    imgTask.execute(licensePicUrl);

                    // Runs right after execute, before onPostExecute can have run on the main
                    // thread, so it only uses a bitmap that an earlier download stored in the
                    // static field.
                    if (downloadedLicensePic != null) {
                        currentBitmap = downloadedLicensePic;
                        licenseImage.setImageBitmap(getCroppedBitmap(downloadedLicensePic));
                    }

                }
            }
        } catch (Exception ex) {
            // Any failure while building the view returns a null view and shows a non-cancelable
            // alert with the exception message.
            rootView = null;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("mtoll stopping with error:  " + ex.getMessage())
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });

            builder.show();
            Log.i(TAG, "Error:  ", ex);
        }
        return rootView;
    }

    /**
     * Local file path sent with the license update; set by load, download or picker and cleared by
     * delete. Static, so a new instance starts with the previous value.
     */
    private static String selectedImagePath = "";

    /**
     * Builds the chooser each time it is called; each icon starts its intent and then closes the
     * chooser.
     */
    private void showPictureDialog() {

        dialog2 = new Dialog(mContext);
        dialog2.setContentView(R.layout.dialoge_profile);
        TextView changetext = (TextView) dialog2.findViewById(R.id.textview);
        changetext.setText("Complete Action Using!");
        ImageView imageGallery = (ImageView) dialog2.findViewById(R.id.img_gallery);
        imageGallery.setImageResource(R.drawable.gallery);
        ImageView imageCamera = (ImageView) dialog2.findViewById(R.id.img_camera);
        imageCamera.setImageResource(R.drawable.camera_gray);
        imageGallery.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choosePhotoFromGallery();
                        dialog2.dismiss();
                    }
                });

        imageCamera.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhotoFromCamera();
                        dialog2.dismiss();
                    }
                });
        dialog2.show();

    }

    /**
     * Asks for any content from the external image collection; the picked Uri returns under
     * request code GALLERY.
     */
    private void choosePhotoFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);

    }

    /**
     * The capture intent carries no output Uri, so the result holds only the small bitmap in the
     * "data" extra.
     */
    private void takePhotoFromCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA);

    }

    /**
     * Any result other than cancel is handled. Both branches show the new picture cropped, keep
     * the uncropped bitmap as currentBitmap, and write it through saveImage, whose return becomes
     * the upload path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        if (resultCode != activity.RESULT_CANCELED) {
            if (requestCode == GALLERY) {
                if (data != null) {
                    Uri contentURI = data.getData();
                    try {
                        // An unreadable Uri throws IOException, which only shows a failure toast
                        // and keeps the old picture.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), contentURI);
                        selectedImagePath = saveImage(bitmap);
                        currentBitmap = bitmap;
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(getContext(), "Image Saved!", 0).show();
                        licenseImage.setImageBitmap(getCroppedBitmap(bitmap));
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Failed!", 0).show();
                    }
                }
            } else if (requestCode == CAMERA) {
                // Reads the thumbnail bitmap from the result's "data" extra.
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                licenseImage.setImageBitmap(getCroppedBitmap(thumbnail));
                currentBitmap = thumbnail;
                selectedImagePath = saveImage(thumbnail);
                Toast.makeText(getContext(), "Image Saved!", 0).show();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /*
      * get the Save File
     */
    private final static String TAG = "ContentValues";
    /**
     * Bitmap decoded from a saved download; static, so it outlives the instance that set it.
     */
    private static Bitmap downloadedLicensePic;

    /**
     * Encodes the bitmap as JPEG at quality 100 in memory, writes it to
     * mToll/LicensePic/licensePic.jpg under external storage, creating folders as needed, asks the
     * media scanner to index it, and returns the absolute path. Every call overwrites the same
     * file. An IOException returns an empty string, which callers then store as the image path.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File profilePicDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "mToll" + File.separator + "LicensePic");
        // have the object build the directory structure, if needed.
        if (!profilePicDirectory.exists()) {
            profilePicDirectory.mkdirs();
        }

        try {

            File f = new File(profilePicDirectory, "licensePic" + ".jpg");
            // createNewFile returns false when the file exists; the FileOutputStream then
            // truncates it, so the old picture is replaced.
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            try {
                // A scan failure is only printed and does not stop the save.
                MediaScannerConnection.scanFile(getContext(),
                        new String[]{f.getPath()},
                        new String[]{"*/*"}, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fo.close();
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());

            return f.getAbsolutePath();

        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }

    // util method

    public Bitmap getCroppedBitmap(Bitmap bitmap) {
        // Draws a circle of radius width/2 centered in a transparent bitmap of the same size, then
        // paints the source with SRC_IN so only pixels inside the circle remain. Example: a 200 by
        // 100 bitmap gets a circle centered at (100, 50) with radius 100; it spans the full width
        // and reaches past the top and bottom edges, so only the corners are cut away. The result
        // is also kept in the output field.
        output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawCircle(bitmap.getWidth() / 2,
                bitmap.getHeight() / 2, bitmap.getWidth() / 2,
                paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Download task created in onCreateView when no local picture exists.
     */
    private AsyncTask<String, Void, Bitmap> imgTask;
    /**
     * Fixed picture path picked in onCreateView by SDK level.
     */
    private static String storedImagePath;
    /**
     * Full-size picture shown in the preview; null means no picture, which makes a tap open the
     * chooser.
     */
    private static Bitmap currentBitmap;
    private File imgFile2;
    private Bitmap output;
    private ImageView imgLicense;



    /**
     * Copies the license fields, picture URL and account id from the user into a DTO and
     * URL-encodes the token. Any exception, such as an account id whose text is not a long or a
     * null token, is printed and a partly filled DTO is returned.
     */
    private LicenseDetailDTO getLicenseDetailDTO(User paramUser) {
        LicenseDetailDTO	licenseDetailDTO = new LicenseDetailDTO ();
        try {
            Resources.setPrintLine("getLicenseUpdateString >> user>> "
                    + paramUser);
            // The account id goes through string concatenation before parsing, so a null id
            // becomes the text "null" and throws.
            licenseDetailDTO.setAccountId(Long.parseLong("" + paramUser.getAccountId()));

            licenseDetailDTO.setIssuingAuthority (paramUser.getIssuingAuthority());
            licenseDetailDTO.setLicenseExpiryDate (paramUser.getLicenseExpiryDate());
            licenseDetailDTO.setLicenseIssueDate (paramUser.getLicenseIssueDate());
            licenseDetailDTO.setLicenseNumber (paramUser.getLicenseNumber());
            licenseDetailDTO.setLicensePic (paramUser.getLicensePic());
            // The one-argument URLEncoder.encode uses the platform default charset.
            licenseDetailDTO.setToken (URLEncoder.encode(paramUser.getToken()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return licenseDetailDTO;
    }

    /**
     * Formats the shared calendar as dd/MM/yyyy into the issue field, then parses both fields
     * back; a blank or malformed expiry field throws ParseException, which the picker listener
     * catches after the issue text is already set.
     */
    private void updateLabelIssue() throws ParseException {

        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        licenseIssueDate.setText(sdf.format(myCalendar.getTime()));
        Date dateissue = sdf.parse(licenseIssueDate.getText().toString());
        Date dateexpiry = sdf.parse(licenseExpiryDate.getText().toString());


    }

    /**
     * Formats the shared calendar as dd/MM/yyyy into the expiry field.
     */
    private void updateLabelExpiry() {

        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        licenseExpiryDate.setText(sdf.format(myCalendar.getTime()));


    }



    /**
     * Save handler: checks every field, then either shows the collected message or saves locally
     * and uploads in the background.
     */
    @Override
    public void onClick(View v) {

        // An empty User gives the setters below a target when none was loaded.
        if (currUser == null) {
            currUser = new User();
        }

        // Each failing check appends its token; for example, an empty number and expiry give the
        // prompt followed by "licensenumber expirydate ".
        strMessage = "enter required fields correctly before proceeding: ";
        blnValidation = true;
        if(licenseNumber.getText().toString().trim().length() <= 0){
            blnValidation = false;
            strMessage = strMessage + "licensenumber ";
        }
        if(issuingAuthority.getText().toString().trim().length() <= 0){
            blnValidation = false;
            strMessage = strMessage + "issuingauthority ";
        }
        if(licenseIssueDate.getText().toString().trim().length() <= 0){
            blnValidation = false;
            strMessage = strMessage + "issuedate ";
        }
        if(licenseExpiryDate.getText().toString().trim().length() <= 0){
            blnValidation = false;
            strMessage = strMessage + "expirydate ";
        }
        // Issue must fall strictly before expiry: an issue date equal to the expiry date fails,
        // and so does one a day after it. A parse exception is only printed and adds no message.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date1 = sdf.parse(licenseIssueDate.getText().toString());
            Date date2 = sdf.parse(licenseExpiryDate.getText().toString());
            if(date1.compareTo(date2) > 0){
                blnValidation = false;
                strMessage = strMessage + "licenseIssueDate cannot be greater then licenseExpiryDate ";
            } else if(date1.compareTo(date2) == 0){
                blnValidation = false;
                strMessage = strMessage + "licenseIssueDate cannot be same as licenseExpiryDate ";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (blnValidation) {

            // Only trimmed values are stored on the user.
            String strExpiryDt = licenseExpiryDate.getText().toString().trim();
            String strIssueDt = licenseIssueDate.getText().toString().trim();

            currUser.setIssuingAuthority(issuingAuthority.getText().toString().trim());
            currUser.setLicenseExpiryDate(strExpiryDt);
            currUser.setLicenseIssueDate(strIssueDt);
            currUser.setLicenseNumber(licenseNumber.getText().toString().trim());



            // The user goes into a one-element array to fill the task's varargs parameter.
            User[] arrValues = new User[1];
            arrValues[0] = currUser;

            mTask = new AsyncTask<User, String, StatusDTO>() {

                @Override
                protected StatusDTO doInBackground(User... usrData) {

                    StatusDTO statusDTO = null;
                    try {
                        BussinessLogic.updateUser(usrData[0], getContext());

                        LicenseDetailDTO licenseDetailDTO = getLicenseDetailDTO(usrData[0]);

                        statusDTO= BussinessLogic.updateLicenseDetail(licenseDetailDTO,
                                selectedImagePath, mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return statusDTO;
                }

                @Override
                protected void onPreExecute() {
                    // Created only when none is showing, so a second click during a save does not
                    // stack another indicator.
                    if (mBusyIndicator == null) {
                        mBusyIndicator = Resources
                                .getProgressDialog(
                                        getActivity(),
                                        getActivity()
                                                .getResources()
                                                .getString(
                                                        R.string.ProgressUserSave));
                        mBusyIndicator.setCancelable(false);
                        mBusyIndicator.show();
                    }
                }

                @Override
                protected void onProgressUpdate(String... text) {

                }

                @Override
                protected void onPostExecute(StatusDTO statusDTO) {
                    // onPause may already have dismissed and cleared the indicator
                    if (mBusyIndicator != null) {
                        mBusyIndicator.dismiss();
                    }

                    mBusyIndicator = null;
                    // Any non-null status counts as success and its text is shown; null shows a
                    // fixed failure message.
                    if (statusDTO != null) {
                        // Show Branded OK message and return on OK
                        imgLicense.setImageResource(R.drawable.identitycard_yellow);
                        dialog = new Dialog(mContext);
                        dialog.setContentView(R.layout.dialoge_profile_save);
                        TextView imageText=(TextView) dialog.findViewById(R.id.tvDialogMessage);
                        imageText.setText(statusDTO.getText());
                        Button yes = (Button) dialog.findViewById(R.id.btnDialogYes);
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    } else {
                        //Show Branded ERROR message and return
                        dialog = new Dialog(mContext);
                        dialog.setContentView(R.layout.dialoge_profile_save);
                        TextView imageText=(TextView) dialog.findViewById(R.id.tvDialogMessage);
                        imageText.setText("Failed! Try Again");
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
            };

            mTask.execute(arrValues);

        } else {
            // Validation failed: the collected message is shown and nothing is saved.
            dialog = new Dialog(mContext);
            dialog.setContentView(R.layout.dialoge_profile_save);
            TextView imageText=(TextView) dialog.findViewById(R.id.tvDialogMessage);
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

    /**
     * Save task rebuilt on each valid click; nothing here cancels it.
     */
    private AsyncTask<User, String, StatusDTO> mTask;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dismisses the progress indicator and the last stored dialog when the fragment pauses; a
     * running save continues, and its onPostExecute tolerates the cleared indicator.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBusyIndicator != null) {
            mBusyIndicator.dismiss();
            mBusyIndicator = null;
        }

        if (alert != null) {
            alert.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Repeats the pause cleanup in case the fragment is destroyed with dialogs still open.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBusyIndicator != null) {
            mBusyIndicator.dismiss();
            mBusyIndicator = null;
        }

        if (alert != null) {
            alert.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The FragmentLifecycle callbacks do nothing here; the form loads only in onCreateView.
     */
    @Override
    public void onPauseFragment() {

    }

    @Override
    public void onResumeFragment() {

    }
}
