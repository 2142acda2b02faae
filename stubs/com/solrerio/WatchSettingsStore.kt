// Stand-in for the watch's settings store (the watch is a device, not on this machine): what the
// watch writes under a path reaches those who read that path.
package com.solrerio

import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.ConcurrentHashMap

class WatchSettingsStore {
    private val paths = ConcurrentHashMap<String, MutableSharedFlow<Any?>>()

    private fun values(path: String) = paths.getOrPut(path) { MutableSharedFlow(replay = 1, extraBufferCapacity = 64) }

    /** The values of [path]: the latest one, then each the watch writes. */
    suspend fun read(path: String): SettingValues = SettingValues(values(path))

    /** The watch writes [value] under [path]. */
    fun write(path: String, value: Any?) {
        values(path).tryEmit(value)
    }
}
