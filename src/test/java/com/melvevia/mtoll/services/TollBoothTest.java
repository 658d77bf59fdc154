/*
 * Tests a whole toll passage. A signed-up user with a car and money in the wallet is moved to the
 * plaza's coordinates, and Home then starts BoothService, which begins Bluetooth discovery. A
 * discovery broadcast for the booth's relay address starts MtollSchedulingService, which brings up
 * PushMessageActivity and then PressToGo. Pressing Go writes "1N1F" to the relay's RFCOMM socket
 * and records a CustomerTrans of 80, which a later sync uploads. The second test replays one
 * transit intent under changing states: no vehicle, no money, and an exempt vehicle. sync() is
 * also used by SyncTest.
 */
package com.melvevia.mtoll.services;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.melvevia.mtoll.AppTestSupport;
import com.melvevia.mtoll.R;
import com.melvevia.mtoll.constant.Constants;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.entities.CustomerTrans;
import com.melvevia.mtoll.entities.Transations;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.screens.ConfirmPaymentActivity;
import com.melvevia.mtoll.screens.Home;
import com.melvevia.mtoll.screens.PressToGo;
import com.melvevia.mtoll.screens.PushMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.DataInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Geofence entry, booth discovery, the relay, the checks, the gate and the payment. */
public class TollBoothTest extends AppTestSupport {

    /** The first booth of Kherki Daula Toll Plaza (client 1, a car pays 80) in the seed data. */
    static final String RELAY = "BB:A0:56:09:2B:15";

    @Test
    public void enteringThePlazaOpensTheGateAndPaysTheToll() throws Exception {
        String phone = "9876560001";
        signUp(phone);
        addCar(phone, false);
        // The wallet holds 500 so the 80 fare can be paid. The sync that follows brings the wallet
        // and the booth tables onto the phone before the location changes.
        BussinessLogic.setWalletToServer("Net banking", "500", app(), user(phone));
        sync();

        // These coordinates put the user at the plaza. A delay of 0 stamps the fix with the
        // current time.
        moveTo(28.3955, 76.9818, 0);
        Home home = next(Home.class);
        // The list text "[BoothService]" means Home started exactly one service, BoothService.
        assertEquals("[BoothService]", runStartedServices().toString());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());

        found(RELAY);
        // The next started service is the transit intent started by the found broadcast. pass runs
        // it the way Android would.
        PressToGo press = pass(shadowOf(app()).getNextStartedService());
        assertTrue(texts(press.getWindow().getDecorView()).contains("Kherki Daula Toll Plaza"));
        // turned, the screen keeps its plaza, price and booth
        press = Robolectric.buildActivity(PressToGo.class, press.getIntent()).setup().recreate().get();
        assertTrue(texts(press.getWindow().getDecorView()).contains("Welcome to Kherki Daula Toll Plaza."));
        // "80.0" is the car fare of client 1, the Kherki Daula booth named by RELAY.
        assertEquals("80.0", ((TextView) press.findViewById(R.id.textview_price)).getText().toString());
        long start = System.currentTimeMillis();
        press.findViewById(R.id.btnGo).performClick();
        // the click returns at once: the gate's commands and their pauses run off the UI thread
        assertTrue(System.currentTimeMillis() - start < 1000);

        // This reads the bytes the app wrote to the relay's RFCOMM socket. readFully blocks until
        // all 4 command bytes have arrived.
        InputStream relay = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(RELAY)
                .createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        byte[] sent = new byte[4];
        new DataInputStream(relay).readFully(sent);
        assertEquals("1N1F", new String(sent));
        // The payment is recorded off the UI thread, so the test polls until the row appears
        // before reading it.
        waitFor(() -> new MtollDataSource(app()).getCustomerTrans("TollPlazaId=1").size() == 1);
        List<CustomerTrans> trans = new MtollDataSource(app()).getCustomerTrans("TollPlazaId=1");
        assertEquals(1, trans.size());
        assertEquals(80.0, trans.get(0).getAmount(), 0);

        // setCustomerTrans started the sync: the payment is uploaded and the server's data comes back
        runStartedServices();
        // A positive server id shows that the upload got an answer from the server.
        assertTrue(new MtollDataSource(app()).getCustomerTrans("TollPlazaId=1").get(0).getSvrId() > 0);
        // The current month and year select the history page in which this passage appears.
        String month = new SimpleDateFormat("MM").format(new Date()), year = new SimpleDateFormat("yyyy").format(new Date());
        List<Transations> history = BussinessLogic.setAllHistory(app(), MtollPreferences.loadStringPreferences("AccountId", app()),
                MtollPreferences.loadStringPreferences("Token", app()), month, year);
        assertEquals("Kherki Daula Toll Plaza", history.get(history.size() - 1).getMerchant());
        // The last history entry is this passage, and the fare shows as a debit of -80.
        assertEquals(-80.0, Double.parseDouble(history.get(history.size() - 1).getAmount()), 0);

        // Home opened at the plaza within the two minutes after the pass starts no scan; after them, it does
        next(ConfirmPaymentActivity.class);
        assertEquals("[]", reopenHome(home));
        // Writing a delay time 120000 ms (two minutes) in the past, in the app's own date format,
        // is what makes the next reopening of Home start the scan again.
        MtollPreferences.savePreferences("mTollDelayDateTime",
                Constants.dateFormat.format(new Date(System.currentTimeMillis() - 120000)), app());
        assertEquals("[BoothService]", reopenHome(home));
    }

    /** Home opened again from the drawer; the services it started, run. */
    private static String reopenHome(Home home) throws Exception {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_home, 0);
        // The drawer's home action starts a new Home; the services it started are then run and
        // listed.
        next(Home.class);
        return runStartedServices().toString();
    }

    @Test
    public void anUnknownDeviceNoVehicleTooLowABalanceAndAnExemptVehicleTakeTheirPaths() throws Exception {
        String phone = "9876560002";
        signUp(phone);
        sync();
        moveTo(28.3955, 76.9818, 0);
        next(Home.class);
        runStartedServices();

        // A device whose address is not a known relay starts no service at all.
        found("00:11:22:33:44:55");
        assertNull(shadowOf(app()).peekNextStartedService());

        found(RELAY);
        // The transit intent is only peeked, so it stays available and can be replayed after each
        // change of state below.
        Intent transit = shadowOf(app()).peekNextStartedService();
        runStartedServices();
        // The user has no vehicle yet. The text, including its double space, is compared exactly
        // as the app builds it.
        assertEquals("Welcome to mToll.  Please add vehicle to pass toll plaza (Kherki Daula Toll Plaza)", message());

        addCar(phone, false);
        sync();
        // A car now exists but the wallet was never filled, so the same intent is run again
        // directly and leads to the add-money message.
        Robolectric.buildService(MtollSchedulingService.class, transit).create().get().onHandleIntent(transit);
        assertEquals("Welcome to mToll.  Please add money to pass toll plaza (Kherki Daula Toll Plaza)", message());

        // With true, addCar adds no new car; it marks the stored one as exempt.
        addCar(phone, true);
        try {
            // An exempt car reaches PressToGo despite the empty wallet, and the screen's intent
            // carries isExempt set to true.
            assertTrue(pass(transit).getIntent().getBooleanExtra("isExempt", false));
        } finally {
            // The flag is cleared even if the assertion fails, so the stored car is left as
            // addCar(false) made it.
            Vehicle car = BussinessLogic.getAllVehicles(app()).get(0);
            car.setIsExempt(0);
            BussinessLogic.updateVehicle(car, app());
        }
    }

    /** The transit as Android runs it: the service waits on its worker thread for the welcome. */
    private static PressToGo pass(Intent transit) throws Exception {
        // onHandleIntent runs on a thread of its own because it waits for the welcome. On the test
        // thread it would block, and nothing would be left to take PushMessageActivity and then
        // PressToGo. join makes sure the service has finished before PressToGo is returned.
        MtollSchedulingService service = Robolectric.buildService(MtollSchedulingService.class, transit).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(transit));
        worker.start();
        next(PushMessageActivity.class);
        PressToGo press = next(PressToGo.class);
        worker.join();
        return press;
    }

    private static String message() {
        // The push screen is taken first; its dialog is then the latest one, and its message text
        // is returned.
        next(PushMessageActivity.class);
        return ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.tvDialogMessage)).getText().toString();
    }

    private static void found(String mac) {
        // This is the discovery broadcast for the given address, with a signal strength of -60.
        // Idling the main looper lets the receiver handle it before the helper returns.
        app().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac))
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -60));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void moveTo(double latitude, double longitude, long later) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // later is added to the current time, so 0 stamps the fix as now.
        here.setTime(System.currentTimeMillis() + later);
        // The simulated fix is reported by the GPS provider, and idling the looper delivers it to
        // the app's listeners.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static User user(String phone) {
        // The phone number is put into the where clause as a quoted literal.
        return new MtollDataSource(app()).detailUser("Phone='" + phone + "'");
    }

    /** A car added as the vehicle screens add it; an exempt one is marked so on this phone. */
    private static void addCar(String phone, boolean exempt) {
        Vehicle car = new Vehicle();
        car.setType("Car/Jeep/Van");
        car.setMake("Maruti Suzuki");
        car.setModel("Swift");
        car.setYear("2018");
        // The plate ends with the phone's digits from index 6. For "9876560001" that gives "HR26
        // AB 0001", so each test has its own plate.
        car.setLicensePlateNumber("HR26 AB " + phone.substring(6));
        car.setImageFront("");
        car.setImageSide("");
        if (!exempt) {
            BussinessLogic.addVehicleToServer(car, app(), user(phone), new String[]{"", ""});
        } else {
            // The exempt path needs a car already stored; get(0) throws if the phone has none.
            Vehicle stored = BussinessLogic.getAllVehicles(app()).get(0);
            stored.setIsExempt(1);
            BussinessLogic.updateVehicle(stored, app());
        }
    }

    /** The background sync as the scheduled job runs it. */
    static void sync() throws Exception {
        // The job is started with null parameters. The services it starts are run afterwards,
        // which is where the tables are filled.
        Robolectric.buildService(MtollJobService.class).create().get().onStartJob(null);
        runStartedServices();
    }
}
