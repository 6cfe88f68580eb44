/*
 * Parses an error body with LoganSquare into a ResponseError, then picks a throwable by its code.
 * The two token codes each get their own type, and every other code shares ServerErrorThrowable.
 * Both token types extend ServerErrorThrowable, so a handler for that type also catches them.
 */
package com.cyvano.vpn.http.api.error

import com.cyvano.http.api.ErrorFunc1
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.model.auth.ResponseError

import java.io.InputStream

import javax.inject.Inject

import rx.Observable
import rx.functions.Func1

/**
 * Handles server/authentication related errors, mapping auth token error codes to their own throwables.
 */
open class ServerErrorFunction @Inject constructor() : ErrorFunc1<ResponseError>() {

    override fun handleError(responseError: ResponseError): BaseErrorThrowable {
        // For example, code 1105 yields ExpiredAuthTokenThrowable, while 500 or any other unlisted
        // code yields ServerErrorThrowable.
        when (responseError.code) {
            1001 -> return InvalidAuthTokenThrowable(responseError)
            1105 -> return ExpiredAuthTokenThrowable(responseError)
            else -> return ServerErrorThrowable(responseError)
        }
    }

    override fun getParseErrorFunction(): Func1<InputStream, Observable<ResponseError>> {
        return Func1 { inputStream ->
            LoganSquareParseFunction(ResponseError::class.java).call(inputStream)
        }
    }

    /**
     * It is open so the two token throwables below can extend it.
     */
    open class ServerErrorThrowable(responseError: ResponseError) : BaseErrorThrowable(responseError)

    class InvalidAuthTokenThrowable(responseError: ResponseError) : ServerErrorThrowable(responseError)

    class ExpiredAuthTokenThrowable(responseError: ResponseError) : ServerErrorThrowable(responseError)
}
