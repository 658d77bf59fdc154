/*
 * Fragment form for marking a vehicle exempt: it runs the same code-and-vehicle validation as the
 * activity, but sends the request right away without a confirmation step and stays on screen
 * afterwards. newInstance stores the page number under the key "3", and onCreate reads it back.
 * onCreateView loads the account id and token from preferences once, builds the form for a
 * logged-in user or starts Login otherwise, and then fills the spinner through setVehicles.
 * markExempt runs the server call in an AsyncTask that returns the StatusDTO itself; on success it
 * shows a confirmation and resets the form for another entry.
 */
package com.melvevia.mtoll.screens;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
 * This Fragment represents marking a vehicle as toll tax exempt.
 */
public class ExemptVehicleFragment extends Fragment {
	
	private EditText etUniqueExemptionCode;
	private Spinner ddlVehicles;
	private Vehicle vehicle;
	private Button btnPay;
	private String[] arrVehicles;
	private ArrayList<Vehicle> arrVehicle;
	private ProgressDialog mBusyIndicator;
	/**
	 * The task's result is the StatusDTO itself, or null when the server call threw, rather than a
	 * message string.
	 */
	private AsyncTask<String,String,StatusDTO> mTask;
	private User user;
	private String strMessage="";
	private boolean blnValidation=false;
	private boolean blnSignUp=false;
	private Context mContext;
	private boolean blnVersionStatus=false;
	private AlertDialog mDialog;
	private int page;
	/**
	 * Cached from preferences in onCreateView so the background task reads these fields instead of
	 * loading preferences again.
	 */
	private String accountId="0";
	private String strToken="";
	
	public static ExemptVehicleFragment newInstance(int page) {
	    ExemptVehicleFragment fragment = new ExemptVehicleFragment();
	    Bundle args = new Bundle();
	    args.putInt("3", page);
	    fragment.setArguments(args);
	    return fragment;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Falls back to 3 when the key is absent; getArguments() has to be non-null here, which
	    // newInstance ensures.
	    page = getArguments().getInt("3", 3);
	}
    @Override    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	getActivity();
    	// Every dialog, preference and database call in this fragment uses this context.
    	mContext=getContext();
		Resources.getAndSetLocale(mContext);
		View rootView=null;
		try{
	        // Reuses the activity's layout, but looks up only the code field, the spinner and the
	        // pay button.
	        rootView = inflater.inflate(R.layout.activity_excempt_vehicle, container, false);
	        accountId=MtollPreferences.loadStringPreferences("AccountId", mContext);
	        strToken=MtollPreferences.loadStringPreferences("Token", mContext);
			boolean blnLogin =MtollPreferences.loadBooleanPreferences("LoginStatus",mContext);
			Resources.setPrintLine("Dashboard>>> Login Status>>"+blnLogin);
			if(blnLogin==true){
				etUniqueExemptionCode=(EditText)rootView.findViewById(R.id.etUniqueExemptionCode);
				ddlVehicles=(Spinner)rootView.findViewById(R.id.ddlVehicles);
				ddlVehicles.setFocusable(true);
				btnPay=(Button)rootView.findViewById(R.id.btnPay);
				
				btnPay.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						blnValidation=false;
						strMessage="Please fill required fields as follows.\n";
						if(etUniqueExemptionCode.getText().toString().trim().length()<=0){
							blnValidation=true;
							strMessage+="\nUnique Exemption Code";
						}
						if(ddlVehicles.getSelectedItemPosition()<=0){
							blnValidation=true;
							strMessage+="\nVehicle";
						}
						if(blnValidation==true)
							Resources.alertBox(strMessage,mContext);
						else 
							markExempt();		
					}
				});
			}else{
				// A logged-out user is sent to Login through Resources.startActivity, while this
				// fragment's view is still returned.
				Intent intent=new Intent(mContext,Login.class);
				Resources.startActivity(mContext, intent);
			}
			setVehicles();
		}catch(Exception ex){
			// On any failure the view is dropped and an alert with the exception message is shown;
			// returning null leaves the fragment without a view.
			rootView=null;
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage("mtoll stopping with error:  "+ex.getMessage());
		    builder.setCancelable(false);
		    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog,int id) {
		        }
		   });
		   mDialog=builder.show();
		   Log.i("ContentValues", "Error:  ", ex);
		}
		return rootView;
    }
 	private void markExempt(){
			// Validation has already ensured a position of at least 1, so subtracting one skips
			// the "Select" placeholder and yields a valid arrVehicle index.
			String strVehicleId=arrVehicle.get(ddlVehicles.getSelectedItemPosition()-1).getPkVId()+"";
			vehicle=arrVehicle.get(ddlVehicles.getSelectedItemPosition()-1);
			// Code, an empty second value and the vehicle id, in the order doInBackground passes
			// them to payByExemptToServer.
			String[] arrValues={etUniqueExemptionCode.getText().toString().trim(),"",strVehicleId};
			
			mTask=new AsyncTask<String,String,StatusDTO>()
			{
				@Override
				protected StatusDTO doInBackground(String... vehicle) {
					StatusDTO statusDTO=null;
					try{
						// Uses the cached accountId and strToken, plus the vehicle stored in the
						// fragment field just before execute.
						statusDTO=BussinessLogic.payByExemptToServer(vehicle[0],vehicle[1],vehicle[2],mContext,accountId,ExemptVehicleFragment.this.vehicle,strToken);
						}catch(Exception ex){
						ex.printStackTrace();
					}
					return statusDTO;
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
				protected void onPostExecute(StatusDTO statusDTO) {
					// The busy indicator is dismissed before the null check, so it is cleared on
					// every outcome.
					mBusyIndicator.dismiss();
					mBusyIndicator=null;
					// the request failed with an exception
					if(statusDTO==null)
						return;
					if(statusDTO.getStatusType().trim().equals("success")){
						getConfirmDialog();
						// After a success the code is cleared and the spinner goes back to the
						// placeholder, so the form is ready for the next entry.
						etUniqueExemptionCode.setText("");
						ddlVehicles.setSelection(0);
					}else
						Resources.alertBox(statusDTO.getText(), mContext);
				}
				
			};mTask.execute(arrValues);
 }
	/**
	 * Success notice only: OK dismisses it and the fragment stays on screen.
	 */
	private void getConfirmDialog(){
		
		try{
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
					}
				});
				dialog.show();
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * This method is to initialize and load vehicle data from the local database.
	 */
	private void setVehicles(){
		String strCondition=null;
		try{
			MtollDataSource dataSource=new MtollDataSource(mContext);
			arrVehicle=(ArrayList)dataSource.getVehicle(strCondition);
			// One slot more than the number of vehicles, so the "Select" entry can sit at index 0.
			arrVehicles=new String[arrVehicle.size()+1];
			arrVehicles[0]="Select";
			int numCount=1;
			for (Vehicle vehicle : arrVehicle) {
				arrVehicles[numCount]=vehicle.getLicensePlateNumber();
				numCount++;
			}
			// Uses its own item and dropdown layouts and sets no text alignment, unlike the
			// activity's spinner.
			ArrayAdapter<String> finYearAdapter = new ArrayAdapter<String>(mContext,R.layout.simple_spinner_item_text, arrVehicles);
			finYearAdapter.setDropDownViewResource(R.layout.simple_dropdown_text);
			finYearAdapter.notifyDataSetChanged();
	 		ddlVehicles.setAdapter(finYearAdapter);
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
			// On failure the exception is only printed, and the spinner keeps whatever adapter it
			// had before.
			ex.printStackTrace();
		}
	}
}
