/*
 * Robolectric tests of the navigation drawer on Home and on HelpActivity, plus the Help screen's
 * call button and the balance web page's JavaScript bridge. They also cover logout and the
 * redirect to Login for signed-out users. ITEMS and SCREENS are parallel arrays: each drawer item
 * is selected in turn, and the screen it starts is checked by index. The balance test reads the
 * JavaScript calls straight out of the bundled page and invokes the matching bridge methods in
 * page order.
 */
package com.melvevia.mtoll.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.melvevia.mtoll.AppTestSupport;
import com.melvevia.mtoll.R;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.entities.Wallets;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.services.MtollJobService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer from Home and from a screen on AppBaseActivity, Help, the balance page and logout. */
public class NavigationTest extends AppTestSupport {

    /**
     * Must stay index-aligned with SCREENS. Profile and add-vehicle both open SliderDetails and
     * are told apart by their FragmentPos extra.
     */
    private static final int[] ITEMS = {R.id.nav_home, R.id.nav_myProfile, R.id.nav_addVehicle,
            R.id.nav_WalletTopUp, R.id.nav_walletSummary, R.id.nav_transHistory, R.id.nav_pointSummary,
            R.id.nav_notification, R.id.nav_help};
    private static final Class<?>[] SCREENS = {Home.class, SliderDetails.class, SliderDetails.class,
            SliderWalletActivity.class, WalletSummary.class, HistoryActivity.class, PointSummary.class,
            Notification.class, HelpActivity.class};

    @Test
    public void everyDrawerItemOpensItsScreenFromHomeAndFromHelp() throws Exception {
        signUp("9876510010");
        Home home = next(Home.class);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child, and clicking it should open the
        // drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertDrawerOpens(home, R.id.drawer_layout);
        for (int i = 0; i < ITEMS.length; i++) {
            select(home, ITEMS[i]);
            // asSubclass throws if an entry is not an Activity; next() takes the screen the item
            // started.
            Activity opened = next(SCREENS[i].asSubclass(Activity.class));
            // the settings item of the menu SliderDetails shares with the wallet and yatri sliders
            if (opened instanceof SliderDetails) assertTrue(shadowOf(opened).clickMenuItem(R.id.action_settings1));
        }

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.navigation_option).performClick();
        assertDrawerOpens(help, R.id.nav_view);
        for (int i = 0; i < ITEMS.length; i++) {
            select(help, ITEMS[i]);
            // From Help only the started intent is checked, by class name, without opening the
            // screen.
            Intent started = shadowOf(app()).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
            if (SCREENS[i] == SliderDetails.class) {
                // Profile opens the slider at position 0 and add-vehicle at 4; -1 means the extra
                // is missing.
                assertEquals(ITEMS[i] == R.id.nav_myProfile ? 0 : 4, started.getIntExtra("FragmentPos", -1));
            }
        }
    }

    @Test
    public void helpShowsItsContentAndCallsTheHelpline() throws Exception {
        signUp("9876510011");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertTrue(texts(help.getWindow().getDecorView()).contains(help.getString(R.string.label_help)));
        help.findViewById(R.id.btnCall).performClick();
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent dials the HelpNumber string resource as a tel: URI.
        assertEquals("tel:" + help.getString(R.string.HelpNumber), call.getDataString());
    }

    @Test
    public void balancePageAsksTheBridgeForTheStoredWallets() throws Exception {
        signUp("9876510012");
        // Runs MtollJobService's job once with null parameters, then the services started from it.
        // After that the wallet rows below exist locally.
        Robolectric.buildService(MtollJobService.class).create().get().onStartJob(null);
        runStartedServices();
        MtollDataSource db = new MtollDataSource(app());
        // The wallet with ClientId 99 is the one the page reports first; its balance is set so the
        // expected numbers are known.
        Wallets master = db.detailWallet("ClientId=99");
        master.setBalance("150.00");
        db.updateWallet(master);

        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        android.webkit.WebView web = balance.findViewById(R.id.webBalance);
        assertEquals("file:///android_asset/wallets/home.html", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidFunction");
        String page;
        try (InputStream in = app().getAssets().open("wallets/home.html")) {
            // A Scanner split on \A returns the whole stream as one token.
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        List<String> answers = new ArrayList<>();
        // Finds each AndroidFunction.getX() call in the page, in page order. Each method must
        // carry @JavascriptInterface, or the WebView would not expose it to the page.
        Matcher call = Pattern.compile("AndroidFunction\\.(get\\w+)\\(\\)").matcher(page);
        while (call.find()) {
            Method method = bridge.getClass().getMethod(call.group(1));
            assertTrue(method.isAnnotationPresent(android.webkit.JavascriptInterface.class));
            answers.add((String) method.invoke(bridge));
        }
        List<Wallets> clients = db.getWallet("ClientId!=99");
        assertEquals(3, answers.size());
        // The page makes three calls: the ClientId 99 balance as a number (150.0), its line with
        // two decimals, then one "~"-separated entry per other wallet, starting with the first
        // client's name.
        assertEquals("150.0", answers.get(0));
        assertEquals("mToll Wallet >> Rs. 150.00", answers.get(1));
        assertEquals(clients.size(), answers.get(2).split("~").length);
        assertTrue(answers.get(2).startsWith(clients.get(0).getClientName() + " >> Rs. "));
    }

    @Test
    public void logoutClearsTheLoginAndOpensLoginOnce() throws Exception {
        signUp("9876510013");
        logOut(next(Home.class));
        // The first logout cleared both flags. They are set again so the second logout, from
        // HelpActivity, starts signed in.
        MtollPreferences.savePreferences("LoginStatus", true, app());
        MtollPreferences.savePreferences("SignUpStatus", true, app());
        logOut(Robolectric.buildActivity(HelpActivity.class).setup().get());
    }

    @Test
    public void screensForASignedInUserOpenLoginWhenNotSignedIn() throws Exception {
        // No signUp runs in this test, so each screen must send the user to Login; the screen's
        // name is the failure message.
        for (Class<? extends Activity> screen : new Class[]{HelpActivity.class, BalanceActivity.class,
                WalletSummary.class, HistoryActivity.class, PayOptionActivity.class}) {
            Robolectric.buildActivity(screen).setup();
            assertEquals(screen.getSimpleName(), Login.class.getName(),
                    shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static void select(Activity screen, int item) {
        NavigationView nav = screen.findViewById(R.id.nav_view);
        // performIdentifierAction runs the drawer's item listener as a tap would.
        nav.getMenu().performIdentifierAction(item, 0);
    }

    private static void assertDrawerOpens(Activity screen, int inDrawer) {
        View view = screen.findViewById(inDrawer);
        while (!(view instanceof DrawerLayout)) view = (View) view.getParent();
        DrawerLayout drawer = (DrawerLayout) view;
        // 60 steps of 20 ms give 1.2 s of looper time. computeScroll advances the drawer's settle
        // animation, since nothing draws frames here to drive it.
        for (int frame = 0; frame < 60; frame++) { // the frames a device draws while the drawer slides
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Logout from the drawer, confirmed: the saved files and the login go, Login opens once. */
    private static void logOut(Activity screen) throws Exception {
        // A file in the app's external folder, which logout must delete.
        File saved = new File(new File(Environment.getExternalStorageDirectory(), "mToll"), "profile.jpg");
        saved.getParentFile().mkdirs();
        // createNewFile returns false if the file exists, so a second logOut also checks that the
        // first one removed it.
        assertTrue(saved.createNewFile());
        select(screen, R.id.nav_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Logout User?", ((android.widget.TextView) dialog.findViewById(R.id.tvDialogMessage)).getText());
        dialog.findViewById(R.id.btnDialogYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MtollPreferences.loadBooleanPreferences("LoginStatus", app()));
        assertFalse(MtollPreferences.loadBooleanPreferences("SignUpStatus", app()));
        List<String> opened = new ArrayList<>();
        // Drains every started activity, so a second Login would be caught.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            opened.add(i.getComponent().getClassName());
        }
        assertEquals(java.util.Collections.singletonList(Login.class.getName()), opened);
        assertFalse(saved.exists());
        // The screen logged out from must be finishing.
        assertTrue(screen.isFinishing());
    }
}
