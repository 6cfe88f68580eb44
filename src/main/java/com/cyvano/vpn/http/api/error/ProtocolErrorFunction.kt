/*
 * An ErrorFunc1 that parses an error body with LoganSquare into a ResponseError and wraps every
 * code in the nested ProtocolErrorThrowable. Callers can therefore tell these failures apart by
 * type alone.
 */
package com.cyvano.vpn.http.api.error

import com.cyvano.http.api.ErrorFunc1
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.model.auth.ResponseError

import java.io.InputStream

import javax.inject.Inject

import rx.Observable
import rx.functions.Func1

open class ProtocolErrorFunction @Inject constructor() : ErrorFunc1<ResponseError>() {

    override fun handleError(responseError: ResponseError): BaseErrorThrowable {
        return ProtocolErrorThrowable(responseError)
    }

    override fun getParseErrorFunction(): Func1<InputStream, Observable<ResponseError>> {
        // Each call builds a new LoganSquare parse function for the ResponseError class.
        return Func1 { inputStream ->
            LoganSquareParseFunction(ResponseError::class.java).call(inputStream)
        }
    }

    /**
     * It adds no members, so it differs from BaseErrorThrowable only in type.
     */
    class ProtocolErrorThrowable(responseError: ResponseError) : BaseErrorThrowable(responseError)
}
