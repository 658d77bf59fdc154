/*
 * Lists the stored vehicles on a pager page, and moves the host activity's pager to page 4 from
 * the floating button or when no vehicle data exists. onCreateView builds the view and loads the
 * vehicles; addData turns each Vehicle into a VehicleListEntity and installs a new adapter;
 * onResume reloads the list. A static context and a static once-only flag are shared by all
 * instances, and onPause and onDestroy dismiss open dialogs.
 */
package com.melvevia.mtoll.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.entities.FragmentLifecycle;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.entities.VehicleListEntity;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

import java.util.ArrayList;

public class VehicleList extends Fragment implements FragmentLifecycle
{
    private ImageView imgVehicle;
    private int page;
    private String strCustId;
    private User user;
    /**
     * Shared by every instance; each onCreate overwrites it with that fragment's context.
     */
    static Context VLContext;
    private VehicleListAdapter vehicleListAdapter;
    private ArrayList<VehicleListEntity> vehicleArray = new ArrayList<VehicleListEntity>();
    /**
     * Scratch pair reused for every vehicle in addData; each entity receives the strings before
     * the next iteration overwrites the slots.
     */
    private String[] vehicleImageURLs = new String[2];
    private ViewPager mViewPager = null;
    /**
     * Static, so the no-vehicle dialog can appear at most once while the class stays loaded;
     * nothing shown sets it back to true.
     */
    private static boolean vehiclesCheck = true;
    private AlertDialog alert1;
    private ListView vList;
    private ArrayList<Vehicle> arrVehicles;

    public void onAttach(Context context)
    {
        super.onAttach(context);
    }
    public static VehicleList newInstance(int page)
    {
        VehicleList f = new VehicleList();
        Bundle b = new Bundle();
        b.putInt("1", page);
        f.setArguments(b);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        VLContext = getContext();
        // Falls back to 1 when the arguments carry no "1" key, the key newInstance writes.
        this.page = getArguments().getInt("1", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b)
    {
        getActivity();
        View v = inflater.inflate(R.layout.vehicle_list, container, false);

            try {

                vList = (ListView) v.findViewById(R.id.vehiclelist);
                // These two are looked up in the host activity, not this fragment's view, so the
                // activity layout must contain container1 for the setCurrentItem calls to work.
                imgVehicle = (ImageView) getActivity().findViewById(R.id.imageview_vehicle);
                mViewPager = (ViewPager) getActivity().findViewById(R.id.container1);

                FloatingActionButton fabDetails = (FloatingActionButton) v.findViewById(R.id.fab1_bank_details);
                fabDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(4, false);
                    }
                });
                strCustId = MtollPreferences.loadStringPreferences("CustomerId", getActivity());
                // If the stored customer id is not a decimal integer, parseInt throws and the
                // catch below shows an error dialog instead of the list.
                user = BussinessLogic.getUser(Integer.parseInt(strCustId), getActivity());

                // onCreateView runs on the UI thread, so runOnUiThread executes this Runnable at
                // once and anything it throws still reaches the catch below.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Fetch all the vehicles and show them in the list view
                        arrVehicles = BussinessLogic.getAllVehicles(VLContext);

                        Resources.setPrintLine("arrVehicle status >> " + String.valueOf(arrVehicles));

                        // A non-empty list fills the view; null shows the dialog only on the first
                        // pass; an empty non-null list matches neither branch, leaving the list
                        // blank with no dialog.
                        if (arrVehicles != null && arrVehicles.size() > 0) {
                            addData(arrVehicles);

                        } else if (arrVehicles == null && vehiclesCheck == true) {

                            vehiclesCheck = false;
                            AlertDialog.Builder alertNoVeh = new AlertDialog.Builder(getContext());
                            alertNoVeh.setMessage("No Vehicle Data! Add Vehicle First").setCancelable(false)
                                    .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            mViewPager.setCurrentItem(4, false);
                                        }
                                    });
                            alert1 = alertNoVeh.create();
                            alert1.show();

                        }
                    }
                });

            } catch (Exception ex) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setMessage("mtoll stopping with error:  " + ex.getMessage())
                        .setCancelable(false);
                alertDialogBuilder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                alertDialogBuilder.show();
                Log.i("ContentValues", "Error:  ", ex);
                // Returning null means the fragment has no view, so the page stays empty behind
                // the error dialog.
                v = null;
            }
        return v;
    }

    /**
     * Appends one VehicleListEntity per vehicle to vehicleArray, then builds a fresh adapter over
     * that list and attaches it; it needs vList and user from onCreateView.
     */
    private void addData(ArrayList<Vehicle> arrData)
    {
        try
        {
            for (Vehicle vehicleTemp : arrData)
            {
                vehicleImageURLs[0] = vehicleTemp.getImageFront();
               vehicleImageURLs[1] = vehicleTemp.getImageSide();
                vehicleArray.add(new VehicleListEntity(user,vehicleTemp, vehicleTemp.getPkVId(),
                        vehicleImageURLs[0], vehicleImageURLs[1], vehicleTemp.getType(),
                        vehicleTemp.getMake(), vehicleTemp.getModel(), vehicleTemp.getLicensePlateNumber()));

            }
            vehicleListAdapter = new VehicleListAdapter(getContext(), R.layout.vehicle_list_view, vehicleArray);
            vList.setItemsCanFocus(false);
            vList.setAdapter(vehicleListAdapter);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onPauseFragment()
    {

    }
    @Override
    public void onResumeFragment()
    {

    }
    @Override
    public void onResume()
    {
        super.onResume();
        // onResume fetches the stored vehicles again, so a deleted one stays gone. If the list is
        // null, addData throws internally, swallows the exception and changes nothing.
        vehiclesCheck = false;

        // The adapter can still be null here, because onCreateView calls addData only when
        // vehicles exist.
        if (vehicleListAdapter != null)
        {
            vehicleListAdapter.clear();
        }
        arrVehicles = BussinessLogic.getAllVehicles(VLContext);
        addData(arrVehicles);
        // If addData failed, this is still the old adapter just cleared, so the list shows empty.
        if (vehicleListAdapter != null)
        {
            vehicleListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        vehiclesCheck = false;
        // Both dialogs must exist before either is dismissed, so a lone dialog stays open across
        // the pause.
        if (VehicleListAdapter.alert != null)
        {
            if (alert1 != null)
            {
                VehicleListAdapter.alert.dismiss();
                alert1.dismiss();
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        vehiclesCheck = false;
        // Unlike onPause, each dialog that exists is dismissed on its own.
        if (VehicleListAdapter.alert != null)
        {
            VehicleListAdapter.alert.dismiss();
        }
        if (alert1 != null)
        {
            alert1.dismiss();
        }
        // Cleared only when it still holds this fragment's context, so a newer instance that
        // already replaced it keeps its own.
        if (VLContext == getContext())
        {
            VLContext = null;
        }
    }
    public void onDetach()
    {
        super.onDetach();
    }
}
