package com.solrerio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONArray

/** Metadata of the watch face being edited: its style schema and complication states (JSON arrays). */
class WatchFaceMetadata(private val styleSchema: String?, private val complicationStates: String?) {
    fun hasStyleSchema(): Boolean = styleSchema != null

    fun hasComplicationStates(): Boolean = complicationStates != null

    fun styleSchema(): String = styleSchema!!

    fun complicationStates(): String = complicationStates!!
}

/** An editing state: the style settings and the complication states. */
data class WatchFaceEditingState(val styleSchema: List<*>, val complicationStates: List<*>)

/** Updates of a state: [push] pushes the next; [updates] replays them in order. */
class StateUpdates {
    val updates = MutableSharedFlow<Any?>(replay = 64)

    fun push(value: Any?) {
        updates.tryEmit(value)
    }
}

/** Parses a JSON array into its elements. */
class JsonListParser {
    fun parse(json: String): List<Any?> = JSONArray(json).let { array -> List(array.length()) { array.get(it) } }
}

/**
 * The watch-face editing controller: each metadata the watch sends goes through MetadataReceiver,
 * and the editing states it builds reach [updates].
 */
class WatchFaceEditingController(scope: CoroutineScope, metadata: Flow<WatchFaceMetadata>) {
    private val updates = StateUpdates()
    private val styleSchemaParser = JsonListParser()
    private val complicationStateParser = JsonListParser()

    init {
        val receiver = MetadataReceiver(this, null)
        scope.launch { metadata.collect { receiver.call(it) } }
    }

    companion object {
        @JvmStatic
        fun logTag(): String = "WatchFaceEditing"

        @JvmStatic
        fun updatesOf(controller: WatchFaceEditingController): StateUpdates = controller.updates

        @JvmStatic
        fun styleSchemaParserOf(controller: WatchFaceEditingController): JsonListParser = controller.styleSchemaParser

        @JvmStatic
        fun complicationStateParserOf(controller: WatchFaceEditingController): JsonListParser = controller.complicationStateParser
    }
}

/** Whether debug logging is on. */
object DebugLogging {
    @Volatile
    var debug = false

    @JvmStatic
    fun isEnabled(): Boolean = debug
}
