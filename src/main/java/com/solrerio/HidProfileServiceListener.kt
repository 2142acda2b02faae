package com.solrerio

import android.bluetooth.BluetoothProfile

/**
 * Keeps the HID (input device) profile proxy in [HidProfileHolder] up to date as the
 * Bluetooth profile service connects and disconnects.
 */
class HidProfileServiceListener : android.bluetooth.BluetoothProfile.ServiceListener {
    /**
     * Only profile 4 replaces the held proxy; this listener logs any other profile and stores
     * nothing for it.
     */
    override fun onServiceConnected(profile: Int, bluetoothProfile: android.bluetooth.BluetoothProfile) {
        AppLogger.instance.log("HIDProfile", "onServiceConnected: profile=%s, proxy=%s.", profile, bluetoothProfile)
        when (profile) {
            // 4 is the hidden BluetoothProfile.INPUT_DEVICE id
            4 -> HidProfileHolder.profileProxy = bluetoothProfile
            else -> {
            }
        }
    }

    /**
     * The held proxy becomes null only when profile 4 disconnects, mirroring how it was set.
     */
    override fun onServiceDisconnected(profile: Int) {
        AppLogger.instance.log("HIDProfile", "onServiceDisconnected: profile=%s.", profile)
        when (profile) {
            // 4 is the hidden BluetoothProfile.INPUT_DEVICE id
            4 -> HidProfileHolder.profileProxy = null
            else -> {
            }
        }
    }
}
