/*
 * Robolectric tests that drive the app's first screens end to end: the splash with and without a
 * network, sign-up through the OTP screen, and moving an account to a new number. In the sign-up
 * test the code arrives as a real SMS broadcast, built by smsPdu as raw PDU bytes. Each test reads
 * the outcome from the saved preferences, the local database and the queue of started activities.
 * The AppTestSupport helpers (launch, next, type, signUp, server) step between screens.
 */
package com.melvevia.mtoll.screens;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Telephony;
import android.widget.Spinner;

import com.melvevia.mtoll.AppTestSupport;
import com.melvevia.mtoll.R;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first run: the splash, sign-up and porting the account to a new device. */
public class FirstRunTest extends AppTestSupport {

    /**
     * The five one-digit OTP fields, in the order the code's characters fill them. Both OTP tests
     * index the code by position in this array.
     */
    private static final int[] BOXES = {R.id.edittext_otp1, R.id.edittext_otp2, R.id.edittext_otp3,
            R.id.edittext_otp4, R.id.edittext_otp5};

    @Test
    public void splashStoresTheConfigAndOpensLoginOrWaitsForTheNetwork() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be put back once the offline case is checked.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<MainActivity> offline = Robolectric.buildActivity(MainActivity.class).setup();
        // Advances the paused main looper four seconds so any delayed splash step runs. With no
        // network the splash must stop at the dialog, start nothing and stay open.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals("Please on mobile data to process this", lastDialogText());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(offline.get().isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        Activity next = launch();
        assertTrue(next instanceof Login);
        MtollDataSource db = new MtollDataSource(app());
        // Each lookup with a null argument must return rows, showing the splash stored every
        // config table before moving on.
        assertFalse(db.getCountry(null).isEmpty());
        assertFalse(db.getVehicleClass(null).isEmpty());
        assertFalse(db.getRoadStatusCategories(null).isEmpty());
        assertFalse(db.getYatriDocumentType(null).isEmpty());
        assertTrue(MtollPreferences.loadBooleanPreferences("CountrySet", app()));
    }

    @Test
    public void signUpByTheOtpSmsStoresTheAccountAndOpensHome() throws Exception {
        Login login = (Login) launch();
        login.findViewById(R.id.btnSubmit).performClick();
        assertTrue(lastDialogText().contains(login.getString(R.string.PhNumber)));
        // Five digits with a country chosen must fail on length, after the empty field failed on
        // the missing number.
        type(login, R.id.etPhNumber, "98765");
        ((Spinner) login.findViewById(R.id.ddlCountry)).setSelection(1);
        login.findViewById(R.id.btnSubmit).performClick();
        assertTrue(lastDialogText().contains(login.getString(R.string.PhoneLengthMessage)));

        type(login, R.id.etPhNumber, "9876510001");
        login.findViewById(R.id.btnSubmit).performClick();
        OTPActivity otp = next(OTPActivity.class);
        // Submit before any digit is typed: the server checks the typed code and refuses it.
        assertEquals("The OTP is not correct. Please check it or ask for a new one.",
                clickForDialog(otp.findViewById(R.id.btnSubmit)));
        // peek leaves the queue alone; the refused code must not have started any screen.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        String code = server.otpFor("9876510001");
        // Delivers the OTP the way the platform does: an SMS_RECEIVED intent whose "pdus" extra
        // holds raw PDUs and whose "format" extra says how to parse them, here 3GPP.
        app().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{smsPdu("9876500000", "Your mToll OTP for 9876510001 is " + code)})
                .putExtra("format", "3gpp"));
        // Runs the receiver on the main looper before the boxes are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder filled = new StringBuilder();
        for (int box : BOXES) filled.append(((android.widget.EditText) otp.findViewById(box)).getText());
        // The five boxes joined must equal the code, one character per box.
        assertEquals(code, filled.toString());
        otp.findViewById(R.id.btnSubmit).performClick();
        // Waits for sign-up to queue its next screen without taking it, so next(Home.class) below
        // still finds it.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        runStartedServices();

        String customerId = MtollPreferences.loadStringPreferences("CustomerId", app());
        assertTrue(MtollPreferences.loadStringPreferences("AccountId", app()).matches("\\d+"));
        assertFalse(MtollPreferences.loadStringPreferences("Token", app()).isEmpty());
        assertTrue(MtollPreferences.loadBooleanPreferences("SignUpStatus", app()));
        assertTrue(MtollPreferences.loadBooleanPreferences("LoginStatus", app()));
        // customerId must be numeric, or parseInt throws and fails the test.
        User user = BussinessLogic.getUser(Integer.parseInt(customerId), app());
        assertEquals("9876510001", user.getPhone());
        next(Home.class);

        // signed up: the next start goes to Home and starts the background sync
        JobScheduler jobs = app().getSystemService(JobScheduler.class);
        // Clears jobs left from sign-up, so the check after the relaunch only sees what that start
        // scheduled.
        jobs.cancelAll();
        assertTrue(launch() instanceof Home);
        assertFalse(jobs.getAllPendingJobs().isEmpty());
    }

    @Test
    public void portToANewDeviceMovesTheAccountAndOpensLogin() throws Exception {
        signUp("9876510002");
        String customerId = MtollPreferences.loadStringPreferences("CustomerId", app());
        // signUp leaves Home queued; clearing it keeps next() from picking up that earlier intent.
        shadowOf(app()).clearNextStartedActivities(); // Home
        // With SignUpStatus false the app behaves as on a device that never signed up, so launch
        // lands on Login.
        MtollPreferences.savePreferences("SignUpStatus", false, app()); // the new phone
        Login login = (Login) launch();
        login.findViewById(R.id.tvPortDevice).performClick();
        PortOnDeviceActivity port = next(PortOnDeviceActivity.class);
        type(port, R.id.etPrevPhNumber, "9876510002");
        type(port, R.id.etCurrPhNumber, "9876510003");
        type(port, R.id.etEmail, "port@example.com");
        port.findViewById(R.id.btnSubmit).performClick();
        OTPPortActivity portOtp = next(OTPPortActivity.class);
        String code = server.otpFor("9876510003");
        // Types each character of the code into its own box, in the order of BOXES.
        for (int i = 0; i < BOXES.length; i++) type(portOtp, BOXES[i], code.substring(i, i + 1));
        portOtp.findViewById(R.id.btnSubmit).performClick();
        next(Login.class);
        // the new phone signs in to the same account
        signUp("9876510003");
        // The new number sees the old CustomerId, so the account moved rather than a new one being
        // made.
        assertEquals(customerId, MtollPreferences.loadStringPreferences("CustomerId", app()));
    }

    /** An SMS-DELIVER PDU (GSM 7-bit text) from a national number. */
    private static byte[] smsPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre
        pdu.write(0x04); // SMS-DELIVER
        // The address length counts digits, not bytes: "9876500000" gives 10.
        pdu.write(from.length());
        pdu.write(0x81);
        // Addresses are packed two digits per byte, so an odd count is padded with F: "12345"
        // becomes "12345F".
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            // Each pair is written low digit first: "98" becomes 0x89 and "5F" becomes 0xF5.
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00); // protocol
        pdu.write(0x00); // 7-bit alphabet
        for (int b : new int[]{0x62, 0x21, 0x71, 0x01, 0x00, 0x00, 0x00}) pdu.write(b); // 2026-12-17 10:00
        // The user data length counts characters (septets), not the packed bytes. Only texts up to
        // 255 characters fit this single byte.
        pdu.write(text.length());
        int bits = 0, acc = 0;
        for (char c : text.toCharArray()) {
            // Packs each character as 7 bits above the bits already pending; the high bit is
            // dropped. For "Yo", 'Y' (0x59) waits in acc with 7 bits. Then 'o' (0x6F) shifted by 7
            // makes acc 0x37D9 with 14 bits.
            acc |= (c & 0x7F) << bits;
            bits += 7;
            // Whenever a full byte is pending it is written and shifted out: from 0x37D9 the byte
            // 0xD9 goes out, leaving 0x37 and 6 bits.
            while (bits >= 8) {
                pdu.write(acc & 0xFF);
                acc >>>= 8;
                bits -= 8;
            }
        }
        // The leftover bits, fewer than 8, go out as a last partial byte, which is 0x37 in the
        // "Yo" example.
        if (bits > 0) pdu.write(acc);
        return pdu.toByteArray();
    }
}
