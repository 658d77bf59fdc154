// Stand-in for Google Maps' camera move: where the camera points. Zoom and padding only matter to
// drawing, which does not happen here.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
