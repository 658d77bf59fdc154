/*
 * Checks that sign-up schedules MtollJobService and that running the job fills the local tables.
 * The job is run through TollBoothTest.sync(), which also runs the services it starts. The test
 * then reads plazas, booths, a fare, the wallet and emergency contacts back from the tables.
 */
package com.melvevia.mtoll.services;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.melvevia.mtoll.AppTestSupport;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.entities.TollBooths;
import com.melvevia.mtoll.resources.BussinessLogic;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The job scheduled at sign-up runs the master sync, whose services write the tables. */
public class SyncTest extends AppTestSupport {

    @Test
    public void theScheduledJobDownloadsTheCustomerDataIntoTheTables() throws Exception {
        signUp("9876560003");
        List<JobInfo> jobs = ((JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        // Only the first pending job is checked.
        assertEquals(MtollJobService.class.getName(), jobs.get(0).getService().getClassName());

        TollBoothTest.sync();

        MtollDataSource tables = new MtollDataSource(app());
        assertEquals(7, BussinessLogic.getAllTollPlaza(app()).size());
        List<String> relays = new ArrayList<>();
        for (TollBooths booth : new BussinessLogic().getAllTollBooths(app(), 0)) relays.add(booth.getRelay_access());
        assertTrue(relays.contains(TollBoothTest.RELAY));
        // The fare for the arguments "1" and "2" must be exactly 130.0; the tolerance is zero.
        assertEquals(130.0, BussinessLogic.calculateAmtToDeduct("1", "2", app()), 0);
        // Only wallet rows whose ClientId is 99 are counted.
        assertTrue(tables.getWallet("ClientId=99").size() > 0);
        // each plaza's control room is kept, also where one client runs several plazas
        assertEquals(7, tables.getEmergencyContacts(null).size());
    }
}
