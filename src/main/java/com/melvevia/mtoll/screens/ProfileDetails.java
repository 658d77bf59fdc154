/*
 * Shows and edits the signed-in user's profile on a pager page: name, email, address, phone,
 * country and a round profile picture. When the view is created, it loads the user by the stored
 * customer id and fills the fields. The picture comes from one local JPEG if that file exists;
 * otherwise it is shown from the user's URL while a background task downloads it into that same
 * file. The address comes from the last known network location through Geocoder or from the place
 * picker, and new pictures come from the gallery or camera through onActivityResult. Save checks
 * the fields, copies them into the static user and uploads it with the local picture path on a
 * background task, then shows the result in a dialog. The user, picture, path and country fields
 * are static, so they carry over to later instances of the fragment.
 */
package com.melvevia.mtoll.screens;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.SignInDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.entities.FragmentLifecycle;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProfileDetails extends Fragment implements FragmentLifecycle {
    /**
     * Argument key under which newInstance stores the page number; onCreate reads it back with a
     * default of 0.
     */
    private static final String PAGE = "0";
    private View rootView;
    private Context mContext;
    private AlertDialog mDialog;
    /**
     * The last save task started by the Save button; each click that passes validation replaces it
     * with a new task.
     */
    private AsyncTask<User, String, StatusDTO> mTask;
    private EditText edittextName,edittextEmailId,edittext_Country,edittextAddress,phoneNumber;
    private ImageView imgProfile;
    private static String country="";
    private Button btnSave;
    private int page;
    private String firstName = "";
    private String lastName = "";
    /**
     * blnValidation and strMessage are reset on every Save click; each failing check clears the
     * flag and appends its field name to the message.
     */
    private boolean blnValidation = true;
    private  String strMessage ="";
    private ViewPager mViewPager;
    private ProgressDialog mBusyIndicator;
    private AlertDialog alert;
    /**
     * Last picture decoded after a background download. It is static, so it outlives this fragment
     * and a later instance can show it at once.
     */
    private static Bitmap downloadedProfilePic;
    /**
     * Shared user record: loaded in onCreateView, created empty on Save when none was found, then
     * filled from the fields and uploaded.
     */
    public static User currUser;
    private ImageView profilePic;
    /**
     * Full, uncropped bitmap behind the avatar, shown in the viewer dialog. null means no picture,
     * so tapping the avatar goes straight to the picker.
     */
    private static Bitmap currentBitmap;
    /**
     * dialog is reused by the viewer and by every save-result dialog, so onPause and onDestroy can
     * only dismiss whichever one was assigned last.
     */
    private Dialog dialog ,dialog2;
    /**
     * profilePicUrl holds the picture URL from the loaded user, and an empty value skips the
     * download. downloadedSelectedImagePath is where the downloaded copy was saved.
     */
    private static String profilePicUrl="",downloadedSelectedImagePath="";
    /**
     * Holds the bitmap most recently made by getCroppedBitmap.
     */
    private Bitmap output;
    private AsyncTask<String, Void, Bitmap> imgTask;
    private File imgFile2;
    /**
     * selectedImagePath is the local picture read at upload time. It is empty after a delete or
     * when saveImage fails. storedImagePath is set once per onCreateView.
     */
    private static String selectedImagePath ="",storedImagePath;


    public static final Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile(
            "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    /**
     * Allows letters of any script plus space, period, apostrophe and hyphen, with at least one
     * character. "ab cd" and "o'ab-cd" pass; "ab2" and the empty string fail.
     */
    public static final Pattern VALID_NAME_REGEX =
            Pattern.compile("^[\\p{L} .'-]+$", Pattern.CASE_INSENSITIVE);


    /**
     * Builds the fragment with its page number in the arguments bundle, which the framework keeps
     * across re-creation.
     */
    public static ProfileDetails newInstance(int page) {
        ProfileDetails fragment = new ProfileDetails();
        Bundle args = new Bundle();
        args.putInt(PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // Relies on the arguments set by newInstance; the default 0 covers a bundle without the
        // key.
        page = getArguments().getInt(PAGE, 0);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Reset first so any failure during setup makes this method return a null view.
        rootView = null;
        Activity activity = getActivity();
        try
        {
            rootView = inflater.inflate(R.layout.profile_details, container, false);
            edittext_Country=(EditText)rootView.findViewById(R.id.et_countryName);
            // TYPE_NULL stops the soft keyboard from editing the field, so the country is set only
            // by code.
            edittext_Country.setInputType(InputType.TYPE_NULL);
            phoneNumber=(EditText)rootView.findViewById(R.id.et_phoneNumber);
            btnSave=(Button)rootView.findViewById(R.id.btn_save);
            edittextName=(EditText)rootView.findViewById(R.id.edittext_name);
            edittextName.setInputType(InputType.TYPE_CLASS_TEXT);
            edittextEmailId=(EditText)rootView.findViewById(R.id.edittext_emailId);
            // imgProfile and mViewPager are looked up in the hosting activity's views, not in this
            // layout, so they depend on the activity containing those ids.
            imgProfile=(ImageView)getActivity().findViewById(R.id.imageview_profile);
            edittextAddress=(EditText)rootView.findViewById(R.id.edittext_address);
            profilePic = (ImageView) rootView.findViewById(R.id.add_profile_pic);
            mViewPager = (ViewPager) getActivity().findViewById(R.id.container1);
            // Tapping the address opens the place autocomplete overlay with request code 3, which
            // onActivityResult handles. If Play services are missing or need repair, only a stack
            // trace is printed and nothing opens.
            edittextAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        Intent intent =new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY).build(getActivity());
                        startActivityForResult(intent, 3);
                    }
                    catch (GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    }
                }
            });

            // An empty field triggers a location lookup that sets the static country. A country
            // left from an earlier lookup fills the field even when this lookup finds nothing.
            if(edittext_Country.getText().toString().equals(""))
            {
                getCurrentAddress();
                if (!country.equals(""))
                {
                    edittext_Country.setText(country);
                }
            }
            // On API 23 and up, camera access is a runtime permission and is requested here before
            // the picker can use the camera.
            if (Build.VERSION.SDK_INT >= 23)
            {
                checkPermission();
            }
            // Looked up under Environment.getExternalStorageDirectory(), the same place saveImage
            // writes to.
            storedImagePath=Environment.getExternalStorageDirectory() + File.separator + "mToll"+File.separator+"ProfilePic"+File.separator+"profilePic.jpg";
            // With a picture present, a tap opens a viewer with delete and edit actions. Without
            // one, it opens the gallery/camera chooser directly.
            profilePic.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (currentBitmap != null)
                    {
                        dialog = new Dialog(mContext);
                        dialog.setContentView(R.layout.dialog_imageview);
                        ImageView imageviewprofile = (ImageView) dialog.findViewById(R.id.imageviewprofile);
                        imageviewprofile.setImageBitmap(currentBitmap);
                        ImageView img_delete = (ImageView) dialog.findViewById(R.id.img_delete);
                        ImageView img_edit = (ImageView) dialog.findViewById(R.id.img_edit);
                        img_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                // Confirmation dialog; only Yes removes anything, and No just
                                // closes this dialog and leaves the viewer open.
                                final Dialog dialog3 = new Dialog(mContext);
                                dialog3.setContentView(R.layout.dialogue_confirmation);
                                TextView imageText = (TextView) dialog3.findViewById(R.id.tvDialogMessage);
                                imageText.setText("Delete Image?");
                                Button yes = (Button) dialog3.findViewById(R.id.btnDialogYes);
                                Button no = (Button) dialog3.findViewById(R.id.btnDialogNo);
                                dialog3.show();
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog3.dismiss();
                                    }
                                });
                                yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Deletes the local file and clears the bitmap and path.
                                        // The next Save then uploads no picture, and the next
                                        // avatar tap opens the picker.
                                        File file = new File(storedImagePath);
                                        file.delete();
                                        currentBitmap = null;
                                        selectedImagePath = "";
                                        profilePic.setImageBitmap(null);
                                        profilePic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.main_user));
                                        dialog3.dismiss();
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                        // Edit closes the viewer and reopens the source chooser; the new picture
                        // arrives later through onActivityResult.
                        img_edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPictureDialog();
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                    else
                    {
                        showPictureDialog();
                    }
                }
            });

            // The stored customer id is parsed as an int. An empty or non-numeric value throws
            // here and ends in the outer catch, which shows an error dialog and returns a null
            // view.
            String strCustId = MtollPreferences.loadStringPreferences("CustomerId",mContext);
            currUser = BussinessLogic.getUser(Integer.parseInt(strCustId),mContext);
            // When no user is found, the fields keep their inflated contents and Save later
            // creates a fresh User.
            if(currUser!=null)
            {
                profilePicUrl= currUser.getProfilePic();
                edittextName.setText(currUser.getFirstname()+" "+currUser.getLastname());
                edittextEmailId.setText(currUser.getEmail());
                // The stored address, when present, replaces anything a location lookup put in the
                // field; only an empty stored address falls back to the current location.
                if(!currUser.getAddress().equals(""))
                    edittextAddress.setText(currUser.getAddress());
                else
                    getCurrentAddress();
                phoneNumber.setText(currUser.getPhone());
                edittext_Country.setText(currUser.getCountryName());

                // The local file, written by saveImage, takes priority over the URL and avoids a
                // network fetch.
                File imgFile1 = new  File(storedImagePath);
                if(imgFile1.exists())
                {
                    profilePic.setBackground(null);
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile1.getAbsolutePath());
                    profilePic.setImageBitmap(getCroppedBitmap(myBitmap));
                    // Setting the path means Save re-uploads this file even when the user picks no
                    // new picture.
                    selectedImagePath =storedImagePath;
                    currentBitmap = myBitmap;
                }
                else
                {
                    // Downloads the picture at the URL on a background thread. Any failure is
                    // logged and yields null, so onPostExecute stores nothing.
                    imgTask = new AsyncTask<String, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(String... urls)
                        {
                            String urldisplay = urls[0];
                            Bitmap bitmap = null;
                            try {
                                InputStream in = new java.net.URL(urldisplay).openStream();
                                try {
                                    bitmap = BitmapFactory.decodeStream(in);
                                } finally {
                                    in.close();
                                }
                            } catch (Exception e) {
                                Log.e("Error", e.getMessage());
                                e.printStackTrace();
                            }
                            return bitmap;
                        }
                        @Override
                        protected void onPostExecute(Bitmap result)
                        {
                            if (result != null)
                            {
                                // Writes the download to the fixed local file, then decodes it
                                // back from disk so the cached bitmap matches what is stored. The
                                // next onCreateView then finds the file and skips the URL.
                                selectedImagePath = downloadedSelectedImagePath = saveImage(result);
                                imgFile2 = new File(downloadedSelectedImagePath);
                                downloadedProfilePic = BitmapFactory.decodeFile(imgFile2.getAbsolutePath());
                                currentBitmap = downloadedProfilePic;
                            }
                        }
                    };
                    // The same URL is fetched twice: Picasso draws it into the avatar, and imgTask
                    // keeps a local copy for the viewer and for uploads.
                    if (!profilePicUrl.equals(""))
                    {
                        // The circle transform and 130x130 resize are for display only. If loading
                        // fails, the default user drawable is shown.
                        Picasso.with(getContext()).load(profilePicUrl).transform(new VehicleListAdapter.CircleTransform()).resize(130, 130).into(profilePic, new Callback() {
                            @Override
                            public void onSuccess() {
                                profilePic.setBackground(null);
                            }
                            @Override
                            public void onError() {
                                profilePic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.main_user));
                            }
                        });
                        imgTask.execute(profilePicUrl);
                    }
                    // onPostExecute runs later on this main thread, so this check can only see a
                    // bitmap that an earlier instance downloaded into the static field.
                    if (downloadedProfilePic != null)
                    {
                        currentBitmap = downloadedProfilePic;
                        profilePic.setImageBitmap(getCroppedBitmap(downloadedProfilePic));
                    }
                }

            }


            // Validates every field before any upload, then builds and runs a new save task.
            btnSave.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(currUser == null)
                    {
                        currUser = new User ();
                    }
                    // Failing checks append their names; for a bad email and an empty phone the
                    // message ends "proceeding: email phoneNumber ".
                    strMessage ="enter required fields correctly before proceeding: ";
                    blnValidation = true;
                    if (!validateName(edittextName.getText().toString()))
                    {
                        blnValidation = false;
                        strMessage = strMessage+"name ";
                    }

                    if (!validateEmail(edittextEmailId.getText().toString()))
                    {
                        blnValidation = false;
                        strMessage = strMessage+"email ";
                    }
                    if (edittextAddress.getText().toString().trim().length() <= 0)
                    {
                        blnValidation = false;
                        strMessage = strMessage+"address ";
                    }
                    if (phoneNumber.getText().toString().trim().length() <= 0)
                    {
                        blnValidation = false;
                        strMessage = strMessage+"phoneNumber ";
                    }
                    // Splits at the first space after trimming: "ab cd ef" gives first "ab" and
                    // last "cd ef", while "ab" alone gives first "ab" and an empty last name.
                    String name = edittextName.getText().toString().trim();
                    if(name.contains(" ")==true)
                    {
                        int start = name.indexOf(' ');
                        if(start >=0)
                        {
                            firstName= name.toString().substring(0, start);
                            if(name.length()>start)
                            {
                                lastName = name.substring(start+1,name.length());
                            }
                        }
                    }
                    else
                    {
                        firstName= edittextName.getText().toString().trim();
                        lastName = "";
                    }
                    // Only fully valid input is copied into currUser; otherwise the message dialog
                    // lists the failing fields and nothing is sent.
                    if(blnValidation)
                    {
                        Resources.setPrintLine("devuser>>>> Firstname>>"+firstName.trim()+"  LAstname>> "+lastName.trim()+"   Address>>"+edittextAddress.getText().toString().trim()+"   Email>>> "+edittextEmailId.getText().toString().trim());
                        currUser.setAddress(edittextAddress.getText().toString().trim());
                        // City and postal code are always cleared, since this screen has no fields
                        // for them.
                        currUser.setCity("");
                        // Country is the one the country field shows: the stored one, else the current location's.
                        currUser.setCountryName(edittext_Country.getText().toString().trim());
                        currUser.setEmail(edittextEmailId.getText().toString().trim());
                        currUser.setFirstname(firstName.trim());
                        currUser.setLastname(lastName.trim());
                        currUser.setPostalCode("");
                        // The picture does not go in the record; it is sent as the file at
                        // selectedImagePath passed to updateUser.
                        currUser.setProfilePic("");
                        currUser.setPhone(phoneNumber.getText().toString().trim());
                        User[] arrValues = {currUser};
                        mTask = new AsyncTask<User, String, StatusDTO>()
                        {

                            @Override
                            protected StatusDTO doInBackground(User... usrData)
                            {
                                StatusDTO statusDTO = null;
                                try
                                {
                                    // Registration status is stored as true before the upload,
                                    // whatever the upload returns.
                                    MtollPreferences.savePreferences("RegistrationStatus",true,getContext());
                                    SignInDTO signInDTO = getSignInDTO(usrData[0]);
                                    Resources.setPrintLine("mTask >> signInDTO>> "+signInDTO);
                                    // selectedImagePath is read here, on the background thread,
                                    // when the task runs, not when Save was clicked.
                                    statusDTO = BussinessLogic.updateUser(signInDTO,selectedImagePath,mContext);
                                    // the local user row follows, so the other screens show the saved profile
                                    if (statusDTO != null && "success".equals(statusDTO.getStatusType()))
                                        BussinessLogic.updateUser(usrData[0], mContext);
                                }
                                catch(Exception ex)
                                {
                                    // Any exception leaves statusDTO null, which onPostExecute
                                    // reports as "Failed! Try Again".
                                    ex.printStackTrace();
                                }
                                return statusDTO;
                            }

                            // Shows a non-cancelable busy dialog unless one is already showing.
                            protected void onPreExecute() {
                                if (mBusyIndicator == null)
                                {
                                    mBusyIndicator =  Resources.getProgressDialog(getActivity(),
                                            getActivity().getResources().getString(R.string.ProgressUserSave));
                                    mBusyIndicator.setCancelable(false);
                                    mBusyIndicator.show();
                                }
                            }
                            protected void onProgressUpdate(String... text) {
                            }
                            // Closes the busy dialog and shows the server's status text, or a
                            // failure text when no status came back.
                            protected void onPostExecute(StatusDTO statusDTO)
                            {
                                // onPause and onDestroy may already have dismissed and cleared the
                                // indicator, so it is checked first.
                                if (mBusyIndicator != null)
                                {
                                    mBusyIndicator.dismiss();
                                    mBusyIndicator = null;
                                }
                                if (statusDTO != null)
                                {
                                    dialog=new Dialog(mContext);
                                    dialog.setContentView(R.layout.dialoge_profile_save);
                                    TextView imageText=(TextView)dialog.findViewById(R.id.tvDialogMessage);
                                    imageText.setText(statusDTO.getText());
                                    Button yes = (Button) dialog.findViewById(R.id.btnDialogYes);
                                    yes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                                else
                                {
                                    dialog=new Dialog(mContext);
                                    dialog.setContentView(R.layout.dialoge_profile_save);
                                    TextView imageText=(TextView)dialog.findViewById(R.id.tvDialogMessage);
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
                    }
                    else
                    {
                        dialog=new Dialog(mContext);
                        dialog.setContentView(R.layout.dialoge_profile_save);
                        TextView imageText=(TextView)dialog.findViewById(R.id.tvDialogMessage);
                        imageText.setText(strMessage);
                        Button yes = (Button) dialog.findViewById(R.id.btnDialogYes);
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            });
        }
        catch (Exception ex)
        {
            rootView=null;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("mtoll stopping with error:  " + ex.getMessage());
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {}
            });
            mDialog = builder.show();
            Log.i("ContentValues", "Error:  ", ex);
        }
        return rootView;
    }

    /**
     * Reverse-geocodes the last known network location and fills the address field only if it is
     * empty. It also stores the country for the country field.
     */
    private void getCurrentAddress()
    {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        Location loc = null;
        if (locationManager != null)
        {
            try
            {
                // Without fine or coarse location permission on API 23 and up, it returns at once
                // and leaves the fields and country as they were.
                if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(this.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this.getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return;
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            catch (Exception e)
            {
                Log.i("msg", "fail to request location update, ignore", e);
            }
            if (locationManager != null)
            {
                // getLastKnownLocation can return null when no fix is cached. Then the geocode
                // call below throws inside its try, and the catch shows the error toast.
                loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            }
             Geocoder gcd = new Geocoder(getContext(), Locale.getDefault());
                List<Address> addresses = null;
                try
                {
                    // Asks for at most one result, so only the closest address is used.
                    addresses = gcd.getFromLocation(loc.getLatitude(),loc.getLongitude(), 1);
                    if(addresses.size()>0) {
                        String street = addresses.get(0).getAddressLine(0);
                        String area = addresses.get(0).getLocality();
                        String section = addresses.get(0).getSubLocality();

                        String city = addresses.get(0).getAdminArea();
                        // Static and shared by all instances. It fills an empty country field.
                        country = addresses.get(0).getCountryName();
                        String postalcode = addresses.get(0).getPostalCode();
                        String landmark = addresses.get(0).getFeatureName();

                        // The street line is used only when a sub-locality exists. Otherwise the
                        // locality fills the field: with sub-locality null and locality set, the
                        // address becomes the locality.
                        if (section != null) {
                            if (edittextAddress.getText().toString().trim().equals("")) {
                                edittextAddress.setText(street);
                            }
                        }
                        if (edittextAddress.getText().toString().trim().equals("")) {
                            edittextAddress.setText(area);
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "ERROR_FETCHING_LOCATION", Toast.LENGTH_SHORT).show();
                }
    }


    }


    /**
     * Requests the camera permission with request code 3 only when it is not granted and Android
     * does not ask to show a rationale first. If a rationale is due, nothing is requested.
     */
    private void checkPermission(){
        int hasCameraPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA))
            {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA},
                        3);
            }
        }
    }





    /**
     * Offers two picture sources. Each click starts its activity and closes the dialog, and the
     * result arrives in onActivityResult with request code 1 for the gallery or 0 for the camera.
     */
    private void showPictureDialog()
    {
        dialog2 = new Dialog(mContext);
        dialog2.setContentView(R.layout.dialoge_profile);
        TextView imageText = (TextView)dialog2.findViewById(R.id.textview);
        imageText.setText("Complete Action Using!");
        ImageView imageGallery = (ImageView)dialog2.findViewById(R.id.img_gallery);
        imageGallery.setImageResource(R.drawable.gallery);
        ImageView imageCamera = (ImageView)dialog2.findViewById(R.id.img_camera);
        imageCamera.setImageResource(R.drawable.camera_gray);
        imageGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                choosePhotoFromGallery();
                dialog2.dismiss();
            }
        });
        imageCamera.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                takePhotoFromCamera();
                dialog2.dismiss();
            }
        });
        dialog2.show();
    }

    private void choosePhotoFromGallery()
    {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, 1);
    }

    /**
     * No output file is passed, so the camera app returns only a small thumbnail bitmap in the
     * "data" extra.
     */
    private void takePhotoFromCamera()
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 0);
    }

    /**
     * Routes results by request code: 1 for the gallery, 0 for the camera, 3 for the place picker.
     * Each picture is saved over the one local file and shown cropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        super.onActivityResult(requestCode, resultCode, data);
        Resources.setPrintLine("devuser>>>   "+data);
        Activity activity = getActivity();
        // 0 is Activity.RESULT_CANCELED, so a cancelled picker leaves the picture, path and
        // address as they were.
        if(resultCode==0){
        }
        else {
            if (requestCode == 1) {
                if (data != null) {
                    profilePic.setBackground(null);
                    Uri contentURI = data.getData();
                    try {
                        // Loads the full-size picked image. If it cannot be read, a "Failed!"
                        // toast is shown and the old path and bitmap stay.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), contentURI);
                        selectedImagePath = saveImage(bitmap);
                        currentBitmap = bitmap;
                        Toast.makeText(getContext(), "Image Saved!", Toast.LENGTH_SHORT).show();
                        profilePic.setImageBitmap(getCroppedBitmap(bitmap));
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Failed!", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (requestCode == 0) {
                profilePic.setBackground(null);
                // The camera result carries its bitmap in the "data" extra; that thumbnail is both
                // stored and shown.
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                currentBitmap = thumbnail;
                profilePic.setImageBitmap(getCroppedBitmap(thumbnail));
                selectedImagePath = saveImage(thumbnail);
                Toast.makeText(getContext(), "Image Saved!", Toast.LENGTH_SHORT).show();
            } else if (requestCode == 3) {
                // Any non-cancelled result reaches here, so it is either OK with a place or the
                // autocomplete error code, which is only logged.
                if (resultCode == Activity.RESULT_OK) {
                    Place place = PlaceAutocomplete.getPlace(getActivity(), data);
                    edittextAddress.setText(place.getAddress());
                    Log.i("ContentValues", "Place: " + place.getName());
                } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                    com.google.android.gms.common.api.Status status = PlaceAutocomplete.getStatus(getActivity(), data);
                    Log.i("ContentValues", status.getStatusMessage());
                }
            }
            Resources.setPrintLine("devuser>>>   profileImage path" + selectedImagePath);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Writes the bitmap as JPEG to the one fixed profile file, overwriting any earlier picture,
     * and returns its absolute path. An IOException returns "" instead.
     */
    public String saveImage(Bitmap myBitmap)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail; the whole JPEG is built in memory before the file is
        // opened.
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File profilePicDirectory = new File(
                Environment.getExternalStorageDirectory() + File.separator + "mToll"+File.separator+"ProfilePic" );
        if (!profilePicDirectory.exists())
        {
            profilePicDirectory.mkdirs();
        }
        try
        {
            File f = new File(profilePicDirectory, "profilePic.jpg");
            // createNewFile only returns false when the file exists, and the FileOutputStream
            // truncates it either way, so the old picture is replaced.
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }
            try{
                // Asks the media scanner to index the new file. A failure there is only printed,
                // and the path is still returned.
                MediaScannerConnection.scanFile(getContext(),
                        new String[]{f.getPath()},
                        new String[]{"*/*"}, null);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());
            return f.getAbsolutePath();
        }
        catch (IOException e1)
        {
            e1.printStackTrace();
        }
        return "";

    }

    /**
     * Returns a new bitmap of the same size where only a circle stays visible and the corners
     * become transparent. Each call also stores the result in the output field.
     */
    public Bitmap getCroppedBitmap(Bitmap bitmap)
    {
        output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(),
                bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The circle uses the width for its radius. For 100x100 the center is (50,50) with radius
        // 50, a full disc. For 200x100 the radius is 100, so the circle overruns the top and
        // bottom and only the four corners are cut.
        canvas.drawCircle(
                bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                bitmap.getWidth() / 2, paint);

        // SRC_IN keeps the bitmap's pixels only where the circle was drawn, which makes the crop.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Builds the upload request from the device information map and the user's fields. An
     * exception at any step keeps the fields already set and still returns the DTO.
     */
    private SignInDTO getSignInDTO(User user)
    {
        SignInDTO signInDTO = new SignInDTO();
        try
        {
            Resources.setPrintLine("getSignInDTO >> user>> "+user);
            HashMap<String, String> hmResult = BussinessLogic.getSystemInformation(mContext);
            signInDTO.setImeiNumber(hmResult.get("imei"));
            // Missing model and MAC entries become empty strings; the other map values are passed
            // through as they are.
            signInDTO.setModel(hmResult.get("MODEL")!=null ? hmResult.get("MODEL") :"");
            signInDTO.setOs("Android " +  hmResult.get("androidOS"));
            signInDTO.setMacAddress(hmResult.get("macAddress")!=null ? hmResult.get("macAddress") :"");
            signInDTO.setServiceProvider(hmResult.get("serviceProvider"));
            signInDTO.setFirstname(user.getFirstname());
            signInDTO.setLastname(user.getLastname());
            signInDTO.setEmail(user.getEmail());
            signInDTO.setAddress(user.getAddress());
            signInDTO.setStreet(user.getStreet());
            signInDTO.setCity(user.getCity());
            signInDTO.setStateName(user.getStateName());
            signInDTO.setPostalCode(user.getPostalCode());
            signInDTO.setOrganization(user.getOrganization());
            signInDTO.setDriversLicense(user.getLicenseNumber());
            signInDTO.setProfilePic(user.getProfilePic());
            // The token is URL-encoded using the platform default charset.
            signInDTO.setToken(URLEncoder.encode(user.getToken()));
            signInDTO.setDeviceType("Android");
            signInDTO.setDeviceToken("");
            signInDTO.setSocialId("");
            signInDTO.setPhoneNumber(user.getPhone());
            signInDTO.setCountry(user.getCountryName());
            // The account id goes through a string and Long.parseLong, so it must print as a plain
            // integer.
            signInDTO.setAccountId(Long.parseLong(""+user.getAccountId()));

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return signInDTO;
    }

    public static boolean validateEmail(String emailStr) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX .matcher(emailStr);
        // With ^ and $ in the pattern, find only succeeds when the whole string matches.
        return matcher.find();
    }

    public static boolean validateName(String nameStr) {
        Matcher matcher = VALID_NAME_REGEX .matcher(nameStr);
        return matcher.find();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Closes the busy indicator and any open dialogs while the fragment leaves the screen, so none
     * stays tied to a window that is going away.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBusyIndicator != null)
        {
            mBusyIndicator.dismiss();
            mBusyIndicator = null;
        }
        if (alert != null)
        {
            alert.dismiss();
        }
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }
    /**
     * Repeats the cleanup from onPause in case the fragment is destroyed without a pause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBusyIndicator != null)
        {
            mBusyIndicator.dismiss();
            mBusyIndicator = null;
        }
        if (alert != null)
        {
            alert.dismiss();
        }
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Required by FragmentLifecycle; this fragment does no work when its page is hidden.
     */
    @Override
    public void onPauseFragment() {

    }

    /**
     * Required by FragmentLifecycle; this fragment does no work when its page is shown again.
     */
    @Override
    public void onResumeFragment() {

    }
}
