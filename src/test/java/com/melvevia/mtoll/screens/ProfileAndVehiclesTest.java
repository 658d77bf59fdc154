/*
 * Robolectric tests for the SliderDetails pager reached from Home's drawer, covering its profile,
 * vehicle, licence and road-safety pages. Each test signs up its own phone number and opens the
 * screen through a drawer item. It then fills the page the pager currently shows, presses save and
 * compares the dialog text. Finally it checks local storage and the server's copy, read through
 * the same sync call the background job makes. Spinners, page switches and date pickers are
 * followed by main-looper idling, so posted callbacks finish before the next step reads the form.
 */
package com.melvevia.mtoll.screens;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.melvevia.mtoll.AppTestSupport;
import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.CustomerDTO;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.VehicleDTO;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.services.MtollJobService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileAndVehiclesTest extends AppTestSupport {

    /** A new user's Home, and the drawer item tapped there. */
    private static SliderDetails fromDrawer(String phone, int item) throws Exception {
        // signUp leaves Home as the started activity, so next(Home.class) can build it.
        // performIdentifierAction then fires the drawer item as a tap would, and that starts the
        // SliderDetails returned below.
        signUp(phone);
        Home home = next(Home.class);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return next(SliderDetails.class);
    }

    /** The page the pager shows now. */
    private static View page(SliderDetails slider) {
        ViewPager pager = slider.findViewById(R.id.container1);
        // The static pager adapter of SliderDetails is asked for the fragment at the pager's
        // current position. Every form lookup therefore happens in the page that is on screen, not
        // in a neighbouring page the pager keeps alive.
        return ((Fragment) SliderDetails.mSectionsPagerAdapter.instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static void set(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String text(View form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    private static int icon(SliderDetails slider, int id) {
        // getCreatedFromResId gives the drawable resource id the ImageView was set from, so tests
        // can compare page icons with R.drawable ids before and after a save.
        return shadowOf(((ImageView) slider.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static User storedUser() {
        // CustomerId is stored as text. Integer.parseInt throws NumberFormatException when it is
        // missing or not numeric, so this helper only works after signUp.
        return BussinessLogic.getUser(Integer.parseInt(MtollPreferences.loadStringPreferences("CustomerId", app())), app());
    }

    /** What the server holds for the signed-up user, fetched as the background sync fetches it. */
    private static StatusDTO onServer() {
        User user = storedUser();
        // The account id is turned into a string by prefixing an empty string, and it is sent with
        // the stored token.
        return BussinessLogic.syncCustomerData("" + user.getAccountId(), user.getToken(), app());
    }

    private static SliderDetails reopen(int fragmentPos) {
        // setup() runs the full create, start and resume sequence. The FragmentPos extra chooses
        // the starting page; the tests pass 0 to land on the profile page.
        return Robolectric.buildActivity(SliderDetails.class,
                new Intent(app(), SliderDetails.class).putExtra("FragmentPos", fragmentPos)).setup().get();
    }

    private static void select(View form, int id, int position) {
        ((Spinner) form.findViewById(id)).setSelection(position);
        // Idling 200 ms lets the selection listener's posted work run. A spinner that is filled
        // from the previous one's choice (class, then make, then model) therefore has its items
        // before it is selected.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
    }

    private static void showPage(SliderDetails slider, int icon) {
        slider.findViewById(icon).performClick();
        // The icon click changes the pager page. Idling 500 ms lets the switch settle before
        // page() reads the current item.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
    }

    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        // The click on the date field has just opened a picker, so the latest dialog is that
        // picker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2019, 0, 15) is 15 January 2019. The licence test
        // later sees it on the server as 15/01/2019.
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The vehicle list of the SliderDetails that the app started last, and its activity's controller. */
    private static ListView vehicleList(ActivityController<SliderDetails>[] controller) {
        // getNextStartedActivity removes and returns the intent the app last started. The built
        // controller is written into the caller's one-element array, so the caller can later pause
        // and resume the same activity while only the list is returned.
        controller[0] = Robolectric.buildActivity(SliderDetails.class, shadowOf(app()).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        return page(controller[0].get()).findViewById(R.id.vehiclelist);
    }

    private static View row(ListView list, int position) {
        // Passing a null convertView makes the adapter inflate a fresh row on each call. Clicks on
        // that row still reach the adapter's own listeners.
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowText(ListView list, int position) {
        return texts(row(list, position)).trim();
    }

    @Test
    public void profileShowsTheUserRefusesABadEmailAndSavesWithAPhoto() throws Exception {
        // A drawer tap on the profile item opens the pager on the profile page for a fresh user.
        SliderDetails slider = fromDrawer("9876530001", R.id.nav_myProfile);
        View form = page(slider);
        // The phone number used at sign-up is already filled in on the form.
        assertEquals("9876530001", text(form, R.id.et_phoneNumber));
        String country = text(form, R.id.et_countryName);
        assertFalse(country.isEmpty());
        // Before any save the profile icon comes from R.drawable.user_yello. After the save, the
        // reopened screen expects R.drawable.user_yellow.
        assertEquals(R.drawable.user_yello, icon(slider, R.id.imageview_profile));

        set(form, R.id.edittext_name, "Asha Rao");
        set(form, R.id.edittext_emailId, "asha@example");
        set(form, R.id.edittext_address, "12 MG Road, Pune");
        // An address with no dot after the domain is refused. The message names each failing field
        // followed by a space, which is why the expected text ends in a space.
        assertEquals("enter required fields correctly before proceeding: email ",
                clickForDialog(form.findViewById(R.id.btn_save)));

        set(form, R.id.edittext_emailId, "asha@example.in");
        pickPicture(slider, form.findViewById(R.id.add_profile_pic), false);
        // With a valid email and a picked picture, the same button now saves.
        assertEquals("Your profile was saved.", clickForDialog(form.findViewById(R.id.btn_save)));

        CustomerDTO customer = onServer().getCustomerDTO();
        // The server's first name holds only the first word of the full name typed into the single
        // name field.
        assertEquals("Asha", customer.getFirstname());
        assertEquals("asha@example.in", customer.getEmail());
        // A picture path containing /mtoll/files/ shows the photo reached the server's file store.
        assertTrue(customer.getProfilePic().contains("/mtoll/files/"));

        // the profile opened again shows what was saved, and its icon shows it complete
        SliderDetails again = reopen(0);
        assertEquals("Asha Rao", text(page(again), R.id.edittext_name));
        assertEquals("12 MG Road, Pune", text(page(again), R.id.edittext_address));
        assertEquals(country, text(page(again), R.id.et_countryName));
        assertEquals(R.drawable.user_yellow, icon(again, R.id.imageview_profile));
    }

    @Test
    public void vehiclesAreAddedListedEditedAndDeleted() throws Exception {
        // The add-vehicle drawer item opens the same pager, and the vehicle icon then shows the
        // add form because the user has no vehicles yet.
        SliderDetails slider = fromDrawer("9876530002", R.id.nav_addVehicle);
        // with no vehicles, the vehicle page is the add page too
        showPage(slider, R.id.imageview_vehicle);
        View form = page(slider);
        select(form, R.id.ddlVehicleClass, 1);
        select(form, R.id.ddlVehicleMake, 1);
        select(form, R.id.ddlVehicleModel, 1);
        // Position 1 in each of class, make and model gives the model Swift, which the list row
        // later shows.
        assertEquals("Swift", ((Spinner) form.findViewById(R.id.ddlVehicleModel)).getSelectedItem());
        set(form, R.id.etYear, "2019");
        set(form, R.id.etLicensePlate, "MH12AB1234");
        pickPicture(slider, form.findViewById(R.id.imgFront), false);
        // Only the front picture is picked, so the server copy below keeps an empty side image.
        assertEquals("The vehicle MH12AB1234 was added.", clickForDialog(form.findViewById(R.id.btnSave)));
        // The confirmation's yes button leads to the SliderDetails whose intent vehicleList takes
        // next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        // the background sync brings the server's vehicle id
        Robolectric.buildService(MtollJobService.class).create().get().onStartJob(null);
        runStartedServices();

        // A one-element array acts as an out-parameter, so vehicleList can hand back its
        // controller as well as the list.
        ActivityController<SliderDetails>[] controller = new ActivityController[1];
        ListView list = vehicleList(controller);
        assertEquals(1, list.getAdapter().getCount());
        // Each row shows the plate, a newline, then class, make and model separated by spaces.
        assertEquals("MH12AB1234\nCar/Jeep/Van Maruti Suzuki Swift", rowText(list, 0));
        VehicleDTO added = onServer().getVehicleDTOs().get(0);
        assertTrue(added.getImageFront().contains("/mtoll/files/") && added.getImageSide().isEmpty());

        // edit: the row hands the vehicle to the add/edit page
        row(list, 0).findViewById(R.id.img_edit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        form = page(controller[0].get());
        assertEquals("MH12AB1234", text(form, R.id.etLicensePlate));
        assertEquals("Swift", ((Spinner) form.findViewById(R.id.ddlVehicleModel)).getSelectedItem());
        // Model position 2 is Dzire, as the row below confirms after the update.
        select(form, R.id.ddlVehicleModel, 2);
        set(form, R.id.etYear, "2020");
        set(form, R.id.etLicensePlate, "MH12AB1235");
        // This call passes true where the add step passed false, and it sets the side picture the
        // server check below expects.
        pickPicture(controller[0].get(), form.findViewById(R.id.imgSide), true);
        assertEquals("The vehicle MH12AB1235 was updated.", clickForDialog(form.findViewById(R.id.btnSave)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        // The update's yes button starts another SliderDetails, so the list is rebuilt from that
        // new activity.
        list = vehicleList(controller);
        assertEquals("MH12AB1235\nCar/Jeep/Van Maruti Suzuki Dzire", rowText(list, 0));
        // The year edit is checked in local storage, while the model edit is checked on the
        // server.
        assertEquals("2020", BussinessLogic.getAllVehicles(app()).get(0).getYear());
        assertEquals("Dzire", onServer().getVehicleDTOs().get(0).getModel());
        assertTrue(onServer().getVehicleDTOs().get(0).getImageSide().contains("/mtoll/files/"));

        // delete, after its confirmation
        row(list, 0).findViewById(R.id.img_delete).performClick();
        // The delete icon shows a confirmation stored in the static VehicleListAdapter.alert.
        // Clicking its positive button removes the vehicle, and the dialog that follows reports
        // the plate.
        assertEquals("The vehicle MH12AB1235 was removed.",
                clickForDialog(VehicleListAdapter.alert.getButton(AlertDialog.BUTTON_POSITIVE)));
        // The same adapter instance drops the row at once, without the list being rebuilt.
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(BussinessLogic.getAllVehicles(app()).isEmpty());
        assertTrue(onServer().getVehicleDTOs().isEmpty());
        // and it stays gone when the screen comes back
        controller[0].pause().resume();
        assertEquals(0, ((ListView) page(controller[0].get()).findViewById(R.id.vehiclelist)).getAdapter().getCount());
    }

    @Test
    public void licenceIsSavedWithItsDatesAndPicture() throws Exception {
        SliderDetails slider = fromDrawer("9876530003", R.id.nav_myProfile);
        // The licence icon switches the pager to the licence page.
        showPage(slider, R.id.imageview_license);
        View form = page(slider);
        set(form, R.id.edittext, "MH1220190001234");
        set(form, R.id.edittext0, "RTO Pune");
        pickDate(form.findViewById(R.id.edittext1), 2019, 0, 15);
        // Month 0 again means January, so the expiry reads 14/01/2039 on the server.
        pickDate(form.findViewById(R.id.edittext2), 2039, 0, 14);
        pickPicture(slider, form.findViewById(R.id.licensePic), true);
        assertEquals("Your licence details were saved.", clickForDialog(form.findViewById(R.id.licensebtnSave)));
        // A saved licence turns its page icon to the yellow identity-card drawable.
        assertEquals(R.drawable.identitycard_yellow, icon(slider, R.id.imageview_license));

        CustomerDTO customer = onServer().getCustomerDTO();
        assertEquals("MH1220190001234", customer.getLicenseNumber());
        // Dates reach the server in dd/MM/yyyy form.
        assertEquals("15/01/2019", customer.getLicenseIssueDate());
        assertEquals("14/01/2039", customer.getLicenseExpiryDate());
        assertTrue(customer.getLicensePic().contains("/mtoll/files/"));
        // the account id stays readable as the text that the yatri and wallet screens read
        assertEquals("" + storedUser().getAccountId(), MtollPreferences.loadStringPreferences("AccountId", app()));
    }

    @Test
    public void roadSafetyDetailsRefuseABadBloodGroupOrPhoneAndAreSaved() throws Exception {
        SliderDetails slider = fromDrawer("9876530004", R.id.nav_myProfile);
        showPage(slider, R.id.imageview_other);
        View form = page(slider);
        set(form, R.id.editText, "98765 43210");
        set(form, R.id.editText1, "9876543211");
        set(form, R.id.editText2, "AB");
        set(form, R.id.editText3, "LIC 4455");
        // Two fields fail together: a kin phone containing a space and a blood group without a
        // sign. The message lists them as phoneKin then bloodgroup, each followed by a space.
        assertEquals("enter required fields correctly before proceeding: phoneKin bloodgroup ",
                clickForDialog(form.findViewById(R.id.Btnsave)));

        set(form, R.id.editText, "9876543210");
        set(form, R.id.editText2, "AB+");
        assertEquals("Your road safety details were saved.", clickForDialog(form.findViewById(R.id.Btnsave)));
        // Saving the road-safety page turns its icon to the yellow medical drawable.
        assertEquals(R.drawable.medical_yellow, icon(slider, R.id.imageview_other));
        assertEquals("AB+", onServer().getCustomerDTO().getBloodGroup());

        // opened again, the page shows what was saved
        SliderDetails again = reopen(0);
        showPage(again, R.id.imageview_other);
        assertEquals("9876543210", text(page(again), R.id.editText));
        assertEquals("AB+", text(page(again), R.id.editText2));
    }
}

