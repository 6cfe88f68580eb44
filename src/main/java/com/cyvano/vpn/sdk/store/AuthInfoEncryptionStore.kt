/*
 * Keeps login and session data in SharedPreferences behind the AuthInfo interface. The sign-in
 * username and password go through Encrypter: they are stored as Base64 text and decrypted on
 * every read. Tokens, VPN credentials and epoch values are stored as given. All setters funnel
 * into storeSharePreference, which picks the editor call by runtime type and applies each change
 * separately. Nothing is cached, so each getter reads the current preference value, and clear()
 * resets every field through the same setters.
 */
package com.cyvano.vpn.sdk.store

import android.content.SharedPreferences

import com.cyvano.vpn.http.api.AuthInfo
import com.gartevex.nativencrkeyption.Encrypter

import javax.inject.Inject

private const val STORE_ACCESS_EXPIRE_EPOCH = "vpn:auth:access_expire_epoch"
private const val STORE_ACCESS_TOKEN = "vpn:auth:access_token"
private const val STORE_ACCOUNT_UPDATED_AT = "vpn:auth:account_updated_at"
private const val STORE_REFRESH_TOKEN = "vpn:auth:refresh_token"
private const val STORE_SUB_END_EPOCH = "vpn:auth:end_epoch"
private const val STORE_VPN_PASSWORD = "vpn:auth:password"
private const val STORE_VPN_USERNAME = "vpn:auth:username"
private const val STORE_USERNAME = "vpn:auth:user_name"
private const val STORE_PASSWORD = "vpn:auth:user_password"

class AuthInfoEncryptionStore @Inject constructor(private val sharedPreferences: SharedPreferences) :
    AuthInfo {

    /**
     * Getter here automatically decrypts
     *
     * Setter here automatically encrypts
     */
    override var username: String?
        get() {
            val encryptedUsername = sharedPreferences.getString(STORE_USERNAME, null)

            // A missing key returns null without calling the decrypter, so an empty store never
            // reaches Encrypter.
            if (encryptedUsername != null) {
                return Encrypter.decryptBase64Encoded(encryptedUsername)
            }

            return null
        }
        set(value) {
            if (value != null) {
                val encryptedUsername = Encrypter.encryptAndBase64Encode(value)
                storeSharePreference(STORE_USERNAME, encryptedUsername)
            } else {
                // Null skips encryption and is passed on directly, which clears the stored Base64
                // text.
                storeSharePreference(STORE_USERNAME, null)
            }
        }

    /**
     * Getter here automatically decrypts
     *
     * Setter here automatically encrypts
     */
    override var password: String?
        get() {
            val encryptedPassword = sharedPreferences.getString(STORE_PASSWORD, null)

            if (encryptedPassword != null) {
                return Encrypter.decryptBase64Encoded(encryptedPassword)
            }

            return null
        }
        set(value) {
            if (value != null) {
                val encryptedPassword = Encrypter.encryptAndBase64Encode(value)
                storeSharePreference(STORE_PASSWORD, encryptedPassword)
            } else {
                storeSharePreference(STORE_PASSWORD, null)
            }
        }

    override var accessExpireEpoch: Long
        get() = sharedPreferences.getLong(STORE_ACCESS_EXPIRE_EPOCH, 0)
        set(value) = storeSharePreference(STORE_ACCESS_EXPIRE_EPOCH, value)

    override var accessToken: String?
        get() = sharedPreferences.getString(STORE_ACCESS_TOKEN, null)
        set(value) = storeSharePreference(STORE_ACCESS_TOKEN, value)

    override var accountUpdatedAt: Long
        get() = sharedPreferences.getLong(STORE_ACCOUNT_UPDATED_AT, 0)
        set(value) = storeSharePreference(STORE_ACCOUNT_UPDATED_AT, value)

    /**
     * The "" default keeps the !! from failing when no token was stored, and after clear(), which
     * also writes "".
     */
    override var refreshToken: String
        get() = sharedPreferences.getString(STORE_REFRESH_TOKEN, "")!!
        set(value) = storeSharePreference(STORE_REFRESH_TOKEN, value)

    override var subEndEpoch: Long
        get() = sharedPreferences.getLong(STORE_SUB_END_EPOCH, 0)
        set(value) = storeSharePreference(STORE_SUB_END_EPOCH, value)

    override var vpnAuthPassword: String?
        get() = sharedPreferences.getString(STORE_VPN_PASSWORD, null)
        set(value) = storeSharePreference(STORE_VPN_PASSWORD, value)

    override var vpnAuthUsername: String?
        get() = sharedPreferences.getString(STORE_VPN_USERNAME, null)
        set(value) = storeSharePreference(STORE_VPN_USERNAME, value)

    /**
     * Writes each field's empty value through its setter; every call is its own apply(), so the
     * reset is not one atomic edit.
     */
    override fun clear() {
        accessExpireEpoch = 0L
        accessToken = null
        accountUpdatedAt = 0L
        refreshToken = ""
        subEndEpoch = 0L
        vpnAuthPassword = null
        vpnAuthUsername = null
        username = null
        password = null
    }

    /**
     * Only Long, String and null are handled; an Int, Boolean or any other value throws
     * NotImplementedError and nothing is stored.
     */
    private fun storeSharePreference(key: String, value: Any?) {
        sharedPreferences.edit().also {
            when (value) {
                is Long -> it.putLong(key, value)
                is String -> it.putString(key, value)
                // Android treats a null string as a removal, so the key disappears and later reads
                // fall back to the getter's default.
                null -> it.putString(key, null)
                else -> throw NotImplementedError()
            }
        }.apply()
    }
}
