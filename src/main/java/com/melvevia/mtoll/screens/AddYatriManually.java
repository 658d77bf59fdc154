/*
 * Runs a Fragment form for adding a Yatri by hand: name, contact number, age, blood group, sex,
 * document type, proof detail and a proof image. The image comes from the gallery or the camera
 * through onActivityResult. saveImage writes it as a JPEG into the app's private files directory
 * and keeps the path in selectedImagePath, and a rounded copy is shown as a preview. Save checks
 * the fields and builds a Yatri. An AsyncTask then passes it through getYatriNewDto to
 * BussinessLogic.addYatri, together with the image path, off the main thread. A dialog reports the
 * result, and on success the app goes to Home and the host activity finishes.
 */
package com.melvevia.mtoll.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import android.widget.LinearLayout;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * Several dialogs share the dialog field, so it always points at the one created last. The
 * listeners dismiss whatever it points at when they run, not the dialog that was showing when they
 * were attached.
 */
public class AddYatriManually extends Fragment {
    // Store instance variables
    private int page;

    /**
     * Both fields are reset at the start of every save click, so messages from an earlier attempt
     * never carry over.
     */
    private boolean blnValidation = true;
    private String strMessage = "";
    private EditText editTextYatriName;
    private EditText editTextContactNo;
    private ImageView imgAddTrip;
    private AlertDialog mDialog;
    private Dialog dialog;

    private Button btnUpload;
    private Button btnSave;
    private Spinner spinnerbloodGroup;
    private EditText editTextAge;
    private ImageView imageviewUpload;
    private EditText edittextProofDetail;
    /**
     * Holds the rounded preview that getCroppedBitmap produced. When it is non-null, tapping the
     * preview opens the enlarge dialog instead of the picker; deleting the image sets it back to
     * null.
     */
    private Bitmap output;
    private ImageView imageviewList;
    /**
     * Static, so the path is shared by every instance of this fragment; onCreate clears it so a
     * new form starts without an image. An empty string means no proof image, which the save check rejects.
     */
    private static String selectedImagePath = "";
    private Spinner spinnerDocType;
    private Spinner spinnerSex;
    private List<YatriDocumentType> lstDocumentTypes;
    /**
     * yatriType and yatriId are parallel arrays filled by setCategoriesType, so spinner position i
     * shows yatriType[i] and maps to yatriId[i].
     */
    private String yatriType[];
    private int yatriId[];
    /**
     * Id of the chosen document type, set by the spinner's selection listener. It keeps the int
     * default of 0 until a selection happens.
     */
    private int spinnerId;
    private ImageView btnList;
    User user;
    /**
     * Replaced on every valid save with the record that was just built. Being static, it outlives
     * this fragment instance.
     */
    public static Yatri yatri;
    private String accountId,token;
    private Context mContext;
    private  int tripId;
    private AsyncTask<Yatri, String, StatusDTO> mTask;
    /**
     * Created in onPreExecute only while null and set back to null in onPostExecute, so each
     * upload gets a fresh indicator.
     */
    private ProgressDialog mBusyIndicator;

    // newInstance constructor for creating fragment with arguments
    public static AddYatriManually newInstance(int page) {
        // The page number is stored under the key "3"; onCreate reads it back with 3 as the
        // default.
        AddYatriManually fragment = new AddYatriManually();
        Bundle args = new Bundle();
        args.putInt("3", page);
        fragment.setArguments(args);
        return fragment;
    }

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getArguments().getInt("3", 3);
        // This context is used by every dialog and BussinessLogic call later on, so it is taken
        // once the fragment is attached.
        mContext=getContext();
        selectedImagePath = "";

    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity();

        View view;
        try {
            view = inflater.inflate(R.layout.add_yatri_manually, container, false);
            editTextYatriName=(EditText)view.findViewById(R.id.edittext_Yatri);
            editTextContactNo=(EditText)view.findViewById(R.id.edittext_contact);
            spinnerDocType=(Spinner)view.findViewById(R.id.edittext_DocType);
            imgAddTrip=(ImageView) view.findViewById(R.id.btn_addTrip);
            btnUpload=(Button)view.findViewById(R.id.button_upload);
            btnSave=(Button)view.findViewById(R.id.btn_save);
            btnList=(ImageView) view.findViewById(R.id.imageview_car);
            spinnerbloodGroup =(Spinner)view.findViewById(R.id.spinner_blood);
            spinnerSex =(Spinner)view.findViewById(R.id.spinner_sex);
            editTextAge =(EditText) view.findViewById(R.id.edittext_age);
            imageviewUpload=(ImageView)view.findViewById(R.id.imageview_upload);
            edittextProofDetail=(EditText)view.findViewById(R.id.edittext_proof_detail);
            imageviewList=(ImageView)view.findViewById(R.id.imageview_yatri_list);
            // Document types are loaded synchronously and put into their spinner before the blood
            // group and sex adapters are set up.
            lstDocumentTypes=BussinessLogic.getAllDocumentType(mContext);
            setCategoriesType(lstDocumentTypes);
            // The chosen string is stored as-is in the Yatri, so "Don't know" is sent literally.
            final String bloodSpinner[] = {"A+", "A-", "B+","B-", "O+","O-","AB+","AB-","Don't know"};
            final ArrayAdapter<String> bloodAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, bloodSpinner);
            bloodAdapter.setDropDownViewResource(R.layout.spinner_item);
            spinnerbloodGroup.setAdapter(bloodAdapter);
            final String sexSpinner[] = {"Male", "Female", "Other"};
            final ArrayAdapter<String> sexAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, sexSpinner);
            sexAdapter.setDropDownViewResource(R.layout.spinner_item);
            spinnerSex.setAdapter(sexAdapter);

            // Opens the YatriListing activity, leaving this form underneath it.
            imageviewList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), YatriListing.class);
                    startActivity(intent);
                }
            });
            imageviewUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0)
                {
                    // A non-null output means a preview is already showing: the tap enlarges it
                    // and offers delete and replace. With no image, the tap goes straight to the
                    // picker.
                    if(output!=null) {//click to enlarge image
                        dialog = new Dialog(mContext);
                        dialog.setContentView(R.layout.dialog_imageview);
                        ImageView imageviewprofile=(ImageView)dialog.findViewById(R.id.imageviewprofile);
                        imageviewprofile.setImageBitmap(output);
                        ImageView img_delete=(ImageView)dialog.findViewById(R.id.img_delete);
                        ImageView img_edit=(ImageView)dialog.findViewById(R.id.img_edit);
                        img_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final Dialog confirmDialog = new Dialog(mContext);
                                confirmDialog.setContentView(R.layout.dialogue_confirmation);

                                TextView tvDialogMessage = (TextView) confirmDialog.findViewById(R.id.tvDialogMessage);
                                tvDialogMessage.setText("Delete Image?");

                                Button yes = (Button) confirmDialog.findViewById(R.id.btnDialogYes);
                                Button no = (Button) confirmDialog.findViewById(R.id.btnDialogNo);
                                confirmDialog.show();
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        confirmDialog.dismiss();
                                    }
                                });
                                yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // saveImage always writes the same file name, so deleting
                                        // this file removes the only stored proof image. Clearing
                                        // output and selectedImagePath makes the next save fail
                                        // validation until a new image is picked.
                                        File fordelete= new File(selectedImagePath);
                                        fordelete.delete();
                                        output=null;selectedImagePath="";
                                        imageviewUpload.setImageBitmap(null);
                                        imageviewUpload.setImageDrawable(mContext.getResources().getDrawable(R.drawable.addpicture));
                                        confirmDialog.dismiss();
                                        dialog.dismiss();
                                        imageviewUpload.setVisibility(View.GONE);
                                    }
                                });
                            }
                        });

                        img_edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Replacing goes through the picker, and the new image overwrites
                                // the same file on disk.
                                showPictureDialog();
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }else {
                        showPictureDialog();}
                }
            });

            btnUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showPictureDialog();
                }
            });
            // If the CustomerId preference is not a decimal integer, parseInt throws. If getUser
            // returns null, getAccountId throws. Either way the outer catch returns a null view
            // and shows the error alert.
            String strCustId = MtollPreferences.loadStringPreferences("CustomerId", mContext);
            int cusId = Integer.parseInt(strCustId);
            User user = BussinessLogic.getUser(cusId, mContext);
            accountId = String.valueOf(user.getAccountId());
            DateFormat.getDateTimeInstance().format(new Date());
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Errors are appended with no separators. For example, an empty name and an
                    // empty age give "enter required fields correctly before proceeding: Vehicle
                    // Detail Please enter valid age".
                    strMessage = "enter required fields correctly before proceeding: ";
                    blnValidation = true;

                    if (editTextYatriName.getText().toString().trim().length() <= 0) {
                        blnValidation = false;
                        strMessage += "Vehicle Detail ";
                    }
                    // matches needs the whole string to be exactly ten digits, so "98765 43210",
                    // "+919876543210" or a trailing space all fail.
                    if (!editTextContactNo.getText().toString().matches("[0-9]{10}")) {
                        blnValidation = false;
                        strMessage += "Please enter valid 10 digit phone number";
                    }
                    if (editTextAge.getText().toString().trim().length() <= 0) {
                        blnValidation = false;
                        strMessage += "Please enter valid age";
                    }if (selectedImagePath.equals("")) {
                        blnValidation = false;
                        strMessage += "Please upload Document Images ";
                    }
                    if (blnValidation) {
                        yatri = new Yatri();
                        yatri.setDescription(editTextYatriName.getText().toString());
                        // The account id comes from the "AccountId" preference read at click time,
                        // parsed as a Long, not from the accountId field set during view creation.
                        yatri.setAccount_id(Long.valueOf(MtollPreferences.loadStringPreferences("AccountId", mContext)));
                        yatri.setMobile_no(editTextContactNo.getText().toString());
                        // This is the document type id mapped through yatriId, not the spinner
                        // position.
                        yatri.setProof_type(spinnerId);
                        yatri.setBlood_group(spinnerbloodGroup.getSelectedItem().toString());
                        yatri.setSex(spinnerSex.getSelectedItem().toString());
                        yatri.setAge(Integer.parseInt(editTextAge.getText().toString()));
                        yatri.setProofDetail(edittextProofDetail.getText().toString());
                        Yatri[] arrValues = new Yatri[]{yatri};
                        // A new task is built on every valid click, because an AsyncTask instance
                        // can run only once.
                        mTask = new AsyncTask<Yatri, String, StatusDTO>() {
                            @Override
                            protected StatusDTO doInBackground(Yatri... usrData) {
                                StatusDTO statusDTO = null;
                                YatriNewDto yatriNewDTO;
                                try {
                                    yatriNewDTO = getYatriNewDto(usrData[0]);
                                    statusDTO = BussinessLogic.addYatri(yatriNewDTO,selectedImagePath, mContext);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return statusDTO;
                            }

                            @Override
                            protected void onPreExecute() {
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
                            protected void onPostExecute(final StatusDTO statusDTO) {
                                // Dismissing and clearing the indicator lets the next save's
                                // onPreExecute create and show a new one.
                                mBusyIndicator.dismiss();
                                mBusyIndicator = null;
                                // Any non-null result takes the success path and shows its text,
                                // whatever that text says.
                                if(statusDTO!=null) {
                                    dialog = new Dialog(mContext);
                                    dialog.setContentView(R.layout.dialoge_profile_save);
                                    TextView textView = (TextView) dialog.findViewById(R.id.tvDialogMessage);
                                    textView.setText(statusDTO.getText());
                                    Button yes = (Button) dialog.findViewById(R.id.btnDialogYes);
                                    yes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Clears the entered fields before leaving for Home.
                                            // The host activity is finished, so back navigation
                                            // does not return to this form.
                                            editTextYatriName.setText("");
                                            editTextContactNo.setText("");
                                            editTextAge.setText("");
                                            edittextProofDetail.setText("");
                                            imageviewUpload.setVisibility(View.GONE);
                                            bloodAdapter.setDropDownViewResource(0);
                                            sexAdapter.setDropDownViewResource(0);
                                            dialog.dismiss();
                                            Intent intent = new Intent(getActivity(), Home.class);
                                            startActivity(intent);
                                            getActivity().finish();
                                        }
                                    });
                                    dialog.show();
                                }else{

                                    // A null result leaves the form as it is, so the user can
                                    // retry with the same entries.
                                    dialog = new Dialog(mContext);
                                    dialog.setContentView(R.layout.dialoge_profile_save);
                                    TextView textView = (TextView) dialog.findViewById(R.id.tvDialogMessage);
                                    textView.setText("Failed! Try Again");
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
                        // The single record is passed as a one-element array, which doInBackground
                        // reads as usrData[0].
                        mTask.execute(arrValues);



                    } else {
                        // Shows the accumulated validation message and keeps every entered value.
                        dialog = new Dialog(mContext);
                        dialog.setContentView(R.layout.dialoge_profile_save);
                        TextView textView = (TextView) dialog.findViewById(R.id.tvDialogMessage);
                        textView.setText(strMessage);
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
            // Any exception during setup ends with a null view and a non-cancelable alert carrying
            // the exception message.
            view = null;

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("mtoll stopping with error:  " + ex.getMessage());
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            mDialog = builder.show();
            Log.i("ContentValues", "Error:  ", ex);
        }
        return view;

    }

    /**
     * Copies the form fields into the transfer object. It runs on the background thread. If a
     * getter throws, the partly filled object is still returned. AddYatriScanAdhaar sends its
     * form through it too.
     */
    static YatriNewDto getYatriNewDto(Yatri yatri) {
        YatriNewDto yatriDTO = new YatriNewDto();
        try {
            Resources.setPrintLine("getYatriNewDto >> user>> " + yatri);
            yatriDTO.setDescription(yatri.getDescription());
            yatriDTO.setAccount_id(yatri.getAccount_id());
            yatriDTO.setMobile_no(yatri.getMobile_no());
            yatriDTO.setBlood_group(yatri.getBlood_group());
            yatriDTO.setProofDetail(yatri.getProofDetail());
            yatriDTO.setProof_type(yatri.getProof_type());
            yatriDTO.setSex(yatri.getSex());
            yatriDTO.setAge(yatri.getAge());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return yatriDTO;
    }
    /**
     * Fills the parallel name and id arrays in list order and binds the names to the document
     * spinner. An empty list gives an empty spinner, so spinnerId stays 0. A null list throws
     * inside the try, so the spinner gets no adapter.
     */
    private void setCategoriesType(List<YatriDocumentType> lstDocumentTypes) {
        try {
            yatriType = new String[lstDocumentTypes.size()];
            yatriId = new int[lstDocumentTypes.size()];
            int numCount=0;
            for (YatriDocumentType  yatriDocumentType: lstDocumentTypes) {
                yatriType[numCount]=yatriDocumentType.getDescription() ;
                yatriId[numCount]=yatriDocumentType.getId();
                numCount++;
                System.out.println("devuser >> categoriestypejvdscb"+yatriType);
            }
            System.out.println("devuser >> categoriestype"+yatriType);
            ArrayAdapter<String> docAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, yatriType);
            docAdapter.setDropDownViewResource(R.layout.spinner_item);
            docAdapter.notifyDataSetChanged();
            spinnerDocType.setAdapter(docAdapter);
            spinnerDocType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    // For example, with types [Passport id 5, Licence id 9], choosing position 1
                    // sets spinnerId to 9.
                    spinnerId = yatriId[position];
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }private void showPictureDialog() {
        // This local dialog shadows the field, so opening the picker does not replace the dialog
        // field that the preview handlers dismiss.
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialoge_profile);
        TextView textView = (TextView) dialog.findViewById(R.id.textview);
        textView.setText("Complete Action Using!");
        ImageView imageGallery = (ImageView) dialog.findViewById(R.id.img_gallery);
        imageGallery.setImageResource(R.drawable.gallery);
        ImageView imageCamera = (ImageView) dialog.findViewById(R.id.img_camera);
        imageCamera.setImageResource(R.drawable.camera_gray);
        LinearLayout linearLayoutText = (LinearLayout) dialog.findViewById(R.id.layout_textview);
        LinearLayout linearLayoutImage = (LinearLayout) dialog.findViewById(R.id.layout_image);
        LinearLayout linearLayoutmain = (LinearLayout) dialog.findViewById(R.id.main_layout);

        imageGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePhotoFromGallery();
                dialog.dismiss();
            }
        });
        imageCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhotoFromCamera();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Request code 1 sends the result to the gallery branch of onActivityResult.
     */
    private void choosePhotoFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, 1);
    }

    /**
     * Without camera permission, this call only asks for it under request code 4 and does not
     * launch the camera. A later tap, once permission is granted, reaches the else branch.
     */
    private void takePhotoFromCamera() {
        ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA);
        if (ContextCompat.checkSelfPermission(getContext(),
                android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The permission is requested, also after an earlier denial.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{android.Manifest.permission.CAMERA},
                    4);
        } else {
            // Request code 0 sends the result to the camera branch. With no output location given,
            // the camera returns a small bitmap in the "data" extra.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 1) {
                if (data != null) {
                    Uri contentURI = data.getData();
                    try {
                        // Loads the full-size picture behind the content URI. On IOException a
                        // "Failed!" toast appears and the earlier path and preview stay unchanged.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), contentURI);
                        selectedImagePath = saveImage(bitmap);

                        Toast.makeText(getContext(), "Image Saved!", Toast.LENGTH_SHORT).show();
                        // Passing 440 as the corner radius rounds the preview, and this call also
                        // stores the result in output for the enlarge dialog.
                        imageviewUpload.setImageBitmap(getCroppedBitmap(bitmap, 440));
                        selectedImagePath = saveImage(bitmap);
                        imageviewUpload.setVisibility(View.VISIBLE);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Failed!", Toast.LENGTH_SHORT).show();
                    }
                }

            } else if (requestCode == 0) {
                // The camera branch saves only the thumbnail from the "data" extra, so the stored
                // proof image has that bitmap's small size.
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                imageviewUpload.setImageBitmap(getCroppedBitmap(thumbnail, 440));
                selectedImagePath = saveImage(thumbnail);
                imageviewUpload.setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), "Image Saved!", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 90 in memory, then writes the bytes to a fixed file
     * named proofImage.jpg under the app's private files directory. Every call overwrites the
     * previous image. It returns the absolute path, or "" on IOException, which the save check
     * rejects.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File imageDirectory = new File(getContext().getFilesDir(),
                "mToll" + File.separator + "YatriDocument");
        if (!imageDirectory.exists()) {
            imageDirectory.mkdirs();
        }
        try {
            File f = new File(imageDirectory, "proofImage" + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());
            return f.getAbsolutePath();

        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }public Bitmap getCroppedBitmap(Bitmap bitmap, int pixels) {
        output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xFF424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;
        paint.setAntiAlias(true);
        // Clearing to fully transparent keeps everything outside the rounded rectangle see-through
        // in the result.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // With SRC_IN the grey itself never shows: each pixel inside the mask takes the bitmap's
        // color, and pixels outside stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

}
