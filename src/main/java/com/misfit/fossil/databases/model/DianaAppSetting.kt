package com.misfit.fossil.databases.model

/** A watch app's settings, as stored: [setting] is the app's JSON. */
class DianaAppSetting(val id: String, val appId: String, val category: String, val setting: String, val updatedAt: String)

class RawDianaAppSetting(val id: String, val appId: String, val category: String, val setting: String, val updatedAt: String)

fun toRawDianaAppSettings(settings: List<DianaAppSetting>): List<RawDianaAppSetting> =
    settings.map { RawDianaAppSetting(it.id, it.appId, it.category, it.setting, it.updatedAt) }
