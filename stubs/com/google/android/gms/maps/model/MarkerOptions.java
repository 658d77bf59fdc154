// Stand-in for Google Maps' marker settings: position and title (the icon is only drawn).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
