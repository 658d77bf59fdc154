package com.melvevia.mtoll;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvevia.mtoll.screens.Login;
import com.melvevia.mtoll.screens.MainActivity;
import com.melvevia.mtoll.screens.OTPActivity;
import com.melvevia.mtoll.stubserver.MtollServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the job tests: the backend replacement on the port that R.string.serviceUrl
 * names, the main looper and the background tasks run until a condition holds, the services the
 * app started run as Android would run them, and the first run (splash, sign-up) through the
 * app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static MtollServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            try {
                server = MtollServer.start(MtollServer.DEFAULT_PORT);
            } catch (BindException alreadyRunning) {
                // another sandbox of this JVM started it
            }
        }
    }

    /** The user has allowed what the app asks for. */
    @Before
    public void grantPermissions() throws Exception {
        shadowOf(app()).grantPermissions(app().getPackageManager().getPackageInfo(app().getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /**
     * Each test is a fresh install: a new database file (the app keeps one open helper per process)
     * and an empty in-memory Firebase database under GeoFire.
     */
    @Before
    public void freshInstall() throws Exception {
        Field db = com.melvevia.mtoll.db.MtollDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        Field nodes = com.firebase.geofire.GeoFire.class.getDeclaredField("NODES");
        nodes.setAccessible(true);
        ((java.util.Map<?, ?>) nodes.get(null)).clear();
        Field references = com.google.firebase.database.FirebaseDatabase.class.getDeclaredField("references");
        references.setAccessible(true);
        ((java.util.Map<?, ?>) references.get(com.google.firebase.database.FirebaseDatabase.getInstance())).clear();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, and lets background tasks finish, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting");
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started, created and shown, waiting for it if need be. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Runs every service the app has started, each as its onHandleIntent or onStartCommand. */
    protected static List<String> runStartedServices() throws Exception {
        List<String> ran = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Class<? extends Service> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Service service = Robolectric.buildService(type, intent).create().get();
            if (service instanceof IntentService) {
                Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                handle.invoke(service, intent);
            } else {
                service.onStartCommand(intent, 0, 1);
            }
            ran.add(type.getSimpleName());
        }
        return ran;
    }

    /** The splash as the launcher starts it, run past its 3 s and its config download. */
    protected static Activity launch() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        runStartedServices();
        Class<? extends Activity> type =
                Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** A new user signed up through Login and OTPActivity, as the first run does; Home is next. */
    protected static void signUp(String phone) throws Exception {
        Login login = (Login) launch();
        type(login, R.id.etPhNumber, phone);
        ((Spinner) login.findViewById(R.id.ddlCountry)).setSelection(1);
        login.findViewById(R.id.btnSubmit).performClick();
        OTPActivity otp = next(OTPActivity.class);
        String code = OTPActivity.strOTP;
        int[] boxes = {R.id.edittext_otp1, R.id.edittext_otp2, R.id.edittext_otp3,
                R.id.edittext_otp4, R.id.edittext_otp5};
        for (int i = 0; i < boxes.length; i++) type(otp, boxes[i], code.substring(i, i + 1));
        otp.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        runStartedServices();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The message of the dialog shown last (the app's alerts are AlertDialogs). */
    protected static String lastDialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : texts(dialog.getWindow().getDecorView());
    }

    /** Every visible text below a view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the view and returns the message of the dialog that the app shows next, busy indicators aside. */
    protected static String clickForDialog(View view) {
        final android.app.Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        waitFor(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && d.isShowing() && !(d instanceof android.app.ProgressDialog);
        });
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMessage);
        return message != null ? message.getText().toString() : lastDialogText();
    }

    /** Taps the view that opens the picture dialog, picks gallery or camera, and hands back a small picture. */
    protected static void pickPicture(Activity host, View opener, boolean camera) throws Exception {
        opener.performClick();
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.img_camera : R.id.img_gallery).performClick();
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(android.graphics.Color.RED);
        Intent result = new Intent();
        if (camera) {
            result.putExtra("data", picture);
        } else {
            java.io.File file = new java.io.File(app().getCacheDir(), "picked.png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            result.setData(android.net.Uri.fromFile(file));
        }
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    /** The phone has a notification sound, as a real one has (PushMessageActivity plays it). */
    @Before
    public void notificationSound() {
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(app(), android.provider.Settings.System.DEFAULT_NOTIFICATION_URI),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
    }
}
