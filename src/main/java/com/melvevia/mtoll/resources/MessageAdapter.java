/*
 * Supplies the rows of the notification list from a list of ListModel objects. It inflates
 * notification_listitems for each new row and reuses views through a ViewHolder stored in the
 * view's tag. An empty list still yields one row that hides the date, time and subject views and
 * shows a fixed "not available" text. Tapping a data row calls onItemClick with its position on
 * the hosting activity, which must be the Notification screen.
 */
package com.melvevia.mtoll.resources;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.screens.Notification;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter implements View.OnClickListener {

    /*********** Declare Used Variables *********/
    private Activity activity;
    /**
     * Raw list; every element must be a ListModel, because getView casts it.
     */
    private ArrayList data;
    /**
     * Static, so each new adapter replaces the inflater that all instances use.
     */
    private static LayoutInflater inflater = null;
    public android.content.res.Resources res;
    ListModel tempValues = null;
    int i = 0;
    /**
     * Must be set before any data row is drawn, since getView loads the calendar drawable from it.
     */
    public static Context mContext;
    /************* CustomAdapter Constructor *****************/
    public MessageAdapter(Activity a ,
    ArrayList d,
    android.content.res.Resources resLocal) {

        /********** Take passed values **********/
        activity = a;
        data = d;
        res = resLocal;

        /***********  Layout inflator to call external xml layout () ***********/
        inflater = (LayoutInflater) activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /******** What is the size of Passed Arraylist Size ************/
    public int getCount() {

        // Reports one row for an empty list so the placeholder message has a row to appear in.
        if(data.size()<=0)
            return 1;
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the position itself rather than the ListModel at that position.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /********* Create a holder Class to contain inflated xml file elements *********/
    public static class ViewHolder{

        public ImageView calImg;
        public TextView tvDate;
        public TextView tvMonthYear;
        public TextView tvTime;
        public TextView tvSubject;
        public TextView tvMessages;

    }

    /****** Depends upon data size called for each row , Create each ListView row *****/
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        ViewHolder holder;

        // Only a new view is inflated and given a holder; a recycled view already carries its
        // holder in the tag.
        if(convertView==null){

            /****** Inflate notification_listitems.xml file for each row *******/
            vi = inflater.inflate(R.layout.notification_listitems, null);

            /****** View Holder Object to contain notification_listitems.xml file elements ******/
            holder = new ViewHolder();
            holder.calImg = (ImageView) vi.findViewById(R.id.calImg);
            holder.tvDate = (TextView) vi.findViewById(R.id.tvDate);
            holder.tvMonthYear = (TextView) vi.findViewById(R.id.tvMonthYear);
            holder.tvTime = (TextView) vi.findViewById(R.id.tvTime);
            holder.tvSubject = (TextView) vi.findViewById(R.id.tvSubject);
            holder.tvMessages = (TextView) vi.findViewById(R.id.tvMessages);

            /************  Set holder with LayoutInflater ************/
            vi.setTag( holder );
        }
        else
            holder=(ViewHolder)vi.getTag();

        // tvMessages stays visible so the placeholder text shows. The other views are made
        // INVISIBLE, which keeps their space in the layout.
        if(data.size()<=0)
        {
            holder.calImg.setVisibility(View.INVISIBLE);
            holder.tvDate.setVisibility(View.INVISIBLE);
            holder.tvMonthYear.setVisibility(View.INVISIBLE);
            holder.tvTime.setVisibility(View.INVISIBLE);
            holder.tvSubject.setVisibility(View.INVISIBLE);
            holder.tvMessages.setText("Notification is not available for you.");
        }
        else
        {
            /***** Get each Model object from Arraylist ********/
            tempValues=null;
            tempValues = ( ListModel ) data.get( position );

            /************  Set Model values in Holder elements ***********/

            holder.calImg.setVisibility(View.VISIBLE);
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvMonthYear.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvSubject.setVisibility(View.VISIBLE);
            holder.calImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.calender));
            holder.tvDate.setText( tempValues.getMsgDate() );
            holder.tvMonthYear.setText(  tempValues.getMsgMonthYear() );
            holder.tvTime.setText( tempValues.getMsgTime() );
            holder.tvSubject.setText( tempValues.getSubject() );
            holder.tvMessages.setText(  tempValues.getMessage() );

            // A new listener per bind captures this row's position, so a recycled view never
            // reports the position it had before.
            vi.setOnClickListener(new OnItemClickListener( position ));
        }
        return vi;
    }

    @Override
    public void onClick(View v) {
        // Only logs; row taps go through the OnItemClickListener set on each row.
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }

    /********* Called when Item click in ListView ************/
    private class OnItemClickListener  implements View.OnClickListener {
        private int mPosition;

        OnItemClickListener(int position){
            mPosition = position;
        }

        @Override
        public void onClick(View arg0) {


            // The cast throws ClassCastException if the adapter was built with any other activity.
            Notification notificationScreen = (Notification)activity;

            /****  Call onItemClick Method of the Notification screen ****/

            notificationScreen.onItemClick(mPosition);
        }
    }
}
