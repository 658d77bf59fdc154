/*
 * Binds vehicle rows for choosing one. Each row shows the plate, the class/make/model text and the
 * shared round thumbnail from VehicleListAdapter.loadVehicleImage, and a tap passes that row's
 * vehicle with the stored context to Home.addTollListData.
 */
package com.melvevia.mtoll.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.entities.VehicleListEntity;

import java.util.ArrayList;

/**
 * Vehicle rows on Home's route card. Picking a row shows the route's tolls for that vehicle, so
 * the context must be the Home activity.
 */
public class VehicleSelectAdapter extends ArrayAdapter<VehicleListEntity>
{
    int layoutResourceId;
    private ArrayList<VehicleListEntity> data;
    Context VScontext;

    public VehicleSelectAdapter(Context context, int layoutResourceId, ArrayList<VehicleListEntity> data)
    {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.VScontext = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        // Only a missing row is inflated. Reused rows keep their views, which are looked up again
        // on each bind because no holder is cached.
        if (row == null)
        {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        final VehicleListEntity entity = data.get(position);
        ((TextView) row.findViewById(R.id.textView1)).setText(entity.getLicensePlate());
        ((TextView) row.findViewById(R.id.textView2)).setText(entity.getVehicleClass() + " "
                + entity.getVehicleMake() + " " + entity.getVehicleModel());
        VehicleListAdapter.loadVehicleImage(VScontext, entity.getImageFront(),
                (ImageView) row.findViewById(R.id.imageview2));

        // The listener is set on every bind so a recycled row reports the vehicle it now shows,
        // not the one it was built for.
        row.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Home.addTollListData(entity.getVehicle(), VScontext);
            }
        });
        return row;
    }
}
