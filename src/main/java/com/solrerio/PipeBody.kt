package com.solrerio

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Pipe
import okio.buffer

/**
 * A request body fed through a pipe: the body streams what is written to [sink] until the sink
 * is closed.
 */
class PipeBody : RequestBody() {
    private val pipe = Pipe(8192)
    private val sink = pipe.sink.buffer()

    fun sink(): BufferedSink = sink

    override fun contentType(): MediaType? = null

    override fun isOneShot(): Boolean = true

    override fun writeTo(sink: BufferedSink) {
        sink.writeAll(pipe.source)
    }
}
