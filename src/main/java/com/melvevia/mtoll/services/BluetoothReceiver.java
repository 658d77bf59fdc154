/*
 * Watches Bluetooth broadcasts for the relay of the current toll booth and starts the scheduling
 * service when that relay is seen. Found-device broadcasts whose signal strength passes a
 * threshold are compared with the relay address of the static tollBooth. On a match, the find and
 * its time are saved to preferences, the plaza is looked up, and booth and plaza details are
 * passed as extras to MtollSchedulingService. Pairing requests from that same relay are answered
 * with a fixed PIN and a confirmation. Matching reads tollBooth, so it must hold a booth before
 * these broadcasts arrive.
 */
package com.melvevia.mtoll.services;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.melvevia.mtoll.constant.Constants;
import com.melvevia.mtoll.entities.TollBooths;
import com.melvevia.mtoll.entities.TollPlazas;
import com.melvevia.mtoll.resources.BussinessLogic;
import com.melvevia.mtoll.resources.MtollPreferences;
import com.melvevia.mtoll.resources.Resources;
import com.melvevia.mtoll.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BluetoothReceiver extends BroadcastReceiver {

    public static final String TAG = BoothService.class.getSimpleName();

    /**
     * Booth whose relay address is matched. It is static and never assigned in this class, so
     * every instance reads the same value set elsewhere.
     */
    public static TollBooths tollBooth;
    /**
     * Overwritten with the matched relay's trimmed address, but the service intent takes the
     * address from the device itself.
     */
    private String bluetoothMAC = "BB:A0:56:09:2B:15";

    private List<BluetoothDevice> bluetoothDevices;
    private boolean statusButton = false;
    /**
     * Once true, later devices seen by this instance are not matched; the loop only resets
     * TransactionInProcess.
     */
    private boolean mTollRelayFound = false;
    private boolean discoveryFinished = false;
    public boolean restartServiceOnDestroy = true;
    /**
     * RSSI of the last found device, forwarded to the service as the "mRSSI" extra.
     */
    public int mRssi = 0;

    @Override
    public void onReceive(Context mContext, Intent intent) {
        Log.i(TAG, "onReceive BluetoothReceiver: Called");
        String action = intent.getAction();
        // A new list on every broadcast, so it holds at most the single device from this intent.
        bluetoothDevices = new ArrayList<>();

        //Device found
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {

            BluetoothDevice device = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            Log.v(TAG , "Bluetooth DEVICE found in BluetoothReceiver: " + device.getAddress());

            sendToArrayIfMtollRelay(device, mContext, intent);
        }  //else if end
        else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {

            Log.v(TAG , "Discovery is finished" );
        }//else if end


        // A separate if rather than another else-if, so every broadcast is also checked for a
        // pairing request.
        if (intent.getAction().equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            String pin = "1234";

            Log.d(TAG, "Pairing Request Made.");
            // Only the booth's own relay is answered here; pairing requests from other devices, or
            // other variants, are left alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && isMtollRelay(device)) {
                final int variant = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT,
                        BluetoothDevice.ERROR);

                switch (variant) {
                    case BluetoothDevice.PAIRING_VARIANT_PIN:
                        // Failures of setPin or setPairingConfirmation are only logged, and
                        // abortBroadcast still runs, so the broadcast is consumed either way.
                        try {
                            // 1234 is default pin. Change it with what is needed
                            device.setPin(pin.getBytes());
                            // Accept the pairing by matching the pin.
                            device.setPairingConfirmation(true);

                            Log.d(TAG, "Success to setPairingConfirmation.");
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                            e.printStackTrace();
                        }

                        // Do not let the PopUp alert appear
                        this.abortBroadcast();

                        break;
                    default:
                        Log.d(TAG, "Unexpected pairing type: " + variant);
                }
            }

        }


    }


    /**
     * Returns false instead of throwing when the device, its address or the booth is null.
     */
    private boolean isMtollRelay(BluetoothDevice device) {
        return device != null && device.getAddress() != null && tollBooth != null
                && device.getAddress().equals(tollBooth.getRelay_access());
    }

    private void sendToArrayIfMtollRelay(BluetoothDevice device, Context mContext, Intent intent){
        // The list is fresh, so this is true on the first call. For example, -70 passes the -120
        // threshold, while a missing extra defaults to -32768 and the device is dropped.
        if (!bluetoothDevices.contains(device)) {
            // Ignore devices with a weak or missing signal
            mRssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
//-2^15 (lower limit of signed 16-bit integer)
            if(mRssi > -120){
                bluetoothDevices.add(device);
            }

        }
        // An empty list means the signal was rejected, so TransactionInProcess is reset to false.
        if(!bluetoothDevices.isEmpty()) { // contains some objects
            if (Util.isListValid(bluetoothDevices))
            {

                for (BluetoothDevice item : bluetoothDevices) {
                    //Check until mToll relay is not found.
                    if (!mTollRelayFound) {
                        Log.i(TAG, "mToll item.getAddress() >> " + item.getAddress());
                        Log.i(TAG, "mToll tollBooth.getRelay_access() >> " + tollBooth.getRelay_access());
                        // Exact, case-sensitive string comparison, so relay_access must use the
                        // same address format the adapter reports.
                        if (item.getAddress().equals(tollBooth.getRelay_access())) {
                            bluetoothMAC = item.getAddress().toString().trim();
                            Toast.makeText(mContext, "mpark relay found", Toast.LENGTH_SHORT).show();
                            Log.i(TAG, "mToll relay found and mTollRelayFound was not previously true");
                            bluetoothConnected(mContext, item, tollBooth);
                            mTollRelayFound = true;
                            MtollPreferences.savePreferences("mParkRelayFound", mTollRelayFound, mContext);
                            // This timestamp uses the shared Constants.dateFormat, not the local
                            // format built in bluetoothConnected.
                            String formattedCurrentDateTime = Constants.dateFormat.format(new Date());
                            MtollPreferences.savePreferences("mTollDelayDateTime", formattedCurrentDateTime, mContext);
                        }

                    } else {
                        MtollPreferences.savePreferences("TransactionInProcess", false, mContext);
                        Log.d(TAG, "Looks like mTollRelayFound was previously true so no additional mToll booths are added");
                    }//end else

                }//for


            }else{
                MtollPreferences.savePreferences("TransactionInProcess", false, mContext);
            }

            // Emptied after each pass, so nothing carries over to the next call.
            if (bluetoothDevices != null) {
                bluetoothDevices.clear();

            }


        }
        else{
            MtollPreferences.savePreferences("TransactionInProcess", false, mContext);
        }
    }

    /**
     * Collects booth and plaza details into extras and starts the service only if it is not
     * already running. While it runs, the extras from a later match are never delivered.
     */
    public void bluetoothConnected(final Context mContext, final BluetoothDevice item, final TollBooths tollBooth){
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // These defaults, "generic" and 0, are sent when the plaza lookup returns null.
        String strTollPlazaName="generic";
        long lngTollPlazaId = 0;
        long lngBoothId = 0;
        long lngLaneNumber = 0;
        long clientId = 0;

        TollPlazas tollPlaza;
        lngBoothId = tollBooth.getSvrId();
        lngLaneNumber = tollBooth.getLane_no();
        // Appending "" and parsing turns the id into a long whatever its declared type. A
        // non-numeric value throws NumberFormatException.
        tollPlaza = BussinessLogic.getTollPlaza(Long.parseLong(tollBooth.getToll_plaza_id()+""), mContext);
        if (tollPlaza != null) {
            strTollPlazaName = tollPlaza.getDescription();
            lngTollPlazaId = tollPlaza.getTollPlazaId();
            clientId = tollPlaza.getClientId();
        }
        MtollPreferences.savePreferences("mParkRelayFound", true, mContext);
        Resources.setPrintLine("Sam>> Realy connected and came into Scheduling Service >> lngBoothId>> " + lngBoothId + " lngTollPlazaId= " + lngTollPlazaId);
        boolean blnPressToGo = true;

        String strBooth = tollBooth.getRelay_type();
        // The match is a substring check, not a suffix check. For example, "GATE_THRU_2" sends
        // pressToGo false, and any type without "_THRU" sends true.
        if (strBooth.contains("_THRU")) {
            blnPressToGo = false;
        }
            Intent intent = new Intent(mContext, MtollSchedulingService.class);
        intent.putExtra("mRSSI", mRssi);
        intent.putExtra("bluetoothMAC", item.getAddress().trim());
        // statusButton is only set at its declaration, so in_or_out is always false.
        intent.putExtra("in_or_out", statusButton);
        intent.putExtra("pressToGo", blnPressToGo);
        intent.putExtra("toll_plaza", strTollPlazaName);
        intent.putExtra("tollPlazaId", lngTollPlazaId);
        intent.putExtra("boothId", lngBoothId);
        intent.putExtra("laneNumber", lngLaneNumber);
        intent.putExtra("clientId", clientId);
        String strCreatedDate = dateTimeFormat.format(new Date());
        intent.putExtra("createDate", strCreatedDate);
        mTollRelayFound = true;
        discoveryFinished = true;
        MtollPreferences.savePreferences("mParkRelayFound", mTollRelayFound, mContext);
        Toast.makeText(mContext, "Welcome to the mToll Plaza! Connecting to Bluetooth Relay...", Toast.LENGTH_SHORT).show();

        boolean myServiceRunning = Resources.isMtollSchedulingServiceRunning(mContext);
        // startService is skipped when the service is already running, so the freshly built intent
        // is discarded.
        if (!myServiceRunning)
        {
            mContext.startService(intent);
        }

    }

}
