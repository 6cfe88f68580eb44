/*
 * Persists account details (email, status, type, remember-me flag and subscription end) in the
 * injected SharedPreferences under fixed "vpn:account:" keys, implementing AccountInfo. Each
 * getter reads its key straight from preferences with a default of empty string, 0 or false.
 * Nothing is cached, so a read reflects the last write. Each store method commits its own edit
 * with apply(), which updates the in-memory values at once and writes to disk in the background.
 */
package com.cyvano.vpn.sdk.store

import android.content.SharedPreferences

import com.cyvano.vpn.http.api.AccountInfo

import javax.inject.Inject

class AccountInfoStore @Inject constructor(
        private val sharedPreferences: SharedPreferences) : AccountInfo {

    override val accountEmail: String
        get() {
            return sharedPreferences.getString("vpn:account:account_email", "")
        }

    override val accountStatus: Int
        get() {
            return sharedPreferences.getInt("vpn:account:account_status", 0)
        }

    override val accountType: Int
        get() {
            return sharedPreferences.getInt("vpn:account:account_type", 0)
        }

    override val isRememberMe: Boolean
        get() {
            return sharedPreferences.getBoolean("vpn:account:remember_me", false)
        }

    override val subscriptionEnd: Long
        get() {
            return sharedPreferences.getLong("vpn:account:subscription_end", 0)
        }

    override fun storeAccountEmail(email: String?) {
        sharedPreferences.edit().putString("vpn:account:account_email", email).apply()
    }

    override fun storeAccountStatus(accountStatus: Int) {
        sharedPreferences.edit().putInt("vpn:account:account_status", accountStatus).apply()
    }

    override fun storeAccountType(accountType: Int) {
        sharedPreferences.edit().putInt("vpn:account:account_type", accountType).apply()
    }

    override fun storeRememberMe(rememberMe: Boolean) {
        sharedPreferences.edit().putBoolean("vpn:account:remember_me", rememberMe).apply()
    }

    override fun storeSubscriptionEnd(subscriptionEnd: Long) {
        sharedPreferences.edit().putLong("vpn:account:subscription_end", subscriptionEnd).apply()
    }

    /**
     * Resets email, status, type and subscription end to the getters' defaults; the remember-me
     * flag keeps its stored value.
     */
    override fun clear() {
        storeAccountEmail("")
        storeAccountStatus(0)
        storeAccountType(0)
        storeSubscriptionEnd(0)
    }
}
