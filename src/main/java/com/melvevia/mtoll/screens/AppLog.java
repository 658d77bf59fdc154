/*
 * Writes info-level messages to the Android log under one fixed tag.
 */
package com.melvevia.mtoll.screens;

import android.util.Log;

public class AppLog {
	private final static String APP_TAG = "AudioRecorder";

	public static int logString(String message) {

		return Log.i(APP_TAG, message);
	}
}
