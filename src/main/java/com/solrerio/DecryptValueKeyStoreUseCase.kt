package com.solrerio

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/** The hardware keystore's key, by alias, and the cipher it encrypts with. */
class KeyStoreOptions(val alias: String = "portfolio_secret_key", val transformation: String = "AES/GCM/NoPadding")

/**
 * Reads the value stored encrypted under a key, "<base64 iv>:<base64 cipher text>", and decrypts
 * it with the key the hardware keystore holds.
 */
class DecryptValueKeyStoreUseCase(private val preferences: SharedPreferencesManager) {
    /** Null when nothing is stored under [key], the keystore lacks the key, or decryption fails. */
    suspend fun decrypt(key: String, options: KeyStoreOptions): String? {
        val parts = preferences.getString(key)?.split(":") ?: return null
        val secretKey = HardwareKeyStore.getKey(options.alias) ?: return null
        return try {
            val cipher = Cipher.getInstance(options.transformation)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, Base64.decode(parts[0], Base64.NO_WRAP)))
            String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP)))
        } catch (e: Exception) {
            null
        }
    }
}
