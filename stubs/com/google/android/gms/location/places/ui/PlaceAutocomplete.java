// Stand-in for Google Play services' place search screen. No places service runs here: build()
// returns an Intent with the action ACTION for a picker that is not part of this app, and the
// picked place comes back in the result Intent's extras "name", "address", "latitude" and
// "longitude" (doubles); a RESULT_ERROR result carries its message in "status".
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Locale;

public class PlaceAutocomplete {
    public static final String ACTION = PlaceAutocomplete.class.getName() + ".PICK";
    public static final int MODE_OVERLAY = 2;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    public static class IntentBuilder {
        private final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        /**
         * Never throws, unlike Play services when its app is missing or needs repair, and the
         * activity is ignored.
         */
        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION).putExtra("mode", mode);
        }
    }

    public static Place getPlace(Context context, Intent intent) {
        // Missing latitude or longitude extras give 0, so a result without them yields the point
        // 0,0.
        return new PickedPlace(intent.getStringExtra("name"), intent.getStringExtra("address"),
                new LatLng(intent.getDoubleExtra("latitude", 0), intent.getDoubleExtra("longitude", 0)));
    }

    public static Status getStatus(Context context, Intent intent) {
        return new Status(intent.getStringExtra("status"));
    }

    private static class PickedPlace implements Place {
        private final String name, address;
        private final LatLng latLng;

        PickedPlace(String name, String address, LatLng latLng) {
            this.name = name;
            this.address = address;
            this.latLng = latLng;
        }

        /**
         * Only name, address and position are kept; other getters give null or 0, and isDataValid
         * is always true.
         */
        @Override public String getId() { return null; }
        @Override public List<Integer> getPlaceTypes() { return null; }
        @Override public CharSequence getAddress() { return address; }
        @Override public Locale getLocale() { return null; }
        @Override public CharSequence getName() { return name; }
        @Override public LatLng getLatLng() { return latLng; }
        @Override public LatLngBounds getViewport() { return null; }
        @Override public Uri getWebsiteUri() { return null; }
        @Override public CharSequence getPhoneNumber() { return null; }
        @Override public float getRating() { return 0; }
        @Override public int getPriceLevel() { return 0; }
        @Override public CharSequence getAttributions() { return null; }
        @Override public Place freeze() { return this; }
        @Override public boolean isDataValid() { return true; }
    }
}
