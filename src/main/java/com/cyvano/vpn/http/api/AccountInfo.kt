/*
 * Contract for keeping account details: each value is written through a store method and read back
 * through a read-only property, and clear drops them.
 */
package com.cyvano.vpn.http.api

interface AccountInfo {

    fun storeAccountEmail(email: String?)
    val accountEmail: String
    fun storeAccountStatus(accountStatus: Int)
    val accountStatus: Int
    fun storeSubscriptionEnd(subscriptionEnd: Long)
    val subscriptionEnd: Long
    fun storeRememberMe(rememberMe: Boolean)
    val isRememberMe: Boolean
    fun clear()
    fun storeAccountType(accountType: Int)
    val accountType: Int
}
