/*
 * Bundles a track's title, artist and album and renders them as one JSON object.
 */
package com.solrerio.blesdk.device.data.music

import org.json.JSONObject

class TrackInfo(val title: String, val artist: String, val album: String) {
    fun toJSONObject(): JSONObject = JSONObject().put("title", title).put("artist", artist).put("album", album)
}
