/*
 * Drives MtollFirebaseMessagingService, the master sync service and PushMessageActivity under
 * Robolectric, and checks what reaches the notification tray and the Notification screen. push
 * builds each message as a data map. tray reads every notification posted to the shadow
 * NotificationManager. notificationScreen builds the Notification activity, joins the visible
 * texts of each list row and appends the toast that a tap on the last row shows. The first two
 * tests sign up and reach Home before any message arrives. The last one instead sets the static
 * fields PushMessageActivity reads, then builds the screen.
 */
package com.melvevia.mtoll.firebase;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.google.firebase.messaging.RemoteMessage;
import com.melvevia.mtoll.AppTestSupport;
import com.melvevia.mtoll.R;
import com.melvevia.mtoll.resources.Resources;
import com.melvevia.mtoll.screens.Home;
import com.melvevia.mtoll.screens.Notification;
import com.melvevia.mtoll.screens.PushMessageActivity;
import com.melvevia.mtoll.services.MtollSchedulingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationsTest extends AppTestSupport {

    /**
     * Every push shares category, plaza and tollTime; only id, title and body vary, and the caller
     * may overwrite tollTime afterwards, as the welcome message does.
     */
    private static Map<String, String> push(String id, String title, String body) {
        Map<String, String> data = new HashMap<>();
        data.put("category", "toll");
        data.put("plazaId", "12");
        data.put("plazaName", "Kherki Daula");
        data.put("title", title);
        data.put("body", body);
        data.put("messageId", id);
        data.put("tollTime", "17/12/2026 09:15:00");
        return data;
    }

    private static String tray() {
        StringBuilder out = new StringBuilder();
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Each entry becomes title, a colon, then text, one per line, which is the form the
        // assertions search for.
        for (android.app.Notification n : shadowOf(nm).getAllNotifications()) {
            out.append(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)).append(": ")
                    .append(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)).append('\n');
        }
        return out.toString();
    }

    /** The rows of the Notification screen; a tap on the last row shows its toast. */
    private static String notificationScreen() {
        // setup takes the activity through to visible, so the list holds what was stored before
        // the screen opened.
        Notification screen = Robolectric.buildActivity(Notification.class).setup().get();
        ListView list = screen.findViewById(R.id.listview_notification);
        StringBuilder out = new StringBuilder();
        View row = null;
        // getView with a null convertView builds each row afresh. row ends as the last one, so the
        // list needs at least one row before the click below.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(texts(row = list.getAdapter().getView(i, null, list)));
        }
        row.performClick();
        // The latest toast is the one from the tapped last row, so the returned text ends with it.
        return out.append(ShadowToast.getTextOfLatestToast()).toString();
    }

    @Test
    public void pushMessagesAreStoredShownInTheTrayAndListed() throws Exception {
        signUp("9876550011");
        next(Home.class);
        MtollFirebaseMessagingService service =
                Robolectric.buildService(MtollFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(push("5001", "Toll paid", "Rs 65 paid at Kherki Daula, balance Rs 435")));
        // a message with a notification too, sent at 12:40, is stored and shown once
        Map<String, String> welcome = push("5002", "Welcome", "Drive safe");
        welcome.put("tollTime", "17/12/2026 12:40:00");
        // This push carries a notification part with the same title and body as its data; the
        // checks below require exactly one list row for it.
        service.onMessageReceived(new RemoteMessage(welcome, new RemoteMessage.Notification("Welcome", "Drive safe")));
        // With the app in the background the entry goes to the tray through NotificationUtils.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                app().getPackageName(), 1, new String[]{app().getPackageName()});
        // IMPORTANCE_CACHED marks the app's only listed process as not in the foreground before
        // the third push arrives.
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        service.onMessageReceived(new RemoteMessage(push("5003", "Trip", "Trip ended")));

        String tray = tray();
        assertTrue(tray, tray.contains("Toll paid: Rs 65 paid at Kherki Daula, balance Rs 435"));
        assertTrue(tray, tray.contains("Welcome: Drive safe") && tray.contains("Trip: Trip ended"));
        // The welcome text must appear under its own title, never under the title Notification.
        assertFalse(tray, tray.contains("Notification: Drive safe"));
        String listed = notificationScreen();
        // tollTime is listed as separate day and month-year lines, then the time on a 12-hour
        // clock: 09:15:00 becomes 09:15 AM.
        assertTrue(listed, listed.contains("17\nDec 2026\nToll paid\nRs 65 paid at Kherki Daula, balance Rs 435\n09:15 AM\n"));
        assertTrue(listed, listed.contains("Welcome\nDrive safe\n12:40 PM\n") && listed.contains("Trip\nTrip ended\n"));
        // Equal first and last positions mean Drive safe is listed once, although it arrived in
        // both a data and a notification part.
        assertEquals(listed, listed.indexOf("Drive safe"), listed.lastIndexOf("Drive safe"));
        // The tail is the toast from tapping the last row, the Trip message.
        assertTrue(listed, listed.endsWith("17Month Year:Dec 2026Subject:Trip"));
    }

    @Test
    public void messagePollStoresTheAccountsServerMessages() throws Exception {
        signUp("9876550012");
        next(Home.class);
        Resources.startMasterSyncService(app());
        // Runs the services started so far, so the account's server messages are stored and posted
        // before the checks.
        runStartedServices();

        assertTrue(tray(), tray().contains("Welcome to mToll: Your account is ready."));
        assertTrue(notificationScreen().contains("Welcome to mToll\nYour account is ready."));
    }

    @Test
    public void pushMessageScreenShowsTheWelcomeAndClosesOnItsTimerOrButton() throws Exception {
        // The device has a notification sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Settings.System.DEFAULT_NOTIFICATION_URI),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // numCall 1 selects the dialog naming strTollPlaza; set to 3 further down, it selects the
        // dialog showing strMessageToShow with an OK button.
        PushMessageActivity.numCall = 1;
        PushMessageActivity.strTollPlaza = "Kherki Daula";
        // Reset so that the later assertion shows it was the screen's timer that set it.
        MtollSchedulingService.blnMsgOff = false;
        PushMessageActivity screen = Robolectric.buildActivity(PushMessageActivity.class).setup().get();
        assertTrue(lastDialogText(), lastDialogText().contains("Kherki Daula"));
        assertFalse(MtollSchedulingService.blnMsgOff);
        // Advancing the main looper three seconds runs the screen's delayed close, which sets
        // blnMsgOff and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(MtollSchedulingService.blnMsgOff);
        assertTrue(screen.isFinishing());

        PushMessageActivity.numCall = 3;
        PushMessageActivity.strMessageToShow = "Please add money to your wallet";
        screen = Robolectric.buildActivity(PushMessageActivity.class).setup().get();
        assertEquals("Please add money to your wallet\n", texts(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMessage)));
        // A click on OK finishes the screen and leaves mTollDelayTime at 1 in the preferences.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogOk).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, com.melvevia.mtoll.resources.MtollPreferences.loadIntPreferences("mTollDelayTime", app()));
    }
}
