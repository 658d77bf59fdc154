/*
 * Robolectric tests for the road-safety menu that Home's fab1_bank_details button opens, and for
 * the report screens its rows lead to. click() taps a row and returns the intent it started, and
 * open() checks that intent's target before building the activity from it. The report tests fill a
 * screen, submit and wait for the asynchronous thank-you dialog. They then run the master sync and
 * read the result back from PointSummary and from the locally stored road status records.
 */
package com.melvevia.mtoll.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ListView;

import com.melvevia.mtoll.AppTestSupport;
import com.melvevia.mtoll.R;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.entities.RoadStatusCategories;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RoadSafetyTest extends AppTestSupport {

    /** A signed-up user on Home opens the road-safety menu. */
    private RoadSafetyAssistanceMenu openMenu(String phone) throws Exception {
        signUp(phone);
        // Home is the activity signUp leaves next, so the menu can be opened from there.
        return openMenu();
    }

    private static RoadSafetyAssistanceMenu openMenu() {
        // Home's fab1_bank_details button is the one that starts RoadSafetyAssistanceMenu.
        next(Home.class).findViewById(R.id.fab1_bank_details).performClick();
        return next(RoadSafetyAssistanceMenu.class);
    }

    private static String accountId() {
        return MtollPreferences.loadStringPreferences("AccountId", app());
    }

    private static Intent click(RoadSafetyAssistanceMenu menu, int row) {
        ListView list = menu.findViewById(R.id.list);
        // The tap uses a null view and the adapter's own id for the row, then takes the one
        // activity that tap started. The assertion names the row when nothing started.
        list.performItemClick(null, row, list.getAdapter().getItemId(row));
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertNotNull("row " + row + " opened nothing", started);
        return started;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A row that started a different screen fails here with both class names, before any
        // activity is built from the intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void menuListsTheStoredCategoriesAndOpensEachScreen() throws Exception {
        RoadSafetyAssistanceMenu menu = openMenu("9876550001");
        ListView list = menu.findViewById(R.id.list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) rows.append(list.getItemAtPosition(i)).append('\n');
        // Add Yatri is always row 0, followed by the stored categories in list order.
        assertEquals("Add Yatri\nEmergency\nHazard\nClosure\nAccident\nTraffic Jam\n", rows.toString());

        assertEquals(YatriSlider.class.getName(), click(menu, 0).getComponent().getClassName());
        Intent hazard = click(menu, 2);
        // Each report row carries its category number under its own extra key: "hazard id" here,
        // then "closure id" and "traffic id" below.
        assertEquals(2, hazard.getIntExtra("hazard id", 0));
        assertEquals(3, open(ReportDetails.class, click(menu, 3)).getIntent().getIntExtra("closure id", 0));
        assertEquals(5, open(ReportDetails.class, click(menu, 5)).getIntent().getIntExtra("traffic id", 0));
        // With a network present, the accident row opens the online report screen.
        open(ReportAccidentInternet.class, click(menu, 4));

        // Without a connection the accident row offers the call for help.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the same accident row now
        // opens the offline screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        ReportAccidentWithoutInternet offline = open(ReportAccidentWithoutInternet.class, click(menu, 4));
        offline.findViewById(R.id.btn_call).performClick();
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The offline screen's call button starts ACTION_CALL to a fixed number.
        assertEquals("tel:123456789", call.getDataString());

        // Before any category is stored, the menu still offers Add Yatri
        for (RoadStatusCategories category : BussinessLogic.getAllCategories(app(), 0)) {
            new MtollDataSource(app()).deleteRoadStatusCategories(category);
        }
        // The menu is built directly because Home is not involved in this check.
        menu = Robolectric.buildActivity(RoadSafetyAssistanceMenu.class).setup().get();
        list = menu.findViewById(R.id.list);
        // Even with no categories stored, the Add Yatri row is still there and still opens
        // YatriSlider.
        assertEquals("Add Yatri", texts(list.getAdapter().getView(0, null, list)).trim());
        assertEquals(YatriSlider.class.getName(), click(menu, 0).getComponent().getClassName());
    }

    @Test
    public void hazardReportWithAudioReachesTheServerAndPointSummary() throws Exception {
        RoadSafetyAssistanceMenu menu = openMenu("9876550002");
        ReportDetails report = open(ReportDetails.class, click(menu, 2));

        // A report without a description gets the message and is not sent.
        type(report, R.id.edittext_location, "Sector 21 Gurgaon Haryana");
        report.findViewById(R.id.btnSave).performClick();
        // The missing description is reported by name and no send happens.
        assertTrue(lastDialogText(), lastDialogText().contains("enter required fields correctly before proceeding: Description"));
        // Resetting ShadowDialog makes the next latest-dialog lookup return the dialog produced
        // after this point.
        ShadowDialog.reset();

        // Hold the record button, then let go; the shadowed recorder writes nothing, so the clip is
        // put where the screen recorded it.
        long t = SystemClock.uptimeMillis();
        report.findViewById(R.id.btn_audio_record).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        report.findViewById(R.id.btn_audio_record).dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 1, 1, 0));
        // The shadowed recorder writes no file, so a short file with fixed bytes is placed at the
        // path the screen recorded to, giving the upload something to send.
        File clip = new File(Environment.getExternalStorageDirectory(), "AudioRecorder/audio.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }

        ((android.widget.Spinner) report.findViewById(R.id.spinner_hazardType)).setSelection(1);
        type(report, R.id.edittext_details, "Deep pothole in the left lane");
        report.findViewById(R.id.btnSave).performClick();
        // The send finishes off the main flow, so the test polls until a dialog with the thank-you
        // text exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && lastDialogText().contains("Thank you"));
        assertTrue(lastDialogText(), lastDialogText().contains("Thank you for reporting the hazard. You earned 10 points."));

        // The next sync brings the report and its points into PointSummary's hazard tab.
        Resources.startMasterSyncService(app());
        runStartedServices();
        PointSummary summary = Robolectric.buildActivity(PointSummary.class).setup().get();
        // The hazard tab fills tblData with that category's reports.
        summary.findViewById(R.id.tvHazard).performClick();
        String shown = texts(summary.findViewById(R.id.tblData));
        assertTrue(shown, shown.contains("Debris on road") && shown.contains("Deep pothole in the left lane"));
        assertEquals("Total Reported Incidents: 1", ((android.widget.TextView) summary.findViewById(R.id.tvIncidents)).getText().toString());
        assertEquals("Total Points: 10", ((android.widget.TextView) summary.findViewById(R.id.tvPoints)).getText().toString());
        // The stored hazard (category 2) keeps a recording name ending in .mp4.
        String audio = BussinessLogic.getRoadStatus(app(), accountId(), 2).get(0).getStatusAudio();
        assertTrue(audio, audio.endsWith(".mp4"));

        // a closure reported next, with nothing recorded, goes without the hazard's recording; the
        // user has since taken location away from the app, and the screen still sends it
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        // The network provider stays on while both location permissions are denied. The closure
        // must still send with only the typed location.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(app()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        ReportDetails closure = open(ReportDetails.class, click(openMenu(), 3));
        type(closure, R.id.edittext_location, "NH 48 near Manesar");
        type(closure, R.id.edittext_details, "Left lane closed for repairs");
        closure.findViewById(R.id.btnSave).performClick();
        waitFor(() -> lastDialogText().contains("Thank you for reporting the closure"));
        Resources.startMasterSyncService(app());
        runStartedServices();
        // The closure (category 3) stores an empty audio value, so the hazard's clip did not carry
        // over.
        assertEquals("", BussinessLogic.getRoadStatus(app(), accountId(), 3).get(0).getStatusAudio());
    }

    @Test
    public void accidentReportSendsVehicleDetailsAndPhoto() throws Exception {
        RoadSafetyAssistanceMenu menu = openMenu("9876550003");
        ReportAccidentInternet report = open(ReportAccidentInternet.class, click(menu, 4));

        report.findViewById(R.id.imageview_car).performClick();
        // Tapping the car picture starts the camera for a result, and that request is fed back
        // below.
        Intent camera = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A small bitmap under the "data" extra stands in as the camera's thumbnail result.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(report).receiveResult(camera, Activity.RESULT_OK, photo);

        ((android.widget.Spinner) report.findViewById(R.id.spinner_hazardType)).setSelection(1);
        type(report, R.id.edittext_location, "NH 48 near Manesar");
        type(report, R.id.edittext_user_details, "Two injured");
        type(report, R.id.edittext_vehicle_details, "HR26 AB 1234, white hatchback");
        type(report, R.id.edittext_details, "Car hit the divider");
        report.findViewById(R.id.btnSave).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && lastDialogText().contains("Thank you"));
        // An accident report earns 20 points, against 10 for the hazard above.
        assertTrue(lastDialogText(), lastDialogText().contains("accident. You earned 20 points."));

        Resources.startMasterSyncService(app());
        runStartedServices();
        PointSummary summary = Robolectric.buildActivity(PointSummary.class).setup().get();
        String shown = texts(summary.findViewById(R.id.tblData));
        // PointSummary's default table shows the accident type, the vehicle details and the
        // description together.
        assertTrue(shown, shown.contains("Major accident") && shown.contains("HR26 AB 1234, white hatchback")
                && shown.contains("Car hit the divider"));
        // The camera photo is stored locally under a name ending in .jpg.
        String image = BussinessLogic.getRoadStatus(app(), accountId(), 4).get(0).getVehicleImage();
        assertTrue(image, image.endsWith(".jpg"));
    }
}
