/*
 * Activity that shows the balance screen as a bundled local HTML page in a web view, for logged-in
 * users only. onCreate reads the LoginStatus preference. When it is false, it starts Login and
 * finishes. When it is true, it loads the user, configures the web view with JavaScript and a
 * bridge object, loads the page, and wires the navigation button to open the side drawer. Back
 * always returns to Home. The context is kept in a static field so closeActivity can finish the
 * latest instance from elsewhere.
 */
package com.melvevia.mtoll.screens;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.JavaScriptBalance;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.MtollWebView;
import com.melvevia.mtoll.resources.Resources;

@SuppressWarnings("deprecation")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class BalanceActivity extends AppBaseActivity {

    /**
     * Static and set in onCreate, so it refers to whichever instance was created last;
     * closeActivity casts it to Activity.
     */
    private static Context mContext;
    private Intent intentLogout;
    private Bundle bndlanimation;
    private User user;
    private LinearLayout mainlayout;
    private ImageView navigationOption;
    private MtollWebView webview;
    private AsyncTask<String, String, Boolean> mTask;
    private boolean blnVersionStatus = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        Resources.getAndSetLocale(mContext);

        // The animation bundle is built only when checkVersion returns true; otherwise it stays
        // null.
        blnVersionStatus = Resources.checkVersion();

        if (blnVersionStatus) {
            bndlanimation = ActivityOptions.makeCustomAnimation(
                    getApplicationContext(),
                    com.melvevia.mtoll.R.anim.animation,
                    com.melvevia.mtoll.R.anim.animation2).toBundle();
        }

        boolean blnLogin = MtollPreferences.loadBooleanPreferences(
                "LoginStatus", mContext);

        Resources.setPrintLine("Dashboard>>> Login Status>>" + blnLogin);

        if (blnLogin) {
            setContentView(com.melvevia.mtoll.R.layout.activity_balance);
            int numUId = MtollPreferences
                    .loadIntPreferences("UserId", mContext);
            user = BussinessLogic.getUser(numUId, mContext);
            mainlayout = (LinearLayout) findViewById(com.melvevia.mtoll.R.id.mainlayout);
            final JavaScriptBalance javaScriptInterFace = new JavaScriptBalance(
                    BalanceActivity.this);
            navigationOption = (ImageView) findViewById(com.melvevia.mtoll.R.id.navigation_option);
            webview = (MtollWebView) findViewById(com.melvevia.mtoll.R.id.webBalance);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setLoadWithOverviewMode(true);
            webview.getSettings().setUseWideViewPort(true);
            webview.getSettings().setAppCacheEnabled(true);
            webview.getSettings()
                    .setUserAgentString(
                            "Mozilla/5.0 (Linux; Android 4.4; Nexus 4 Build/KRT16H) AppleWebKit/537.36"
                                    + "(KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36");
            // The bridge object is exposed to the page's scripts under the name AndroidFunction.
            webview.addJavascriptInterface(javaScriptInterFace,
                    "AndroidFunction");
            webview.setWebViewClient(new WebViewClient() {

                // Any link the page tries to follow reloads the home page instead, and returning
                // true stops the web view from loading the requested URL itself.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    webview.loadUrl("file:///android_asset/wallets/home.html");
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }
            });
            webview.loadUrl("file:///android_asset/wallets/home.html");
            setBalance();

        } else {
            // When not logged in, the method returns before the navigation listener is set,
            // because navigationOption is only looked up in the logged-in branch.
            Intent intent = new Intent(mContext, Login.class);
            Resources.startActivity(mContext, intent);
            finish();
            return;
        }

        navigationOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer layout comes from the base activity and is opened from the left edge.
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });

    }

    /**
     * Finishes whichever instance last ran onCreate, so such an instance must exist when this is
     * called.
     */
    public static void closeActivity() {
        ((Activity) mContext).finish();

    }

    /**
     * Reloads the user from the UserId preference; any exception is swallowed, and the earlier
     * user value is kept.
     */
    private void setBalance() {
        try {
            int numUId = MtollPreferences.loadIntPreferences("UserId", mContext);
            user = BussinessLogic.getUser(numUId, mContext);
        } catch (Exception e) {

        }

    }

    @Override
    public void onBackPressed() {

        // Replaces the default back behaviour: it always opens Home and finishes this screen.
        intentLogout = new Intent(this, Home.class);
        Resources.startActivity(mContext, intentLogout);
        finish();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }


}
