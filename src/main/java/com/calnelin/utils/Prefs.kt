/*
 * Wraps one private SharedPreferences file. Each write goes through apply, which saves in the
 * background, and verificationResponseData is converted with Gson on every read and write.
 */
package com.calnelin.utils

import android.content.Context
import android.content.SharedPreferences

import com.calnelin.data.models.VerificationResponse
import com.google.gson.Gson

/**
 * The app's settings and session, kept in SharedPreferences; the user's account data
 * (verificationResponseData) is kept as JSON.
 */
class Prefs private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("CalneLinPrefs", Context.MODE_PRIVATE)

    /**
     * A null value is stored as an empty string rather than removing the key.
     */
    var verificationResponseData: VerificationResponse.Data?
        get() = Gson().fromJson(getString("verificationResponseData", ""), VerificationResponse.Data::class.java)
        set(value) = save("verificationResponseData", if (value == null) "" else Gson().toJson(value))

    fun save(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun save(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * A stored null falls back to defValue, so the result is never null.
     */
    fun getString(key: String, defValue: String): String = preferences.getString(key, defValue) ?: defValue

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun clearAll(context: Context) {
        preferences.edit().clear().apply()
    }

    companion object {
        /**
         * Each call builds a new Prefs on the application context; the nullable return type is
         * never null here.
         */
        @JvmStatic
        fun getInstance(context: Context): Prefs? = Prefs(context.applicationContext)
    }
}
