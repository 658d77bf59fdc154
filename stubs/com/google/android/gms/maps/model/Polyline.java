// Stand-in for Google Maps' line: its points. Nothing is drawn, so clicks and tags do not arise.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        points = options.points;
    }

    public void setClickable(boolean clickable) {
    }

    public Object getTag() {
        return null;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
