/*
 * call lets the subclass's addAuthHeader rewrite the request, then hands the result to the wrapped
 * RequestExecutorFunction.
 */
package com.cyvano.http.api

import okhttp3.Request
import okhttp3.Response
import rx.Observable
import rx.functions.Func1

/**
 * Executes a request after addAuthHeader has signed it.
 */
abstract class AuthRequestExecutorFunction(private val requestExecutorFunction: RequestExecutorFunction) :
    Func1<Request, Observable<Response>> {

    abstract fun addAuthHeader(request: Request): Request

    override fun call(request: Request): Observable<Response> {
        return requestExecutorFunction.call(addAuthHeader(request))
    }
}
