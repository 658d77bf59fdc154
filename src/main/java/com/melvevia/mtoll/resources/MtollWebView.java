package com.melvevia.mtoll.resources;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that the balance screen declares in its layout.
 */
public class MtollWebView extends WebView {

    public MtollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
