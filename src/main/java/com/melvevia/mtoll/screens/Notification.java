/*
 * Shows the account's toll notifications as a list. onCreate reads the stored "AccountId" and
 * calls setListData to load notifications through BussinessLogic into CustomListViewValuesArr. It
 * then builds a MessageAdapter over that list. setListData turns each toll time into separate day,
 * month-year and time strings for the row model. The menu icon opens the navigation drawer
 * supplied by AppBaseActivity.
 */
package com.melvevia.mtoll.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.entities.TollMessageNotifications;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.ListModel;
import com.melvevia.mtoll.resources.MessageAdapter;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Notification extends AppBaseActivity {

	ListView listview_notification;
	private MessageAdapter adapter;
	/**
	 * Holds this activity so it can be passed to the adapter and used as the Toast context.
	 */
	public Notification CustomListView = null;
	public ArrayList<ListModel> CustomListViewValuesArr = new ArrayList<ListModel>();
	private ImageView navigationOption;
	private Context mContext;
	private String accountId;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);

		CustomListView = this;
		mContext = this;
		// The adapter gets its context through a static field, set here before the adapter is
		// built.
		MessageAdapter.mContext = mContext;
		navigationOption = (ImageView) findViewById(R.id.navigation_option);
		navigationOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDrawerLayout.openDrawer(Gravity.LEFT);
			}
		});
		/******** Take some data in Arraylist ( CustomListViewValuesArr ) ***********/
		accountId = MtollPreferences.loadStringPreferences("AccountId", mContext);
		Resources.setPrintLine("setListData()>> accountId 1 >> " + accountId);
		// The list is filled before the adapter is created, so the adapter sees every loaded row.
		setListData();
		android.content.res.Resources res = getResources();
		listview_notification = (ListView) findViewById(R.id.listview_notification);
		/**************** Create Custom Adapter *********/
		adapter = new MessageAdapter(CustomListView, CustomListViewValuesArr, res );
		listview_notification.setAdapter( adapter );

	}

	public void setListData() {

		// Toll times are parsed as "dd/MM/yyyy HH:mm:ss" and shown as "dd-MMMM-yyyy hh:mm a".
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		// "MMMM" gives the full month name and "hh:mm a" a 12-hour time with its marker, so the
		// formatted string splits on spaces into three parts.
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMMM-yyyy hh:mm a");
		try{

			Resources.setPrintLine("setListData()>> accountId >> " + accountId);
			List<TollMessageNotifications> lstNotification = BussinessLogic.getAllNotifications(mContext, accountId);

			// One exception in any row ends the loop and shows the Toast; rows added before it
			// stay in the list.
			for (TollMessageNotifications notification:lstNotification) {
				ListModel item = new ListModel();
				/******* Firstly take data in model object ******/
				Date dtTollTime = sdf.parse(notification.getTollTime());
				String strMsgDt = sdf1.format(dtTollTime);
				// For example, "02:05 PM" becomes time parts "02:05" and "PM", while the first
				// part splits on "-" into day, month name and year.
				String[] arrMsgDt = strMsgDt.split(" ");
				String[] arrDate = arrMsgDt[0].split("-");
				// The full month name is cut to its first three letters and followed by the year,
				// as in "Mar" plus the year.
				String strMonthYear = arrDate[1].substring(0,3) + " " + arrDate[2];
				String strMsgTime = arrMsgDt[1] + " " + arrMsgDt[2];

				Resources.setPrintLine("setListData()>> notification.getTollTime() >> " + notification.getTollTime());
				Resources.setPrintLine("setListData()>> strMsgDt >> " + strMsgDt);
				Resources.setPrintLine("setListData()>> strMonthYear >> " + strMonthYear);
				Resources.setPrintLine("setListData()>> strMsgTime >> " + strMsgTime);

				item.setMsgDate(arrDate[0]);
				item.setMsgMonthYear(strMonthYear);
				item.setMsgTime(strMsgTime);
				item.setSubject(notification.getTitle());
				item.setMessage(notification.getTollMessage());

				/******** Take Model Object in ArrayList **********/
				CustomListViewValuesArr.add( item );
			}
		} catch (Exception e){
			Resources.setPrintLine("setListData()>> error >> " + e);
			Toast.makeText(mContext, "Unable to load all notifications", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The position must be a valid index in CustomListViewValuesArr. The Toast joins day,
	 * month-year and subject with no separator after the day.
	 */
	public void onItemClick(int mPosition)
	{
		ListModel tempValues = ( ListModel ) CustomListViewValuesArr.get(mPosition);
		/************  THIS CODE DEFINES WHAT ALL ACTION NEEDS TO BE DONE ONCLICK OF LISTITEM **************/
		// SHOW TOAST WITH ITEM DETAILS
		Toast.makeText(CustomListView,tempValues.getMsgDate()
						+"Month Year:"+tempValues.getMsgMonthYear()
						+"Subject:"+tempValues.getSubject(),
				Toast.LENGTH_LONG).show();

	}

}
