/*
 * Shows a client's wallet balance and transaction history, and rebuilds both each time a client is
 * picked from the dropdown. onCreate checks the stored login flag. When it is set, onCreate binds
 * the views, builds one divider view and fills the dropdown; otherwise it starts the Login screen.
 * Picking a client runs setHistory, which sets the balance text, clears both tables and redraws
 * the header with the divider. It then adds either one row per transaction, newest first, or a
 * single no-transaction row. The fields tr and the numbered TextView fields are scratch references
 * that are overwritten for every row built.
 */
package com.melvevia.mtoll.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.entities.Client;
import com.melvevia.mtoll.entities.Transations;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class WalletSummary extends AppBaseActivity {
	
	private Spinner ddlClients;
	private Context mContext;
	/**
	 * Filled by setDropDowns in the same order as the dropdown entries, so a spinner position
	 * indexes straight into this list.
	 */
	private List<Client> clients=null;
	/**
	 * Transactions of the currently selected client, replaced on every selection.
	 */
	private List<Transations> arrTransations;
	
	private TableLayout tlHistoryHeader,tlData;
	/**
	 * Row under construction; each builder method overwrites it, so after a redraw it refers only
	 * to the last row added.
	 */
	private TableRow tr;
	/**
	 * One divider view reused by every header redraw; it can be added again only because
	 * setHistory empties the header table first.
	 */
	private View line;
	private TextView tvSNo1,tvDate1,tvTime1,tvAmount1,tvMerchant1,clientBal;
	private ImageView navigationOption;
	private String strAccountId,strToken;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_summary);

		// The activity itself, so mContext and this are interchangeable in the methods below.
		mContext=this;
		
		navigationOption=(ImageView)findViewById(R.id.navigation_option);
		// mDrawerLayout comes from AppBaseActivity; the icon opens the drawer from the left edge.
		navigationOption.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View view) {
		    //Opening the drawer
		    mDrawerLayout.openDrawer(Gravity.LEFT);
		    }
		});
		
		//Loading access token
		strAccountId=MtollPreferences.loadStringPreferences("AccountId", mContext);
		strToken=MtollPreferences.loadStringPreferences("Token", mContext);
		Resources.getAndSetLocale(mContext);
		// When the flag is false, none of the table views are looked up and setDropDowns never
		// runs, so the selection listener and the table builders below are reached only after a
		// logged-in start.
		boolean blnLogin=MtollPreferences.loadBooleanPreferences("LoginStatus", mContext);
		Resources.setPrintLine("Dashboard>>> Login Status>>"+ blnLogin);
		
		if (blnLogin) {
		ddlClients = (Spinner) findViewById(R.id.ddlClients);	
		tlHistoryHeader=(TableLayout) findViewById(R.id.tlHistoryHeader);
		tlData=(TableLayout) findViewById(R.id.data);
		clientBal=(TextView) findViewById(R.id.clientBal);	
		
		
		//setting line for after header			
		line=new View(this);
		// A black bar 2 pixels high spanning the full width, drawn under the header row.
		line.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, 2));
		line.setBackgroundColor(Color.BLACK);
		
		// Must run after the view lookups above, because the selection listener it installs writes
		// to clientBal and both tables.
		setDropDowns();
		} else {
			// not logged in: open the login screen
			Intent loginIntent = new Intent(mContext,
					Login.class);
			Resources.startActivity(mContext,loginIntent);
		}
	}
	
	
	private void setDropDowns() {
		// Getting all clients
		clients=BussinessLogic.getAllClients(mContext); 
		
		// Company names are copied by position, so arrClients[k] labels clients.get(k); an empty
		// client list gives an empty dropdown.
		String[] arrClients=new String[clients.size()];
		int numCount=0;
		
		Resources.setPrintLine("Wallet Summery >> clients.size()>> "+ clients.size());
						
		for (Client client : clients) {
			arrClients[numCount] = client.getCompanyName();
			numCount++;				
		}
		
		
		ArrayAdapter<String> ddlClientAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item_text,  arrClients);
		
		ddlClientAdapter.setDropDownViewResource(R.layout.simple_dropdown_text);	
		ddlClientAdapter.notifyDataSetChanged();
		ddlClients.setAdapter(ddlClientAdapter);
		// A Spinner also reports its initial selection through this listener, so the first
		// client's history appears once the dropdown is laid out, without a tap.
		ddlClients.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {
										
					// The spinner's selected position equals position here; the client's server
					// key selects whose balance and transactions are loaded.
					Client client=clients.get(ddlClients.getSelectedItemPosition());
					setHistory(client.getSvrPkId());		
										
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {			
				
			}		
		});		
				
	}
	
	
	/**
	 *@About-add details of wallet history according to client Id
	 *
	 */	
	private void setHistory(int clientId){			
		try {
			Resources.setPrintLine("setHistory >> clientId>> "+ clientId);
			// The balance is set before the tables are touched, so it already shows the new client
			// if a later step throws.
			String strBalance=BussinessLogic.getClientBalance(mContext, clientId);
			clientBal.setText(strBalance);
			
			arrTransations=BussinessLogic.getAllTransactions(mContext, clientId);			
			
			// Emptying the header also detaches the shared divider. Adding a view that still has a
			// parent throws IllegalStateException, so addHeaders depends on this call running
			// first.
			tlHistoryHeader.removeAllViews();
			addHeaders();
			
			// Old rows are cleared before the branch, so rows of two clients are never mixed.
			tlData.removeAllViews();
			
			// A null list and an empty list both lead to the no-transaction row.
			if (arrTransations!=null && arrTransations.size()>0) {
				
				addData(arrTransations);	
			} else {
				
				addNoData();	
			}
			
					
		} catch (Exception e) {
		
	}
	
	}
	
	/*
	 * To add headers of history table
	 */
	public void addHeaders() {
		    
			mContext.getResources();			
			tr = new TableRow(this);
					
			// Converts 40 dp to pixels, rounding to the nearest pixel: density 2.0 gives (int)(80
			// + 0.5) = 80 px, and density 1.5 gives (int)(60 + 0.5) = 60 px.
			float scale = mContext.getResources().getDisplayMetrics().density;
			int pixels = (int) (40 * scale + 0.5f);
			tr.setMinimumHeight(pixels);
						
			tr.setGravity(Gravity.CENTER_VERTICAL);
			tr.setBackgroundColor(getResources().getColor(R.color.colorskyBlue));
			
						
			TextView sNum=new TextView(this);
			sNum.setText(mContext.getResources().getString(R.string.SNo));
			sNum.setTextColor(Color.WHITE);
			sNum.setTextSize(17);
			sNum.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			// A width of 0 with a weight makes the row share its width by weight. The five header
			// weights sum to 5.9, so this serial-number cell gets 0.8/5.9, about 14 percent.
			sNum.setLayoutParams(new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,0.8f));
			sNum.setPadding(40, 5, 5, 5);			
			tr.addView(sNum);
			
			TextView tvDate=new TextView(this);
			tvDate.setText(mContext.getResources().getString(R.string.Date));
			tvDate.setTextColor(Color.WHITE);
			// Ending with an ellipsis on a single line cuts long text instead of wrapping it,
			// keeping the header one line high.
			tvDate.setEllipsize(TruncateAt.END);
			tvDate.setSingleLine(true);
			tvDate.setHorizontallyScrolling(true);
			tvDate.setMaxLines(1);
			tvDate.setTextSize(17);
			tvDate.setMarqueeRepeatLimit(1);
			tvDate.setLayoutParams(new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,1.7f));
			tvDate.setPadding(0, 5, 0, 5);
			tvDate.setTypeface(Typeface.DEFAULT, Typeface.BOLD);		
			tr.addView(tvDate);
			
			TextView tvTime=new TextView(this);
			tvTime.setText(mContext.getResources().getString(R.string.Time));
			tvTime.setTextColor(Color.WHITE);			
			tvTime.setLayoutParams(new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,0.6f));
			tvTime.setPadding(0, 5, 0, 5);
			tvTime.setEllipsize(TruncateAt.END);
			tvTime.setSingleLine(true);					
			tvTime.setTextSize(17);
			tvTime.setHorizontallyScrolling(true);
			tvTime.setMaxLines(1);
			tvTime.setTypeface(Typeface.DEFAULT, Typeface.BOLD);		
			tr.addView(tvTime);
			
			TextView tvAmount=new TextView(this);
			tvAmount.setText(mContext.getResources().getString(R.string.Amount));
			tvAmount.setTextColor(Color.WHITE);			
			tvAmount.setLayoutParams(new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,0.8f));
			tvAmount.setPadding(0, 5, 0, 5);
			tvAmount.setEllipsize(TruncateAt.END);
			tvAmount.setSingleLine(true);					
			tvAmount.setTextSize(17);
			tvAmount.setHorizontallyScrolling(true);
			tvAmount.setMaxLines(1);
			tvAmount.setTypeface(Typeface.DEFAULT, Typeface.BOLD);		
			tr.addView(tvAmount);
			
						
			TextView tvMerchant=new TextView(this);
			tvMerchant.setText(mContext.getResources().getString(R.string.Merchant));
			tvMerchant.setTextColor(Color.WHITE);			
			// The largest header weight, 2 of 5.9, gives this column about 34 percent of the row.
			tvMerchant.setLayoutParams(new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,2));
			tvMerchant.setPadding(0, 5, 0, 5);
			tvMerchant.setEllipsize(TruncateAt.END);
			tvMerchant.setSingleLine(true);					
			tvMerchant.setTextSize(17);
			tvMerchant.setHorizontallyScrolling(true);
			tvMerchant.setMaxLines(1);
			tvMerchant.setTypeface(Typeface.DEFAULT, Typeface.BOLD);		
			tr.addView(tvMerchant);
					
			tlHistoryHeader.addView(tr, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));	
			// The divider is added after the row so it sits below the header; it is the same View
			// object on every redraw.
			tlHistoryHeader.addView(line);
	}

	/*
	 * To add details in history table
	 */
	@SuppressLint("SimpleDateFormat")
	private void addData(List<Transations> arrData) {
		try {
			// Serial numbers start at 1 and follow the sorted newest-first order, not the order of
			// arrData.
			int numCount=1;
			// Dates are parsed with this pattern, where "HH" is the 24-hour field. One unparsable
			// date ends the loop and the catch below prints it. The data table then stays empty,
			// without the no-transaction row.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			// Reverse order puts the newest transaction first. Transactions with the same parsed
			// timestamp get keys a millisecond apart, so each one remains.
			TreeMap<Date,Transations> tmTransactions=new TreeMap<Date,Transations>(Collections.reverseOrder());
			
			// Every transaction is parsed and keyed before the first row is built, because row
			// order and numbering come from the map's iteration order.
			for (Transations transations : arrData) {
			      //String Date has the format of 'dd/MM/yyyy HH:mm:ss' to be converted to java.util.Date
				Date dtTransaction=sdf.parse(transations.getDate());
				Resources.putByDate(tmTransactions, dtTransaction, transations);
			}
			
			android.content.res.Resources resource=mContext.getResources();
			
			Set<Map.Entry<Date, Transations>> nset = tmTransactions.entrySet();
	         // Create an iterator 
	         Iterator<Map.Entry<Date, Transations>> i = nset.iterator();
	         // Iteration follows the reversed comparator: of two transactions an hour apart, the
	         // later one becomes row 1 and the earlier one row 2.
	         while(i.hasNext()) 
	         {
	            Map.Entry<Date, Transations> me = i.next();	        
				
	               Transations transations=me.getValue();			
				   tr = new TableRow(mContext);
				
				   tr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	
				   float scale = mContext.getResources().getDisplayMetrics().density;
					int pixels = (int) (40 * scale + 0.5f);
					tr.setMinimumHeight(pixels);
				
				   if(transations.getSvrPk_Id()>0){
					   // 0 for even serial numbers, 1 for odd ones.
					   int numTotal=numCount%2;
					   Resources.setPrintLine("numTotal>>> "+ numTotal);
					   if (numTotal==0) {
							tr.setBackgroundColor(resource.getColor(R.color.colorWhite)); 
					   } else {
					        tr.setBackgroundColor(resource.getColor(R.color.colorWhite));
					   }					
				   } else {
					    tr.setBackgroundColor(resource.getColor(R.color.colorWhite));
				   }
				
					tvSNo1=new TextView(mContext);
					tvSNo1.setText(""+numCount);
					tvSNo1.setTextColor(Color.BLACK);
					tvSNo1.setTextSize(17);
					// The data weights are 0.6, 1.5, 0.5, 0.6 and 1.8, which sum to 5.0, so this
					// cell takes 12 percent of the row width.
					tvSNo1.setLayoutParams(new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,0.6f));
					tvSNo1.setEllipsize(TruncateAt.END);
					tvSNo1.setSingleLine(true);
					tvSNo1.setHorizontallyScrolling(true);
					tvSNo1.setMaxLines(1);
					tvSNo1.setPadding(50, 5, 5, 5);
					tvSNo1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
					tr.addView(tvSNo1);
					
					tvDate1=new TextView(mContext);
					// Shows the stored date string as it is, not the parsed Date used for sorting.
					tvDate1.setText(transations.getDate());
					tvDate1.setTextColor(Color.BLACK);
					tvDate1.setTextSize(17);
					tvDate1.setLayoutParams(new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,1.5f));
					tvDate1.setEllipsize(TruncateAt.END);
					tvDate1.setSingleLine(true);
					tvDate1.setHorizontallyScrolling(true);
					tvDate1.setMaxLines(1);
					tvDate1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
					tr.addView(tvDate1);
					
					tvTime1=new TextView(mContext);
					tvTime1.setText(transations.getTime());
					tvTime1.setTextColor(Color.BLACK);
					tvTime1.setTextSize(17);
					tvTime1.setEllipsize(TruncateAt.END);
					tvTime1.setSingleLine(true);
					tvTime1.setHorizontallyScrolling(true);
					tvTime1.setMaxLines(1);
					tvTime1.setLayoutParams(new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,0.5f));
					tvTime1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				
					tr.addView(tvTime1);										
						
					tvAmount1=new TextView(mContext);
					tvAmount1.setText(transations.getAmount());
					tvAmount1.setTextSize(17);
					tvAmount1.setTextColor(Color.BLACK);
					tvAmount1.setEllipsize(TruncateAt.END);
					tvAmount1.setSingleLine(true);
					tvAmount1.setHorizontallyScrolling(true);
					tvAmount1.setMaxLines(1);
					tvAmount1.setLayoutParams(new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,0.6f));
					tvAmount1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
					tr.addView(tvAmount1);	
					
					tvMerchant1=new TextView(mContext);
					tvMerchant1.setText(transations.getMerchant());
					tvMerchant1.setTextSize(17);
					tvMerchant1.setTextColor(Color.BLACK);
					tvMerchant1.setEllipsize(TruncateAt.END);
					tvMerchant1.setSingleLine(true);
					tvMerchant1.setHorizontallyScrolling(true);
					tvMerchant1.setMaxLines(1);
					tvMerchant1.setLayoutParams(new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,1.8f));
					tvMerchant1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
					tr.addView(tvMerchant1);
						
					// Each row is appended after the previous one, so the table order equals the
					// map order.
					tlData.addView(tr, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));				
					
					numCount++;	                
	         }
		            
			} catch (Exception e) {
				e.printStackTrace();
			}
		
	}
	
	/*
	 * To add a "no transaction" row in case of no data
	 */
	private void addNoData() {
		try {
			
		android.content.res.Resources resource=mContext.getResources();
		tr = new TableRow(mContext);		
		tr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The debit colour sets this row apart from the white transaction rows.
		tr.setBackgroundColor(resource.getColor(R.color.debit));
							
		tvSNo1=new TextView(mContext);
		tvSNo1.setText(mContext.getResources().getString(R.string.NoTransaction));
		tvSNo1.setTextColor(Color.BLACK);
		
		// The same 40 dp to pixel conversion as the other rows, applied here to the cell rather
		// than to the row.
		float scale = mContext.getResources().getDisplayMetrics().density;
		int pixels = (int) (40 * scale + 0.5f);
		tvSNo1.setMinimumHeight(pixels);		
			
		tvSNo1.setGravity(Gravity.CENTER_VERTICAL);
		tvSNo1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tvSNo1.setTextSize(17);
		// The only cell in the row, so its weight of 6 gives it the whole row width.
		tvSNo1.setLayoutParams(new TableRow.LayoutParams(0,LayoutParams.WRAP_CONTENT,6));
		tvSNo1.setPadding(100, 20, 20, 0);
		tr.addView(tvSNo1);
		
		
		tlData.addView(tr, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		// the header already holds the shared line, so use a separate one here
		View noDataLine=new View(this);
		noDataLine.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, 2));
		noDataLine.setBackgroundColor(Color.BLACK);
		tlData.addView(noDataLine);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
