// Stand-in for Google Play services' location request: how often and after how far a move the
// stand-in fused location API (LocationServices) asks Android's LocationManager for updates. The
// desired interval and the priority only steer a provider choice that LocationManager leaves to
// the caller, so they are not kept.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long fastestInterval;
    float smallestDisplacement;

    public void setInterval(long millis) {
    }

    public void setFastestInterval(long millis) {
        fastestInterval = millis;
    }

    public void setPriority(int priority) {
    }

    public void setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
    }
}
