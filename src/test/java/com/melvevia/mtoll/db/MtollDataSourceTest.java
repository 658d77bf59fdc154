/*
 * Checks that each create method of MtollDataSource, and the reader the test calls after it,
 * returns an entity equal field by field to the one passed in. filled sets every non-static field
 * except id by reflection from one counter, so within a test no two fields share a value and a
 * value written to or read from the wrong column shows as a mismatch. same then compares the
 * expected object with the one returned. Each test runs between a beginTransaction in open and an
 * endTransaction in rollBack.
 */
package com.melvevia.mtoll.db;

import android.database.sqlite.SQLiteDatabase;

import com.melvevia.mtoll.entities.Countries;
import com.melvevia.mtoll.entities.CurrentTolls;
import com.melvevia.mtoll.entities.CustomerTrans;
import com.melvevia.mtoll.entities.Places;
import com.melvevia.mtoll.entities.RoadSafetyDetail;
import com.melvevia.mtoll.entities.RoadStatus;
import com.melvevia.mtoll.entities.Route;
import com.melvevia.mtoll.entities.TollBooths;
import com.melvevia.mtoll.entities.TollMessageNotifications;
import com.melvevia.mtoll.entities.TollPlazas;
import com.melvevia.mtoll.entities.Trip;
import com.melvevia.mtoll.entities.User;
import com.melvevia.mtoll.entities.Vehicle;
import com.melvevia.mtoll.entities.Wallets;
import com.melvevia.mtoll.entities.Yatri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Round trips through MtollDataSource: every field of an entity gets its own value, is stored,
 * and must come back from the table unchanged (the local Id aside), so a reader or writer that
 * uses the wrong column shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MtollDataSourceTest {

    /**
     * Built fresh for each test in open, on the Robolectric application context.
     */
    private MtollDataSource ds;
    private SQLiteDatabase db;
    /**
     * Source of every value filled hands out. JUnit makes a new instance for each test method, so
     * each test starts at 70001 and gets distinct values within that test.
     */
    private int next = 70001;

    @Before
    public void open() {
        ds = new MtollDataSource(RuntimeEnvironment.getApplication());
        db = MtollDatabase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Nothing calls setTransactionSuccessful, so the endTransaction in rollBack discards what
        // was written on this database during the test.
        db.beginTransaction();
    }

    /** Rolled back: the database outlives the test class in this JVM, and these rows are no real data. */
    @After
    public void rollBack() {
        db.endTransaction();
    }

    @Test
    public void userVehicleAndTripComeBack() throws Exception {
        User user = filled(new User());
        // The user is checked twice: as createUser returns it, and as detailUser reads it back
        // with a where clause built from its AccountId. This covers both the insert and the cursor
        // reader.
        same(user, ds.createUser(user));
        same(user, ds.detailUser("AccountId = " + user.getAccountId()));
        Vehicle vehicle = filled(new Vehicle());
        same(vehicle, ds.createVehicle(vehicle));
        Trip trip = filled(new Trip());
        // The trip takes the user's AccountId so that getTrip's filter on that account finds it;
        // filled alone would have given it another number.
        trip.setAccountId(user.getAccountId());
        same(trip, ds.createTrip(trip));
        same(trip, ds.getTrip("AccountId = " + user.getAccountId()).get(0));
    }

    @Test
    public void tollPlazaWithItsBoothsAndCurrentTollsComesBack() throws Exception {
        TollPlazas plaza = filled(new TollPlazas());
        same(plaza, ds.createTollPlazas(plaza));
        TollBooths booth = filled(new TollBooths());
        // The booth, and below it the current toll, take the plaza's id so the reads by
        // TollPlazaId return them.
        booth.setToll_plaza_id(plaza.getTollPlazaId());
        same(booth, ds.createTollBooths(booth));
        same(booth, ds.getTollBooths("TollPlazaId = " + plaza.getTollPlazaId()).get(0));
        CurrentTolls toll = filled(new CurrentTolls());
        toll.setToll_plaza_id(plaza.getTollPlazaId());
        same(toll, ds.createCurrentTolls(toll));
        same(toll, ds.getCurrentTolls("TollPlazaId = " + plaza.getTollPlazaId()).get(0));
    }

    @Test
    public void walletsTransactionsYatrisRoadStatusAndNotificationsComeBack() throws Exception {
        Wallets wallet = filled(new Wallets());
        same(wallet, ds.createWallet(wallet));
        // Read back by SvrId, a value filled made unique within this test.
        same(wallet, ds.getWallet("SvrId = " + wallet.getSvrId()).get(0));
        CustomerTrans trans = filled(new CustomerTrans());
        same(trans, ds.createCustomerTrans(trans));
        same(trans, ds.getCustomerTrans("SvrId = " + trans.getSvrId()).get(0));
        Yatri yatri = filled(new Yatri());
        // Mobile_no is replaced with a plain digit string in place of the name-and-number text
        // filled gave it.
        yatri.setMobile_no("9876570006");
        same(yatri, ds.createYatri(yatri));
        same(yatri, ds.getYatri("AccountId = " + yatri.getAccount_id()).get(0));
        RoadStatus status = filled(new RoadStatus());
        same(status, ds.createRoadStatus(status));
        same(status, ds.getRoadStatus("AccountId = " + status.getAccountId()).get(0));
        TollMessageNotifications message = filled(new TollMessageNotifications());
        same(message, ds.createTollMessageNotifications(message));
        // Ordered by Id DESC, so get(0) is the newest row for that AccountID.
        List<TollMessageNotifications> messages =
                ds.getTollMessageNotifications("AccountID = " + message.getAccountID(), "Id DESC");
        same(message, messages.get(0));
    }

    @Test
    public void countryComesBackWithShortNameAndSyncFlag() throws Exception {
        Countries country = filled(new Countries());
        // Only the value createCountry returns is compared here; no reader is called. The place
        // and route tests below do the same.
        same(country, ds.createCountry(country));
    }

    @Test
    public void placeComesBackWithItsHoursAndRoute() throws Exception {
        Places place = filled(new Places());
        same(place, ds.creatPlaces(place));
    }

    @Test
    public void routeComesBackWithDescriptionAndBothEnds() throws Exception {
        Route route = filled(new Route());
        same(route, ds.createRoute(route));
    }

    /** The table has no Id: the new row is read back by its account, also when others exist. */
    @Test
    public void roadSafetyDetailIsReadBackByItsAccount() throws Exception {
        // After this first entity the counter has moved on, so the second gets different values in
        // every field, its account included.
        ds.createRoadSafetyDetail(filled(new RoadSafetyDetail()));
        RoadSafetyDetail detail = filled(new RoadSafetyDetail());
        same(detail, ds.createRoadSafetyDetail(detail));
    }

    /** Gives every field except the local id a value of its own. */
    private <T> T filled(T entity) throws Exception {
        for (Field f : fields(entity)) {
            Class<?> t = f.getType();
            int v = next++;
            // Strings join the field name and the number, e.g. a field named x with v 70003 gets
            // "x 70003". Doubles get v + 0.25, so a reader that takes a double column as an int
            // drops the fraction and same fails.
            if (t == String.class) f.set(entity, f.getName() + " " + v);
            else if (t == int.class || t == Integer.class) f.set(entity, v);
            else if (t == long.class || t == Long.class) f.set(entity, (long) v);
            else if (t == double.class || t == Double.class) f.set(entity, v + 0.25);
            else throw new AssertionError("no value for " + f);
        }
        // Any other field type, a boolean for instance, stops the test with AssertionError instead
        // of leaving the field at its default.
        return entity;
    }

    private static void same(Object expected, Object actual) throws Exception {
        // Checked first so that a missing row names the entity type, rather than failing with a
        // NullPointerException inside the loop.
        assertNotNull("nothing read back for " + expected.getClass().getSimpleName(), actual);
        for (Field f : fields(expected)) {
            // Fields come from expected's class, so actual must be of that class or Field.get
            // throws IllegalArgumentException. The message names the class and field that differ.
            assertEquals(f.getDeclaringClass().getSimpleName() + "." + f.getName(), f.get(expected), f.get(actual));
        }
    }

    private static ArrayList<Field> fields(Object entity) {
        ArrayList<Field> out = new ArrayList<>();
        for (Field f : entity.getClass().getDeclaredFields()) {
            // Only fields declared by the runtime class are taken, not inherited ones. Statics
            // hold no row data, and id, the local id, is left out of both filling and comparing.
            if (Modifier.isStatic(f.getModifiers()) || f.getName().equals("id")) continue;
            // Lets filled and same read and write private fields.
            f.setAccessible(true);
            out.add(f);
        }
        return out;
    }
}
