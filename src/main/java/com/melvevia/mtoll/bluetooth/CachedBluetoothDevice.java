package com.melvevia.mtoll.bluetooth;

/**
 * A remote Bluetooth device as BluetoothCallback reports it. Its callers use no members.
 */
public class CachedBluetoothDevice
{
}
