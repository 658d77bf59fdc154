// Stand-in for Google Maps' bounds of the points included. Only the camera, which does not move
// here, reads bounds, so they keep no corners.
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    public static final class Builder {
        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
