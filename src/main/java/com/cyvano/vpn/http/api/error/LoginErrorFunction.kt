/*
 * An ErrorFunc1 that parses an error body stream with LoganSquare into a ResponseError and wraps
 * it in a LoginErrorThrowable.
 */
package com.cyvano.vpn.http.api.error

import com.cyvano.http.api.ErrorFunc1
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.model.auth.ResponseError

import java.io.InputStream

import javax.inject.Inject

import rx.Observable
import rx.functions.Func1

open class LoginErrorFunction @Inject constructor() : ErrorFunc1<ResponseError>() {

    /**
     * Every code maps to the same LoginErrorThrowable. ServerErrorFunction, by contrast, picks a
     * type by code.
     */
    override fun handleError(responseError: ResponseError): LoginErrorThrowable {
        return LoginErrorThrowable(responseError)
    }

    override fun getParseErrorFunction(): Func1<InputStream, Observable<ResponseError>> {
        // Each call builds a fresh parse function, which returns an Observable of the
        // ResponseError read from the stream.
        return Func1 { inputStream ->
            LoganSquareParseFunction(ResponseError::class.java).call(inputStream)
        }
    }
}
