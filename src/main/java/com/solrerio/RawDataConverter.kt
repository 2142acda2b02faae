package com.solrerio

import java.lang.reflect.Modifier

object RawDataConverter {
    /** A plain map of the raw record's fields, by name. */
    fun convert(raw: Any): Map<String, Any?> = raw.javaClass.declaredFields
        .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
        .associate { it.isAccessible = true; it.name to it.get(raw) }
}
