package com.solrerio

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes protobuf messages. defaultValue is supplied when there is nothing to read.
 */
class ProtoSerializer<T : MessageLite>(
    override val defaultValue: T,
    private val extensionRegistry: ExtensionRegistryLite
) : Serializer<T> {
    override suspend fun writeTo(t: T, output: OutputStream) {
        t.writeTo(output)
    }

    override suspend fun readFrom(input: InputStream): T {
        try {
            // Parses with the default instance's parser and the registry. Parse errors are
            // rethrown as CorruptionException.
            val value = defaultValue.parserForType.parseFrom(input, extensionRegistry)
            return value as T
        } catch (error: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", error)
        }
    }
}
