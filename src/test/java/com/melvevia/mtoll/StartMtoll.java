package com.melvevia.mtoll;

import android.app.Activity;

import org.junit.Test;

/**
 * Starts mtoll: the backend replacement, then the launcher (the splash) under Robolectric, and
 * prints the screen that opened with its visible texts. Not a test: surefire runs it only when
 * named, see README "Start".
 */
public class StartMtoll extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Activity opened = launch();
        System.out.println("=== mtoll opened " + opened.getClass().getSimpleName() + " ===");
        System.out.println(texts(opened.getWindow().getDecorView()));
    }
}
