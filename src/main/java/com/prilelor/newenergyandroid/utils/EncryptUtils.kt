package com.prilelor.newenergyandroid.utils

import android.util.Base64
import android.util.Log
import java.security.InvalidKeyException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.SecretKeySpec

object EncryptUtils {
    private const val TAG = "EncryptUtils" // Tag for logging
    private const val SECRET_ALGORITHM = "AES"
    private const val CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding" // AES/ECB with PKCS5 (aka PKCS7 for AES) padding
    private const val DEFAULT_KEY = "YOUR_DEFAULT_KEY" // Default key to use if provided key is null or empty

    /**
     * AES256 ECB PKCS7Padding加密
     *
     * @param str 需要加密的内容
     * @param key 加密密钥 (e.g., SN)
     * @return Base64Encode(加密后的字符串)
     * @throws Exception if any cryptographic operation fails.
     */
    @Throws(Exception::class)
    fun aes256ECBPkcs7PaddingEncrypt(str: String, key: String = "YOUR_ENCRYPT_KEY"): String {
        val keyToUse = key.takeIf { it.isNotEmpty() } ?: DEFAULT_KEY
        val formattedKey = formatSnKey(keyToUse)

        val secretKeySpec = SecretKeySpec(formattedKey.toByteArray(Charsets.UTF_8), SECRET_ALGORITHM)
        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)

        val encryptedBytes = cipher.doFinal(str.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP) // Use NO_WRAP to avoid newlines in Base64 string
    }

    /**
     * AES256解密
     *
     * @param str Base64Encode(加密后的字符串)
     * @param key 加密密钥 (e.g., SN)
     * @return 解密后的字符串 (returns original data if decryption fails)
     */
    fun aes256ECBPkcs7PaddingDecrypt(str: String, key: String?): String {
        val keyToUse = key.takeIf { it.isNullOrEmpty().not() } ?: DEFAULT_KEY

        return try {
            val formattedKey = formatSnKey(keyToUse)
            val secretKeySpec = SecretKeySpec(formattedKey.toByteArray(Charsets.UTF_8), SECRET_ALGORITHM)
            val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)

            // Decode Base64 first, then decrypt
            val decipherText = cipher.doFinal(Base64.decode(str, Base64.NO_WRAP))
            String(decipherText, Charsets.UTF_8)
        } catch (e: IllegalBlockSizeException) {
            Log.e(TAG, "$str decryption error (IllegalBlockSizeException). Likely wrong key or corrupt data.", e)
            str // Return original data on error
        } catch (e: BadPaddingException) {
            Log.e(TAG, "$str decryption error (BadPaddingException). Likely wrong key or padding.", e)
            str // Return original data on error
        } catch (e: InvalidKeyException) {
            Log.e(TAG, "$str decryption error (InvalidKeyException). Key length is invalid.", e)
            str
        } catch (e: Exception) {
            // Catch any other exceptions
            Log.e(TAG, "$str decryption error.", e)
            str
        }
    }

    /**
     * 格式化 Key
     * Pads the SN with null characters to a multiple of 16 characters.
     */
    private fun formatSnKey(sn: String): String {
        val sb = StringBuilder(sn)
        while (sb.length % 16 != 0) {
            sb.append(Char(0)) // Using Char(0) is equivalent to '\u0000'
        }
        return sb.toString()
    }
}
