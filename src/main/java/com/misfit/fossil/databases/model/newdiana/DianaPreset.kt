package com.misfit.fossil.databases.model.newdiana

import java.io.File

/**
 * A watch-face preset. [originalItemIdInStore] names the store preset it came from, if any;
 * [iiideaId] is the applet it runs.
 */
class DianaPreset(
    val id: String,
    val name: String,
    val isActive: Boolean,
    val watchFaceId: String,
    val originalItemIdInStore: String?,
    var iiideaId: String?
)

/** A preset as the store published it. */
class StorePreset(val id: String, val iiideaId: String?)

class RawDianaPreset(
    val id: String,
    val name: String,
    val isActive: Boolean,
    val iiideaId: String?,
    val originalItemIdInStore: String?,
    val watchFacePath: String
)

/** [path] is the app's files folder, where each watch face's file lies under "watch_faces". */
fun convertToRawDianaPreset(presets: List<DianaPreset>, path: String): List<RawDianaPreset> = presets.map {
    RawDianaPreset(it.id, it.name, it.isActive, it.iiideaId, it.originalItemIdInStore, File(File(path, "watch_faces"), it.watchFaceId).path)
}
