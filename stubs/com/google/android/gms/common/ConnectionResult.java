// Stand-in for Google Play services' connection result: the stand-ins here always connect.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
