/*
 * Supplies device positions through callbacks: continuous updates that are started and stopped, or
 * a one-shot last known position, with a LocationError on failure.
 */
package com.solrerio

import android.location.Location

interface LocationClient {
    fun startPositionUpdates(options: LocationOptions, onPosition: (Location) -> Unit, onError: (LocationError) -> Unit)

    fun stopPositionUpdates()

    fun getLastKnownPosition(onPosition: (Location) -> Unit, onError: (LocationError) -> Unit)
}
