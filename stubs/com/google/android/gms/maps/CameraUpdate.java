// Stand-in for Google Maps' camera move. Nothing is drawn here, so where the camera points,
// its zoom and padding matter to nothing.
package com.google.android.gms.maps;

public final class CameraUpdate {
}
