/*
 * Receives Bluetooth pairing requests and, on API 19 and up, answers the PIN variant itself. For a
 * device not yet bonded it sets a fixed PIN, confirms pairing and starts bonding, then aborts the
 * broadcast. Other variants are only logged, and earlier API levels are left alone.
 */
package com.melvevia.mtoll.services;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class PairingRequest extends BroadcastReceiver {
    private String TAG = "PairingRequest";

    public PairingRequest() {
    }

    private String deviceMAC;

    public void onReceive( Context context, Intent intent ) {
        // Only the platform pairing-request action is handled. A null action throws.
        if ( intent.getAction().equals( BluetoothDevice.ACTION_PAIRING_REQUEST ) ) {
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice btDevice = intent.getParcelableExtra( BluetoothDevice.EXTRA_DEVICE );
            // Sent as the string's bytes in the default charset, four bytes for these four ASCII
            // digits.
            String pin = "1234";
            Log.d( TAG, "Pairing Request Made." );
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
                // Integer.MIN_VALUE as the default means a missing variant extra never equals
                // PAIRING_VARIANT_PIN and goes to the log branch.
                int type = intent.getIntExtra( "android.bluetooth.device.extra.PAIRING_VARIANT",
                        Integer.MIN_VALUE );
                if ( type == BluetoothDevice.PAIRING_VARIANT_PIN ) {
                    try {
                        // Only pair when not already bonded
                        if ( btDevice.getBondState() != BluetoothDevice.BOND_BONDED ) {
                            btDevice.setPin( pin.getBytes() );
                            btDevice.setPairingConfirmation( true );
                            btDevice.createBond();
                        }
                        Log.d( TAG, "Success to setPairingConfirmation." );
                    } catch ( Exception e ) {
                        Log.e( TAG, e.getMessage() );
                        e.printStackTrace();
                    }
                    // Aborted even when the device was already bonded or the pairing calls threw;
                    // this affects only receivers later in an ordered broadcast.
                    this.abortBroadcast();
                } else {
                    Log.d( TAG, "Unexpected pairing type: " + type );
                }
            }
        }
    }
}
