/*
 * Shows the Aadhaar-number entry screen as a fragment for a page index passed in its arguments.
 * newInstance stores the index, onCreate reads it back, and onCreateView inflates the layout. If
 * inflation throws, the error is shown in a dialog and logged.
 */
package com.melvevia.mtoll.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvevia.mtoll.R;

public class AddYatriEnterAdhaarNumber extends Fragment {
    private int page;
    private Context mContext;
    private AlertDialog mDialog;

    public static AddYatriEnterAdhaarNumber newInstance(int page) {
        AddYatriEnterAdhaarNumber fragment = new AddYatriEnterAdhaarNumber();
        Bundle args = new Bundle();
        // The key "0" must match the key read back in onCreate.
        args.putInt("0", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // getArguments is only sure to be non-null when the fragment was built through
        // newInstance; a missing key gives page 0.
        page = getArguments().getInt("0", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity();
        View myView = null;
        try{
            myView = inflater.inflate(R.layout.add_yatri_enter_adhaar_number, container, false);

        }
        catch (Exception ex) {

            // Returning null leaves the fragment with no view.
            myView = null;
            AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
            adb.setMessage("mtoll stopping with error:  " + ex.getMessage());
            // The dialog can't be cancelled, so the user must press OK, whose listener only lets
            // the dialog close.
            adb.setCancelable(false);
            adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    return;
                }
            });
            // The shown dialog is kept in mDialog.
            mDialog = adb.show();
            Log.i("ContentValues","Error:  ", ex);

        }
        return myView;
    }

}
