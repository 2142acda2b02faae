/*
 * Turns objects into bytes and back. The registry uses the first entry of each array, and first()
 * throws NoSuchElementException when an array is empty.
 */
package com.solrerio

import com.solrerio.blesdk.model.uiframework.packages.UIPackage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

interface ObjectSerializer<T> {
    fun serialize(value: T): ByteArray
}

interface ObjectDeserializer<T> {
    fun deserialize(bytes: ByteArray): T
}

/** Serializes with the first supported serializer and reads with the first deserializer. */
abstract class SerializerRegistry<S, D> {
    protected abstract fun supportedSerializers(): Array<ObjectSerializer<S>>

    protected abstract fun supportedDeserializers(): Array<ObjectDeserializer<D>>

    fun serialize(value: S): ByteArray = supportedSerializers().first().serialize(value)

    fun deserialize(bytes: ByteArray): D = supportedDeserializers().first().deserialize(bytes)
}

/** A UI package as bytes: id, version, then the layout count and each layout (modified UTF-8). */
object UIPackageSerializer : ObjectSerializer<UIPackage> {
    /**
     * The use block closes the stream, flushing it before toByteArray.
     */
    override fun serialize(value: UIPackage): ByteArray = ByteArrayOutputStream().also { bytes ->
        DataOutputStream(bytes).use { out ->
            out.writeUTF(value.id)
            // writeUTF writes a two-byte length and then the text. Each int takes four big-endian
            // bytes. For example, id "ab", version 3 and no layouts give 2+2+4+4 = 12 bytes.
            out.writeInt(value.version)
            out.writeInt(value.layouts.size)
            // writeUTF throws UTFDataFormatException for a layout longer than 65535 encoded bytes.
            value.layouts.forEach(out::writeUTF)
        }
    }.toByteArray()
}

object UIPackageDeserializer : ObjectDeserializer<UIPackage> {
    /**
     * Fields are read in the order they were written. Truncated input throws EOFException, and a
     * negative layout count makes List throw.
     */
    override fun deserialize(bytes: ByteArray): UIPackage = DataInputStream(ByteArrayInputStream(bytes)).use { input ->
        UIPackage(input.readUTF(), input.readInt(), List(input.readInt()) { input.readUTF() })
    }
}
