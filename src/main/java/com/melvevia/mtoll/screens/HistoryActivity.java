/*
 * Shows a logged-in user's transaction history for a chosen month and year, and can email it as an
 * HTML table. onCreate reads the login flag and either builds the screen or sends the user to
 * Login. setDropDowns fills both spinners and preselects the current month and year. Each
 * selection calls setHistory, which clears the tables and runs an AsyncTask that fetches rows
 * through BussinessLogic.setAllHistory using the stored account id and token. The result is kept
 * in arrTransations and drawn newest first by addData, or as a single message by addNoData;
 * sendHistory builds its email from that same list.
 */
package com.melvevia.mtoll.screens;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.entities.Transations;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollNetworking;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The class targets API 16, the level that added ActivityOptions.makeCustomAnimation, which
 * onCreate calls when Resources.checkVersion returns true.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class HistoryActivity extends AppBaseActivity {
    /**
     * Loaded from the stored CustomerId in onCreate; sendHistory reads only its email address from
     * it.
     */
    private User user;

    private Context mContext;
    private LinearLayout mainlayout;
    private Intent intentLogout;
    private Bundle bndlanimation;
    /**
     * Set once in onCreate; every navigation checks it before passing bndlanimation, which is
     * built only when this flag is true.
     */
    private boolean blnVersionStatus = false;
    private Spinner ddlMonth, ddlYear;

    private TableLayout tlHistoryHeader;
    private TableLayout tlData;
    /**
     * Both are reused. tr is replaced for each header or data row. line is created once and
     * re-added to the header table on every redraw.
     */
    private TableRow tr;
    private View line;

    private TextView tvSNo1;
    private TextView tvDate1;
    private TextView tvTime1;
    private TextView tvAmount1;
    private TextView tvMerchant1;
    /**
     * Non-null while a fetch is running. onPreExecute creates it only when it is null, so
     * overlapping fetches share one dialog, and the first task to finish dismisses it.
     */
    private ProgressDialog mBusyIndicator;


    /**
     * Holds the most recently created fetch task; each call to setHistory replaces it.
     */
    private AsyncTask<String, String, List<Transations>> mTask ;
    private Button btnSendHistory;
    /**
     * The last fetched month, or an empty list when the fetch returned null; both the on-screen
     * table and the emailed table are built from it.
     */
    private List<Transations> arrTransations;
    private ImageView navigationOption;
    /**
     * Two-digit month number such as "03", derived from the spinner position, and the year text
     * taken from R.array.Year; a fetch starts only when both are set.
     */
    private String selMonth;
    private String selYear;
    private Button btnBack;
    private String[] arrMonth;
    private String[] arrYear;
    /**
     * Read from preferences before the login check and passed to every history request.
     */
    String strAccountId, strToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // These two preference values are read before the login flag is checked, so a logged-out
        // user still loads them, but they are never used on that path.
        strAccountId = MtollPreferences.loadStringPreferences("AccountId", mContext);
        strToken = MtollPreferences.loadStringPreferences("Token", mContext);
        Resources.getAndSetLocale(mContext);
        // When true, the custom enter animation bundle is prepared and passed to later
        // startActivity calls.
        blnVersionStatus = Resources.checkVersion();
        if (blnVersionStatus) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation, R.anim.animation2);
            bndlanimation = options.toBundle();
        }
        // If this flag is false, no layout is inflated and the activity immediately hands over to
        // Login.
        boolean blnLogin = MtollPreferences.loadBooleanPreferences("LoginStatus", mContext);
        Resources.setPrintLine("Dashboard>>> Login Status>>"+blnLogin);
        if(blnLogin) {
            // The stored CustomerId must be a decimal integer string, because Integer.parseInt
            // throws on anything else.
            int numUId = Integer.parseInt(MtollPreferences.loadStringPreferences("CustomerId", mContext));
            user = BussinessLogic.getUser(numUId, mContext);
            setContentView(R.layout.activity_history);
            mainlayout = (LinearLayout) findViewById(R.id.mainlayout);
            ddlMonth = (Spinner) findViewById(R.id.ddlMonth);
            ddlYear = (Spinner) findViewById(R.id.ddlYear);
            tlHistoryHeader = (TableLayout) findViewById(R.id.tlHistoryHeader);
            tlData = (TableLayout) findViewById(R.id.data);
            btnSendHistory = (Button) findViewById(R.id.btnSendHistory);
            navigationOption = (ImageView) findViewById(R.id.navigation_option);
            btnBack = (Button) findViewById(R.id.btnBack);
            // A 2-pixel black divider that addHeaders appends under the header row. As a single
            // View it can only have one parent, so setHistory must clear the header table before
            // it is added again.
            line = new View(this);
            line.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
            line.setBackgroundColor(Color.BLACK);
            btnSendHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendHistory();
                }
            });
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (blnVersionStatus) {
                        startActivity(new Intent(mContext, Home.class), bndlanimation);
                    } else {
                        startActivity(new Intent(mContext, Home.class));
                    }
                    finish();
                }
            });
            // Must run after the spinners are looked up above, since it sets their adapters and
            // listeners.
            setDropDowns();
        }
        else{
            // Logged-out path: go to Login with the same animation rule as the Back button, then
            // finish so this screen is not left on the back stack.
            if (blnVersionStatus) {
                startActivity(new Intent(mContext, Login.class), bndlanimation);
            } else {
                startActivity(new Intent(mContext, Login.class));
            }
            finish();
        }
        // The layout is only inflated for a logged-in user
        if (navigationOption != null) {
            navigationOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                }
            });
        }
    }

    private void setDropDowns() {
        // The pattern "dd/MMMM/yyyy" gives day, full month name and four-digit year. The split
        // below yields three parts, and part 1 is the locale's month name.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMMM/yyyy");
        String strCurrent = sdf.format(new Date());;
        Resources.setPrintLine("strCurrent>>" + strCurrent);
        String[] arrCurrent = strCurrent.split("/");
        Resources.setPrintLine("arrCurrent[]>>" + arrCurrent[0]);
        Resources.setPrintLine("arrCurrent[]>>" + arrCurrent[1]);
        Resources.setPrintLine("arrCurrent[]>>" + arrCurrent[2]);
        // The month entries are matched against the formatted month name ignoring case, so the
        // resource strings must use the same language as the device locale. If nothing matches,
        // the spinner stays at position 0.
        arrMonth = mContext.getResources().getStringArray(R.array.Months);
        arrYear = mContext.getResources().getStringArray(R.array.Year);
        ArrayAdapter<String> ddlMonthAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner, arrMonth);
        ddlMonthAdapter.setDropDownViewResource(R.layout.simple_dropdown_text);
        ddlMonthAdapter.notifyDataSetChanged();
        ddlMonth.setAdapter(ddlMonthAdapter);
        ddlMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // Converts the zero-based position into a two-digit month, for example position 2
                // becomes 3, then "3", then "03". Position 11 gives "12", which already has two
                // characters and is left as is.
                int numPos = ddlMonth.getSelectedItemPosition();
                numPos = numPos + 1;
                selMonth = "" + numPos;
                selMonth = (selMonth.length() >= 2) ? selMonth : "0" + selMonth;
                // selYear may still be null if the year spinner has not reported a selection yet.
                // In that case setHistory only redraws the empty table and skips the fetch.
                setHistory(selMonth, selYear);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // Preselects the current month. The listener is attached first, so the resulting selection
        // callback goes through the same conversion above.
        for (int i = 0; i < arrMonth.length; i++) {
            if (arrMonth[i].equalsIgnoreCase(arrCurrent[1])) {
                ddlMonth.setSelection(i);
                break;
            }
        }
        ArrayAdapter<String> ddlYearAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner, arrYear);
        ddlYearAdapter.setDropDownViewResource(R.layout.simple_dropdown_text);
        ddlYearAdapter.notifyDataSetChanged();
        ddlYear.setAdapter(ddlYearAdapter);
        ddlYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // The year is stored exactly as the resource text, with no padding, and is paired
                // with the latest selMonth.
                selYear = arrYear[ddlYear.getSelectedItemPosition()];
                setHistory(selMonth, selYear);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // Preselects the current year. The comparison is on text, so if the current year is not in
        // R.array.Year the spinner keeps position 0.
        for (int i = 0; i < arrYear.length; i++) {
            if (arrYear[i].equalsIgnoreCase(arrCurrent[2])) {
                ddlYear.setSelection(i);
                break;
            }
        }
    }

    /**
     * Resets the header and data tables synchronously, then fetches the given month and year in
     * the background. The month arrives as strData[0] and the year as strData[1]. Any exception
     * while building or starting the task is swallowed.
     */
    private void setHistory(String strMonth, String strYear) {
        try {
            // Clearing the header first also detaches the shared divider, so addHeaders can add it
            // again without an already-has-a-parent error.
            tlHistoryHeader.removeAllViews();
            addHeaders();
            tlData.removeAllViews();

            String[] arrValues = new String[]{strMonth, strYear};
            mTask = new AsyncTask<String, String, List<Transations>>(){
                @Override
                protected List<Transations> doInBackground(String... strData) {
                    // Stays null when the network check fails or the call throws; onPostExecute
                    // treats null the same as an empty result.
                    List<Transations> transationsList = null;
                    try {
                        if (MtollNetworking.isNetworkAvailable(mContext)) {
                            transationsList = BussinessLogic.setAllHistory(mContext, strAccountId, strToken, strData[0], strData[1]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return transationsList;
                }
                @Override
                protected void onPreExecute() {
                    // The dialog is not cancelable, so the user cannot interact with the screen
                    // until onPostExecute dismisses it.
                    if (mBusyIndicator == null) {
                        mBusyIndicator = Resources.getProgressDialog(mContext, mContext.getResources().getString(R.string.HistoryData));
                        mBusyIndicator.setCancelable(false);
                        mBusyIndicator.show();
                    }
                }
                @Override
                protected void onProgressUpdate(String... text) {

                }
                @Override
                protected void onPostExecute(List<Transations> transationsList) {
                    if (mBusyIndicator != null) {
                        mBusyIndicator.dismiss();
                        mBusyIndicator = null;
                    }

                    // Replacing null with an empty list means a later sendHistory sees zero rows
                    // and shows its alert, and the branch below draws the no-transaction row.
                    if (transationsList != null) {
                        arrTransations = transationsList;
                    } else {
                        arrTransations = new ArrayList<>();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (arrTransations != null && arrTransations.size() > 0) {
                                addData(arrTransations);
                            } else {
                                addNoData();
                            }
                        }
                    });
                }
            } ;

            // Without both values no request is sent. The tables have already been cleared, so the
            // screen shows only the header until a complete pair is selected.
            if(strMonth!=null&&strYear!=null)
                mTask.execute(arrValues) ;
        } catch (Exception ex) {
        }
    }

    /**
     * Builds one HTML row per transaction in list order, not in the newest-first order used on
     * screen, and numbers the rows from 1. A header row from the string resources is prepended
     * only when at least one row exists. The result is handed to the email intent from Resources
     * through a chooser.
     */
    private void sendHistory() {
        try {
            String strMessage = "";
            int numCount=1;
            for(Transations transations: arrTransations) {
                String strDate = transations.getDate();
                String strTime = transations.getTime();
                String strAmount = transations.getAmount();
                String strMerchant = transations.getMerchant();
                String strTemp = "<tr><td>"+numCount+"</td>";
                strTemp = strTemp + "<td>" + strDate + "</td>";
                strTemp = strTemp + "<td>" + strTime + "</td>";
                strTemp = strTemp + "<td>" + strAmount + "</td>";
                strTemp = strTemp + "<td>" + strMerchant + "</td></tr>";
                Resources.setPrintLine("Jane Doe >>> strTemp >> " + strTemp);
                // The first row is taken as is, and each later row is joined after "\n\r<br/>".
                // With three transactions the message holds two separators.
                if (strMessage.equalsIgnoreCase("")) {
                    strMessage = strTemp;
                } else {
                    strMessage = strMessage + "\n\r<br/>" + strTemp;
                }
                numCount++;
            }
            // Zero transactions leave the message empty, so the user gets an alert instead of an
            // email chooser.
            if(strMessage.trim().length()>0) {
                String strTemp = "<tr><td>"+mContext.getResources().getString(R.string.SNo)+"</td>";
                strTemp = strTemp+"<td>"+mContext.getResources().getString(R.string.Date)+"</td>";
                strTemp = strTemp+"<td>"+mContext.getResources().getString(R.string.Time)+"</td>";
                strTemp = strTemp+"<td>"+mContext.getResources().getString(R.string.Amount)+"</td>";
                strTemp = strTemp+"<td>"+mContext.getResources().getString(R.string.Merchant)+"</td></tr>";
                strMessage = strTemp+strMessage;
                Resources.setPrintLine("Jane Doe >>> strMessage at send >> " + strMessage);
                // The recipient is the logged-in user's own address loaded in onCreate.
                startActivity(Intent.createChooser(Resources.getSendEmailIntent(mContext, user.getEmail(), "mToll Transaction History", strMessage), "Save Draft..."));
            }else{
                Resources.alertBox("There is no data to send mail.",mContext);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the five-column header row with the same column order as addData, then appends the
     * shared divider. The caller must have emptied tlHistoryHeader first, because the divider can
     * only have one parent.
     */
    public void addHeaders() {
        android.content.res.Resources res = mContext.getResources();
        tr = new TableRow(this);
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Converts 40dp to pixels with rounding. At density 2.0 the result is (int)(80 + 0.5) =
        // 80, and at density 1.5 it is (int)(60 + 0.5) = 60.
        int pixels = (int) (40 * scale + 0.5f);
        tr.setMinimumHeight(pixels);
        tr.setGravity(Gravity.CENTER_VERTICAL);
        tr.setBackgroundColor(res.getColor(R.color.colorskyBlue));
        TextView sNum = new TextView(this);
        sNum.setText(mContext.getResources().getString(R.string.SNo));
        sNum.setTextColor(Color.WHITE);
        sNum.setTextSize(17);
        sNum.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // Width 0 with a weight makes TableRow divide the width by weight. The header weights are
        // 0.8, 1.7, 0.6, 0.8 and 2, which total 5.9, so the date column gets about 29 percent.
        sNum.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.8f));
        sNum.setPadding(40, 5, 0, 5);
        tr.addView(sNum);
        TextView tvDate = new TextView(this);
        tvDate.setText(mContext.getResources().getString(R.string.Date));
        tvDate.setTextColor(Color.WHITE);
        tvDate.setEllipsize(TextUtils.TruncateAt.END);
        tvDate.setSingleLine(true);
        tvDate.setHorizontallyScrolling(true);
        tvDate.setMaxLines(1);
        tvDate.setTextSize(17);
        tvDate.setMarqueeRepeatLimit(1);
        tvDate.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.7f));
        tvDate.setPadding(0, 5, 0, 5);
        tvDate.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tr.addView(tvDate);
        TextView tvTime = new TextView(this);
        tvTime.setText(mContext.getResources().getString(R.string.Time));
        tvTime.setTextColor(Color.WHITE);
        tvTime.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.6f));
        tvTime.setPadding(0, 5, 0, 5);
        tvTime.setEllipsize(TextUtils.TruncateAt.END);
        tvTime.setSingleLine(true);
        tvTime.setTextSize(17);
        tvTime.setHorizontallyScrolling(true);
        tvTime.setMaxLines(1);
        tvTime.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tr.addView(tvTime);
        TextView tvAmount = new TextView(this);
        tvAmount.setText(mContext.getResources().getString(R.string.Amount));
        tvAmount.setTextColor(Color.WHITE);
        tvAmount.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.8f));
        tvAmount.setPadding(0, 5, 0, 5);
        tvAmount.setEllipsize(TextUtils.TruncateAt.END);
        tvAmount.setSingleLine(true);
        tvAmount.setTextSize(17);
        tvAmount.setHorizontallyScrolling(true);
        tvAmount.setMaxLines(1);
        tvAmount.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tr.addView(tvAmount);
        TextView tvMerchant = new TextView(this);
        tvMerchant.setText(mContext.getResources().getString(R.string.Merchant));
        tvMerchant.setTextColor(Color.WHITE);
        tvMerchant.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        tvMerchant.setPadding(0, 5, 0, 5);
        tvMerchant.setEllipsize(TextUtils.TruncateAt.END);
        tvMerchant.setSingleLine(true);
        tvMerchant.setTextSize(17);
        tvMerchant.setHorizontallyScrolling(true);
        tvMerchant.setMaxLines(1);
        tvMerchant.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tr.addView(tvMerchant);
        // Each redraw appends a new row and divider; setHistory's removeAllViews is what stops
        // headers from stacking up.
        tlHistoryHeader.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tlHistoryHeader.addView(line);
    }

    /**
     * Sorts the rows by their parsed date and adds one table row per entry, numbering them 1
     * upward in display order. All dates are parsed before any row is added, so a single
     * unparseable date leaves the table empty and only prints the exception.
     */
    @SuppressLint("SimpleDateFormat")
    private void addData(List<Transations> arrData) {
        try{
            // getDate must be in exactly this day/month/year hour:minute:second form, or sdf.parse
            // throws a ParseException.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            // Newest transactions first: TreeMap with Collections.reverseOrder()
            Map<Date, Transations> tmTransactions = new TreeMap<>(Collections.reverseOrder());
            for(Transations transations: arrData){
                Date dtTransaction = sdf.parse(transations.getDate());
                // Keyed by the parsed Date; a timestamp already taken still gets its own row.
                Resources.putByDate(tmTransactions, dtTransaction, transations);
            }
            // The serial number follows the sorted order, so on screen "1" is the newest
            // transaction, which is not necessarily the first item the server returned.
            int numCount = 1;
            android.content.res.Resources res = mContext.getResources();
            Set<Map.Entry<Date, Transations>> nset = tmTransactions.entrySet();
            for (Iterator<Map.Entry<Date, Transations>> i = nset.iterator(); i.hasNext();) {
                Map.Entry<Date, Transations> me = i.next();
                Transations transations = me.getValue();
                tr = new TableRow(mContext);
                tr.setLayoutParams(new TableRow.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Uses the same 40dp minimum height as the header, so data rows line up with it.
                final float scale = mContext.getResources().getDisplayMetrics().density;
                int pixels = (int) (40 * scale + 0.5f);
                tr.setMinimumHeight(pixels);
                if(transations.getSvrPk_Id()>0) {
                    int numTotal = (numCount)%2;
                    Resources.setPrintLine("numTotal>>> "+numTotal);
                    if(numTotal==0)
                        tr.setBackgroundColor(res.getColor(R.color.colorWhite));
                    else
                        tr.setBackgroundColor(res.getColor(R.color.colorWhite));
                }else{
                    tr.setBackgroundColor(res.getColor(R.color.colorWhite));
                }
                tvSNo1 = new TextView(mContext);
                // The data column weights (0.6, 1.5, 0.5, 0.6, 1.8) differ from the header
                // weights, so column edges do not line up exactly with the headers.
                tvSNo1.setText(numCount+"");
                tvSNo1.setTextColor(Color.BLACK);
                tvSNo1.setTextSize(17);
                tvSNo1.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.6f));
                tvSNo1.setEllipsize(TextUtils.TruncateAt.END);
                tvSNo1.setSingleLine(true);
                tvSNo1.setHorizontallyScrolling(true);
                tvSNo1.setMaxLines(1);
                tvSNo1.setPadding(50, 5, 5, 5);
                tvSNo1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tr.addView(tvSNo1);
                tvDate1 = new TextView(mContext);
                tvDate1.setText(transations.getDate());
                tvDate1.setTextColor(Color.BLACK);
                tvDate1.setTextSize(17);
                tvDate1.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.5f));
                tvDate1.setEllipsize(TextUtils.TruncateAt.END);
                tvDate1.setSingleLine(true);
                tvDate1.setHorizontallyScrolling(true);
                tvDate1.setMaxLines(1);
                tvDate1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tr.addView(tvDate1);
                tvTime1 = new TextView(mContext);
                tvTime1.setText(transations.getTime());
                tvTime1.setTextColor(Color.BLACK);
                tvTime1.setTextSize(17);
                tvTime1.setEllipsize(TextUtils.TruncateAt.END);
                tvTime1.setSingleLine(true);
                tvTime1.setHorizontallyScrolling(true);
                tvTime1.setMaxLines(1);
                tvTime1.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
                tvTime1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tr.addView(tvTime1);
                tvAmount1 = new TextView(mContext);
                tvAmount1.setText(transations.getAmount());
                tvAmount1.setTextSize(17);
                tvAmount1.setTextColor(Color.BLACK);
                tvAmount1.setEllipsize(TextUtils.TruncateAt.END);
                tvAmount1.setSingleLine(true);
                tvAmount1.setHorizontallyScrolling(true);
                tvAmount1.setMaxLines(1);
                tvAmount1.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.6f));
                tvAmount1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tr.addView(tvAmount1);
                tvMerchant1 = new TextView(mContext);
                tvMerchant1.setText(transations.getMerchant());
                tvMerchant1.setTextSize(17);
                tvMerchant1.setTextColor(Color.BLACK);
                tvMerchant1.setEllipsize(TextUtils.TruncateAt.END);
                tvMerchant1.setSingleLine(true);
                tvMerchant1.setHorizontallyScrolling(true);
                tvMerchant1.setMaxLines(1);
                tvMerchant1.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.8f));
                tvMerchant1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tr.addView(tvMerchant1);
                // Rows go into tlData, which setHistory cleared before the fetch, so only the
                // selected month's rows remain.
                tlData.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                numCount++;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows one full-width row with the no-transaction text on the debit color, followed by its
     * own divider. A fresh divider View is created here, because the shared one already belongs to
     * the header table.
     */
    private void addNoData() {
        try{
            android.content.res.Resources res = mContext.getResources();
            tr = new TableRow(mContext);
            tr.setLayoutParams(new TableRow.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tr.setBackgroundColor(res.getColor(R.color.debit));
            tvSNo1 = new TextView(mContext);
            tvSNo1.setText(mContext.getResources().getString(R.string.NoTransaction));
            tvSNo1.setTextColor(Color.WHITE);
            final float scale = mContext.getResources().getDisplayMetrics().density;
            int pixels = (int) (40 * scale + 0.5f);
            tr.setMinimumHeight(pixels);
            tr.setGravity(Gravity.CENTER_VERTICAL);
            tvSNo1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvSNo1.setTextSize(17);
            // It is the only cell in the row, so its weight of 6 makes it take the whole width.
            tvSNo1.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 6));
            tvSNo1.setPadding(100, 20, 20, 0);
            tr.addView(tvSNo1);
            tlData.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View noDataLine = new View(mContext);
            noDataLine.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
            noDataLine.setBackgroundColor(Color.BLACK);
            tlData.addView(noDataLine);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Back always opens Home through Resources.startActivity and finishes, instead of returning to
     * whatever screen was underneath.
     */
    @Override
    public void onBackPressed() {
        intentLogout = new Intent(this, Home.class);
        Resources.startActivity(mContext, intentLogout);
        finish();
    }
    /**
     * Only calls super; no fetch or dialog state is saved or restored across pause and resume.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
