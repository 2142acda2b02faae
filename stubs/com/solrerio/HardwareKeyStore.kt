// Stand-in for Android's hardware-backed keystore ("AndroidKeyStore", not on this machine): AES
// keys, made by generateKey, live in memory under their alias and never leave it.
package com.solrerio

import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

object HardwareKeyStore {
    private val keys = ConcurrentHashMap<String, SecretKey>()

    fun generateKey(alias: String): SecretKey =
        KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().also { keys[alias] = it }

    fun getKey(alias: String): SecretKey? = keys[alias]
}
