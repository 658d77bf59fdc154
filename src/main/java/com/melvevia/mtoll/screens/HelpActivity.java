/*
 * Shows a help screen with a call button to logged-in users and sends everyone else to the Login
 * screen, closing itself either way it leaves. onCreate reads the stored login flag. When it is
 * true, onCreate inflates the layout and wires the call, back and drawer controls. Every
 * startActivity call here picks between the animated and plain overload using the one version
 * check made in onCreate.
 */
package com.melvevia.mtoll.screens;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class HelpActivity extends AppBaseActivity {
    private Context mContext;
    /**
     * Built only when blnVersionStatus is true, and each use is guarded by that same flag, so its
     * null value on the other path is never passed on.
     */
    private Bundle bndlanimation;
    private Intent intentLogout;
    private boolean blnVersionStatus = false;
    private LinearLayout mainlayout;
    private Button btnCall, btnBack;
    private ImageView navigationOption;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Resources.getAndSetLocale(mContext);
        // Computed once and reused by every navigation below.
        blnVersionStatus = Resources.checkVersion();
        if (blnVersionStatus) {
            bndlanimation = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation,
                    R.anim.animation2).toBundle();
        }

        boolean blnLogin = MtollPreferences.loadBooleanPreferences("LoginStatus", mContext);
        Resources.setPrintLine("Dashboard>>> Login Status>>" + blnLogin);

        // On the logged-out path no layout is set, so the view fields stay null; the
        // navigationOption check after this block depends on that.
        if (blnLogin) {
            setContentView(R.layout.activity_help);
            mainlayout = (LinearLayout) findViewById(R.id.mainlayout);
            btnCall = (Button) findViewById(R.id.btnCall);
            btnBack = (Button) findViewById(R.id.btnBack);
            navigationOption = (ImageView) findViewById(R.id.navigation_option);
            btnCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // The number comes from the HelpNumber string resource with a "tel:" prefix.
                    // ACTION_CALL places the call directly rather than opening the dialer.
                    callIntent.setData(Uri.parse("tel:"+HelpActivity.this.mContext.getResources().getString(R.string.HelpNumber)));
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (blnVersionStatus) {
                        startActivity(callIntent, bndlanimation);
                    } else {
                        startActivity(callIntent);
                    }
                }
            });
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (blnVersionStatus) {
                        startActivity(new Intent(mContext, Home.class), bndlanimation);
                    } else {
                        startActivity(new Intent(mContext, Home.class));
                    }
                    // Finishing after starting Home removes the help screen from the back stack.
                    finish();
                }
            });
        } else {
            if (blnVersionStatus) {
                startActivity(new Intent(mContext, Login.class), bndlanimation);
            } else {
                startActivity(new Intent(mContext, Login.class));
            }
            // Finishing right after the redirect keeps this activity out of the back stack.
            finish();
        }

        // The layout is only inflated when logged in
        if (navigationOption != null) {
            navigationOption.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // mDrawerLayout is not declared in this class, so it comes from
                    // AppBaseActivity.
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to Home, mirroring btnBack, and super.onBackPressed is never called.
        intentLogout = new Intent(this, Home.class);
        if (blnVersionStatus) {
            startActivity(intentLogout, bndlanimation);
        } else {
            startActivity(intentLogout);
        }
        finish();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
