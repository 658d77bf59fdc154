/*
 * Robolectric tests for wallet top-ups and the wallet, history and point-summary screens, all run
 * as a signed-up user. Top-up pages live in SliderWalletActivity and are found by fragment class.
 * Codes and cards are entered both on those pages and on the matching standalone screens. Each
 * flow waits for the asynchronous result dialog or toast, and most runs of the master sync are
 * followed by a check of the records the screens show.
 */
package com.melvevia.mtoll.screens;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvevia.mtoll.AppTestSupport;
import com.melvevia.mtoll.R;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.dto.RoadStatusDTO;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet top-up, wallet summary, history and points, from Home and the drawer as a signed-up user. */
public class WalletTest extends AppTestSupport {

    /** Signs up and opens the top-up pages with Home's wallet button. */
    private static SliderWalletActivity openTopUp(String phone) throws Exception {
        signUp(phone);
        return openTopUp();
    }

    private static SliderWalletActivity openTopUp() throws Exception {
        // Home's fab_road_safety button is the one that starts SliderWalletActivity.
        next(Home.class).findViewById(R.id.fab_road_safety).performClick();
        return next(SliderWalletActivity.class);
    }

    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        // The fragment is looked up by class among those the fragment manager holds. This finds a
        // page whether or not it is the current one, and fails naming the class when the pager
        // never created it.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not created");
    }

    private static void type(Fragment page, int id, String text) {
        ((EditText) page.getView().findViewById(id)).setText(text);
    }

    private static void waitForDialog(String text) {
        // Results arrive asynchronously, so the test polls until a dialog holding the text is
        // shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && lastDialogText().contains(text));
    }

    /** Runs the background sync as the job scheduler would. */
    private static void sync() throws Exception {
        Resources.startMasterSyncService(app());
        runStartedServices();
    }

    private static <T extends Activity> T drawer(Activity from, int item, Class<T> type) {
        ((NavigationView) from.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return next(type);
    }

    private static void vehicle(String plate, int id) {
        // A vehicle is written straight to local storage with the given id and plate, with the
        // type set to "Car" and every other text field left empty.
        Vehicle v = new Vehicle();
        v.setPkVId(id);
        v.setLicensePlateNumber(plate);
        v.setType("Car");
        v.setMake("");
        v.setModel("");
        v.setYear("");
        v.setImageFront("");
        v.setImageSide("");
        new MtollDataSource(app()).createVehicle(v);
    }

    @Test
    public void scratchCardCreditsTheWalletOnce() throws Exception {
        SliderWalletActivity wallet = openTopUp("9876540001");
        ScratchCard card = page(wallet, ScratchCard.class);
        type(card, R.id.etScratchCard, "MTC-100-0001");
        type(card, R.id.etFaceValue, "100");
        card.getView().findViewById(R.id.btnSubmit).performClick();
        // The first use of a card credits its face value, which appears in the message.
        waitForDialog("credited with Rs. 100");

        // Submitting the same card number again is refused by the server.
        type(card, R.id.etScratchCard, "MTC-100-0001");
        type(card, R.id.etFaceValue, "100");
        card.getView().findViewById(R.id.btnSubmit).performClick();
        waitForDialog("This card has already been used.");

        // the pay-option screen's scratch card goes to the same server check
        PayOptionActivity options = Robolectric.buildActivity(PayOptionActivity.class).setup().get();
        options.findViewById(R.id.btnScratch).performClick();
        ScratchActivity screen = next(ScratchActivity.class);
        type(screen, R.id.etScratchCard, "MTC-500-0002");
        type(screen, R.id.etFaceValue, "500");
        screen.findViewById(R.id.btnSubmit).performClick();
        // The standalone scratch screen asks for confirmation before it sends, and the credited
        // amount is left open in the expected text.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        waitForDialog("credited with Rs.");
    }

    @Test
    public void exemptCodeIsAcceptedOnceOnThePageAndTheScreen() throws Exception {
        signUp("9876540002");
        // The vehicle is stored before the pages are built, so the vehicle spinner can list it.
        vehicle("DL01AB1234", 7);
        SliderWalletActivity wallet = openTopUp();
        wallet.findViewById(R.id.imageview_exempt).performClick();
        ExemptVehicleFragment page = page(wallet, ExemptVehicleFragment.class);
        type(page, R.id.etUniqueExemptionCode, "EXM-AMB-1002");
        ((Spinner) page.getView().findViewById(R.id.ddlVehicles)).setSelection(1);
        page.getView().findViewById(R.id.btnPay).performClick();
        waitForDialog("Device is marked exempt successfully.");

        ExcemptVehicleActivity screen = Robolectric.buildActivity(ExcemptVehicleActivity.class).setup().get();
        type(screen, R.id.etUniqueExemptionCode, "EXM-AMB-1002");
        ((Spinner) screen.findViewById(R.id.ddlVehicles)).setSelection(1);
        screen.findViewById(R.id.btnPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        // The code already used on the page is refused on the screen, so both paths share one
        // server check.
        waitForDialog("This exemption code has already been used.");
        // A different code succeeds, and the spinner keeps its earlier selection.
        type(screen, R.id.etUniqueExemptionCode, "EXM-FIR-1004");
        screen.findViewById(R.id.btnPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        waitForDialog("Device is marked exempt successfully.");
    }

    @Test
    public void paytmAsksForAChecksumAndRecordsTheUnpaidAnswer() throws Exception {
        SliderWalletActivity wallet = openTopUp("9876540003");
        wallet.findViewById(R.id.imageview_paytm).performClick();
        // The Paytm icon moves the pager to page 1.
        assertEquals(1, ((ViewPager) wallet.findViewById(R.id.container2)).getCurrentItem());
        Paytm paytm = page(wallet, Paytm.class);
        type(paytm, R.id.textViewPrice, "150");
        paytm.getView().findViewById(R.id.buttonBuy).performClick();
        waitFor(() -> ShadowToast.showedToast("Pay Status updated!"));
        // The toast text is read through reflection from the first toast shown, which holds the
        // payment response.
        Object response = ReflectionHelpers.getField(shadowOf(shadowOf(app()).getShownToasts().get(0)), "text");
        // The unpaid answer is recorded with STATUS=TXN_FAILURE in its text.
        assertTrue(response.toString(), response.toString().contains("STATUS=TXN_FAILURE"));
    }

    @Test
    public void eBankingResultReachesTheWalletTransactionCall() throws Exception {
        signUp("9876540004");
        PayOptionActivity options = Robolectric.buildActivity(PayOptionActivity.class).setup().get();
        options.findViewById(R.id.btnEbanking).performClick();
        EBankingActivity banking = next(EBankingActivity.class);
        // The result is delivered straight to onActivityResult with request code 37, result code 1
        // and the response extras.
        banking.onActivityResult(37, 1, new Intent().putExtra("ResponseCode", "00").putExtra("AmountPaid", "250"));
        waitForDialog("credited with Rs.");
        // After the credit, exactly one gateway transaction row matches the isUpload=1 selection.
        assertEquals(1, new MtollDataSource(app()).getGatewayTrn("isUpload=1").size());
    }

    @Test
    public void summaryCouponsAndHistoryShowTheServersRecords() throws Exception {
        SliderWalletActivity wallet = openTopUp("9876540005");
        ScratchCard card = page(wallet, ScratchCard.class);
        type(card, R.id.etScratchCard, "MTC-500-0003");
        type(card, R.id.etFaceValue, "500");
        card.getView().findViewById(R.id.btnSubmit).performClick();
        waitForDialog("credited with Rs. 500");
        // The sync brings the server's wallet record into local storage for the summary.
        sync();

        WalletSummary summary = drawer(wallet, R.id.nav_walletSummary, WalletSummary.class);
        ((Spinner) summary.findViewById(R.id.ddlClients)).setSelection(0);
        // The text is read from the root view so every on-screen text is included.
        String shown = texts(summary.findViewById(R.id.data).getRootView());
        assertTrue(shown, shown.contains("500.00") && shown.contains("Scratch card MTC-500-0003"));

        // A fresh wallet activity is built after the credit, and the coupons icon must be visible
        // on it.
        wallet = Robolectric.buildActivity(SliderWalletActivity.class).setup().get();
        View icon = wallet.findViewById(R.id.imageview_coupons);
        assertTrue(icon.isShown());
        icon.performClick();
        // The coupons icon moves the pager to page 4.
        assertEquals(4, ((ViewPager) wallet.findViewById(R.id.container2)).getCurrentItem());
        ListView coupons = page(wallet, Coupons.class).getView().findViewById(R.id.listview);
        // The coupon line holds the card number, two spaces, the amount with at least one decimal
        // zero, two spaces, then Redeemed and the rest of the line.
        assertTrue(coupons.getAdapter().getItem(0).toString().matches("MTC-500-0003  Rs. 500\\.0+  Redeemed .+"));

        HistoryActivity history = drawer(wallet, R.id.nav_transHistory, HistoryActivity.class);
        // History loads asynchronously, so the test polls until the card's record appears.
        waitFor(() -> texts(history.findViewById(R.id.data)).contains("Scratch card MTC-500-0003"));
        // History dates use dd/MM/yyyy, so the record is checked for today's date in that form.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertTrue(texts(history.findViewById(R.id.data)).contains(today));
        history.findViewById(R.id.btnSendHistory).performClick();
        // The send button opens a chooser intent rather than a fixed target.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app()).getNextStartedActivity().getAction());
    }

    @Test
    public void pointSummaryShowsTheRoadReportsByCategory() throws Exception {
        signUp("9876540006");
        // A hazard report (category 2) is built with the stored account id and token and sent
        // straight through BussinessLogic, without any screen.
        RoadStatusDTO report = new RoadStatusDTO();
        report.setAccountId(Long.valueOf(MtollPreferences.loadStringPreferences("AccountId", app())));
        report.setToken(MtollPreferences.loadStringPreferences("Token", app()));
        report.setCategoryId(2L);
        report.setCategoryTypeId(0L);
        report.setRouteId(0L);
        report.setDescription("Oil on the road");
        report.setLocation("Kherki Daula");
        assertEquals("success", BussinessLogic.updateRoadStatusHazard(report, "", app()).getStatusType());
        sync();
        // After sync, PointSummary is opened from Home's drawer.
        PointSummary points = drawer(next(Home.class), R.id.nav_pointSummary, PointSummary.class);
        assertTrue(((TextView) points.findViewById(R.id.tvIncidents)).getText().toString().endsWith(": 1"));
        // One hazard counts as one incident and 10 points.
        assertTrue(((TextView) points.findViewById(R.id.tvPoints)).getText().toString().endsWith(": 10"));
        points.findViewById(R.id.imgHazard).performClick();
        assertTrue(texts(points.findViewById(R.id.tblData)).contains("Oil on the road"));
        points.findViewById(R.id.imgAccident).performClick();
        // The accident tab, having no reports, shows the NoTransaction string.
        assertTrue(texts(points.findViewById(R.id.tblData)).contains(app().getString(R.string.NoTransaction)));
    }
}
