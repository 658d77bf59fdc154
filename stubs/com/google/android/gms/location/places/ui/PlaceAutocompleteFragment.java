// Stand-in for Google Play services' place search box: a text field that opens the
// PlaceAutocomplete picker when tapped and hands the picked place, or the error, to the listener.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.location.places.Place;

public class PlaceAutocompleteFragment extends Fragment {
    private static final int REQUEST_PLACE = 1;
    private EditText text;
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new EditText(inflater.getContext());
        text.setFocusable(false);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ACTION picker through startActivityForResult, not Play services'
                // search screen, and its result returns to onActivityResult.
                startActivityForResult(new Intent(PlaceAutocomplete.ACTION).putExtra("mode", PlaceAutocomplete.MODE_OVERLAY), REQUEST_PLACE);
            }
        });
        return text;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PLACE || listener == null)
            return;
        if (resultCode == Activity.RESULT_OK) {
            Place place = PlaceAutocomplete.getPlace(getActivity(), data);
            text.setText(place.getName());
            listener.onPlaceSelected(place);
        } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
            listener.onError(PlaceAutocomplete.getStatus(getActivity(), data));
        }
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence text) {
        this.text.setText(text);
    }
}
