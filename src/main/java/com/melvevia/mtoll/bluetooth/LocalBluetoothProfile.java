package com.melvevia.mtoll.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

/**
 * LocalBluetoothProfile is an interface defining the basic
 * functionality related to a Bluetooth profile.
 */
public interface LocalBluetoothProfile
{
    /**
     * Return the ordinal of the profile.
     */
    int getOrdinal();

    /**
     * Is the profile ready for use?
     */
    boolean isProfileReady();
    /**
     * Does the profile support profile-specific connect/disconnect?
     */
    boolean isConnectable();

    /**
     * Does the profile support profile-specific auto connect?
     */
    boolean isAutoConnectable();

    /**
     * Get the connection status of the input device to the profile.
     */
    int getConnectionStatus(BluetoothDevice device);

    /**
     * Is the profile preferred for this device?
     */
    boolean isPreferred(BluetoothDevice device);

    /**
     * Get the profile preference of this device.
     */
    int getPreferred(BluetoothDevice device);

    /**
     * Set the profile preference of this device.
     */
    void setPreferred(BluetoothDevice device, boolean enabled);

    /**
     * Returns the resource identifier for the summary of this profile.
     */
    int getSummaryResourceForDevice(BluetoothDevice device);

    /**
     * Returns the resource identifier for the localized short name of this
     * profile.
     */
    int getNameResource(BluetoothDevice device);

    /**
     * Returns the resource identifier for a drawable representing the
     * {@link BluetoothClass} argument passed.
     */
    int getDrawableResource(BluetoothClass btClass);

    /**
     * Initiate a connection to the profile for the given device.
     */
    boolean connect(BluetoothDevice device);
    /**
     * Initiate a disconnect from the profile for the given device.
     */
    boolean disconnect(BluetoothDevice device);
}
