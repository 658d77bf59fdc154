package com.melvevia.mtoll.resources;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.VehicleDTO;
import com.melvevia.mtoll.entities.TollBooths;
import com.melvevia.mtoll.entities.TollPlazas;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.entities.VehicleClass;
import com.melvevia.mtoll.entities.Wallets;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

public class BussinessLogic {

	/**
	 * @param vehicle
	 * @param mContext
	 * @param user
	 * @param sourceFileUri 
	 * @return
	 */
	public static String addVehicleToServer(
			Vehicle vehicle,
			Context mContext, User user, String []sourceFileUri){
		String strResult="failure";
		StatusDTO statusDTO;
		try{
			ObjectMapper mapper = new ObjectMapper();
			if(MtollNetworking.isNetworkAvailable(mContext)){
				MtollDataSource dataSource=new MtollDataSource(mContext);

				String strCondition="Description='"+String.valueOf(vehicle.getType()).replace("'", "''")+"'";

				VehicleClass vehicleClass = dataSource.detailVehicleClass(strCondition);

				VehicleDTO vehicleDTO = new VehicleDTO();
				vehicleDTO.setVehicleId(null);
				vehicleDTO.setVehicleClassId(Long.parseLong(""+vehicleClass.getSvrPkId()));
				vehicleDTO.setAccountId(Long.parseLong(""+user.getAccountId()));
				vehicleDTO.setLicenseplate(vehicle.getLicensePlateNumber());				
				vehicleDTO.setMake(vehicle.getMake());				
				vehicleDTO.setModel(vehicle.getModel());			
				vehicleDTO.setYear(vehicle.getYear());				
				vehicleDTO.setColor("");
				vehicleDTO.setImageFront(vehicle.getImageFront());				
				vehicleDTO.setImageSide(vehicle.getImageSide());
				vehicleDTO.setExempt(false);
				vehicleDTO.setToken(URLEncoder.encode(user.getToken()));

				Resources.setPrintLine("updateLicenseDetail >> licenseDetailDTO>> "+vehicleDTO);

				final String strObj = mapper.writeValueAsString(vehicleDTO);

				String regURL = mContext.getResources().getString(R.string.serviceUrl);
				regURL += mContext.getResources().getString(R.string.vehicleAddMapping);

				Resources.setPrintLine("updateLicenseDetail >> regURL>> "+regURL);

				MultipartUtility multipart = new MultipartUtility(regURL, "UTF-8");

				multipart.addHeaderField("User-Agent", "CodeJava");
				multipart.addHeaderField("Test-Header", "Header-Value");

				multipart.addFormField(mContext.getResources().getString(R.string.vehicleDetailJsonKey), strObj);

				// both images are attached as soon as either path is set
				if(!sourceFileUri[0].equalsIgnoreCase("") || !sourceFileUri[1].equalsIgnoreCase("")){
					File file1 = new File(sourceFileUri[0]);
					File file2 = new File(sourceFileUri[1]);
					multipart.addFilePart(mContext.getResources().getString(R.string.vehicleDetailFileKeyFront), file1);
					multipart.addFilePart(mContext.getResources().getString(R.string.vehicleDetailFileKeySide), file2);
				}

				JSONObject json = multipart.finish();

				String jsonInString=json.toString();

				Resources.setPrintLine("updateUser >> jsonInString>> "+jsonInString);
				statusDTO = mapper.readValue(jsonInString, StatusDTO.class);

				Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());


				if(statusDTO.getStatusType().trim().equals("success")){
					strResult = statusDTO.getText();
					saveVehicle(vehicle,mContext,user);
				}else{
					strResult =statusDTO.getText();
				}

			}else{
				strResult ="Internet not available.";
				final Dialog dialog = new Dialog(mContext);
				dialog.setContentView(R.layout.dialog_report_accident);

				Button btnDialogCancle=(Button) dialog.findViewById(R.id.btnDialogCancle);	
				btnDialogCancle.setOnClickListener(new View.OnClickListener() {			
					@Override
					public void onClick(View v) {
						dialog.dismiss();					
					}
				});			
				dialog.show();
			}


		}catch(Exception  e){
		}
		return strResult;
	}

	public ArrayList<TollBooths> getAllTollBooths(Context mContext, int accountId){
		ArrayList<TollBooths>arTollBooths=null;
		try{

			String strCondition="TollPlazaId>0";
			MtollDataSource dataSource=new MtollDataSource(mContext);
			arTollBooths=dataSource.getTollBooths(strCondition);

		}catch(Exception e){
			e.printStackTrace();
		}
		return arTollBooths;
	}


	public static String getTollPlazaById(Long tollPlazaId,Context mContext){
		String tollPlazaName ="generic";
		MtollDataSource dataSource=new MtollDataSource(mContext);
		System.out.println("Alex getTollPlazaById >> tollPlazaId >> "+tollPlazaId);
		String strCondition="SvrId="+tollPlazaId;
		TollPlazas tollPlaza=dataSource.detailTollPlazas(strCondition);
		if(tollPlaza!=null){
			tollPlazaName=tollPlaza.getDescription();
		}
		return tollPlazaName;
	}
	public static TollPlazas getTollPlaza(Long tollPlazaId,Context mContext){
		MtollDataSource dataSource=new MtollDataSource(mContext);
		System.out.println("Alex getTollPlazaById >> tollPlazaId >> "+tollPlazaId);
		String strCondition="SvrId="+tollPlazaId;
		TollPlazas tollPlaza=dataSource.detailTollPlazas(strCondition);
	
		return tollPlaza;
	}
	
	public static Wallets getWallet(Long accountId,Long clientId,Context mContext){
		
		MtollDataSource dataSource=new MtollDataSource(mContext);
		System.out.println("Alex getWallet >> clientId >> "+clientId);
		String strCondition="ClientId="+clientId;
		Wallets wallet=dataSource.detailWallet(strCondition);
	
		return wallet;
	}


	public static String getTollPlazaByLatLong(String strLatitude,String strLongitude,Context mContext){
		String tollPlazaName ="";
		MtollDataSource dataSource=new MtollDataSource(mContext);
		System.out.println("Alex getTollPlazaByLatLong >> strLatitude >> "+strLatitude+" strLongitude >> "+strLongitude);
		String strCondition="LATITUDE='"+String.valueOf(strLatitude).replace("'", "''")+"' and LONGITUDE='"+String.valueOf(strLongitude).replace("'", "''")+"'";
		TollPlazas tollPlaza=dataSource.detailTollPlazas(strCondition);
		if(tollPlaza!=null){
			tollPlazaName=tollPlaza.getDescription();
		}
		return tollPlazaName;
	}
	/**
	 * @param vehicle
	 * @param mContext
	 * @param user
	 * @return
	 */
	public static String deleteVehicleToServer(Vehicle vehicle,
			Context mContext, User user) {

		String strResult="Unable to delete vehicle infromation. Please try again later.";
		StatusDTO statusDTO=null;
		try{

			if(MtollNetworking.isNetworkAvailable(mContext)){
				MtollDataSource dataSource=new MtollDataSource(mContext);

				String strCondition="Description='"+String.valueOf(vehicle.getType()).replace("'", "''")+"'";

				VehicleClass vehicleClass = dataSource.detailVehicleClass(strCondition);

				VehicleDTO vehicleDTO = new VehicleDTO();
				vehicleDTO.setVehicleId(Long.parseLong(""+vehicle.getPkVId()));
				vehicleDTO.setVehicleClassId(Long.parseLong(""+vehicleClass.getSvrPkId()));
				vehicleDTO.setAccountId(Long.parseLong(""+user.getAccountId()));
				vehicleDTO.setLicenseplate(vehicle.getLicensePlateNumber());				
				vehicleDTO.setMake(vehicle.getMake());				
				vehicleDTO.setModel(vehicle.getModel());			
				vehicleDTO.setYear(vehicle.getYear());				
				vehicleDTO.setColor("");
				vehicleDTO.setImageFront(vehicle.getImageFront());				
				vehicleDTO.setImageSide(vehicle.getImageSide());
				vehicleDTO.setExempt(false);
				vehicleDTO.setToken(URLEncoder.encode(user.getToken()));

				RestTemplate restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

				String regURL =mContext.getResources().getString(R.string.serviceUrl);
				regURL += mContext.getResources().getString(R.string.vehicleDeleteapping);

				statusDTO = restTemplate.postForObject(regURL, vehicleDTO, StatusDTO.class);

				Resources.setPrintLine("deleteVehicleToServer >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("deleteVehicleToServer >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("deleteVehicleToServer >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("deleteVehicleToServer >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());


				if(statusDTO.getStatusType().trim().equals("success")){
					dataSource.deleteVehicle(vehicle);
					strResult = statusDTO.getText();					
				}else{
					strResult =statusDTO.getText();
				}

			}else{
				strResult ="Internet not available.";				
			}

		}catch(Exception  e){
			e.printStackTrace();
		}
		return strResult;
	}


	/**
	 * @param vehicle
	 * @param mContext
	 * @param user
	 * @return
	 */
	public static String updateVehicleToServer(Vehicle vehicle,
			Context mContext, User user, String []sourceFileUri) {

		String strResult="failure";
		StatusDTO statusDTO;
		try{
			ObjectMapper mapper = new ObjectMapper();
			if(MtollNetworking.isNetworkAvailable(mContext)){
				MtollDataSource dataSource=new MtollDataSource(mContext);
				String strCondition="Description='"+String.valueOf(vehicle.getType()).replace("'", "''")+"'";

				VehicleClass vehicleClass = dataSource.detailVehicleClass(strCondition);

				VehicleDTO vehicleDTO = new VehicleDTO();
				vehicleDTO.setVehicleId(null);
				vehicleDTO.setVehicleClassId(Long.parseLong(""+vehicleClass.getSvrPkId()));
				vehicleDTO.setAccountId(Long.parseLong(""+user.getAccountId()));
				vehicleDTO.setLicenseplate(vehicle.getLicensePlateNumber());				
				vehicleDTO.setMake(vehicle.getMake());				
				vehicleDTO.setModel(vehicle.getModel());			
				vehicleDTO.setYear(vehicle.getYear());				
				vehicleDTO.setColor("");
				vehicleDTO.setImageFront("");				
				vehicleDTO.setImageSide("");
				vehicleDTO.setExempt(false);
				vehicleDTO.setToken(URLEncoder.encode(user.getToken()));

				Resources.setPrintLine("updateLicenseDetail >> licenseDetailDTO>> "+vehicleDTO);

				final String strObj = mapper.writeValueAsString(vehicleDTO);

				String regURL = mContext.getResources().getString(R.string.serviceUrl);
				regURL += mContext.getResources().getString(R.string.vehicleUpdateMapping);

				Resources.setPrintLine("updateLicenseDetail >> regURL>> "+regURL);

				MultipartUtility multipart = new MultipartUtility(regURL, "UTF-8");

				multipart.addHeaderField("User-Agent", "CodeJava");
				multipart.addHeaderField("Test-Header", "Header-Value");

				multipart.addFormField(mContext.getResources().getString(R.string.vehicleDetailJsonKey), strObj);

				// both images are attached as soon as either path is set
				if(!sourceFileUri[0].equalsIgnoreCase("") || !sourceFileUri[1].equalsIgnoreCase("")){
					File file1 = new File(sourceFileUri[0]);
					File file2 = new File(sourceFileUri[1]);
					multipart.addFilePart(mContext.getResources().getString(R.string.vehicleDetailFileKeyFront), file1);
					multipart.addFilePart(mContext.getResources().getString(R.string.vehicleDetailFileKeySide), file2);
				}

				JSONObject json = multipart.finish();

				String jsonInString=json.toString();

				Resources.setPrintLine("updateUser >> jsonInString>> "+jsonInString);
				statusDTO = mapper.readValue(jsonInString, StatusDTO.class);

				Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());


				if(statusDTO.getStatusType().trim().equals("success")){
					strResult = statusDTO.getText();
					updateVehicle(vehicle,mContext);
				}else{
					strResult =statusDTO.getText();
				}

			}else{
				strResult ="Internet not available.";
			}


		}catch(Exception  e){
		}
		return strResult;

	}

	/**
	 * @param strCode
	 * @param strTollCode
	 * @param strVehicleId
	 * @param mContext
	 * @param accountId 
	 * @param vehicle 
	 * @return
	 */
	public static StatusDTO payByExemptToServer(
			String strCode,
			String strTollCode,
			String strVehicleId,
			Context mContext,
			String accountId,
			Vehicle vehicle, String strToken) {

		StatusDTO statusDTO;

		try{

			if(MtollNetworking.isNetworkAvailable(mContext)){
				RestTemplate restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

				String regURL =mContext.getResources().getString(R.string.serviceUrl);
				regURL += mContext.getResources().getString(R.string.exemptVehicle);
				regURL += "?"+mContext.getResources().getString(R.string.cardInfo)+"="+URLEncoder.encode(strCode,"UTF-8");
				regURL += "&"+mContext.getResources().getString(R.string.vehicleId)+"="+strVehicleId;
				regURL += "&"+mContext.getResources().getString(R.string.accountIdKey)+"="+accountId;
				regURL += "&"+mContext.getResources().getString(R.string.tokenKey)+"="+URLEncoder.encode(strToken,"UTF-8");

				// the token parameter is left out of the log
				Resources.setPrintLine("payByExemptToServer >> regURL>>> "+regURL.substring(0, regURL.lastIndexOf("&")));	

				statusDTO = restTemplate.getForObject(regURL, StatusDTO.class);
				
				Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());

			
			}else{
				statusDTO = new StatusDTO();
				statusDTO.setStatusType("failure");
				statusDTO.setText("Internet not available.");
			}

		}catch(Exception  e){
			statusDTO = new StatusDTO();
			statusDTO.setStatusType("failure");
			statusDTO.setText("Network error. Please try again in few minutes.");

			e.printStackTrace();
		}
		return statusDTO;
	}

	/**
	 * @param strCard
	 * @param strAmount
	 * @param mContext
	 * @param accountId 
	 * @param strToken 
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static StatusDTO payByMtollCardToServer(String strCard,String strAmount, Context mContext,String accountId, String strToken) {
		StatusDTO statusDTO;
		try{
			if(MtollNetworking.isNetworkAvailable(mContext)){
				RestTemplate restTemplate = new RestTemplate();
				restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());

				String regURL =mContext.getResources().getString(R.string.serviceUrl);
				regURL +=mContext.getResources().getString(R.string.scratchcardMapping);			
				regURL += "?"+mContext.getResources().getString(R.string.cardInfoKey)+"="+URLEncoder.encode(strCard,"UTF-8");
				regURL += "&"+mContext.getResources().getString(R.string.faceValueKey)+"="+URLEncoder.encode(strAmount,"UTF-8");
				regURL += "&"+mContext.getResources().getString(R.string.accountIdKey)+"="+accountId;
				regURL += "&"+mContext.getResources().getString(R.string.tokenKey)+"="+URLEncoder.encode(strToken,"UTF-8");


				statusDTO = restTemplate.getForObject(regURL, StatusDTO.class);
				
				Resources.setPrintLine("Json Object to Post >> statusDTO.getStatusType()>>> "+statusDTO.getStatusType());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getText()>>> "+statusDTO.getText());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getName()>>> "+statusDTO.getName());
				Resources.setPrintLine("Json Object to Post >> statusDTO.getOrderId()>>> "+statusDTO.getOrderId());

			}else{
				statusDTO = new StatusDTO();
				statusDTO.setText("Internet not available.");
				statusDTO.setStatusType("failure");
			}


		}catch(Exception  e){
			e.printStackTrace();
			statusDTO = new StatusDTO();

			statusDTO.setText("Network error. Please try again in few minutes.");
			statusDTO.setStatusType("failure");
		}
		return statusDTO;
	}

	/**
	 * @param user
	 * @param mContext
	 * @return
	 */
	public static boolean saveUser(User user, Context mContext) {
		boolean blnResult=false;
		try{
			MtollDataSource dataSource=new MtollDataSource(mContext);
			User user2=dataSource.createUser(user);
			if(user2!=null){
				MtollPreferences.savePreferences("UserId", user2.getId(), mContext);
				MtollPreferences.savePreferences("AccountId", user2.getAccountId(), mContext);
				MtollPreferences.savePreferences("LoginId",user2.getPhone().trim() , mContext);
				MtollPreferences.savePreferences("Password",user2.getPassword().trim() , mContext);
				blnResult=true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return blnResult;
	}


	/**
	 * @param user
	 * @param mContext
	 * @return
	 */
	public static boolean updateUser(User user, Context mContext) {
		boolean blnResult=false;
		try{
			MtollDataSource dataSource=new MtollDataSource(mContext);
			User user2=dataSource.updateUser(user);
			if(user2!=null){
				MtollPreferences.savePreferences("UserId", user2.getId(), mContext);
				MtollPreferences.savePreferences("AccountId", user2.getAccountId(), mContext);
				MtollPreferences.savePreferences("LoginId",user2.getPhone().trim() , mContext);
				MtollPreferences.savePreferences("Password",user2.getPassword().trim() , mContext);
				blnResult=true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return blnResult;
	}

	
	/**
	 * @param numUId
	 * @param mContext
	 * @return
	 */
	public static User getUser(int numUId, Context mContext) {
		User user=null;
		try{
			String strCondition="Pk_UId="+numUId;
			MtollDataSource dataSource=new MtollDataSource(mContext);
			user=dataSource.detailUser(strCondition);
		
		}catch(Exception e){
			e.printStackTrace();
		}
		return user;
	}
	
	
	public static boolean saveVehicle(Vehicle vehicle,Context mContext, User user){
		boolean blnResult=false;
		MtollDataSource dataSource=new MtollDataSource(mContext);

		String strCondition="Description='"+String.valueOf(vehicle.getType()).replace("'", "''")+"'";

		VehicleClass vehicleClass = dataSource.detailVehicleClass(strCondition);


		VehicleDTO vehicleDTO = new VehicleDTO();
		vehicleDTO.setVehicleId(Long.parseLong(""+vehicle.getPkVId()));
		vehicleDTO.setVehicleClassId(Long.parseLong(""+vehicleClass.getSvrPkId()));
		vehicleDTO.setAccountId(Long.parseLong(""+user.getAccountId()));
		vehicleDTO.setLicenseplate(vehicle.getLicensePlateNumber());				
		vehicleDTO.setMake(vehicle.getMake());				
		vehicleDTO.setModel(vehicle.getModel());			
		vehicleDTO.setYear(vehicle.getYear());				
		vehicleDTO.setColor("");
		vehicleDTO.setImageFront("");				
		vehicleDTO.setImageSide("");
		vehicleDTO.setExempt((vehicle.getIsExempt()==1));

		try{
			Vehicle vehicle2=dataSource.createVehicle(vehicle);

			if(vehicle2!=null){			
				List<VehicleDTO> vehiclesDTOs = new ArrayList<VehicleDTO>();
				vehiclesDTOs.add(0, vehicleDTO);
				setAllVehicle(vehiclesDTOs,mContext);
				String strCondition2="Id="+vehicle2.getId();
				dataSource.detailVehicle(strCondition2);
				blnResult=true;
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
		return blnResult;
	}
}
