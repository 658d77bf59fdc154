package com.melvevia.mtoll.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.melvevia.mtoll.resources.Resources;

public class MtollSyncService extends Service {
    private Handler handler;

    public MtollSyncService() {
    }

    @Nullable
    @Override
    public IBinder onBind( Intent intent ) {
        // The service is only startable; binding always throws.
        throw new UnsupportedOperationException( "Not yet implemented" );
    }

    @Override
    public void onCreate() {
        Resources.setPrintLine( "Alex>> MtollSyncService >> Started.." );

        handler = new Handler();
        // Master sync runs once, 60000 ms after creation, unless the service is destroyed first. Further start requests to a running
        // service do not repeat it.
        handler.postDelayed( new Runnable() {
            public void run() {
                Resources.startMasterSyncService( getApplicationContext() );
            }
        }, 60000 );
    }

    @Override
    public void onDestroy() {
        if ( handler != null ) {
            handler.removeCallbacksAndMessages( null );
        }
        super.onDestroy();
    }
}
