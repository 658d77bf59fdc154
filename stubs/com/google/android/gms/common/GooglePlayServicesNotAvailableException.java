// Stand-in for Google Play services' "services app missing" error; nothing here throws it.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
