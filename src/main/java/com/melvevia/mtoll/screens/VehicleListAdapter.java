/*
 * Binds VehicleListEntity rows to a row layout and wires each row's edit and delete icons. getView
 * reuses rows through VehicleHolder, fills in the plate, the class/make/model text and the front
 * picture, then sets new click listeners bound to that row's entity. Delete first asks for
 * confirmation. deleteVehicle then calls the server off the main thread and re-reads the local
 * vehicles on the main thread before it decides whether to drop the row. loadVehicleImage and
 * CircleTransform are static so VehicleSelectAdapter shares the same round thumbnails.
 */
package com.melvevia.mtoll.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.entities.VehicleListEntity;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.Resources;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

/**
 * Rows of the customer's vehicles. Edit hands the vehicle to the host (SendObject) and opens the
 * Add/Edit page of the host's container1 pager; delete removes it on the server and locally.
 */
public class VehicleListAdapter extends ArrayAdapter<VehicleListEntity>
{
    int layoutResourceId;
    /**
     * This is the same list object the base ArrayAdapter was given, so remove() in deleteVehicle
     * shrinks the list that getView reads by position.
     */
    private ArrayList<VehicleListEntity> data;
    /**
     * Must be an Activity that implements SendObject, because the edit click casts it to both; any
     * other context throws ClassCastException on that click.
     */
    Context VLcontext;
    /**
     * Static, so it holds the last confirmation shown by any instance of this adapter.
     */
    static AlertDialog alert;

    /**
     * Implemented by the activity that hosts the list, which gets the vehicle to edit.
     */
    public interface SendObject
    {
        void sendData(Vehicle vehicle, User user, Context mContext);
    }

    public VehicleListAdapter(Context context, int layoutResourceId, ArrayList<VehicleListEntity> data)
    {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.VLcontext = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        VehicleHolder holder;
        // With no recycled row, the layout is inflated without attaching it to the parent, since
        // the ListView attaches it. Its child views are cached in the tag so later reuses skip
        // findViewById.
        if (row == null)
        {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
            holder = new VehicleHolder();
            holder.imageView = (ImageView) row.findViewById(R.id.imageview2);
            holder.plate = (TextView) row.findViewById(R.id.textView1);
            holder.details = (TextView) row.findViewById(R.id.textView2);
            holder.edit = (ImageView) row.findViewById(R.id.img_edit);
            holder.delete = (ImageView) row.findViewById(R.id.img_delete);
            row.setTag(holder);
        }
        else
        {
            holder = (VehicleHolder) row.getTag();
        }

        // The listeners below are replaced on every bind because a recycled row may have shown
        // another vehicle; the final entity captures this position's item.
        final VehicleListEntity entity = data.get(position);
        holder.plate.setText(entity.getLicensePlate());
        // The parts are joined with single spaces: class "Car", make "Honda" and model "City" give
        // "Car Honda City", and a null part prints as "null".
        holder.details.setText(entity.getVehicleClass() + " " + entity.getVehicleMake() + " " + entity.getVehicleModel());
        loadVehicleImage(VLcontext, entity.getImageFront(), holder.imageView);

        holder.edit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((SendObject) VLcontext).sendData(entity.getVehicle(), entity.getUser(), VLcontext);
                // The pager is looked up in the host's layout at click time; page 4 is set without
                // smooth scrolling, so the pages in between are not animated.
                ViewPager viewPager = (ViewPager) ((Activity) VLcontext).findViewById(R.id.container1);
                viewPager.setCurrentItem(4, false);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(VLcontext);
                // Because the dialog is not cancelable, only Yes or No closes it; No has no
                // listener and just dismisses.
                builder.setMessage("Delete Vehicle " + entity.getLicensePlate() + "?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int id)
                            {
                                // Yes starts the asynchronous delete; the row stays until
                                // onPostExecute checks local storage.
                                deleteVehicle(entity);
                            }
                        })
                        .setNegativeButton("No", null);
                alert = builder.create();
                alert.show();
            }
        });
        return row;
    }

    /**
     * The server answers with a text on success and on failure alike, so the row goes only once
     * the local vehicle row is gone.
     */
    private void deleteVehicle(final VehicleListEntity entity)
    {
        // doInBackground runs the network call off the UI thread, while onPostExecute runs on the
        // UI thread, where remove and notifyDataSetChanged have to happen.
        new AsyncTask<Void, Void, String>()
        {
            @Override
            protected String doInBackground(Void... params)
            {
                return BussinessLogic.deleteVehicleToServer(entity.getVehicle(), VLcontext, entity.getUser());
            }

            @Override
            protected void onPostExecute(String strResult)
            {
                ArrayList<Vehicle> arrVehicles = BussinessLogic.getAllVehicles(VLcontext);
                // A null list counts as still stored, so the row is kept when the local vehicles
                // cannot be read. Example: local ids 3 and 7 with deleted id 7 give true and the
                // row stays; local id 3 alone gives false and the row is removed.
                boolean blnStored = arrVehicles == null;
                if (arrVehicles != null)
                {
                    for (Vehicle vehicle : arrVehicles)
                    {
                        // Once any id matches, the |= keeps the result true.
                        blnStored |= vehicle.getId() == entity.getVehicle().getId();
                    }
                }
                if (!blnStored)
                {
                    remove(entity);
                    notifyDataSetChanged();
                }
                // The server's text is shown in both cases, after the list has been updated.
                Resources.alertBox(strResult, VLcontext);
            }
        }.execute();
    }

    static void loadVehicleImage(Context context, String strUrl, ImageView imageView)
    {
        // A blank or whitespace-only URL shows the car placeholder without any network request.
        if (strUrl == null || strUrl.trim().equals(""))
        {
            imageView.setImageResource(R.drawable.car_reg);
        }
        else
        {
            // Picasso loads asynchronously and fills the ImageView later; the same placeholder
            // appears if loading fails.
            Picasso.with(context).load(strUrl).transform(new CircleTransform()).resize(130, 130)
                    .error(R.drawable.car_reg).into(imageView);
        }
    }

    static class VehicleHolder
    {
        ImageView imageView, edit, delete;
        TextView plate, details;
    }

    /**
     * Crops the picture to its centred square and masks it with a circle.
     */
    public static class CircleTransform implements Transformation
    {
        @Override
        public Bitmap transform(Bitmap source)
        {
            // Example: a 200×120 picture gives size 120 and a crop starting at x 40, y 0; a
            // 100×100 picture is cropped from 0,0 at full size.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                    (source.getHeight() - size) / 2, size, size);
            // Picasso expects the input to be recycled when a different bitmap is returned.
            // createBitmap can return the source itself for a full-size crop, and recycling it
            // then would destroy the bitmap about to be drawn.
            if (squared != source)
            {
                source.recycle();
            }
            // ARGB_8888 keeps an alpha channel, so the corners outside the circle stay
            // transparent.
            Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            // CLAMP only matters beyond the bitmap's edges, and the circle never leaves the
            // size×size square, so only the squared picture is painted.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float radius = size / 2f;
            // For size 120 the radius is 60, so a circle centred at (60,60) touches all four
            // edges.
            canvas.drawCircle(radius, radius, radius, paint);
            // Once it has been drawn into output, squared is no longer needed.
            squared.recycle();
            return output;
        }

        @Override
        public String key()
        {
            // Picasso adds this key to its cache key, so a circled image is cached separately from
            // the plain image at the same URL.
            return "circle";
        }
    }
}
