/*
 * Encrypts and decrypts strings with AES-GCM under a named key, and can delete that key. encrypt
 * and decrypt both get the key through getOrCreateKey, which uses the Android key store when it
 * loads and otherwise a key saved in the shared preferences under a prefixed name. The first call
 * for a name creates the key, so decrypting under a name with no key yields a new key, and doFinal
 * then fails its tag check.
 */
package com.vallelix.util

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts stored secrets with one AES key per preference key. The key lives in the Android key
 * store; where that store is missing (no hardware-backed store on the device or host), a key kept
 * in the shared preferences stands in. The cipher text is "iv:data", both Base64.
 */
class KeyStoreUtil(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
) {
    fun encrypt(phrase: String, key: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed, so the cipher picks a new one on each call; it is read back from
        // cipher.iv and written in front of the data so decrypt can rebuild the parameters.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(key))
        val data = cipher.doFinal(phrase.toByteArray(Charsets.UTF_8))
        return cipher.iv.encode() + SEPARATOR + data.encode()
    }

    fun decrypt(cipherPhrase: String, key: String): String {
        // limit = 2 splits at the first colon only, and Base64 has no colons, so "iv:data" gives
        // exactly two parts; a string without a colon gives one part and the destructuring throws.
        val (iv, data) = cipherPhrase.split(SEPARATOR, limit = 2).map { Base64.decode(it, Base64.NO_WRAP) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // doFinal checks the 128-bit tag and throws when the data, IV or key differ from those
        // used to encrypt.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(key), GCMParameterSpec(TAG_LENGTH_BITS, iv))
        return String(cipher.doFinal(data), Charsets.UTF_8)
    }

    @Throws(KeyStoreException::class)
    fun clear(key: String) {
        // Both copies are removed because getOrCreateKey may have used either, depending on
        // whether the key store loaded at the time.
        sharedPreferences.edit().remove(FALLBACK_PREFIX + key).apply()
        androidKeyStore()?.takeIf { it.containsAlias(key) }?.deleteEntry(key)
    }

    private fun getOrCreateKey(alias: String): SecretKey {
        val keyStore = androidKeyStore() ?: return getOrCreateFallbackKey(alias)
        (keyStore.getKey(alias, null) as? SecretKey)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        // The spec limits the key to GCM without padding, which matches TRANSFORMATION.
        generator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
        )
        return generator.generateKey()
    }

    private fun getOrCreateFallbackKey(alias: String): SecretKey {
        val stored = sharedPreferences.getString(FALLBACK_PREFIX + alias, null)
        if (stored != null) {
            return SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), KeyProperties.KEY_ALGORITHM_AES)
        }
        // A 256-bit key from the default provider, saved as Base64 of its raw bytes so the same
        // key is rebuilt on later calls.
        val key = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES).apply { init(KEY_SIZE_BITS) }.generateKey()
        sharedPreferences.edit().putString(FALLBACK_PREFIX + alias, key.encoded.encode()).apply()
        return key
    }

    // Null when the platform has no Android key store provider.
    private fun androidKeyStore(): KeyStore? = try {
        // load(null) must run before the store is used; any failure gives null, and callers then
        // take the shared preferences path.
        KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
    } catch (e: Exception) {
        null
    }

    private fun ByteArray.encode(): String = Base64.encodeToString(this, Base64.NO_WRAP)

    private companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val TAG_LENGTH_BITS = 128
        const val KEY_SIZE_BITS = 256
        const val SEPARATOR = ":"
        const val FALLBACK_PREFIX = "key_store_fallback_"
    }
}
