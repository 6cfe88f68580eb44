package com.gartevex.nativencrkeyption

import android.os.Build
import android.util.Base64

import java.security.MessageDigest
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class Encrypter {
    enum class AESMode {
        CBC {
            override fun toString(): String {
                return AESMODE_CBC
            }
        },
        GCM {
            override fun toString(): String {
                return AESMODE_GCM
            }
        },
    }

    companion object {
        private var AESMODE_CBC = "AES/CBC/PKCS7Padding"
        private var AESMODE_GCM = "AES/GCM/NoPadding"
        private var HASH_ALGORITHM = "SHA-256"
        private var RANDOM_ALGORITHM = "SHA1PRNG"
        private var AES_ALGORITHM = "AES"
        private var AES_TAG_LENGTH_BIT = 128
        private var GCM_IV_LENGTH = 12
        private val DEFAULT_CHARSET = charset("UTF-16")

        //not const in order to be able to change the mode
        private var aesMode: AESMode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) AESMode.GCM else AESMode.CBC


        @JvmStatic
        private fun getKey(): SecretKeySpec {
            // The native key is hashed with SHA-256, so the AES key is always 32 bytes whatever
            // length the native key has.
            val key = KeyGenerator().key
            val digest = MessageDigest.getInstance(HASH_ALGORITHM)
            digest.update(key, 0, key.size)
            val digestedKey = digest.digest()
            return SecretKeySpec(digestedKey, AES_ALGORITHM)
        }

        @Throws(KeyGenerator.EncryptionException::class)
        @JvmStatic
        fun encrypt(decodedData: ByteArray): ByteArray {
            // get the encryption cipher for AES
            val cipher = Cipher.getInstance(aesMode.toString())
            val random = SecureRandom.getInstance(RANDOM_ALGORITHM)

            // this is the IV, it's ok if this is visible
            val iv = ByteArray(if (aesMode == AESMode.GCM) GCM_IV_LENGTH else cipher.blockSize)
            random.nextBytes(iv)
            val spec = IvParameterSpec(iv)

            when (aesMode) {
                AESMode.CBC -> cipher.init(Cipher.ENCRYPT_MODE, getKey(), spec)
                AESMode.GCM -> {
                    if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
                        cipher.init(
                            Cipher.ENCRYPT_MODE,
                            getKey(),
                            GCMParameterSpec(AES_TAG_LENGTH_BIT, iv)
                        )
                    } else {
                        // aesMode only becomes GCM on LOLLIPOP and above, so this branch acts only
                        // as a guard.
                        throw UnsupportedOperationException("Android SDK API level 19 and above is required to use GCM mode")
                    }
                }
            }

            // encrypt
            val cipherText = cipher.doFinal(decodedData)

            // prepend the IV
            val encryptedWithIVBytes = ByteArray(spec.iv.size + cipherText.size)
            System.arraycopy(spec.iv, 0, encryptedWithIVBytes, 0, spec.iv.size)
            System.arraycopy(
                cipherText,
                0,
                encryptedWithIVBytes,
                spec.iv.size,
                cipherText.size
            )
            return encryptedWithIVBytes
        }

        /**
         * This method takes your decoded data as a String and AES encrypts it.
         * Then it encodes it again into base64. You can use the counterpart function
         * "decryptBase64Encoded(base64EncodedData: String): String"
         * for easy decoding
         * @param data The data to be encrypted and base64 encoded as a String
         * @return The encrypted data in a base64 encoded string format
         */
        @Throws(KeyGenerator.EncryptionException::class)
        @JvmStatic
        fun encryptAndBase64Encode(data: String): String {
            // The UTF-16 encoder prepends a 2-byte byte-order mark, so "abc" becomes 8 bytes.
            // decryptBase64Encoded must decode with the same charset.
            val encryptedData = encrypt(data.toByteArray(DEFAULT_CHARSET))
            return Base64.encodeToString(encryptedData, Base64.NO_WRAP)
        }

        @Throws(KeyGenerator.EncryptionException::class)
        @JvmStatic
        fun decrypt(decodedCipherData: ByteArray): ByteArray {
            val cipher = Cipher.getInstance(aesMode.toString())
            val iv = ByteArray(if (aesMode == AESMode.GCM) GCM_IV_LENGTH else cipher.blockSize)
            // Input shorter than the IV throws ArrayIndexOutOfBoundsException here, before the
            // cipher is initialised.
            System.arraycopy(decodedCipherData, 0, iv, 0, iv.size)

            when (aesMode) {
                AESMode.CBC -> {
                    cipher.init(Cipher.DECRYPT_MODE, getKey(), IvParameterSpec(iv))
                }
                AESMode.GCM -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        cipher.init(
                            Cipher.DECRYPT_MODE,
                            getKey(),
                            GCMParameterSpec(AES_TAG_LENGTH_BIT, iv)
                        )
                    } else {
                        throw UnsupportedOperationException("Android SDK API level 19 and above is required to use GCM mode")
                    }
                }
            }

            val textDecrypted = ByteArray(decodedCipherData.size - iv.size)
            System.arraycopy(decodedCipherData, iv.size, textDecrypted, 0, textDecrypted.size)
            // In GCM this checks the 128-bit tag and throws AEADBadTagException for altered data
            // or a different key. In CBC, bad padding throws BadPaddingException.
            return cipher.doFinal(textDecrypted)
        }

        /**
         * This method takes a base64 encoded string and AES decrypts it.
         * It then returns the unencrypted data back as a String.
         * The data provided must be generated by the function
         * "encryptAndBase64Encode(data: String): String"
         * @param base64EncodedData base64 encoded encrypted data
         * @return Decrypted data as a plain string
         */
        @Throws(KeyGenerator.EncryptionException::class)
        @JvmStatic
        fun decryptBase64Encoded(base64EncodedData: String): String {
            // NO_WRAP matches the encoder. Malformed Base64 makes decode throw
            // IllegalArgumentException.
            val base64Decoded = Base64.decode(base64EncodedData, Base64.NO_WRAP)
            val decodedCipherData = decrypt(base64Decoded)
            return String(decodedCipherData, DEFAULT_CHARSET)
        }

        /**
         * Sets the mode used in the encryption or decryption process.
         * Modifies the aesMode variable used by the functions of the class.
         *
         * The GCM mode is used by default if it is supported. Below Android 5.0 (LOLLIPOP)
         * the CBC mode is used and the mode is left unchanged.
         *
         * You can set the cipher transformation mode for encryption or decryption as
         * AESMode.CBC //"AES/CBC/PKCS7Padding"
         * or
         * AESMode.GCM //"AES/GCM/NoPadding"
         *
         * For "Strings" => useMode(AESMode.CBC).encryptAndBase64Encode(data: String): String
         * and useMode(AESMode.CBC).decryptBase64Encoded(base64EncodedData: String): String
         * For "ByteArrays"
         * => useMode(AESMode.CBC).encrypt(decodedData: ByteArray): ByteArray and
         * useMode(AESMode.CBC).decrypt(decodedCipherData: ByteArray): ByteArray.
         *
         * @param mode the mode to use
         * @return Instance of the Class for further usage.
         */
        @JvmStatic
        fun useMode(mode: AESMode): Companion {
            // Below LOLLIPOP the request is ignored and CBC stays in use.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                aesMode = mode
            }
            // Returning the companion lets calls be chained after useMode.
            return this
        }
    }
}
