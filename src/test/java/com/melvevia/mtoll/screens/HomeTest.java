/*
 * Robolectric tests of the Home map screen. They cover routing between picked places, with the
 * tolls, amenities and geofence circles drawn, and per-vehicle toll prices. They also cover
 * starting, cancelling and ending trips, posting the device's location, drawing a Directions
 * response and closing the routing dialog on failure. Places are picked by feeding result intents
 * to Home's picker hooks, and a shadow Geocoder answers for the few coordinates used. Home's
 * private mMap field (markers, circles, polylines) and inner DownloadTask are reached by
 * reflection. Server state is read back through sync(), which fetches the account's data anew on
 * every call.
 */
package com.melvevia.mtoll.screens;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.melvevia.mtoll.AppTestSupport;
import com.melvevia.mtoll.R;
import com.melvevia.mtoll.dto.StatusDTO;
import com.melvevia.mtoll.dto.TripDTO;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.DirectionsJSONParserTest;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.services.BoothService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Installs CityGeocoder in place of the real Geocoder for every test in this class.
 */
@Config(shadows = HomeTest.CityGeocoder.class)
public class HomeTest extends AppTestSupport {

    /** Google's geocoder is not reachable here: this one knows the few places the tests visit. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Rows of latitude, longitude, sub-locality, locality and admin area. The coordinates are
         * boxed Doubles, cast back to double on lookup.
         */
        private static final Object[][] PLACES = {
                {28.6139, 77.2090, "Connaught Place", "New Delhi", "Delhi"},
                {26.9124, 75.7873, "Malviya Nagar", "Jaipur", "Rajasthan"},
                {28.4595, 77.0266, "Sector 29", "Gurugram", "Haryana"},
                {28.3955, 76.9818, "Kherki Daula", "Gurugram", "Haryana"},
                {19.0760, 72.8777, "Colaba", "Mumbai", "Maharashtra"}};

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            List<Address> found = new ArrayList<>();
            for (Object[] p : PLACES) {
                if (Math.abs((double) p[0] - latitude) < 0.001 && Math.abs((double) p[1] - longitude) < 0.001) {
                    Address a = new Address(Locale.getDefault());
                    a.setSubLocality((String) p[2]);
                    a.setLocality((String) p[3]);
                    a.setAdminArea((String) p[4]);
                    found.add(a);
                }
            }
            return found;
        }
    }

    /** The Directions download has nowhere to go, so it fails at once as it does offline. */
    @BeforeClass
    public static void noOutsideServer() {
        // These are JVM-wide system properties and nothing here resets them. Every later HTTPS
        // connection that uses the default proxy settings in the same JVM goes to this local port
        // too.
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", "9");
    }

    @Test
    public void theRouteShowsItsTollsAndThePricesForThePickedVehicle() throws Exception {
        Home home = openHome("9876520001");
        // Class ids 1 and 4 give one car and one multi-axle vehicle, so the same route is priced
        // twice.
        addVehicle("DL 3C 1234", 1, "Car/Jeep/Van");
        addVehicle("HR 55 9876", 4, "Multi-Axle Vehicle");
        // The origin is picked before the destination, so the route starts at Connaught Place
        // rather than at the device's address.
        pickOrigin(home, "Connaught Place, New Delhi", 28.6139, 77.2090);
        route(home, "Jaipur", 26.9124, 75.7873);
        // Routing finishes asynchronously; the vehicle list turning visible is what the test waits
        // on before reading the map.
        waitFor(() -> home.findViewById(R.id.vehiclelist).getVisibility() == View.VISIBLE);

        GoogleMap map = map(home);
        assertTrue(titles(map).containsAll(java.util.Arrays.asList("Kherki Daula Toll Plaza", "Shahjahanpur Toll Plaza",
                "Manoharpur Toll Plaza", "Daulatpura Toll Plaza", "Indian Oil petrol pump, Manesar",
                "Government trauma centre, Behror", "Midway dhaba, Shahpura")));
        // Kherki Daula gets a 500 m circle and the plaza near latitude 27.07 a 300 m one, so the
        // radius differs per plaza.
        assertTrue(fenced(map, 28.3955, 500) && fenced(map, 27.07, 300));

        pickVehicle(home, "DL 3C 1234");
        assertEquals("DL 3C 1234", text(home, R.id.licensePlate));
        // For the car the four plazas cost Rs 405 together: Shahjahanpur is 150 and Kherki Daula
        // 80, leaving 175 for the other two.
        assertEquals("4 Tolls", text(home, R.id.totalTolls));
        assertEquals("Rs 405.0 Total", text(home, R.id.totalPrice));
        assertTrue(rows(home).contains("Shahjahanpur Toll Plaza\n150.0 Rs "));

        // Each click of routePlaces toggles the list between the route's places and its tolls, and
        // the header follows.
        home.findViewById(R.id.routePlaces).performClick();
        assertEquals("Route Summary", text(home, R.id.tollHeader));
        assertTrue(rows(home).contains("Midway dhaba, Shahpura\n ("));
        home.findViewById(R.id.routePlaces).performClick();
        assertEquals("Toll Summary", text(home, R.id.tollHeader));
        assertTrue(rows(home).contains("Kherki Daula Toll Plaza\n80.0 Rs "));

        // Daulatpura charges no multi-axle vehicle: its row must not take the price of the plaza before it
        home.findViewById(R.id.vehicleEdit).performClick();
        pickVehicle(home, "HR 55 9876");
        // The multi-axle vehicle is priced over the same four plazas, giving a much larger total.
        assertEquals("Rs 1955.0 Total", text(home, R.id.totalPrice));
        assertTrue(rows(home).contains("Daulatpura Toll Plaza\n0.0 Rs "));
    }

    @Test
    public void goStartsATripThatYatrisJoinAndCancelOrEndCloses() throws Exception {
        Home home = openHome("9876520002");
        // Go with no route must not create a trip on the server.
        home.findViewById(R.id.btnGo).performClick();
        assertTrue(trips().isEmpty());

        addVehicle("DL 8C 4321", 1, "Car/Jeep/Van");
        pickOrigin(home, "Connaught Place, New Delhi", 28.6139, 77.2090);
        route(home, "Gurugram", 28.4595, 77.0266);
        waitFor(() -> home.findViewById(R.id.btnGo).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.btnGo).performClick();
        waitFor(() -> "Trip Created Successfully".equals(dialogText()));
        // Yes on the success dialog leads to the Add Yatri question. Yes there starts YatriSlider
        // with the new trip's id in the "tripID" extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        assertEquals("Do You want to Add Yatri for Trips?", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        Intent yatri = started(YatriSlider.class);
        String tripId = yatri.getStringExtra("tripID");
        // The trip is also stored locally under that id, exactly once.
        assertEquals(1, BussinessLogic.getTripLocal(app(), tripId).size());

        home.findViewById(R.id.btnCancel).performClick();
        waitFor(() -> "Trip Cancelled Successfully".equals(dialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.btnCancel).getVisibility());

        route(home, "Gurugram", 28.4595, 77.0266);
        waitFor(() -> home.findViewById(R.id.btnGo).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.btnGo).performClick();
        waitFor(() -> "Trip Created Successfully".equals(dialogText()));
        // End on the second trip completes it, unlike the first, which was cancelled.
        home.findViewById(R.id.btnEnd).performClick();
        waitFor(() -> "Trip Completed Successfully".equals(dialogText()));
        List<TripDTO> trips = trips();
        // The assertions tie status 2 to the trip cancelled first and 3 to the one ended second,
        // in the order sync returns them.
        assertEquals(2, trips.get(0).getTripStats());
        assertEquals(3, trips.get(1).getTripStats());
    }

    @Test
    public void theLocationIsShownAndPostedAndAPlazaStartsTheBoothService() throws Exception {
        Home home = openHome("9876520003");
        pickOrigin(home, "Connaught Place, New Delhi", 28.6139, 77.2090);
        route(home, "Jaipur", 26.9124, 75.7873);
        waitFor(() -> fenced(map(home), 27.07, 300));

        // A network-provider fix at Kherki Daula's coordinates, the same point CityGeocoder knows
        // and one of the fenced plazas.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(28.3955);
        here.setLongitude(76.9818);
        here.setTime(System.currentTimeMillis());
        org.robolectric.shadows.ShadowLocationManager device = shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // posted in the afternoon, the location's time keeps the 24-hour clock
        TimeZone zone = TimeZone.getDefault();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks a zone where local time is now 15:00, which a 12-hour clock would show as 03. With
        // UTC hour 10, (15-10+36)%24-12 gives 5, so GMT+5 and 15:00. With UTC hour 20 it gives
        // 31%24-12 = -5, so GMT-5. Adding 36 keeps the % operand positive, and the offset always
        // lands in -12..+11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+d", (15 - hour + 36) % 24 - 12)));
        try {
            device.simulateLocation(here);
            waitFor(() -> titles(map(home)).contains("Me"));
            waitFor(() -> !sync().getCustomerLocationDTOs().isEmpty());
        } finally {
            // Restores the zone even if a wait fails, since the default TimeZone is shared by all
            // later tests.
            TimeZone.setDefault(zone);
        }
        assertEquals("28.3955", sync().getCustomerLocationDTOs().get(0).getLatitude());
        // Characters 11 and 12 of the location's date string are read as the hour; 13 or more
        // rules out a 12-hour format.
        assertTrue(Integer.parseInt(sync().getCustomerLocationDTOs().get(0).getLocDate().substring(11, 13)) >= 13);
        // the origin the user picked stays the route's start
        assertEquals("Connaught Place, New Delhi", text(home, R.id.place_destination));

        // Home again from the drawer: its map fences every stored plaza, and the device is in one
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_home, 0);
        // The drawer item queued a Home intent; started() takes it and a second Home is built from
        // it.
        Home again = Robolectric.buildActivity(Home.class, started(Home.class)).setup().get();
        waitFor(() -> titles(map(again)).contains("Me"));
        // With no origin picked, the device's address is the origin; it is looked up off the UI thread
        device.simulateLocation(here);
        // The shadow geocoder's sub-locality, locality and admin area, joined; it appears once the
        // background lookup finishes.
        waitFor(() -> "Kherki Daula Gurugram Haryana".equals(text(again, R.id.place_destination)));
        assertTrue(fenced(map(again), 28.3955, 500) && fenced(map(again), 27.07, 300));
        // startedService drains the service queue and returns the name only if BoothService was
        // among the started services.
        assertEquals(BoothService.class.getName(), startedService(BoothService.class));
    }

    @Test
    public void aDirectionsResponseIsDrawnWithTheShortestRouteOnTop() throws Exception {
        Home home = openHome("9876520004");
        pickOrigin(home, "Connaught Place, New Delhi", 28.6139, 77.2090);
        route(home, "Jaipur", 26.9124, 75.7873);
        waitFor(() -> fenced(map(home), 27.07, 300));

        // Feeds the canned Directions JSON straight into Home's download callbacks, since the real
        // download cannot reach a server here.
        directions(home, DirectionsJSONParserTest.DIRECTIONS);
        waitFor(() -> map(home).getPolylines().size() == 2);
        // Polylines are listed in the order they were added, so the shortest route, added last, is
        // drawn on top.
        Polyline other = map(home).getPolylines().get(0), shortest = map(home).getPolylines().get(1);
        // The other route has 5 points and width 8. The shortest has 4 points, width 10 and the
        // blue colour, and ends at Jaipur's latitude.
        assertEquals(5, other.getPoints().size());
        assertEquals(8f, other.getWidth(), 0);
        assertEquals(4, shortest.getPoints().size());
        assertEquals(10f, shortest.getWidth(), 0);
        assertEquals(home.getResources().getColor(R.color.colorBlue), shortest.getColor());
        assertEquals(26.9124, shortest.getPoints().get(3).latitude, 1e-9);
    }

    @Test
    public void aRouteThatFailsClosesTheRoutingDialog() throws Exception {
        Home home = openHome("9876520005");
        pickOrigin(home, "Connaught Place, New Delhi", 28.6139, 77.2090);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // Offline routing must show the network dialog and leave no routing dialog up.
        shadowOf(cm).setActiveNetworkInfo(null);
        route(home, "Jaipur", 26.9124, 75.7873);
        waitFor(() -> "Please on mobile data to process this".equals(dialogText()));
        assertFalse(routing());

        // online again, to a city no toll route reaches, with the directions found
        shadowOf(cm).setActiveNetworkInfo(online);
        // Mumbai has directions but no toll route, and the routing dialog must still close.
        route(home, "Mumbai", 19.0760, 72.8777);
        waitFor(() -> !routing());
        directions(home, DirectionsJSONParserTest.DIRECTIONS);
        // onPreExecute reopens the routing dialog, and it must close again after the response is
        // handled.
        assertTrue(routing());
        waitFor(() -> !routing());
    }

    // ---- steps through Home's own views and the place pickers' results

    private static Home openHome(String phone) throws Exception {
        // signUp ends with Home queued, which next() takes.
        signUp(phone);
        Home home = next(Home.class);
        // Waits for Home's mMap field to be set before any test reads markers, circles or
        // polylines from it.
        waitFor(() -> map(home) != null);
        return home;
    }

    /**
     * A result intent with the place's name, address, latitude and longitude extras, used for both
     * the origin and the destination pick; name and address carry the same string.
     */
    private static Intent place(String address, double latitude, double longitude) {
        return new Intent().putExtra("name", address).putExtra("address", address)
                .putExtra("latitude", latitude).putExtra("longitude", longitude);
    }

    /** The origin field opens PlaceAutocomplete, whose pick comes back to Home. */
    private static void pickOrigin(Home home, String address, double latitude, double longitude) {
        home.findViewById(R.id.place_destination).performClick();
        // Takes the request the click made. receiveResult answers it with that request's own code,
        // so Home treats it as the picker's reply.
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(PlaceAutocomplete.ACTION, picker.getAction());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, place(address, latitude, longitude));
        assertEquals(address, text(home, R.id.place_destination));
    }

    /** The destination's place fragment hands its pick to Home's listener. */
    private static void route(Home home, String address, double latitude, double longitude) {
        // The destination box is a fragment. Its onActivityResult is called directly with request
        // code 1 and the place, so no picker activity is involved.
        android.app.Fragment box = home.getFragmentManager().findFragmentById(R.id.place_location);
        box.getView().performClick();
        box.onActivityResult(1, Activity.RESULT_OK, place(address, latitude, longitude));
    }

    /** Hands Home's directions download a response, as the download hands its body on. */
    private static void directions(Home home, String body) throws Exception {
        // DownloadTask is private to Home, so its constructor and callbacks are reached by
        // reflection; the constructor takes the Home instance.
        Class<?> task = Class.forName(Home.class.getName() + "$DownloadTask");
        Constructor<?> make = task.getDeclaredConstructor(Home.class);
        make.setAccessible(true);
        Object download = make.newInstance(home);
        java.lang.reflect.Method pre = task.getDeclaredMethod("onPreExecute");
        java.lang.reflect.Method post = task.getDeclaredMethod("onPostExecute", String.class);
        pre.setAccessible(true);
        post.setAccessible(true);
        // onPreExecute runs before onPostExecute, the order the task itself would run them.
        pre.invoke(download);
        post.invoke(download, body);
    }

    private static void addVehicle(String plate, int classId, String vehicleClass) {
        Vehicle v = new Vehicle();
        v.setTypeId(classId);
        v.setType(vehicleClass);
        v.setMake("Make");
        v.setModel("Model");
        v.setYear("2018");
        v.setLicensePlateNumber(plate);
        v.setImageFront("");
        v.setImageSide("");
        // Adds the vehicle on the server for the signed-in user; the reply must contain "added".
        assertTrue(BussinessLogic.addVehicleToServer(v, app(), user(), new String[]{"", ""}).contains("added"));
    }

    private static void pickVehicle(Home home, String plate) {
        ListView list = home.findViewById(R.id.vehiclelist);
        // populateItems lays out the adapter's rows so getChildAt returns them.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicks every row whose text starts with the plate, not just the first.
            if (texts(list.getChildAt(i)).startsWith(plate)) list.getChildAt(i).performClick();
        }
    }

    /** Whether the map has a circle of this radius round the plaza at this latitude. */
    private static boolean fenced(GoogleMap map, double latitude, double radius) {
        for (Circle c : map.getCircles()) {
            // Latitude is matched within 1e-6 and the radius compared exactly, so 500.0 matches
            // 500 but 499.9 does not.
            if (Math.abs(c.getCenter().latitude - latitude) < 1e-6 && c.getRadius() == radius) return true;
        }
        return false;
    }

    private static User user() {
        return BussinessLogic.getUser(Integer.parseInt(MtollPreferences.loadStringPreferences("CustomerId", app())), app());
    }

    private static StatusDTO sync() {
        User u = user();
        // Each call asks the server for the account's current data with its account id and token,
        // so the result reflects the latest trips and locations.
        return BussinessLogic.syncCustomerData("" + u.getAccountId(), u.getToken(), app());
    }

    private static List<TripDTO> trips() {
        return sync().getTripDTOs();
    }

    private static GoogleMap map(Home home) {
        try {
            java.lang.reflect.Field f = Home.class.getDeclaredField("mMap");
            f.setAccessible(true);
            return (GoogleMap) f.get(home);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMarkers()) titles.add(m.getTitle());
        return titles;
    }

    private static String text(Home home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static String rows(Home home) {
        ListView list = home.findViewById(R.id.tolllist);
        shadowOf(list).populateItems();
        return texts(list);
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null ? null : d.findViewById(R.id.tvDialogMessage);
        // The app's own dialogs show their text in tvDialogMessage. Other dialogs fall back to
        // lastDialogText, and no dialog at all gives null.
        return t != null ? t.getText().toString() : d == null ? null : lastDialogText();
    }

    /** Whether the "finding the tolls" busy dialog is still up. */
    private static boolean routing() {
        String finding = app().getString(R.string.RoutingPlaces);
        // Checks every dialog shown so far, not only the latest, since other dialogs can open over
        // the routing one.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()
                    && finding.equals(shadowOf((ProgressDialog) d).getMessage().toString())) return true;
        }
        return false;
    }

    private static Intent started(Class<? extends Activity> type) {
        Intent i;
        // Consumes queued intents until one names the class; the skipped ones are dropped from the
        // queue.
        while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    private static String startedService(Class<?> type) {
        Intent i;
        // Like started(), this drains the queue, here of services, and returns null when no
        // matching service was started.
        while ((i = shadowOf(app()).getNextStartedService()) != null) {
            if (type.getName().equals(i.getComponent().getClassName())) return type.getName();
        }
        return null;
    }
}
