/*
 * Listener contract for Bluetooth adapter state, scanning, device-list and bond-state changes,
 * visible only inside this package.
 */
package com.melvevia.mtoll.bluetooth;

interface BluetoothCallback
{
    void onBluetoothStateChanged(int bluetoothState);
    void onScanningStateChanged(boolean started);
    void onDeviceAdded(CachedBluetoothDevice cachedDevice);
    void onDeviceDeleted(CachedBluetoothDevice cachedDevice);
    void onDeviceBondStateChanged(CachedBluetoothDevice cachedDevice, int bondState);
}
