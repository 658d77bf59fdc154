// Stand-in for Google Play services' "services app needs repair" error; nothing here throws it.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
