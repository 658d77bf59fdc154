/*
 * Fills list rows for toll and place entries, each with an icon chosen by the entry's list type,
 * the toll plaza name and the distance. getView inflates a row only when the list has none to
 * recycle. It caches the row's three views in a TollHolder stored as the row's tag, so later binds
 * skip the findViewById lookups.
 */
package com.melvevia.mtoll.screens;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.entities.TollListEntity;
import com.melvevia.mtoll.entities.User;

import java.util.ArrayList;

public class TollListAdapter extends ArrayAdapter<TollListEntity>
{
    int layoutResourceId;

    private ArrayList<TollListEntity> data = new ArrayList<TollListEntity>();
    final Dialog dialog = null;
    private TollHolder holder;
    private TollListEntity temp;
    Context TLcontext;
    static AlertDialog alert;

    public TollListAdapter(Context context, int layoutResourceId, ArrayList<TollListEntity> data)
    {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.TLcontext = getContext();
        this.data = data;
    }

    /**
     * The text fields are set on every call because a recycled row still carries the values of its
     * previous position.
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        holder = null;

        if(row == null)
        {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new TollHolder();
            holder.imageView = (ImageView) row.findViewById(R.id.imageview2);
            holder.tollInfo = (TextView) row.findViewById(R.id.textView1);
            holder.distance = (TextView) row.findViewById(R.id.textView2);
            holder.listType = "";
            row.setTag(holder);
        }
        else
        {
            holder = (TollHolder)row.getTag();
        }

        final TollListEntity entity = data.get(position);
        temp = getItem(position);

        holder.listType = temp.getListType();

        // Only "places" and "tolls" pick an icon; any other type leaves the image as it was, which
        // for a recycled row is the previous entry's icon.
        if(holder.listType.equals("places"))
        {
            holder.imageView.setImageDrawable(TLcontext.getResources().getDrawable(R.drawable.parking_om));
        }
        else if(holder.listType.equals("tolls"))
        {
            holder.imageView.setImageDrawable(TLcontext.getResources().getDrawable(R.drawable.toll_purple));
        }

        holder.tollInfo.setText(temp.getTollPlazaName());
        holder.distance.setText(temp.getDistance());

        return row;
    }


    /**
     * Holds a row's views so they are looked up once, when the row is inflated.
     */
    static class TollHolder
    {
        String listType;
        User user;
        ImageView imageView;
        TextView tollInfo, distance;
    }

}
