/*
 * Stores and returns LoginCredentials. Null may be stored and returned, and clear removes them.
 */
package com.cyvano.vpn.http.api

import com.cyvano.vpn.http.api.model.auth.LoginCredentials

interface LoginInfo {
    fun storeLoginCredentials(loginCredentials: LoginCredentials?)
    fun getLoginCredentials(): LoginCredentials?
    fun clear()
}
