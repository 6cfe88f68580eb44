/*
 * Supplies device identity and language settings to the DeviceInfo interface from
 * SharedPreferences. The UUID is created once on first read and reused afterwards. Language and
 * country fall back to Locale.US values until they are set.
 */
package com.cyvano.vpn.sdk.store

import android.content.SharedPreferences

import com.cyvano.vpn.http.api.DeviceInfo

import java.util.Locale
import java.util.UUID

import javax.inject.Inject

class DeviceInfoStore @Inject constructor(private val sharedPreferences: SharedPreferences) :
    DeviceInfo {
    override val uuid: String
        get() {
            var uuid = sharedPreferences.getString(STORE_KEY, null)

            // The first read generates and saves the id; apply() updates memory at once, so the
            // next read returns the same value.
            if (uuid == null) {
                uuid = UUID.randomUUID().toString()

                sharedPreferences.edit().putString(STORE_KEY, uuid).apply()
            }

            return uuid
        }

    /**
     * The defaults give "en" and "US", and storing null removes the key, which brings the defaults
     * back.
     */
    override var deviceLanguage: String?
        get() = sharedPreferences.getString(STORE_LANGUAGE, Locale.US.language)
        set(value) {
            sharedPreferences.edit().putString(STORE_LANGUAGE, value).apply()
        }

    override var languageCountry: String?
        get() = sharedPreferences.getString(STORE_LANGUAGE_COUNTRY, Locale.US.country)
        set(value) {
            sharedPreferences.edit().putString(STORE_LANGUAGE_COUNTRY, value).apply()
        }

    companion object {
        const val STORE_LANGUAGE = "vpn:language:key"
        const val STORE_LANGUAGE_COUNTRY = "vpn:language:country:key"
        const val STORE_KEY = "vpn:uuid:key"
    }
}
