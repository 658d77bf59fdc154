/*
 * Tests adding a yatri on the YatriSlider screen, which is reached from Home through the
 * road-safety menu's first row. One test uses the manual form and the other uses the Aadhaar QR
 * scan page. Each test signs up its own phone number and fills the form's EditTexts and Spinners
 * through small helpers, then saves and reads the answer dialog's text. It then checks the stored
 * yatri in two places: what the server returns through the same sync call the app makes, and the
 * YatriListing screen. The second form in each test opens from Home again without a new sign-up,
 * so both forms belong to one account.
 */
package com.melvevia.mtoll.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.melvevia.mtoll.AppTestSupport;
import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.YatriDTO;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class YatriTest extends AppTestSupport {

    /** A new user's YatriSlider, opened from the road-safety menu's Add Yatri row. */
    private static YatriSlider fromRoadSafetyMenu(String phone) throws Exception {
        // Later checks read get(0) and expect a size of 1, so they depend on the account being
        // new, which is why each test uses a number of its own.
        signUp(phone);
        return fromRoadSafetyMenu();
    }

    /**
     * Used once a dialog has been answered, to open another form for the same user. It starts by
     * taking the next Home, so Home must be the next activity waiting when this is called.
     */
    private static YatriSlider fromRoadSafetyMenu() {
        next(Home.class).findViewById(R.id.fab1_bank_details).performClick();
        RoadSafetyAssistanceMenu menu = next(RoadSafetyAssistanceMenu.class);
        ListView rows = menu.findViewById(R.id.list);
        // Row 0 is clicked with no row view. The item id is taken from the adapter, so the click
        // carries the same position and id that a real tap on the first row would.
        rows.performItemClick(null, 0, rows.getAdapter().getItemId(0));
        return next(YatriSlider.class);
    }

    /**
     * Returns the view of the first fragment of the given class held by the slider's fragment
     * manager. If that page is not attached, the AssertionError fails the test and names the
     * missing page.
     */
    private static View form(YatriSlider slider, Class<? extends Fragment> page) {
        for (Fragment f : slider.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static void set(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String text(View form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    private static void select(View form, int id, int position) {
        ((Spinner) form.findViewById(id)).setSelection(position);
        // setSelection reports the change to the spinner's listener through the main looper, so
        // the looper is advanced before the next field is set or the form is saved.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
    }

    /** The yatris the server holds for the signed-up user, fetched as the background sync fetches them. */
    private static List<YatriDTO> onServer() {
        // The CustomerId preference picks the local User row, and that row's account id and token
        // are then sent to syncCustomerData. The checks therefore see what the server kept, not
        // what the form shows.
        User user = BussinessLogic.getUser(Integer.parseInt(MtollPreferences.loadStringPreferences("CustomerId", app())), app());
        return BussinessLogic.syncCustomerData("" + user.getAccountId(), user.getToken(), app()).getYatriDTOs();
    }

    @Test
    public void aYatriIsAddedByHandWithAProofImageAndListed() throws Exception {
        YatriSlider slider = fromRoadSafetyMenu("9876530011");
        View form = form(slider, AddYatriManually.class);
        set(form, R.id.edittext_Yatri, "Ravi Kumar");
        set(form, R.id.edittext_contact, "9876512345");
        // Spinner position 1 is "PAN Card", yet the saved proof type is 2. The stored value is the
        // document type's own id, not its place in the list.
        select(form, R.id.edittext_DocType, 1);
        set(form, R.id.edittext_proof_detail, "ABCDE1234F");
        // Position 6 of the blood spinner is saved as "AB+", and position 0 of the sex spinner as
        // "Male".
        select(form, R.id.spinner_blood, 6);
        select(form, R.id.spinner_sex, 0);
        set(form, R.id.edittext_age, "34");
        pickPicture(slider, form.findViewById(R.id.button_upload), false);
        assertEquals("Yatri Ravi Kumar was added.", clickForDialog(form.findViewById(R.id.btn_save)));

        YatriDTO yatri = onServer().get(0);
        assertEquals("PAN Card", BussinessLogic.getAllDocumentType(app()).get(1).getDescription());
        assertEquals(2, yatri.getProof_type().intValue());
        assertEquals("AB+", yatri.getBlood_group());
        assertEquals("Male", yatri.getSex());
        assertEquals(34, yatri.getAge());
        // The server keeps the uploaded proof as a path that contains /mtoll/files/, not the image
        // itself.
        assertTrue(yatri.getId_proof().contains("/mtoll/files/"));

        form.findViewById(R.id.imageview_yatri_list).performClick();
        YatriListing listing = next(YatriListing.class);
        ListView list = listing.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        // The listing adapter's items are the yatris' names as plain Strings.
        assertEquals("Ravi Kumar", list.getAdapter().getItem(0));
        // The no-argument fromRoadSafetyMenu below begins by taking the next Home, so the latest
        // dialog is answered with Yes first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();

        // The next form starts without Ravi's proof image, and says what is missing.
        View again = form(fromRoadSafetyMenu(), AddYatriManually.class);
        set(again, R.id.edittext_Yatri, "Meena Kumari");
        set(again, R.id.edittext_contact, "9876512347");
        set(again, R.id.edittext_age, "29");
        // No proof type, blood group or sex is chosen here, yet the only complaint is the missing
        // image. The expected text includes the trailing space the app adds.
        assertEquals("enter required fields correctly before proceeding: Please upload Document Images ",
                clickForDialog(again.findViewById(R.id.btn_save)));
        // The refused save sent nothing, so Ravi is still the only yatri on the server.
        assertEquals(1, onServer().size());
    }

    @Test
    public void aScannedAadhaarQrCodeFillsNameSexAndAge() throws Exception {
        YatriSlider slider = fromRoadSafetyMenu("9876530012");
        // This icon moves the pager to page 1, which holds the scan form.
        slider.findViewById(R.id.imageview_paytm).performClick();
        assertEquals(1, ((ViewPager) slider.findViewById(R.id.container2)).getCurrentItem());
        View form = form(slider, AddYatriScanAdhaar.class);
        form.findViewById(R.id.button_upload).performClick();
        Intent scan = shadowOf(slider).getNextStartedActivity();
        // The upload button on the scan page starts the barcode scanner's SCAN action, not an
        // image picker.
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        Intent result = new Intent()
                .putExtra("SCAN_RESULT", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData "
                        + "uid=\"999988887777\" name=\"Sunita Devi\" gender=\"F\" yob=\"1985\" state=\"Maharashtra\"/>")
                .putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        // The scanner's reply is delivered to the slider's onActivityResult, using the same intent
        // it started, with RESULT_OK and the XML payload.
        shadowOf(slider).receiveResult(scan, Activity.RESULT_OK, result);
        // The form's age is the current year minus the QR's yob. For yob 1985 the test computes
        // the same difference, so the assertion holds in any year.
        String age = "" + (Calendar.getInstance().get(Calendar.YEAR) - 1985);
        assertEquals("Sunita Devi", text(form, R.id.edittext_name));
        // The scan page writes the QR's gender letter "F" as given, and the server keeps "F" too,
        // while the manual form stores "Male".
        assertEquals("F", text(form, R.id.spinner_sex));
        assertEquals(age, text(form, R.id.edittext_age));

        set(form, R.id.edittext_contact, "9876512346");
        assertEquals("Yatri Sunita Devi was added.", clickForDialog(form.findViewById(R.id.btn_save)));
        YatriDTO yatri = onServer().get(0);
        assertEquals("F", yatri.getSex());
        // getAge is an int, so it is turned into a String to compare it with the computed age.
        assertEquals(age, "" + yatri.getAge());

        // the scanned yatri is kept on the phone too, so the list shows it
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        // The listing is opened from the manual form's list icon, which shows the yatri added
        // through the scan page as well.
        form(fromRoadSafetyMenu(), AddYatriManually.class).findViewById(R.id.imageview_yatri_list).performClick();
        ListView list = next(YatriListing.class).findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Sunita Devi", list.getAdapter().getItem(0));
    }
}
