package com.misfit.fossil.databases.model

/** A photo the user picked as a watch-face background. */
class WFBackgroundPhoto(val id: String, val uid: String, val imagePath: String, val createdAt: String)

class RawWFBackground(val id: String, val uid: String, val imagePath: String, val createdAt: String)

fun convertToRawWFBackground(photos: List<WFBackgroundPhoto>): List<RawWFBackground> =
    photos.map { RawWFBackground(it.id, it.uid, it.imagePath, it.createdAt) }
