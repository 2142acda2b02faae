/*
 * Phase command that sends track info to the device. Its JSON form adds the track info under the
 * track-info key, and its payload encodes the track info with the phase's sequence and the
 * music-control file version.
 */
package com.solrerio

import com.solrerio.blesdk.device.data.music.TrackInfo
import org.json.JSONObject

class SendTrackInfoPhase(peripheral: Peripheral, delegate: ExecutingContext, val trackInfo: TrackInfo, id: Short, phaseUuid: String) :
    PhaseCommand(peripheral, delegate, PhaseType.SEND_TRACK_INFO, true, id, false, groupId = phaseUuid) {

    override fun toJson(): JSONObject {
        return super.toJson().put(JsonKey.TRACK_INFO, trackInfo.toJSONObject())
    }

    override fun encodePayload(): ByteArray {
        var data = ByteArray(0)
        try {
            // Uses the device's recorded version of the music-control file, or the default version
            // when none is recorded.
            data = DeviceEncoders.trackInfoEncoder.encode(sequence, Devices.instance.deviceInformation.fileVersions[WatchAppFile.MUSIC_CONTROL.fileId] ?: DefaultValues.DEFAULT_FILE_VERSION, trackInfo)
        } catch (e: EncodeException) {
            // an empty payload is sent when encoding fails
        }
        return data
    }
}
