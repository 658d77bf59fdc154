package com.melvevia.mtoll.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

/**
 * Drives the toll gate relay over a Bluetooth serial (RFCOMM) link: connect, write the relay
 * commands ("1N" open, "1F" close), close. Calls block and report failures only to the log, so
 * a command after a failed connect is not sent.
 */
public class BluetoothConnectAndControl
{
    private static final String TAG = BluetoothConnectAndControl.class.getSimpleName();
    // Serial Port Profile
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothSocket mSocket;

    public BluetoothConnectAndControl(Context context)
    {
    }

    public void startHere(String mac)
    {
        try
        {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            adapter.cancelDiscovery();
            mSocket = adapter.getRemoteDevice(mac).createRfcommSocketToServiceRecord(SPP_UUID);
            mSocket.connect();
        }
        catch (Exception e)
        {
            Log.e(TAG, "Relay " + mac + " not connected", e);
            onDestroy();
        }
    }

    public void openGate(String mac, String command)
    {
        try
        {
            mSocket.getOutputStream().write(command.getBytes());
            mSocket.getOutputStream().flush();
        }
        catch (Exception e)
        {
            Log.e(TAG, "Command " + command + " not sent to " + mac, e);
        }
    }

    public void onDestroy()
    {
        if (mSocket != null)
        {
            try
            {
                mSocket.close();
            }
            catch (IOException e)
            {
                Log.e(TAG, "Relay socket not closed", e);
            }
            mSocket = null;
        }
    }
}
