package com.solrerio

/** A Wi-Fi network a scan found. */
data class WifiNetwork(val ssid: String, val rssi: Int)

enum class ScanFailureReason { WIFI_DISABLED, PERMISSION_DENIED, TIMEOUT }
