package com.solrerio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONArray

/** Metadata of the watch face being edited: its style schema and complication states (JSON arrays). */
class yca(private val styleSchema: String?, private val complicationStates: String?) {
    fun R(): Boolean = styleSchema != null

    fun Q(): Boolean = complicationStates != null

    fun P(): String = styleSchema!!

    fun O(): String = complicationStates!!
}

/** An editing state: the style settings and the complication states. */
data class dqf(val styleSchema: List<*>, val complicationStates: List<*>)

/** Updates of a state: [c] pushes the next; [updates] replays them in order. */
class t0b {
    val updates = MutableSharedFlow<Any?>(replay = 64)

    fun c(value: Any?) {
        updates.tryEmit(value)
    }
}

/** Parses a JSON array into its elements. */
class JsonListParser {
    fun a(json: String): List<Any?> = JSONArray(json).let { array -> List(array.length()) { array.get(it) } }
}

/**
 * The watch-face editing controller: each metadata the watch sends goes through MetadataReceiver,
 * and the editing states it builds reach [updates].
 */
class qrf(scope: CoroutineScope, metadata: Flow<yca>) {
    private val updates = t0b()
    private val styleSchemaParser = JsonListParser()
    private val complicationStateParser = JsonListParser()

    init {
        val receiver = MetadataReceiver(this, null)
        scope.launch { metadata.collect { receiver.call(it) } }
    }

    companion object {
        @JvmStatic
        fun l(): String = "WatchFaceEditing"

        @JvmStatic
        fun e(controller: qrf): t0b = controller.updates

        @JvmStatic
        fun j(controller: qrf): JsonListParser = controller.styleSchemaParser

        @JvmStatic
        fun i(controller: qrf): JsonListParser = controller.complicationStateParser
    }
}

/** Whether debug logging is on. */
object pya {
    @Volatile
    var debug = false

    @JvmStatic
    fun b(): Boolean = debug
}
