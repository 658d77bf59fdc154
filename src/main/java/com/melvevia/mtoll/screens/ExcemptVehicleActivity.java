/*
 * Lets a logged-in user enter an exemption code, pick one of the locally stored vehicles, confirm
 * both in a dialog, and then send them to the server in the background. onCreate checks the saved
 * login flag: a logged-in user gets the form with its buttons wired up, anyone else is sent to
 * Login and this activity finishes. setVehicles fills the spinner with "Select" at position 0 and
 * then the plates in arrVehicle order, so spinner position n maps to arrVehicle index n-1. The pay
 * handler, getDialog and its confirm handler all rely on that mapping. A success reply opens
 * getConfirmDialog, whose OK returns to PayOptionActivity, as do the back button and hardware
 * back.
 */
package com.melvevia.mtoll.screens;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

import java.util.ArrayList;

/**
 * This Activity Class represents mark a vehicle as toll tax exempt.
 * This activity implements UI experience with animations.
 * 
 * @extends AppBaseActivity
 *
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ExcemptVehicleActivity extends AppBaseActivity {
	
	private EditText etUniqueExemptionCode;
	private Spinner ddlVehicles;
	private Vehicle vehicle;
	private Button btnPay,btnBack;
	private LinearLayout mainlayout;
	/**
	 * Spinner labels: index 0 is the "Select" placeholder and index i+1 is the plate of arrVehicle
	 * element i.
	 */
	private String[] arrVehicles;
	/**
	 * Vehicles read from the local database, in the same order as the spinner entries after the
	 * placeholder.
	 */
	private ArrayList<Vehicle> arrVehicle;
	/**
	 * Set only while a server check is running: onPreExecute creates it if none exists, and
	 * onPostExecute dismisses it and clears it back to null.
	 */
	private ProgressDialog mBusyIndicator;
	private AsyncTask<String,String,String> mTask;
	private User user;
	private String strMessage="";
	private boolean blnValidation=false;
	private boolean blnSignUp=false;
	private Context mContext;
	/**
	 * Holds the result of Resources.checkVersion(); when true, every activity switch in this class
	 * passes bndlanimation as the start options.
	 */
	private boolean blnVersionStatus=false;
	/**
	 * Built only when blnVersionStatus is true, and passed to startActivity only in that same
	 * case.
	 */
	private Bundle bndlanimation;
	private Intent intentLogout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=this;
		Resources.getAndSetLocale(mContext);
		blnSignUp=MtollPreferences.loadBooleanPreferences("SignUpStatus", mContext);
		blnVersionStatus=Resources.checkVersion();
		if (blnVersionStatus==true) {
			bndlanimation =
	                ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation,R.anim.animation2).toBundle();
		}
		boolean blnLogin =MtollPreferences.loadBooleanPreferences("LoginStatus",mContext);
		Resources.setPrintLine("Dashboard>>> Login Status>>"+blnLogin);
		// Only a logged-in user gets the form; otherwise the Login screen is started and this
		// activity finishes.
		if(blnLogin==true){
			setContentView(R.layout.activity_excempt_vehicle);
			mainlayout = (LinearLayout)findViewById(R.id.mainlayout);
			etUniqueExemptionCode=(EditText)findViewById(R.id.etUniqueExemptionCode);
			ddlVehicles=(Spinner)findViewById(R.id.ddlVehicles);
			ddlVehicles.setFocusable(true);
			btnPay=(Button)findViewById(R.id.btnPay);
			btnBack=(Button)findViewById(R.id.btnBack);
			
			btnBack.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(blnVersionStatus)
				    	startActivity(new Intent(mContext, PayOptionActivity.class),bndlanimation);
				    else
				    	startActivity(new Intent(mContext, PayOptionActivity.class));
					// Finishing removes this screen from the back stack, so leaving
					// PayOptionActivity does not return here.
					finish();
				}
			});
			
			btnPay.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Both checks run before deciding, so the alert lists every missing field; an
					// empty code with position 0 selected gives the header followed by both lines.
					blnValidation=false;
					strMessage="Please fill required fields as follows.\n";
					if(etUniqueExemptionCode.getText().toString().trim().length()<=0){
						blnValidation=true;
						strMessage+="\nUnique Exemption Code";
					}
					// Position 0 is the "Select" placeholder, so only positions 1 and up name a
					// real vehicle.
					if(ddlVehicles.getSelectedItemPosition()<=0){
						blnValidation=true;
						strMessage+="\nVehicle";
					}
					if(blnValidation==true)
						Resources.alertBox(strMessage,mContext);
					else 
						getDialog();		
				}
			});
			
		}else{
			if(blnVersionStatus)
		    	startActivity(new Intent(mContext, Login.class),bndlanimation);
		    else
		    	startActivity(new Intent(mContext, Login.class));
			finish();
		}
		setVehicles();
	}
	/**
	 * Shows a non-cancelable dialog that echoes the entered code and the chosen plate: Back only
	 * dismisses it, and Confirm starts the server check. Any exception while the dialog is built
	 * is swallowed, and the dialog then does not appear.
	 */
	private void getDialog(){
		try{
		 final Dialog dialog = new Dialog(mContext);
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 dialog.setContentView(R.layout.dialog_excempt_vehicle);
		 dialog.setCancelable(false);
		 dialog.setTitle("Title...");
		 TextView etDialogUniqueExemptionCode =(TextView)dialog.findViewById(R.id.etDialogUniqueExemptionCode);
		 TextView etDialogTollPlazaCode =(TextView)dialog.findViewById(R.id.etDialogTollPlazaCode);
		 etDialogUniqueExemptionCode.setText(etUniqueExemptionCode.getText());
		 // Subtracting one turns the spinner position into an arrVehicle index; position 2 gives
		 // arrVehicle.get(1).
		 etDialogTollPlazaCode.setText(arrVehicle.get(ddlVehicles.getSelectedItemPosition()-1).getLicensePlateNumber());
		 		 
		 Button btnDialogConfirm=(Button)dialog.findViewById(R.id.btnDialogConfirm);
		 btnDialogConfirm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				String strVehicleId=arrVehicle.get(ddlVehicles.getSelectedItemPosition()-1).getPkVId()+"";
				// The chosen vehicle is stored in the field because doInBackground passes
				// ExcemptVehicleActivity.this.vehicle to the server call.
				vehicle=arrVehicle.get(ddlVehicles.getSelectedItemPosition()-1);
				// These are the doInBackground parameters in the order payByExemptToServer takes
				// them: code, an empty second value, vehicle id.
				String[] arrValues={etUniqueExemptionCode.getText().toString().trim(),"",strVehicleId};
				mTask=new AsyncTask<String,String,String>()
				{
					@Override
					protected String doInBackground(String... vehicle) {
						StatusDTO statusDTO=BussinessLogic.payByExemptToServer(vehicle[0],vehicle[1],vehicle[2],mContext,MtollPreferences.loadStringPreferences("AccountId", mContext),ExcemptVehicleActivity.this.vehicle,MtollPreferences.loadStringPreferences("Token", mContext));
						// A success status maps to a fixed marker string, so onPostExecute can
						// tell success apart from the server's own message; any other status
						// returns the server text.
						return statusDTO.getStatusType().trim().equals("success")?"Exempt Code Information is Correct.":statusDTO.getText();
					}

					@Override
					protected void onPreExecute() {
						if(mBusyIndicator==null){
							mBusyIndicator = Resources.getProgressDialog(mContext, mContext.getResources().getString(R.string.ExceptCardCheck));
							mBusyIndicator.setCancelable(false);
							mBusyIndicator.show();
						}
					}

					@Override
					protected void onProgressUpdate(String... values) {
					}

					@Override
					protected void onPostExecute(String result) {
						mBusyIndicator.dismiss();
						mBusyIndicator=null;
						// The marker string opens the success dialog; any other text is shown to
						// the user as an alert.
						if(result.equalsIgnoreCase("Exempt Code Information is Correct."))
							getConfirmDialog();
						else
							Resources.alertBox(result, mContext);
					}
					
				};mTask.execute(arrValues);
			}
		});
		 
		 Button btnDialogBack=(Button)dialog.findViewById(R.id.btnDialogBack);
		 btnDialogBack.setOnClickListener(new OnClickListener() {
				
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		 dialog.show();
	}catch(Exception ex){}
   }
	
	private void getConfirmDialog(){
		
		try{
			// The caller, onPostExecute, already runs on the UI thread, so runOnUiThread runs this
			// block immediately.
			runOnUiThread(new Runnable() {
			public void run() {
				final Dialog dialog = new Dialog(mContext);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_confirm_amount);
				dialog.setCancelable(false);
				dialog.setTitle("Title...");
				String strMessage="Device is marked exempt successfully.";
				TextView tvDialogMessage=(TextView)dialog.findViewById(R.id.tvDialogMessage);
				tvDialogMessage.setText(strMessage);
		
				Button btnDialogConfirm=(Button)dialog.findViewById(R.id.btnDialogOk);
				btnDialogConfirm.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// OK leaves for PayOptionActivity and finishes this activity, the same as
						// the back paths.
						if(blnVersionStatus)
				        	startActivity(new Intent(mContext, PayOptionActivity.class),bndlanimation);
				        else
				        	startActivity(new Intent(mContext, PayOptionActivity.class));
						finish();
						}
				});
				dialog.show();
			} });
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Replaces the default back behaviour: it always opens PayOptionActivity and finishes, instead
	 * of returning to whatever screen started this one.
	 */
	@Override
	public void onBackPressed() {
		intentLogout=new Intent(this,PayOptionActivity.class);
		if(blnVersionStatus)
			startActivity(intentLogout,bndlanimation);
		else
			startActivity(intentLogout);
		finish();
	}
	/**
	 * This method is to initialize and load vehicle data from the local database.
	 */
	private void setVehicles(){
		String strCondition=null;
		try{
			MtollDataSource dataSource=new MtollDataSource(mContext);
			arrVehicle=(ArrayList)dataSource.getVehicle(strCondition);
			// One extra slot holds the placeholder; three stored vehicles give four labels,
			// "Select" plus three plates.
			arrVehicles=new String[arrVehicle.size()+1];
			arrVehicles[0]="Select";
			int numCount=1;
			for (Vehicle vehicle : arrVehicle) {
				arrVehicles[numCount]=vehicle.getLicensePlateNumber();
				numCount++;
			}
			// The adapter holds only plate strings, so a selection is mapped back to its Vehicle
			// through arrVehicle by position.
			ArrayAdapter<String> finYearAdapter = new ArrayAdapter<String>(this,
	                R.layout.spinner_item, arrVehicles);
			finYearAdapter.setDropDownViewResource(R.layout.spinner_item);
			finYearAdapter.notifyDataSetChanged();
	 		ddlVehicles.setAdapter(finYearAdapter);
	 		// View-end alignment places the text at the end side of the spinner, which is the
	 		// right side in left-to-right layouts.
	 		ddlVehicles.setTextAlignment(LinearLayout.TEXT_ALIGNMENT_VIEW_END);
	 		ddlVehicles.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int position, long id) {
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}catch(Exception ex){
			// On failure the error is only printed, and the spinner keeps whatever adapter it had
			// before.
			ex.printStackTrace();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
