package com.solrerio

import com.solrerio.blesdk.device.data.music.TrackInfo

/** A watch file format version. */
data class Version(val major: Byte, val minor: Byte)

object DefaultValues {
    val DEFAULT_FILE_VERSION = Version(1, 0)
}

/** The watch apps' files, by file id. */
enum class WatchAppFile(val fileId: Short) {
    MUSIC_CONTROL(0x0700)
}

class DeviceInformation(val fileVersions: MutableMap<Short, Version> = mutableMapOf())

/** The connected device. */
class Devices {
    var deviceInformation = DeviceInformation()

    companion object {
        val instance = Devices()
    }
}

class EncodeException(message: String) : Exception(message)

class TrackInfoEncoder {
    /**
     * The sequence, the music-control file version, then title, artist and album, each as a
     * length byte and UTF-8. A field over 255 bytes cannot be encoded.
     */
    fun encode(sequence: Byte, version: Version, track: TrackInfo): ByteArray =
        listOf(track.title, track.artist, track.album).fold(byteArrayOf(sequence, version.major, version.minor)) { bytes, field ->
            val text = field.toByteArray()
            if (text.size > 255) throw EncodeException("Track field of ${text.size} bytes")
            bytes + text.size.toByte() + text
        }
}

object DeviceEncoders {
    val trackInfoEncoder = TrackInfoEncoder()
}
