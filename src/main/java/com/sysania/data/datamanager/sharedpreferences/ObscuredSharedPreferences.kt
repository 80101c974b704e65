/*
 * Wraps a SharedPreferences so that every value passes through AES-CBC. Reads go through decrypt,
 * and writes go through the inner Editor, which encrypts before handing values to the delegate's
 * editor. Numbers and booleans are stored in their string form and parsed on read, so every typed
 * getter goes through getString. Keys and listeners pass to the delegate unchanged.
 */
package com.sysania.data.datamanager.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * SharedPreferences whose values are stored AES-encrypted with a key derived from this device and
 * app, so the file on disk does not show them. Every value is kept as encrypted text; a value that
 * cannot be decrypted reads as absent.
 */
class ObscuredSharedPreferences(
    context: Context,
    private val delegate: SharedPreferences,
) : SharedPreferences {

    /**
     * SHA-256 of the package name plus the device's ANDROID_ID, cut to its first 16 bytes, gives
     * an AES-128 key. If either input changes, stored values no longer decrypt and read as absent.
     */
    private val secretKey: SecretKeySpec = run {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        val digest = MessageDigest.getInstance("SHA-256").digest((context.packageName + androidId).toByteArray())
        SecretKeySpec(digest.copyOf(16), "AES")
    }

    private fun encrypt(value: String): String {
        // A fresh random 16-byte IV on every write, so the same value encrypts to different text
        // each time. The IV is prepended so that decrypt can recover it.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    /**
     * Splits the Base64 bytes into the 16-byte IV and the ciphertext after it. Any exception, such
     * as text that is not Base64, is too short or has bad padding, returns null.
     */
    private fun decrypt(value: String?): String? = try {
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(bytes, 0, 16))
        String(cipher.doFinal(bytes, 16, bytes.size - 16))
    } catch (e: Exception) {
        null
    }

    /**
     * Values that are not strings, or that fail to decrypt, appear as null entries.
     */
    override fun getAll(): Map<String, *> = delegate.all.mapValues { decrypt(it.value as? String) }

    override fun getString(key: String?, defValue: String?): String? =
        decrypt(delegate.getString(key, null)) ?: defValue

    /**
     * Elements that fail to decrypt are dropped rather than failing the whole set.
     */
    override fun getStringSet(key: String?, defValues: Set<String>?): Set<String>? =
        delegate.getStringSet(key, null)?.mapNotNull { decrypt(it) }?.toSet() ?: defValues

    /**
     * Reads back the decimal text that putInt stored, e.g. "42" gives 42. Non-numeric text gives
     * defValue.
     */
    override fun getInt(key: String?, defValue: Int): Int = getString(key, null)?.toIntOrNull() ?: defValue

    override fun getLong(key: String?, defValue: Long): Long = getString(key, null)?.toLongOrNull() ?: defValue

    override fun getFloat(key: String?, defValue: Float): Float = getString(key, null)?.toFloatOrNull() ?: defValue

    /**
     * Only exactly "true" or "false" parse, matching what putBoolean writes. Anything else gives
     * defValue.
     */
    override fun getBoolean(key: String?, defValue: Boolean): Boolean =
        getString(key, null)?.toBooleanStrictOrNull() ?: defValue

    /**
     * Checks the raw key, so it is true even when the stored value no longer decrypts and
     * getString returns the default.
     */
    override fun contains(key: String?): Boolean = delegate.contains(key)

    override fun edit(): SharedPreferences.Editor = Editor(delegate.edit())

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        delegate.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        delegate.unregisterOnSharedPreferenceChangeListener(listener)

    inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
        override fun putString(key: String?, value: String?) = apply { editor.putString(key, value?.let { encrypt(it) }) }

        override fun putStringSet(key: String?, values: Set<String>?) =
            apply { editor.putStringSet(key, values?.map { encrypt(it) }?.toSet()) }

        override fun putInt(key: String?, value: Int) = putString(key, value.toString())

        override fun putLong(key: String?, value: Long) = putString(key, value.toString())

        override fun putFloat(key: String?, value: Float) = putString(key, value.toString())

        override fun putBoolean(key: String?, value: Boolean) = putString(key, value.toString())

        override fun remove(key: String?) = apply { editor.remove(key) }

        override fun clear() = apply { editor.clear() }

        override fun commit(): Boolean = editor.commit()

        override fun apply() = editor.apply()
    }

    companion object {
        /**
         * context!! throws on a null context before any preferences are opened.
         */
        fun getPrefs(context: Context?, name: String, mode: Int): ObscuredSharedPreferences =
            ObscuredSharedPreferences(context!!, context.getSharedPreferences(name, mode))
    }
}
