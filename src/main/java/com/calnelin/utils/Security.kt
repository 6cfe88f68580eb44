/*
 * verifyPurchase rejects empty inputs, decodes the Base64 key into an RSA public key, then checks
 * the Base64 signature over the signed text's bytes. A bad key surfaces as IOException, while a
 * bad signature gives false.
 */
package com.calnelin.utils

import android.text.TextUtils
import android.util.Base64

import java.io.IOException
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a Play purchase: the signature of the purchase JSON against the app's public key
 * (RSA, SHA1withRSA, both Base64).
 */
object Security {

    @JvmStatic
    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            return false
        }
        // Key errors are thrown, not turned into false, so callers must catch IOException.
        return verify(generatePublicKey(base64PublicKey), signedData, signature)
    }

    @Throws(IOException::class)
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        try {
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: InvalidKeySpecException) {
            throw IOException("Invalid key specification: $e")
        } catch (e: IllegalArgumentException) {
            throw IOException("Key is not Base64: $e")
        }
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        // Signature text that is not Base64 ends the check with false.
        val signatureBytes = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return false
        }
        return try {
            Signature.getInstance("SHA1withRSA").run {
                initVerify(publicKey)
                // toByteArray encodes the text as UTF-8, which must match the bytes that were
                // signed.
                update(signedData.toByteArray())
                verify(signatureBytes)
            }
        } catch (e: Exception) {
            // Any failure of the signature engine counts as not verified.
            false
        }
    }
}
