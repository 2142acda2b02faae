package com.solrerio

import org.json.JSONObject

enum class FileType(private val code: Byte) {
    UI_PACKAGE_FILE(0x16);

    fun code(): Byte = code
}

/** A file of the peripheral: its type in the high byte, its index in the low byte. */
class FileHandle(private val type: Byte, private val index: Byte) {
    fun value(): Short = ((type.toInt() and 0xFF) shl 8 or (index.toInt() and 0xFF)).toShort()
}

class FileRequest(val handle: Short, val peripheral: Peripheral)

/** A UI package installed on the watch, in the file slot [fileIndex]. */
class InstalledUIPackage(val name: String, val version: String, private val fileIndex: Byte) {
    fun fileIndex(): Byte = fileIndex

    fun toJSONObject(): JSONObject = JSONObject().put("name", name).put("version", version).put("fileIndex", fileIndex.toInt())
}
