/*
 * Gives signed-in screens a shared navigation drawer: a subclass calls setContentView with its own
 * layout, which is placed inside the drawer layout. Taps on the drawer menu come back to
 * onNavigationItemSelected, which opens the matching screen through Resources.startActivity and
 * then closes the drawer. For logout it asks for confirmation first. A confirmed logout empties
 * the mToll folder on external storage, clears the sign-in and sign-up flags and returns to Login.
 * Subclasses use mDrawerLayout, so they must call setContentView before touching it.
 */
package com.melvevia.mtoll.screens;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

import java.io.File;

/**
 * Base of the signed-in screens. setContentView puts the screen's layout into a drawer whose
 * menu and actions are the same as Home's. mDrawerLayout stays null until setContentView runs.
 */
public class AppBaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Root of the inflated drawer layout; subclasses open it from their own buttons.
     */
    protected DrawerLayout mDrawerLayout;

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent because the super call below makes it the activity's whole
        // content.
        mDrawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_app_base, null);
        FrameLayout contentFrame = (FrameLayout) mDrawerLayout.findViewById(R.id.content_frame);
        // The screen's layout is attached inside content_frame, so its views sit under the drawer
        // and findViewById in the subclass still finds them.
        getLayoutInflater().inflate(layoutResID, contentFrame, true);
        super.setContentView(mDrawerLayout);

        // Looked up only after super.setContentView, because before that call the activity has no
        // view tree to search.
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Screens shown before sign-in (OTP, port) get no drawer
        if (!MtollPreferences.loadBooleanPreferences("LoginStatus", this)) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Same items and targets as Home.onNavigationItemSelected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Stays null for logout and for any id not listed, so nothing is started for them.
        Intent intent = null;
        if (id == R.id.nav_home) {
            intent = new Intent(this, Home.class);
        } else if (id == R.id.nav_myProfile) {
            intent = new Intent(this, SliderDetails.class);
            // FragmentPos picks the SliderDetails page: 0 for the profile here, 4 for Add Vehicle
            // below.
            intent.putExtra("FragmentPos", 0);
        } else if (id == R.id.nav_addVehicle) {
            intent = new Intent(this, SliderDetails.class);
            intent.putExtra("FragmentPos", 4);
        } else if (id == R.id.nav_WalletTopUp) {
            intent = new Intent(this, SliderWalletActivity.class);
        } else if (id == R.id.nav_walletSummary) {
            intent = new Intent(this, WalletSummary.class);
        } else if (id == R.id.nav_transHistory) {
            intent = new Intent(this, HistoryActivity.class);
        } else if (id == R.id.nav_pointSummary) {
            intent = new Intent(this, PointSummary.class);
        } else if (id == R.id.nav_notification) {
            intent = new Intent(this, Notification.class);
        } else if (id == R.id.nav_help) {
            intent = new Intent(this, HelpActivity.class);
        } else if (id == R.id.nav_logout) {
            confirmLogout();
        }
        if (intent != null) {
            Resources.startActivity(this, intent);
        }
        // Runs for every item, logout included, so the drawer is already closed behind the
        // confirmation dialog.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    private void confirmLogout() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialogue_confirmation);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.tvDialogMessage);
        txtMessage.setText("Logout User?");
        Button yes = (Button) dialog.findViewById(R.id.btnDialogYes);
        Button no = (Button) dialog.findViewById(R.id.btnDialogNo);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes each entry directly inside the mToll folder; list() gives null when the
                // folder does not exist, and the check below skips that case.
                File toll = new File(Environment.getExternalStorageDirectory(), "mToll");
                String[] children = toll.list();
                if (children != null) {
                    for (String child : children) {
                        new File(toll, child).delete();
                    }
                }
                dialog.dismiss();
                // Both flags go false, so setContentView locks the drawer closed on screens opened
                // after this.
                MtollPreferences.savePreferences("LoginStatus", false, AppBaseActivity.this);
                MtollPreferences.savePreferences("SignUpStatus", false, AppBaseActivity.this);
                Resources.startActivity(AppBaseActivity.this, new Intent(AppBaseActivity.this, Login.class));
                // Finishing here keeps Back on Login from returning to this screen.
                finish();
            }
        });
        dialog.show();
    }
}
