package com.cyvano.vpn.sdk.store

import android.content.SharedPreferences

import com.cyvano.vpn.http.api.GeoInfo

import java.util.Locale

import javax.inject.Inject

class GeoInfoStore @Inject constructor(private val sharedPreferences: SharedPreferences) :
    GeoInfo {

    override var geoCountryCode: String
        get() = sharedPreferences.getString(STORE_COUNTRY_CODE, Locale.US.country)!!;
        set(value) = storeSharePreference(STORE_COUNTRY_CODE, value)

    override var geoCity: String?
        get() = sharedPreferences.getString(STORE_CITY, null);
        set(value) = storeSharePreference(STORE_CITY, value)

    /**
     * Coordinates round-trip through Float, so a stored 12.3456789 reads back near 12.345679
     * rather than the exact Double.
     */
    override var geoLatitude: Double
        get() = sharedPreferences.getFloat(STORE_LATITUDE, 39.8283f)
                .toDouble();
        set(value) = storeSharePreference(STORE_LATITUDE, value)

    override var geoLongitude: Double
        get() = sharedPreferences.getFloat(STORE_LONGITUDE, -98.5795f)
                .toDouble();
        set(value) = storeSharePreference(STORE_LONGITUDE, value)

    override var geoIp: String
        get() = sharedPreferences.getString(STORE_IP, "0.0.0.0")!!;
        set(value) = storeSharePreference(STORE_IP, value)

    /**
     * Accepts only Double, String and null; any other type throws NotImplementedError, and null
     * removes the key.
     */
    private fun storeSharePreference(key: String, value: Any?) {
        sharedPreferences.edit().also {
            when (value) {
                is Double -> it.putFloat(key, value.toFloat())
                is String -> it.putString(key, value)
                null -> it.putString(key, null)
                else -> throw NotImplementedError()
            }
        }.apply()
    }

    companion object {
        const val STORE_COUNTRY_CODE = "vpn:geo:country_code";
        const val STORE_CITY = "vpn:geo:city";
        const val STORE_LATITUDE = "vpn:geo:latitude";
        const val STORE_LONGITUDE = "vpn:geo:longitude";
        const val STORE_IP = "vpn:geo:ip";
    }
}
