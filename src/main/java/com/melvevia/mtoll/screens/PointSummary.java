/*
 * Shows a per-account summary of reported road incidents in four tabs (accident, closure, traffic,
 * hazard), each drawn as a header table plus a data table built in code. A click on any tab icon
 * or label calls setPointSummeryView, which highlights that tab, rebuilds both tables through the
 * matching *Table method, and then refreshes the incident and point totals. Each *Table method
 * clears the header and data tables, adds the tab's header row, asks BussinessLogic for that tab's
 * rows and either renders them newest first or shows a single "no transaction" row. The account id
 * read from preferences in onCreate is shared by every data call. The header row, data rows and
 * separator are all built into shared fields that each rebuild overwrites.
 */
package com.melvevia.mtoll.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.entities.RoadStatus;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

/**
 * One activity serves all four tabs. The view fields are bound once in onCreate, while tr and the
 * tvDataCol fields are scratch slots that every header, data and no-data builder overwrites.
 */
public class PointSummary extends AppBaseActivity {

	/**
	 * These starting labels are never shown as they stand, because setPointSummeryView replaces
	 * both with a counted version before setting the text views.
	 */
	private String strIncidents = "Total Reported Incidents:";
	private String strPoints = "Total Points:";

	/**
	 * The four category labels and icons work in pairs: the set*View methods recolour all four
	 * pairs together, so exactly one tab looks selected at a time.
	 */
	private TextView tvIncidents, tvPoints, tvClosure, tvTraffic, tvHazard;
	private ImageView imgAccident, imgClosure, imgTraffic, imgHazard;
	private ImageView navigationOption;
	/**
	 * Holds only the column titles and the separator. Each *Table method empties it and refills it
	 * for the chosen tab.
	 */
	private TableLayout tlRoadStatusHeader;

	/**
	 * Holds the data rows, or the single no-data row, for the chosen tab. It is emptied on every
	 * tab change.
	 */
	private TableLayout tblData;
	/**
	 * Scratch reference to the row being built. Header, data and no-data builders each assign a
	 * new TableRow here before adding it, so it never refers to more than the last row made.
	 */
	private TableRow tr;
	/**
	 * One separator view shared by all four header builders. It is attached to tlRoadStatusHeader,
	 * so the header must be emptied before the next header builder adds it again.
	 */
	private View line;
	private TextView tvDataCol1, tvDataCol2, tvDataCol3, tvDataCol4;
	private TextView tvAccident;
	private Context mContext;
	/**
	 * Placeholder only; onCreate overwrites it from preferences before the first table is built.
	 */
	private String accountId = "0";
	/**
	 * Reassigned on each no-data render; only the most recent no-data label is kept here.
	 */
	private TextView tvNoData;

	/**
	 * Binds views, loads the account id, wires the tab clicks and then renders the accident tab as
	 * the default, in that order.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_point_summary);

		mContext = this;

		navigationOption = (ImageView) findViewById(R.id.navigation_option);

		// Opens the drawer held by the base activity from the left edge.
		navigationOption.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {

				mDrawerLayout.openDrawer(Gravity.LEFT);

			}
		});

		// This must happen before the call to setPointSummeryView at the end of onCreate, because
		// every data and totals query below passes accountId.
		accountId = MtollPreferences.loadStringPreferences("AccountId",mContext);

		tvIncidents = (TextView) findViewById(R.id.tvIncidents);
		tvPoints = (TextView) findViewById(R.id.tvPoints);

		imgAccident = (ImageView) findViewById(R.id.imgAccident);
		tvAccident = (TextView) findViewById(R.id.tvAccident);

		imgClosure = (ImageView) findViewById(R.id.imgClosure);
		tvClosure = (TextView) findViewById(R.id.tvClosure);

		imgTraffic = (ImageView) findViewById(R.id.imgTraffic);
		tvTraffic = (TextView) findViewById(R.id.tvTraffic);

		imgHazard = (ImageView) findViewById(R.id.imgHazard);
		tvHazard = (TextView) findViewById(R.id.tvHazard);

		tlRoadStatusHeader = (TableLayout) findViewById(R.id.tlRoadStatusHeader);
		tblData = (TableLayout) findViewById(R.id.tblData);

		// A separator created once and reused by every header rebuild. Its height of 2
		// is raw pixels, not dp.
		line = new View(this);
		line.setLayoutParams(new TableRow.LayoutParams(
				TableRow.LayoutParams.MATCH_PARENT, 2));

		// The icon and its label share one index, so tapping either gives the same result. Indices
		// 0 to 3 must stay in step with the branches in setPointSummeryView.
		imgAccident.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				setPointSummeryView(0);

			}
		});

		tvAccident.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				setPointSummeryView(0);

			}
		});

		imgClosure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				setPointSummeryView(1);

			}
		});
		tvClosure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				setPointSummeryView(1);

			}
		});

		imgTraffic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				setPointSummeryView(2);

			}
		});
		tvTraffic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				setPointSummeryView(2);

			}
		});

		imgHazard.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				setPointSummeryView(3);

			}
		});
		tvHazard.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				setPointSummeryView(3);

			}
		});

		// Index 0 falls through to the accident branch, so the accident tab is shown when the
		// screen opens.
		setPointSummeryView(0);
	}

	/**
	 * Tab dispatcher. It redraws the chosen tab's tables first and then recomputes both totals, so
	 * the totals are refreshed on every tab change even though they do not depend on the tab.
	 */
	private void setPointSummeryView(int numPos) {

		// Only 1, 2 and 3 are matched explicitly; 0 and any other value, including negatives,
		// select the accident tab.
		if (numPos == 1) {
			setClosureView();
		} else if (numPos == 2) {
			setTrafficView();
		} else if (numPos == 3) {
			setHazardView();
		} else {
			setAccidentView();
		}

		// The incident total is the size of the unfiltered per-account list. It is not the number
		// of rows in the table, which is filtered by category.
		List<RoadStatus> lstRoadStatus = BussinessLogic.getRoadStatus(mContext,accountId);
		strIncidents = "Total Reported Incidents: " + lstRoadStatus.size();

		// The points total comes straight from BussinessLogic for this account; nothing here adds
		// to it or scales it.
		int numPoints = BussinessLogic.getTotalPoints(mContext,accountId);
		strPoints = "Total Points: " + numPoints;

		tvIncidents.setText(strIncidents);
		tvPoints.setText(strPoints);

	}

	/**
	 * Shows accident as selected: its icon and label turn blue, the other three turn grey, and
	 * then the accident tables are rebuilt.
	 */
	private void setAccidentView() {
		imgAccident.setImageDrawable(mContext.getResources().getDrawable(R.drawable.accidentblue));
		tvAccident.setTextColor(mContext.getResources().getColor(R.color.colorBlue));

		imgClosure.setImageDrawable(mContext.getResources().getDrawable(R.drawable.closurebarriergrey));
		tvClosure.setTextColor(mContext.getResources().getColor(R.color.colorgray));

		imgTraffic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.trafficjam));
		tvTraffic.setTextColor(mContext.getResources().getColor(R.color.colorgray));

		imgHazard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.hizardgrey));
		tvHazard.setTextColor(mContext.getResources().getColor(R.color.colorgray));

		accidentTable();
	}

	/**
	 * Shows closure as selected: blue closure artwork and label, grey for the others, then the
	 * closure tables are rebuilt.
	 */
	private void setClosureView() {

		imgAccident.setImageDrawable(mContext.getResources().getDrawable(
				R.drawable.accidentgrey));
		tvAccident.setTextColor(mContext.getResources().getColor(R.color.colorgray));

		imgClosure.setImageDrawable(mContext.getResources().getDrawable(R.drawable.closurebarrier));
		tvClosure.setTextColor(mContext.getResources().getColor(R.color.colorBlue));

		imgTraffic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.trafficjam));
		tvTraffic.setTextColor(mContext.getResources().getColor(R.color.colorgray));

		imgHazard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.hizardgrey));
		tvHazard.setTextColor(mContext.getResources().getColor(R.color.colorgray));

		closureTable();

	}

	/**
	 * Shows traffic as selected. The selected traffic icon is a different drawable from the one
	 * used when traffic is not selected. The traffic tables are rebuilt last.
	 */
	private void setTrafficView() {
		imgAccident.setImageDrawable(mContext.getResources().getDrawable(R.drawable.accidentgrey));
		tvAccident.setTextColor(mContext.getResources().getColor(R.color.colorgray));

		imgClosure.setImageDrawable(mContext.getResources().getDrawable(R.drawable.closurebarriergrey));
		tvClosure.setTextColor(mContext.getResources().getColor(R.color.colorgray));

		imgTraffic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.traffice));
		tvTraffic.setTextColor(mContext.getResources().getColor(R.color.colorBlue));

		imgHazard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.hizardgrey));
		tvHazard.setTextColor(mContext.getResources().getColor(R.color.colorgray));

		trafficTable();

	}

	/**
	 * Shows hazard as selected with blue artwork and label, resets the other three to grey, and
	 * rebuilds the hazard tables.
	 */
	private void setHazardView() {

		imgAccident.setImageDrawable(mContext.getResources().getDrawable(R.drawable.accidentgrey));
		tvAccident.setTextColor(mContext.getResources().getColor(R.color.colorgray));

		imgClosure.setImageDrawable(mContext.getResources().getDrawable(R.drawable.closurebarriergrey));
		tvClosure.setTextColor(mContext.getResources().getColor(R.color.colorgray));

		imgTraffic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.trafficjam));
		tvTraffic.setTextColor(mContext.getResources().getColor(R.color.colorgray));

		imgHazard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.hizardblue));
		tvHazard.setTextColor(mContext.getResources().getColor(R.color.colorBlue));

		hazardTable();

	}

	/**
	 * Rebuilds the accident tab. The header and the data are each cleared before they are
	 * refilled, so switching tabs never leaves rows from the previous tab behind.
	 */
	private void accidentTable() {
		// Clearing first also detaches the shared separator. Adding a view that still has a parent
		// throws IllegalStateException, so addHeadersAccident depends on this step.
		tlRoadStatusHeader.removeAllViews();
		addHeadersAccident();

		tblData.removeAllViews();
		// The third argument is what sets this tab's list apart from the others (4 here; closure,
		// traffic and hazard pass 3, 5 and 2). The result feeds the table only, not the totals.
		List<RoadStatus> lstData = BussinessLogic.getRoadStatus(mContext,accountId, 4);
		// An empty list shows one placeholder row instead of an empty table; it is not shown when
		// rows exist but fail to parse.
		if (lstData.size() > 0) {
			addDataAccident(lstData);
		} else {
			addNoData();
		}

	}

	/**
	 * Builds the four-column accident header and then appends the shared separator. Its column
	 * weights must match those in addDataAccident, or the headers drift out of line with the data.
	 */
	public void addHeadersAccident() {

		Resources resource = mContext.getResources();

		tr = new TableRow(this);
		float scale = mContext.getResources().getDisplayMetrics().density;
		// Converts 40 dp to pixels with rounding: density 2.0 gives 40*2.0+0.5 = 80.5, truncated
		// to 80 px, and density 1.5 gives 60.5, truncated to 60 px.
		int pixels = (int) (40 * scale + 0.5f);
		tr.setMinimumHeight(pixels);
		tr.setGravity(Gravity.CENTER_VERTICAL);
		tr.setBackgroundColor(resource.getColor(R.color.colorskyBlue));

		TextView tvCol1 = new TextView(this);
		tvCol1.setText(mContext.getResources().getString(R.string.accidentCol1));
		tvCol1.setTextColor(Color.WHITE);
		tvCol1.setTextSize(17);
		tvCol1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		// Width 0 with a weight splits the row by ratio. Here the weights are 1.5, 1.2, 1.5 and
		// 1.9, a total of 6.1, so the first column gets about 1.5/6.1 of the width, roughly 25%.
		tvCol1.setLayoutParams(new TableRow.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.5f));
		// Padding values are raw pixels, while setTextSize(17) is in sp, so spacing does not scale
		// with density in the same way as text.
		tvCol1.setPadding(5, 5, 0, 5);
		tr.addView(tvCol1);

		TextView tvCol2 = new TextView(this);
		tvCol2.setText(mContext.getResources().getString(R.string.accidentCol2));
		tvCol2.setTextColor(Color.WHITE);
		tvCol2.setEllipsize(TextUtils.TruncateAt.END);
		tvCol2.setSingleLine(true);
		tvCol2.setHorizontallyScrolling(true);
		tvCol2.setMaxLines(1);
		tvCol2.setTextSize(17);
		tvCol2.setMarqueeRepeatLimit(1);
		tvCol2.setLayoutParams(new TableRow.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.2f));
		tvCol2.setPadding(15, 5, 0, 5);
		tvCol2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tr.addView(tvCol2);

		TextView tvCol3 = new TextView(this);
		tvCol3.setText(mContext.getResources().getString(R.string.accidentCol3));
		tvCol3.setTextColor(Color.WHITE);
		tvCol3.setLayoutParams(new TableRow.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.5f));
		tvCol3.setPadding(15, 5, 0, 5);
		tvCol3.setEllipsize(TextUtils.TruncateAt.END);
		tvCol3.setSingleLine(true);
		tvCol3.setTextSize(17);
		tvCol3.setHorizontallyScrolling(true);
		tvCol3.setMaxLines(1);
		tvCol3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tr.addView(tvCol3);

		TextView tvCol4 = new TextView(this);
		tvCol4.setText(mContext.getResources().getString(R.string.accidentCol4));
		tvCol4.setTextColor(Color.WHITE);
		tvCol4.setLayoutParams(new TableRow.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.9f));
		tvCol4.setPadding(15, 5, 0, 5);
		tvCol4.setEllipsize(TextUtils.TruncateAt.END);
		tvCol4.setSingleLine(true);
		tvCol4.setTextSize(17);
		tvCol4.setHorizontallyScrolling(true);
		tvCol4.setMaxLines(1);
		tvCol4.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tr.addView(tvCol4);

		// Row first, separator second, so the line sits directly under the titles.
		tlRoadStatusHeader.addView(tr, new TableLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		tlRoadStatusHeader.addView(line);

	}

	//removes the duplicate entries for the same dates
	@SuppressLint("SimpleDateFormat") private void addDataAccident(final List<RoadStatus> lstData) {

		// All parsing happens before any row is added. A timestamp in the wrong format throws
		// ParseException, which the catch below logs, leaving the data table empty with no
		// placeholder.
		try {
			// Each getStatusDateTime value must match this day/month/year 24-hour pattern, for
			// example 05/03/2020 14:07:09.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

			// Because the map is in reverse order, the newest item is listed first. A timestamp
			// already in the map is moved back by one millisecond at a time, so every item keeps
			// its own row.
			TreeMap<Date, RoadStatus> tmRoadStatus = new TreeMap<Date, RoadStatus>(
					Collections.reverseOrder());
			// putByDate stores each item under its parsed timestamp; the map's ordering then
			// decides the row order, not the order of lstData.
			for (RoadStatus roadStatus : lstData) {
				Date dtTransaction = sdf.parse(roadStatus.getStatusDateTime());
				com.melvevia.mtoll.resources.Resources.putByDate(tmRoadStatus, dtTransaction, roadStatus);
			}

			// Counts the rows shown.
			int numCount = 1;
			Resources resource = mContext.getResources();
			// Iterating the reverse-ordered map yields entries from the latest timestamp to the
			// earliest, so the first data row is the most recent item.
			for (Iterator<Map.Entry<Date, RoadStatus>> i = tmRoadStatus
					.entrySet().iterator(); i.hasNext();) {
				Entry<Date, RoadStatus> me = i.next();
				RoadStatus roadStatus = me.getValue();

				// A new row is created for each entry; tr is reused as a reference only, and
				// earlier rows stay in tblData.
				tr = new TableRow(mContext);
				tr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT));

				// Same 40 dp rounding as the header, so header and data rows share a minimum
				// height on any density.
				float scale = mContext.getResources().getDisplayMetrics().density;
				int pixels = (int) (40 * scale + 0.5f);
				tr.setMinimumHeight(pixels);

				if (roadStatus.getSvrId() > 0) {
					int numTotal = numCount % 2;
					com.melvevia.mtoll.resources.Resources.setPrintLine("numTotal>>> " + numTotal);
					if (numTotal == 0) {
						tr.setBackgroundColor(resource
								.getColor(R.color.colorWhite));
					} else {
						tr.setBackgroundColor(resource
								.getColor(R.color.colorWhite));
					}
				} else {
					tr.setBackgroundColor(resource
							.getColor(R.color.colorWhite));
				}

				// Column 1 shows the category name that BussinessLogic resolves from the item's
				// category id, not the raw id.
				String strCategoryType = BussinessLogic.getCategoryType(
						mContext, roadStatus.getCategoryTypeId());
				// The weight 1.5 matches header column 1 in addHeadersAccident, and the same holds
				// for the 1.2, 1.5 and 1.9 columns below.
				tvDataCol1 = new TextView(mContext);
				tvDataCol1.setText(strCategoryType);
				tvDataCol1.setTextColor(Color.BLACK);
				tvDataCol1.setTextSize(17);
				tvDataCol1.setLayoutParams(new TableRow.LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 1.5f));
				tvDataCol1.setEllipsize(TextUtils.TruncateAt.END);
				tvDataCol1.setSingleLine(true);
				tvDataCol1.setHorizontallyScrolling(true);
				tvDataCol1.setMaxLines(1);
				tvDataCol1.setPadding(30, 5, 0, 5);
				tvDataCol1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				tr.addView(tvDataCol1);

				tvDataCol2 = new TextView(mContext);
				// User details, vehicle details and description fill columns 2 to 4. Each is
				// single-line and ends in an ellipsis when too long, so row height stays at the
				// minimum.
				tvDataCol2.setText(roadStatus.getUserDetails());
				tvDataCol2.setTextColor(Color.BLACK);
				tvDataCol2.setTextSize(17);
				tvDataCol2.setLayoutParams(new TableRow.LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 1.2f));
				tvDataCol2.setEllipsize(TextUtils.TruncateAt.END);
				tvDataCol2.setSingleLine(true);
				tvDataCol2.setHorizontallyScrolling(true);
				tvDataCol2.setMaxLines(1);
				tvDataCol2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				tr.addView(tvDataCol2);

				tvDataCol3 = new TextView(mContext);
				tvDataCol3.setText(roadStatus.getVehicleDetails());
				tvDataCol3.setTextColor(Color.BLACK);
				tvDataCol3.setTextSize(17);
				tvDataCol3.setEllipsize(TextUtils.TruncateAt.END);
				tvDataCol3.setSingleLine(true);
				tvDataCol3.setHorizontallyScrolling(true);
				tvDataCol3.setMaxLines(1);
				tvDataCol3.setLayoutParams(new TableRow.LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 1.5f));
				tvDataCol3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				tr.addView(tvDataCol3);

				tvDataCol4 = new TextView(mContext);
				tvDataCol4.setText(roadStatus.getDescription());
				tvDataCol4.setTextSize(17);
				tvDataCol4.setTextColor(Color.BLACK);
				tvDataCol4.setEllipsize(TextUtils.TruncateAt.END);
				tvDataCol4.setSingleLine(true);
				tvDataCol4.setHorizontallyScrolling(true);
				tvDataCol4.setMaxLines(1);
				tvDataCol4.setLayoutParams(new TableRow.LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 1.9f));
				tvDataCol4.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				tr.addView(tvDataCol4);

				// Rows are appended in map order, so the table keeps the newest-first order.
				tblData.addView(tr, new TableLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

				numCount++;
			}

		} catch (Exception e) {
			// Any failure, whether in parsing or while building rows, ends rendering here; rows
			// added before the failure stay in the table.
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the closure tab with the same clear-header, add-header, clear-data,
	 * fill-or-placeholder order as accidentTable, passing 3 as the third argument.
	 */
	private void closureTable() {
		tlRoadStatusHeader.removeAllViews();
		addHeadersClosure();

		tblData.removeAllViews();
		List<RoadStatus> lstData = BussinessLogic.getRoadStatus(mContext,accountId, 3);
		if (lstData.size() > 0) {
			addDataClosure(lstData);
		} else {
			addNoData();
		}

	}

	/**
	 * Three-column closure header with weights 2.3, 2.5 and 1.5 (total 6.3). addDataClosure uses
	 * the same weights so the columns line up.
	 */
	public void addHeadersClosure() {

		Resources resource = mContext.getResources();

		tr = new TableRow(this);

		float scale = mContext.getResources().getDisplayMetrics().density;
		int pixels = (int) (40 * scale + 0.5f);
		tr.setMinimumHeight(pixels);
		tr.setGravity(Gravity.CENTER_VERTICAL);

		tr.setBackgroundColor(resource.getColor(R.color.colorskyBlue));

		TextView tvCol1 = new TextView(this);
		tvCol1.setText(mContext.getResources().getString(R.string.closureCol1));
		tvCol1.setTextColor(Color.WHITE);
		tvCol1.setTextSize(17);
		tvCol1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tvCol1.setLayoutParams(new TableRow.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 2.3f));
		tvCol1.setPadding(5, 5, 0, 5);
		tr.addView(tvCol1);

		TextView tvCol2 = new TextView(this);
		tvCol2.setText(mContext.getResources().getString(R.string.closureCol2));
		tvCol2.setTextColor(Color.WHITE);
		tvCol2.setEllipsize(TextUtils.TruncateAt.END);
		tvCol2.setSingleLine(true);
		tvCol2.setHorizontallyScrolling(true);
		tvCol2.setMaxLines(1);
		tvCol2.setTextSize(17);
		tvCol2.setMarqueeRepeatLimit(1);
		tvCol2.setLayoutParams(new TableRow.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 2.5f));
		// Columns 2 and 3 have no left padding here, whereas the accident header pads them by 15
		// px.
		tvCol2.setPadding(0, 5, 0, 5);
		tvCol2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tr.addView(tvCol2);

		TextView tvCol3 = new TextView(this);
		tvCol3.setText(mContext.getResources().getString(R.string.closureCol3));
		tvCol3.setTextColor(Color.WHITE);
		tvCol3.setLayoutParams(new TableRow.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.5f));
		tvCol3.setPadding(0, 5, 0, 5);
		tvCol3.setEllipsize(TextUtils.TruncateAt.END);
		tvCol3.setSingleLine(true);
		tvCol3.setTextSize(17);
		tvCol3.setHorizontallyScrolling(true);
		tvCol3.setMaxLines(1);
		tvCol3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tr.addView(tvCol3);

		tlRoadStatusHeader.addView(tr, new TableLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		tlRoadStatusHeader.addView(line);

	}

	/**
	 * Same parsing and ordering rules as addDataAccident. Column 1 shows the parsed
	 * timestamp rather than a category.
	 */
	@SuppressLint("SimpleDateFormat") private void addDataClosure(final List<RoadStatus> lstData) {

		// Every timestamp is parsed before any row is built, so one bad timestamp leaves the
		// closure table empty.
		try {
			// Same input pattern as the accident tab. Input and display formats are kept as
			// separate objects because they differ.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			// Display format: full month name from the default locale, and 12-hour time with an
			// AM/PM marker. The input is 24-hour, so a parsed 13:30:00 prints as 01:30 PM.
			SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMMM-yyyy hh:mm a");

			TreeMap<Date, RoadStatus> tmRoadStatus = new TreeMap<Date, RoadStatus>(
					Collections.reverseOrder());
			for (RoadStatus roadStatus : lstData) {
				Date dtTransaction = sdf.parse(roadStatus.getStatusDateTime());
				com.melvevia.mtoll.resources.Resources.putByDate(tmRoadStatus, dtTransaction, roadStatus);
			}

			int numCount = 1;
			Resources resource = mContext.getResources();
			for (Iterator<Map.Entry<Date, RoadStatus>> i = tmRoadStatus
					.entrySet().iterator(); i.hasNext();) {
				Entry<Date, RoadStatus> me = i.next();
				RoadStatus roadStatus = me.getValue();

				// The date comes from the map key rather than from re-parsing the item, so the
				// displayed time is the one the map was ordered by.
				Date dtClosure = me.getKey();
				// For example, a key parsed from 05/03/2020 13:30:00 prints as 05-March-2020 01:30
				// PM in an English default locale; the seconds are dropped.
				String strClosureDT = sdf1.format(dtClosure);

				tr = new TableRow(mContext);
				tr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT));

				float scale = mContext.getResources().getDisplayMetrics().density;
				int pixels = (int) (40 * scale + 0.5f);
				tr.setMinimumHeight(pixels);

				if (roadStatus.getSvrId() > 0) {
					int numTotal = numCount % 2;
					com.melvevia.mtoll.resources.Resources.setPrintLine("numTotal>>> " + numTotal);
					if (numTotal == 0) {
						tr.setBackgroundColor(resource
								.getColor(R.color.colorWhite));
					} else {
						tr.setBackgroundColor(resource
								.getColor(R.color.colorWhite));
					}
				} else {
					tr.setBackgroundColor(resource
							.getColor(R.color.colorWhite));
				}

				// Column 1 holds the formatted date, with weight 2.3 to match the header.
				tvDataCol1 = new TextView(mContext);
				tvDataCol1.setText(strClosureDT);
				tvDataCol1.setTextColor(Color.BLACK);
				tvDataCol1.setTextSize(17);
				tvDataCol1.setLayoutParams(new TableRow.LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 2.3f));
				tvDataCol1.setEllipsize(TextUtils.TruncateAt.END);
				tvDataCol1.setSingleLine(true);
				tvDataCol1.setHorizontallyScrolling(true);
				tvDataCol1.setMaxLines(1);
				tvDataCol1.setPadding(30, 5, 0, 5);
				tvDataCol1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				tr.addView(tvDataCol1);

				tvDataCol2 = new TextView(mContext);
				// Location and description fill columns 2 and 3, with weights 2.5 and 1.5 as in
				// the header.
				tvDataCol2.setText(roadStatus.getLocation());
				tvDataCol2.setTextColor(Color.BLACK);
				tvDataCol2.setTextSize(17);
				tvDataCol2.setLayoutParams(new TableRow.LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 2.5f));
				tvDataCol2.setEllipsize(TextUtils.TruncateAt.END);
				tvDataCol2.setSingleLine(true);
				tvDataCol2.setHorizontallyScrolling(true);
				tvDataCol2.setMaxLines(2);
				tvDataCol2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				tr.addView(tvDataCol2);

				tvDataCol3 = new TextView(mContext);
				tvDataCol3.setText(roadStatus.getDescription());
				tvDataCol3.setTextColor(Color.BLACK);
				tvDataCol3.setTextSize(17);
				tvDataCol3.setEllipsize(TextUtils.TruncateAt.END);
				tvDataCol3.setSingleLine(true);
				tvDataCol3.setHorizontallyScrolling(true);
				tvDataCol3.setMaxLines(2);
				tvDataCol3.setLayoutParams(new TableRow.LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 1.5f));
				tvDataCol3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				tr.addView(tvDataCol3);

				// Appended in the map's newest-first order.
				tblData.addView(tr, new TableLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				numCount++;
			}

		} catch (Exception e) {
			// Logs and stops; any rows already added stay visible.
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the traffic tab in the same clear-then-fill order as the other tabs, passing 5 as
	 * the third argument.
	 */
	private void trafficTable() {
		tlRoadStatusHeader.removeAllViews();
		addHeadersTraffic();

		tblData.removeAllViews();
		// An empty result gets the shared placeholder row from addNoData.
		List<RoadStatus> lstData = BussinessLogic.getRoadStatus(mContext,accountId, 5);
		if (lstData.size() > 0) {
			addDataTraffic(lstData);
		} else {
			addNoData();
		}

	}

	/**
	 * Three-column traffic header with weights 1.6, 2.8 and 1.9, which addDataTraffic repeats for
	 * its cells. The shared separator is appended last.
	 */
	public void addHeadersTraffic() {

		Resources resource = mContext.getResources();

		tr = new TableRow(this);
		float scale = mContext.getResources().getDisplayMetrics().density;
		int pixels = (int) (40 * scale + 0.5f);
		tr.setMinimumHeight(pixels);
		tr.setGravity(Gravity.CENTER_VERTICAL);
		tr.setBackgroundColor(resource.getColor(R.color.colorskyBlue));

		TextView tvCol1 = new TextView(this);
		tvCol1.setText(mContext.getResources().getString(R.string.jamCol1));
		tvCol1.setTextColor(Color.WHITE);
		tvCol1.setTextSize(17);
		tvCol1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tvCol1.setLayoutParams(new TableRow.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.6f));
		tvCol1.setPadding(5, 5, 0, 5);
		tr.addView(tvCol1);

		TextView tvCol2 = new TextView(this);
		tvCol2.setText(mContext.getResources().getString(R.string.jamCol2));
		tvCol2.setTextColor(Color.WHITE);
		tvCol2.setEllipsize(TextUtils.TruncateAt.END);
		tvCol2.setSingleLine(true);
		tvCol2.setHorizontallyScrolling(true);
		tvCol2.setMaxLines(1);
		tvCol2.setTextSize(17);
		tvCol2.setMarqueeRepeatLimit(1);
		tvCol2.setLayoutParams(new TableRow.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 2.8f));
		tvCol2.setPadding(0, 5, 0, 5);
		tvCol2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tr.addView(tvCol2);

		TextView tvCol3 = new TextView(this);
		tvCol3.setText(mContext.getResources().getString(R.string.jamCol3));
		tvCol3.setTextColor(Color.WHITE);
		tvCol3.setLayoutParams(new TableRow.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.9f));
		tvCol3.setPadding(0, 5, 0, 5);
		tvCol3.setEllipsize(TextUtils.TruncateAt.END);
		tvCol3.setSingleLine(true);
		tvCol3.setTextSize(17);
		tvCol3.setHorizontallyScrolling(true);
		tvCol3.setMaxLines(1);
		tvCol3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tr.addView(tvCol3);

		tlRoadStatusHeader.addView(tr, new TableLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		tlRoadStatusHeader.addView(line);

	}

	/**
	 * Same parsing, ordering and error rules as addDataAccident, with category, location
	 * and description columns.
	 */
	@SuppressLint("SimpleDateFormat") private void addDataTraffic(final List<RoadStatus> lstData) {

		// Parsing precedes rendering here as well, so a single unparsable timestamp means no
		// traffic rows and no placeholder.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

			TreeMap<Date, RoadStatus> tmRoadStatus = new TreeMap<Date, RoadStatus>(
					Collections.reverseOrder());
			for (RoadStatus roadStatus : lstData) {
				Date dtTransaction = sdf.parse(roadStatus.getStatusDateTime());
				com.melvevia.mtoll.resources.Resources.putByDate(tmRoadStatus, dtTransaction, roadStatus);
			}

			int numCount = 1;
			Resources resource = mContext.getResources();
			for (Iterator<Map.Entry<Date, RoadStatus>> i = tmRoadStatus
					.entrySet().iterator(); i.hasNext();) {
				Entry<Date, RoadStatus> me = i.next();
				RoadStatus roadStatus = me.getValue();

				// Each map entry becomes one row at least 40 dp tall.
				tr = new TableRow(mContext);
				tr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT));

				float scale = mContext.getResources().getDisplayMetrics().density;
				int pixels = (int) (40 * scale + 0.5f);
				tr.setMinimumHeight(pixels);

				if (roadStatus.getSvrId() > 0) {
					int numTotal = numCount % 2;
					com.melvevia.mtoll.resources.Resources.setPrintLine("numTotal>>> " + numTotal);

					if (numTotal == 0) {
						tr.setBackgroundColor(resource
								.getColor(R.color.colorWhite));
					} else {
						tr.setBackgroundColor(resource
								.getColor(R.color.colorWhite));
					}
				} else {
					tr.setBackgroundColor(resource
							.getColor(R.color.colorWhite));
				}

				// The category name is looked up once per row, so a long list makes one lookup per
				// entry.
				String strCategoryType = BussinessLogic.getCategoryType(
						mContext, roadStatus.getCategoryTypeId());

				tvDataCol1 = new TextView(mContext);
				tvDataCol1.setText(strCategoryType);
				tvDataCol1.setTextColor(Color.BLACK);
				tvDataCol1.setTextSize(17);
				tvDataCol1.setLayoutParams(new TableRow.LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 1.6f));
				tvDataCol1.setEllipsize(TextUtils.TruncateAt.END);
				tvDataCol1.setSingleLine(true);
				tvDataCol1.setHorizontallyScrolling(true);
				tvDataCol1.setMaxLines(1);
				tvDataCol1.setPadding(30, 5, 0, 5);
				tvDataCol1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				tr.addView(tvDataCol1);

				// Location takes the widest share, 2.8 of 6.3 (about 44%), matching header column
				// 2.
				tvDataCol2 = new TextView(mContext);
				tvDataCol2.setText(roadStatus.getLocation());
				tvDataCol2.setTextColor(Color.BLACK);
				tvDataCol2.setTextSize(17);
				tvDataCol2.setLayoutParams(new TableRow.LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 2.8f));
				tvDataCol2.setEllipsize(TextUtils.TruncateAt.END);
				tvDataCol2.setSingleLine(true);
				tvDataCol2.setHorizontallyScrolling(true);
				tvDataCol2.setMaxLines(1);
				tvDataCol2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				tr.addView(tvDataCol2);

				tvDataCol3 = new TextView(mContext);
				tvDataCol3.setText(roadStatus.getDescription());
				tvDataCol3.setTextColor(Color.BLACK);
				tvDataCol3.setTextSize(17);
				tvDataCol3.setEllipsize(TextUtils.TruncateAt.END);
				tvDataCol3.setSingleLine(true);
				tvDataCol3.setHorizontallyScrolling(true);
				tvDataCol3.setMaxLines(1);
				tvDataCol3.setLayoutParams(new TableRow.LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 1.9f));
				tvDataCol3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				tr.addView(tvDataCol3);

				tblData.addView(tr, new TableLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				numCount++;
			}

		} catch (Exception e) {
			// Exceptions are only logged; the screen is left with whatever rows were added.
			e.printStackTrace();
		}

	}

	/**
	 * Rebuilds the hazard tab in the same order as the other tabs, passing 2 as the third
	 * argument.
	 */
	private void hazardTable() {
		tlRoadStatusHeader.removeAllViews();
		addHeadersHazard();

		tblData.removeAllViews();
		// The list is filtered for the table only; the incident total in setPointSummeryView still
		// counts every item for the account.
		List<RoadStatus> lstData = BussinessLogic.getRoadStatus(mContext,accountId, 2);
		if (lstData.size() > 0) {
			addDataHazard(lstData);
		} else {
			addNoData();
		}

	}

	/**
	 * Hazard header with the same 1.6, 2.8 and 1.9 weights as the traffic header and
	 * addDataHazard. It needs the header emptied first because it re-adds the shared separator.
	 */
	public void addHeadersHazard() {

		Resources resource = mContext.getResources();

		tr = new TableRow(this);
		float scale = mContext.getResources().getDisplayMetrics().density;
		int pixels = (int) (40 * scale + 0.5f);
		tr.setMinimumHeight(pixels);
		tr.setGravity(Gravity.CENTER_VERTICAL);

		tr.setBackgroundColor(resource.getColor(R.color.colorskyBlue));

		TextView tvCol1 = new TextView(this);
		tvCol1.setText(mContext.getResources().getString(R.string.hazardCol1));
		tvCol1.setTextColor(Color.WHITE);
		tvCol1.setTextSize(17);
		tvCol1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tvCol1.setLayoutParams(new TableRow.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.6f));
		tvCol1.setPadding(5, 5, 0, 5);
		tr.addView(tvCol1);

		TextView tvCol2 = new TextView(this);
		tvCol2.setText(mContext.getResources().getString(R.string.hazardCol2));
		tvCol2.setTextColor(Color.WHITE);
		tvCol2.setEllipsize(TextUtils.TruncateAt.END);
		tvCol2.setSingleLine(true);
		tvCol2.setHorizontallyScrolling(true);
		tvCol2.setMaxLines(1);
		tvCol2.setTextSize(17);
		tvCol2.setMarqueeRepeatLimit(1);
		tvCol2.setLayoutParams(new TableRow.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 2.8f));
		tvCol2.setPadding(0, 5, 0, 5);
		tvCol2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tr.addView(tvCol2);

		TextView tvCol3 = new TextView(this);
		tvCol3.setText(mContext.getResources().getString(R.string.hazardCol3));
		tvCol3.setTextColor(Color.WHITE);
		tvCol3.setLayoutParams(new TableRow.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.9f));
		tvCol3.setPadding(0, 5, 0, 5);
		tvCol3.setEllipsize(TextUtils.TruncateAt.END);
		tvCol3.setSingleLine(true);
		tvCol3.setTextSize(17);
		tvCol3.setHorizontallyScrolling(true);
		tvCol3.setMaxLines(1);
		tvCol3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tr.addView(tvCol3);

		tlRoadStatusHeader.addView(tr, new TableLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		tlRoadStatusHeader.addView(line);

	}

	/**
	 * Same parsing, ordering and error rules as addDataAccident, with category, location
	 * and description columns.
	 */
	@SuppressLint("SimpleDateFormat") private void addDataHazard(final List<RoadStatus> lstData) {

		// Parsing all timestamps up front means a bad one aborts before any hazard row is drawn.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

			TreeMap<Date, RoadStatus> tmRoadStatus = new TreeMap<Date, RoadStatus>(
					Collections.reverseOrder());
			for (RoadStatus roadStatus : lstData) {
				Date dtTransaction = sdf.parse(roadStatus.getStatusDateTime());
				com.melvevia.mtoll.resources.Resources.putByDate(tmRoadStatus, dtTransaction, roadStatus);
			}

			int numCount = 1;
			Resources resource = mContext.getResources();
			for (Iterator<Map.Entry<Date, RoadStatus>> i = tmRoadStatus
					.entrySet().iterator(); i.hasNext();) {
				Entry<Date, RoadStatus> me = i.next();
				RoadStatus roadStatus = me.getValue();

				// A new row per entry; tr only points at the latest one.
				tr = new TableRow(mContext);
				tr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT));

				float scale = mContext.getResources().getDisplayMetrics().density;
				int pixels = (int) (40 * scale + 0.5f);
				tr.setMinimumHeight(pixels);

				if (roadStatus.getSvrId() > 0) {
					int numTotal = numCount % 2;
					com.melvevia.mtoll.resources.Resources.setPrintLine("numTotal>>> " + numTotal);

					if (numTotal == 0) {
						tr.setBackgroundColor(resource
								.getColor(R.color.colorWhite));
					} else {
						tr.setBackgroundColor(resource
								.getColor(R.color.colorWhite));
					}
				} else {
					tr.setBackgroundColor(resource
							.getColor(R.color.colorWhite));
				}

				// Column 1 shows the resolved category name, as in the accident and traffic tabs.
				String strCategoryType = BussinessLogic.getCategoryType(
						mContext, roadStatus.getCategoryTypeId());

				tvDataCol1 = new TextView(mContext);
				tvDataCol1.setText(strCategoryType);
				tvDataCol1.setTextColor(Color.BLACK);
				tvDataCol1.setTextSize(17);
				tvDataCol1.setLayoutParams(new TableRow.LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 1.6f));
				tvDataCol1.setEllipsize(TextUtils.TruncateAt.END);
				tvDataCol1.setSingleLine(true);
				tvDataCol1.setHorizontallyScrolling(true);
				tvDataCol1.setMaxLines(1);
				tvDataCol1.setPadding(30, 5, 0, 5);
				tvDataCol1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				tr.addView(tvDataCol1);

				tvDataCol2 = new TextView(mContext);
				tvDataCol2.setText(roadStatus.getLocation());
				tvDataCol2.setTextColor(Color.BLACK);
				tvDataCol2.setTextSize(17);
				tvDataCol2.setLayoutParams(new TableRow.LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 2.8f));
				tvDataCol2.setEllipsize(TextUtils.TruncateAt.END);
				tvDataCol2.setSingleLine(true);
				tvDataCol2.setHorizontallyScrolling(true);
				tvDataCol2.setMaxLines(1);
				tvDataCol2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				tr.addView(tvDataCol2);

				tvDataCol3 = new TextView(mContext);
				tvDataCol3.setText(roadStatus.getDescription());
				tvDataCol3.setTextColor(Color.BLACK);
				tvDataCol3.setTextSize(17);
				tvDataCol3.setEllipsize(TextUtils.TruncateAt.END);
				tvDataCol3.setSingleLine(true);
				tvDataCol3.setHorizontallyScrolling(true);
				tvDataCol3.setMaxLines(1);
				tvDataCol3.setLayoutParams(new TableRow.LayoutParams(0,
						LayoutParams.WRAP_CONTENT, 1.9f));
				tvDataCol3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				tr.addView(tvDataCol3);

				// Rows are added newest first, following the reverse-ordered map.
				tblData.addView(tr, new TableLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				numCount++;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Draws one placeholder row in the data table when a tab's list is empty. It is called only
	 * after tblData has been cleared, so it is the table's only content.
	 */
	private void addNoData() {

		Resources resource;

		try {
			resource = mContext.getResources();

			// The sky-blue background and white bold text match the header rows, so the
			// placeholder reads as part of the header band.
			tr = new TableRow(mContext);
			tr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));
			tr.setBackgroundColor(resource.getColor(R.color.colorskyBlue));
			tvNoData = new TextView(mContext);
			tvNoData.setText(mContext.getResources().getString(
					R.string.NoTransaction));
			tvNoData.setTextColor(Color.WHITE);
			float scale = mContext.getResources().getDisplayMetrics().density;
			// The same 40 dp minimum height as every other row; at density 3.0 this is 120.5,
			// truncated to 120 px.
			int pixels = (int) (40 * scale + 0.5f);
			tr.setMinimumHeight(pixels);
			tr.setGravity(Gravity.CENTER_VERTICAL);
			tvNoData.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

			tvNoData.setTextSize(17);
			// Width 0 with weight 1 as the only cell makes the label fill the whole row.
			tvNoData.setLayoutParams(new TableRow.LayoutParams(0,
					LayoutParams.WRAP_CONTENT, 1));
			// A fixed 100 px left inset in raw pixels, so the text sits further in on low-density
			// screens relative to their width.
			tvNoData.setPadding(100, 20, 20, 0);

			tr.addView(tvNoData);

			tblData.addView(tr, new TableLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			// A new separator is created here rather than reusing the header's shared line, which
			// is already attached to tlRoadStatusHeader and would throw if added to a second
			// parent.
			View lineNoData = new View(mContext);
			lineNoData.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT, 2));
			tblData.addView(lineNoData);

		} catch (Exception e) {
			// A failure is logged only, which can leave the data table blank.
			e.printStackTrace();

		}

	}
}
