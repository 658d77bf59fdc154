/*
 * Shows the activity_slider_yatri layout as a plain AppCompat activity, with no other setup or
 * state.
 */
package com.melvevia.mtoll.screens;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvevia.mtoll.R;

public class SliderYatri extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_yatri);
    }
}
