package com.solrerio.blesdk.model.uiframework.packages

/** A package of watch UI: its id, version and the layouts it holds. */
data class UIPackage(val id: String, val version: Int, val layouts: List<String>)
