/*
 * Runs as a started, unbound service whose lifetime is one scan session. onStartCommand picks the
 * booths, registers one receiver for found devices and discovery ends and a second that only calls
 * onDiscoveryFinished, then starts the first scan. Each finished scan reads three preference flags
 * to choose between moving to the next booth and stopping. Every stop ends in onDestroy, which
 * unregisters the receivers and writes the running and finished flags. The current booth is shared
 * with BluetoothReceiver through its static tollBooth field.
 */
package com.melvevia.mtoll.services;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.melvevia.mtoll.constant.Constants;
import com.melvevia.mtoll.entities.TollBooths;
import com.melvevia.mtoll.entities.TollPlazas;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Bluetooth discovery for the relays of the booths of the nearest plaza, started by
 * Resources.startBoothService on entering a plaza. BluetoothReceiver matches the booth set in
 * BluetoothReceiver.tollBooth; each finished discovery moves on to the plaza's next booth while
 * the restart flags allow it, for at most Constants.ServiceDelayDuration. A relay found starts
 * MtollSchedulingService, which stops this service.
 */
public class BoothService extends Service {

    private static final String TAG = BoothService.class.getSimpleName();

    /**
     * This main-thread handler runs the one-second retries; onDestroy clears it so no retry runs
     * after the service stops.
     */
    private final Handler mHandler = new Handler();
    private BluetoothReceiver bluetoothReceiver;
    private BroadcastReceiver discoveryReceiver;
    private List<TollBooths> lstBooths;
    /**
     * Index into lstBooths of the booth being scanned for; it wraps to 0 after the last booth.
     */
    private int numBooth = 0;
    /**
     * Set once per session; startDiscovery compares against it before every attempt, including
     * retries and later booths.
     */
    private long lngStartTime;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A receiver exists only while a session is running, so repeated starts leave the current
        // scan alone.
        if (bluetoothReceiver != null) {
            return START_NOT_STICKY;
        }
        lngStartTime = System.currentTimeMillis();
        lstBooths = getPlazaBooths();
        // Stopping here happens before any receiver is registered, which is why onDestroy checks
        // bluetoothReceiver.
        if (lstBooths.isEmpty()) {
            Log.i(TAG, "No toll booths stored");
            stopSelf();
            return START_NOT_STICKY;
        }
        BluetoothReceiver.tollBooth = lstBooths.get(numBooth);
        bluetoothReceiver = new BluetoothReceiver();
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(bluetoothReceiver, filter);

        // ACTION_DISCOVERY_FINISHED reaches both receivers: BluetoothReceiver through its own
        // filter, and this one, which drives the booth rotation.
        discoveryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onDiscoveryFinished();
            }
        };
        registerReceiver(discoveryReceiver, new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        startDiscovery();
        return START_NOT_STICKY;
    }

    /**
     * The booths of the plaza nearest to the last known location; all booths when there is no
     * location.
     */
    private List<TollBooths> getPlazaBooths() {
        List<TollBooths> lstResult = new ArrayList<TollBooths>();
        // the account id is not part of the query
        ArrayList<TollBooths> lstAll = new BussinessLogic().getAllTollBooths(this, 0);
        TollPlazas plaza = getNearestPlaza();
        // A null booth list yields an empty result, which makes onStartCommand stop the service.
        if (lstAll != null) {
            for (TollBooths booth : lstAll) {
                // With no nearest plaza, every stored booth is scanned in turn.
                if (plaza == null || booth.getToll_plaza_id() == plaza.getTollPlazaId()) {
                    lstResult.add(booth);
                }
            }
        }
        return lstResult;
    }

    private TollPlazas getNearestPlaza() {
        Location location = null;
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                // Keeps the newest fix among the enabled providers, judged by fix time rather than
                // accuracy.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, "No location permission", e);
        }
        List<TollPlazas> lstPlazas = BussinessLogic.getAllTollPlaza(this);
        if (location == null || lstPlazas == null) {
            return null;
        }
        TollPlazas nearest = null;
        float minDistance = Float.MAX_VALUE;
        float[] distance = new float[1];
        for (TollPlazas plaza : lstPlazas) {
            try {
                // distanceBetween writes metres into distance[0]; the strict < keeps the earlier
                // plaza on a tie.
                Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        Double.parseDouble(plaza.getLatitude()), Double.parseDouble(plaza.getLongitude()), distance);
                if (distance[0] < minDistance) {
                    minDistance = distance[0];
                    nearest = plaza;
                }
            } catch (Exception e) {
                Log.e(TAG, "Plaza without position: " + plaza.getDescription());
            }
        }
        return nearest;
    }

    private void startDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // This is also where the time limit applies: once the elapsed time exceeds
        // Constants.ServiceDelayDuration, the next attempt stops the service instead of scanning.
        if (adapter == null || System.currentTimeMillis() - lngStartTime > Constants.ServiceDelayDuration) {
            stopSelf();
            return;
        }
        try {
            // A false result means discovery did not start; the attempt repeats every 1000 ms
            // until it starts or the time limit ends it.
            if (!adapter.startDiscovery()) {
                // Bluetooth is still being switched on by Resources.startBoothService
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startDiscovery();
                    }
                }, 1000);
            }
        } catch (SecurityException e) {
            Log.e(TAG, "No Bluetooth scan permission", e);
            stopSelf();
        }
    }

    private void onDiscoveryFinished() {
        // Rotation continues only while restartBoothService is true and neither discoveryFinished
        // nor mTollRelayFound is set.
        boolean blnRestart = MtollPreferences.loadBooleanPreferences(Constants.restartBoothService, this)
                && !MtollPreferences.loadBooleanPreferences(Constants.discoveryFinished, this)
                && !MtollPreferences.loadBooleanPreferences(Constants.mTollRelayFound, this);
        if (blnRestart) {
            // Example: with 3 booths, index 2 moves to (2+1)%3 = 0. lstBooths is never empty here,
            // because the receiver that calls this is registered only after the empty check.
            numBooth = (numBooth + 1) % lstBooths.size();
            BluetoothReceiver.tollBooth = lstBooths.get(numBooth);
            startDiscovery();
        } else {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending retry so startDiscovery cannot run after the service is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                adapter.cancelDiscovery();
            }
        } catch (SecurityException e) {
            Log.e(TAG, "No Bluetooth scan permission", e);
        }
        // Both receivers are registered together and only after the empty-list check, so one null
        // test covers both. Unregistering a receiver that was never registered would throw
        // IllegalArgumentException.
        if (bluetoothReceiver != null) {
            unregisterReceiver(bluetoothReceiver);
            unregisterReceiver(discoveryReceiver);
        }
        MtollPreferences.savePreferences(Constants.isScanningSvceRunning, false, this);
        // Marks the session as ended for any code that reads these flags, whether or not a relay
        // was found.
        MtollPreferences.savePreferences(Constants.discoveryFinished, true, this);
        // Without a relay no transaction follows, and startBoothService waits for this flag
        if (!MtollPreferences.loadBooleanPreferences(Constants.mTollRelayFound, this)) {
            MtollPreferences.savePreferences(Constants.TransactionInProcess, false, this);
        }
        super.onDestroy();
    }
}
