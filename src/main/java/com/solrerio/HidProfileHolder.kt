package com.solrerio

import android.bluetooth.BluetoothProfile

/** The HID (input device) profile proxy while its service is connected. */
object HidProfileHolder {
    @Volatile
    var profileProxy: BluetoothProfile? = null
}
