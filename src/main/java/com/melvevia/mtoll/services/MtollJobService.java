/*
 * Job callback that asks Resources to start the master sync service and then to schedule a job
 * again.
 */
package com.melvevia.mtoll.services;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import com.melvevia.mtoll.resources.Resources;

@TargetApi(24)
public class MtollJobService  extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        Resources.setPrintLine("Alex>> MtollJobService >> Called..");

        Resources.startMasterSyncService(getApplicationContext());

        Resources.scheduleJob(getApplicationContext());

        // False tells the scheduler the work ended within this call.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }

}
