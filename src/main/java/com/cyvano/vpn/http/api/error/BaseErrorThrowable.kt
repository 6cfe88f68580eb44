/*
 * Throwable that wraps a parsed ResponseError: its reason is the message, and getResponseCode
 * returns its code.
 */
package com.cyvano.vpn.http.api.error

import com.cyvano.vpn.http.api.model.auth.ResponseError

open class BaseErrorThrowable(private val responseError: ResponseError) : Throwable(responseError.reason) {

    override val message: String?
        get() = responseError.reason

    fun getResponseCode(): Int {
        return responseError.code
    }
}
