package com.melvevia.mtoll.util;

import android.content.Context;

/**
 * The app's local key-value storage. AddYatriScanAdhaar makes one for its context and calls no
 * members on it.
 */
public class Storage {

    public Storage(Context context) {
    }
}
