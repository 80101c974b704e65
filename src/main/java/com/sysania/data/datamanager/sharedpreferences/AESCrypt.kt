/*
 * Encrypts and decrypts strings with AES, using a key kept Base64-encoded under SECRET_KEY in the
 * Shotl preferences from ObscuredSharedPreferences. encrypt creates and stores that key on first
 * use and returns Base64 ciphertext, or null on any error. decrypt reads the same key and returns
 * null when no key exists or decryption fails. Only encrypt creates the key, so decrypt yields
 * null until encrypt has run once.
 */
package com.sysania.data.datamanager.sharedpreferences

import android.content.Context
import android.security.keystore.KeyProperties
import android.util.Base64
import com.sysania.utils.Log
import com.sysania.utils.ShotlApp
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AESCrypt {
    private const val namePreferences = "Shotl"

    private const val TAG = "AESCrypt"
    fun encrypt(value: String): String? {
        try {
            val prefs = ObscuredSharedPreferences.getPrefs(ShotlApp.context, namePreferences, Context.MODE_PRIVATE)
            // An empty or missing value triggers key generation. Both methods decode the stored
            // Base64 text back into the raw key bytes.
            if (prefs.getString("SECRET_KEY", "") == "") {
                val secretKeySpec = generateSecretKeySpecs()
                val editor = prefs.edit().putString("SECRET_KEY", Base64.encodeToString(secretKeySpec.encoded, Base64.DEFAULT))
                editor!!.apply()
            }
            val encryptCipher = Cipher.getInstance("AES")
            val key = Base64.decode(prefs.getString("SECRET_KEY", ""), Base64.DEFAULT)
            encryptCipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, 0, key.size, "AES"))
            val encodedBytes = encryptCipher.doFinal(value.toByteArray())
            return Base64.encodeToString(encodedBytes, Base64.DEFAULT)
        } catch (e: Exception) {
            Log.e(TAG, "AES encryption error")
        }
        return null
    }

    private fun generateSecretKeySpecs(): SecretKeySpec {
        // 32 random bytes make a 256-bit AES key.
        val result = ByteArray(32)
        SecureRandom().nextBytes(result)
        return SecretKeySpec(result, KeyProperties.KEY_ALGORITHM_AES)
    }

    fun decrypt(encryptedValue: String?): String? {
        val prefs = ObscuredSharedPreferences.getPrefs(ShotlApp.context, namePreferences, Context.MODE_PRIVATE)
        var s: String? = null
        if (prefs.getString("SECRET_KEY", "") != "") {
            try {
                val encryptCipher = Cipher.getInstance("AES")
                val key = Base64.decode(prefs.getString("SECRET_KEY", ""), Base64.DEFAULT)
                encryptCipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, 0, key.size, "AES"))
                // The input must be Base64 text produced by encrypt; anything that fails to decode
                // or decrypt ends in the catch, and s stays null.
                val decodedValue = Base64.decode(encryptedValue, Base64.DEFAULT)
                val decryptedValue = encryptCipher.doFinal(decodedValue)
                s = String(decryptedValue)
            } catch (e: java.lang.Exception) {
                Log.getStackTraceString(e)
            }
        }
        return s
    }

}
