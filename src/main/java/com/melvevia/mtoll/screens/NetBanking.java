/*
 * Fragment page that only inflates the net_banking layout and keeps the page number given to
 * newInstance. If inflation throws, it shows a dialog with the error message, logs the error, and
 * returns a null view instead of crashing.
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

public class NetBanking extends Fragment {
	// Store instance variables
	private int page;
	private Context mContext;
	private AlertDialog mDialog;

	// newInstance constructor for creating fragment with arguments
	public static NetBanking newInstance(int page) {
		NetBanking fragment = new NetBanking();
		Bundle args = new Bundle();
		// The page number is stored under the key "0", and onCreate reads it with the same key.
		args.putInt("0", page);
		fragment.setArguments(args);
		return fragment;
	}

	// Store instance variables based on arguments passed
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getContext();
		// Expects arguments set by newInstance; the default of 0 applies only when the key is
		// missing from them.
		page = getArguments().getInt("0", 0);
	}

	// Inflate the view for the fragment based on layout XML
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;
		getActivity();

		try {
			view = inflater.inflate(R.layout.net_banking, container, false);
		} catch (Exception ex) {
			// A null view leaves the fragment without any UI; the dialog's OK button only closes
			// the dialog.
			view = null;
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage("mtoll stopping with error:  " + ex.getMessage());
			builder.setCancelable(false);
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int i) {
				}
			});
			mDialog = builder.show();
			Log.i("ContentValues", "Error:  ", ex);
		}
		return view;
	}
}
